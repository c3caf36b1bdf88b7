package com.dorbeto.ecu.store;

import java.util.HashMap;

/**
 * The stores of every tune tab, each made for EcuV1's maps when first asked for.
 */
public class MapMemoryAndDataStore {

    private HashMap<Integer, TabDataStore> mapTabs = new HashMap<Integer, TabDataStore>();

    public TabDataStore getMapTab(int tab) {
        if(!mapTabs.containsKey(tab)) {
            mapTabs.put(tab, new TabDataStore(EcuV1.getInstance().getMaps().length));
        }
        return mapTabs.get(tab);
    }
}
