package com.dorbeto.ecu.store;

/**
 * The map stores of one tune tab, one for each map of the ECU.
 */
public class TabDataStore {

    private MapDataStore[] maps;

    public TabDataStore(int noOfMaps) {
        maps = new MapDataStore[noOfMaps];
        for(int m = 0; m < noOfMaps; m++) {
            maps[m] = new MapDataStore();
        }
    }

    public MapDataStore[] getMaps() {
        return maps;
    }
}
