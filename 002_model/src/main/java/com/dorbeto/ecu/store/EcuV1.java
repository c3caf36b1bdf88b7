package com.dorbeto.ecu.store;

/**
 * The ECU definition; there is one instance.
 */
public class EcuV1 {

    private static EcuV1 instance;
    private MapV1[] maps = new MapV1[0];

    public static EcuV1 getInstance() {
        if (instance == null) {
            instance = new EcuV1();
        }
        return instance;
    }

    /**
     * The ECU's maps, in the order of the forms in a tune tab.
     */
    public MapV1[] getMaps() {
        return maps;
    }

    public void setMaps(MapV1[] maps) {
        this.maps = maps;
    }
}
