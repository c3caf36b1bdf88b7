package com.dorbeto.ecu.store;

import com.dorbeto.ecu.forms.components.MapTable;
import com.dorbeto.maths.Signed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTabbedPane;

/**
 * The program's state; there is one instance.
 */
public class Singleton {

    private static Singleton instance;
    private JTabbedPane[] tuneTabs = new JTabbedPane[0];
    private int selectedTuneTab = 0;
    private MapTable selectedMapTable;
    private HashMap<Integer, int[]> tuneData = new HashMap<Integer, int[]>();
    private MapMemoryAndDataStore mapMemmoryAndData = new MapMemoryAndDataStore();
    /**
     * Signed's lookup table: index 0 is the signed table, 1 the unsigned one.
     */
    private ArrayList<int[]> lookupTable;

    private Singleton() {
        lookupTable = Signed.getLookupTable();
    }

    public static Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public boolean isDebugMode() {
        return false;
    }

    /**
     * Each tune tab holds one form per map, in EcuV1's order.
     */
    public JTabbedPane[] getTuneTabs() {
        return tuneTabs;
    }

    public void setTuneTabs(JTabbedPane[] tuneTabs) {
        this.tuneTabs = tuneTabs;
    }

    public int getSelectedTuneTab() {
        return selectedTuneTab;
    }

    public void setSelectedTuneTab(int selectedTuneTab) {
        this.selectedTuneTab = selectedTuneTab;
    }

    /**
     * The MapTable that the user last focused.
     */
    public MapTable getSelectedMapTable() {
        return selectedMapTable;
    }

    public void setSelectedMapTable(MapTable selectedMapTable) {
        this.selectedMapTable = selectedMapTable;
    }

    /**
     * Keeps the file image loaded into a tune tab.
     */
    public void setTuneData(int tab, int[] data) {
        tuneData.put(tab, data);
    }

    public MapMemoryAndDataStore getMapMemmoryAndData() {
        return mapMemmoryAndData;
    }

    public boolean is16BitLookupTableReady() {
        return lookupTable != null;
    }

    public int[] getSignedLookupTable() {
        return lookupTable.get(0);
    }

    public int[] getUnsignedLookupTable() {
        return lookupTable.get(1);
    }
}
