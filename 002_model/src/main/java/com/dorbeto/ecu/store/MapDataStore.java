package com.dorbeto.ecu.store;

/**
 * Keeps one map's raw data as the file holds it, and the file position of each shown cell.
 */
public class MapDataStore {

    private int[] mapsRawData;
    private int[] mapsMemmoryAddresses;

    public void setMapsRawData(int[] mapsRawData) {
        this.mapsRawData = mapsRawData;
    }

    public void setMapsMemmoryAddresses(int[] mapsMemmoryAddresses) {
        this.mapsMemmoryAddresses = mapsMemmoryAddresses;
    }
}
