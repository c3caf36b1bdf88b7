package com.dorbeto.model;

import com.dorbeto.arrays.ArrayUtil;
import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.ecu.forms.components.MapTable;
import com.dorbeto.ecu.forms.maps.Button;
import com.dorbeto.ecu.forms.maps.Standard;
import com.dorbeto.ecu.store.ButtonStateV1;
import com.dorbeto.ecu.store.EcuV1;
import com.dorbeto.ecu.store.MapDataStore;
import com.dorbeto.ecu.store.MapMemoryAndDataStore;
import com.dorbeto.ecu.store.MapV1;
import com.dorbeto.ecu.store.Singleton;
import com.dorbeto.ecu.store.TabDataStore;
import com.dorbeto.out.Out;

import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class PopulateFromDataBU18042012 {

    /**
     * These two flags are passed to eightBitArrayTo16BitArray to pick the byte order. They are
     * kept as constants so both data builders use the same values.
     */
    private static boolean loHiOrder = false;
    private static boolean hiLoOrder = true;
    /**
     * Read once when the class loads. A later change to the debug setting has no effect here.
     */
    private static boolean debugMode = Singleton.getInstance().isDebugMode();

    /**
     * Restores the previous table model of the selected MapTable
     */
    public static void doUndo() {

        MapTable selectedMapTable = Singleton.getInstance().getSelectedMapTable();
        DefaultTableModel tableModelOld = selectedMapTable.getTableModelOld();
        selectedMapTable.setModel(tableModelOld);

    }

    /**
     * Sanitizes the values of every standard map table in the selected tune tab
     */
    public static void santizeAllValues() {

        int tabIndex = Singleton.getInstance().getSelectedTuneTab();

        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        // The selected tune tab index must be a valid index into tuneTabs.
        JTabbedPane targetTab = tuneTabs[tabIndex];
        int noOfForms = targetTab.getComponentCount();

        Out.pl("No of components in target tab " + noOfForms, debugMode);

        for (int m = 0; m < noOfForms; m++) {

            Object formObj = targetTab.getComponentAt(m);
            // Only Standard forms hold a MapTable. Button and other forms are skipped.
            if (formObj instanceof Standard) {

                Standard tableForm = (Standard) formObj;
                MapTable table = tableForm.getMapTable();

                table.santizeAllValues();

            }


        }

    }

    /**
     * This slices up the full set of data for a tune into constituent maps. It
     * takes the data as an array of integers and then populates the forms
     *
     * @param data
     */
    public static void splitUpData(int[] data) {

        /**
         * Get the mapstore objects for the selected tab
         */
        MapMemoryAndDataStore mmd = Singleton.getInstance().getMapMemmoryAndData();

        int tabIndex = Singleton.getInstance().getSelectedTuneTab();
        TabDataStore thisTabStore = mmd.getMapTab(tabIndex);
        MapDataStore[] thisTabsMapStores = thisTabStore.getMaps();


        /**
         * Store the tune data
         */
        Singleton.getInstance().setTuneData(tabIndex, data);

        /**
         * Get the maps from EcuV1
         */
        EcuV1 ecu = EcuV1.getInstance();
        MapV1[] ecuMaps = ecu.getMaps();


        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        JTabbedPane targetTab = tuneTabs[tabIndex];

        int noOfForms = targetTab.getComponentCount();


        // Form index m also picks the map store and the EcuV1 map, so tab components must be in
        // the same order as ecu.getMaps() and the tab's stores, and both arrays need at least
        // noOfForms entries.
        for (int m = 0; m < noOfForms; m++) {

            MapDataStore thisMapStore = thisTabsMapStores[m];
            MapV1 ecuMap = ecuMaps[m];

            Object formObj = targetTab.getComponentAt(m);

            if (formObj instanceof Standard) {

                // 2D inverse is checked first. Only maps without that flag get the normal layout.
                if (ecuMap.isTwoDInverse()) {

                    Out.pl("Populating a 2d inverse form", debugMode);
                    populateStandardFormFor2DInverse((Standard) formObj, ecuMap, data, thisMapStore);

                } else {

                    Out.pl("Populating a standard form", debugMode);
                    populateStandardForm((Standard) formObj, ecuMap, data, thisMapStore);

                }

            }

            // This is a separate check, not an else. Forms that are neither Standard nor Button
            // are left untouched.
            if (formObj instanceof Button) {

                populateButtonForm((Button) formObj, ecuMap, data);

            }


        }

    }

    /**
     * A map counts as float only when it has more than zero decimal places. Zero or negative means
     * int handling.
     */
    private static boolean testForFloat(MapV1 map) {

        boolean ret = false;

        int noDecimals = map.getDecimalPlaces();

        if (noDecimals > 0) {
            ret = true;
        }

        return ret;
    }

    /**
     * Each button state's table data is the byte pattern for that state. The bytes at each state's
     * address are compared against every pattern, and a match selects that button. When nothing
     * matches, the active button is left as it is, and a later matching state overrides an earlier
     * one.
     */
    private static void populateButtonForm(Button form, MapV1 map, int[] data) {

        Out.pl("Populating button form " + map.getMapName(), debugMode);

        ButtonStateV1[] states = map.getButtonStates();
        int noStates = states.length;


        Object[] datas = new Object[noStates];

        /**
         * This creates an array of datas used for the button states on this map
         */
        for (int i = 0; i < noStates; i++) {

            int[] pos = states[i].getTableData();
            datas[i] = pos;
        }


        /**
         * Get the states make the selected button look pressed ie active
         */
        for (int i = 0; i < noStates; i++) {

            ButtonStateV1 state = states[i];
            int at = state.getFromAddress();
            int count = state.getTableData().length;

            // Reads as many bytes as this state's pattern holds, starting at its own address.
            int[] loadedStateData = ArrayUtil.grabFromTo(data, at, count);
            
            int activeState = -1;
           

            activeState = ArrayUtil.getIndexOfMatch(loadedStateData, datas);
            if(activeState>=0){
                form.setActiveButton(activeState);
            }


        }

    }

    private static void populateStandardFormFor2DInverse(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {

        /**
         * Capture  various map dimension members -  these are essential to the
         * following calculations
         */
        int noOfLowRows = map.getDimsLowRows();
        int noOfLowCols = map.getDimsLowCols();
        int noOfHighCols = map.getDimsHighCols();
        int currentTableCols = form.getMapTable().getColumnCount();


      
       
        Object[][] justDataNormal = null;

        boolean isFloat = testForFloat(map);
        if (isFloat) {
            float[] oneDataFloat = makeFloatTableData(map, data, thisMapStore);

            /**
             * This is a normal table - ie not yet inverted
             */
            form.setTableData(noOfLowCols, noOfHighCols, oneDataFloat);

            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDataFloat, noOfLowRows, noOfLowCols + noOfHighCols);


        } else {

            int[] oneDdata = makeTableData(map, data, thisMapStore);

            /**
             * This is a normal table - ie not yet inverted
             */
            form.setTableData(noOfLowCols, noOfHighCols, oneDdata);

            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDdata, noOfLowRows, noOfLowCols + noOfHighCols);

        }


        /**
         * Invert the data ( rotate ccw) and then insert an x axis data co into
         * col 0. New table cols = table rows
         */
        Object[][] rotatedAntiClockwize = ArrayUtil.rotateCounterClockwise(justDataNormal, noOfLowCols + noOfHighCols, noOfLowRows);
        Object[][] finalArray = null;



        /**
         * If the table has more cols than the map has rows, make the Xaxis data
         * and make the new 2 D array by adding an extra col and filling it up
         * with x axis data(col 0)
         */
        if (currentTableCols > noOfLowRows) {

            /**
             * Get the x axis data co. make sure it fits the rows of the
             * inverted table
             */
            Object[] colZero = makeXaxisForObjectArray(map, data);

            int[] yAxisData = null;

            if (form.getMapTable().hasColZero()) {

                // Takes length-1 entries from index 1 and drops slot 0. That slot is the place the
                // x axis was shunted along to leave for the y axis.
                colZero = ArrayUtil.grabFromToForObjects(colZero, 1, colZero.length - 1);

            } else {

                Out.pl("2D inverted map does not have a col zero...", debugMode);

            }


            // The axis values here must convert to ints, even on a float map.
            yAxisData = ArrayStuff.objectArrayToIntArray(colZero);

            if (map.getId() == 0) {
                Out.pl("y axis data on 2d inverted table " + map.getMapName(), yAxisData, yAxisData.length);
            }

            form.getMapTable().setYaxisData(yAxisData);


            /**
             * Reverse the axis data and prepend it to the rotated table as col 0
             */
            colZero = ArrayStuff.reverseArray(colZero);

            finalArray = ArrayUtil.prepend(colZero, rotatedAntiClockwize, noOfLowCols + noOfHighCols, noOfLowRows);

        } else {

            finalArray = rotatedAntiClockwize;
        }


       
        // After inversion the y axis runs across the columns, so it takes one value fewer than the
        // column count to leave room for the axis column.
        if (!isFloat) {

            int[] columnDataInts = makeYaxis(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataInts, true);

        } else {
            float[] columnDataFloats = makeYaxisForFloats(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataFloats, true);


        }

        /**
         * Get the row, col counts of the table to pass into the following
         * method
         */
        int rows = form.getMapTable().getRowCount();
        int cols = form.getMapTable().getColumnCount();

      
        form.getMapTable().setTableData(finalArray, rows, cols);

        /**
         * Create the memmory addresses - these will be used later for rapid
         * search and replace operations
         */

         int[] memoryAddresses = makeMemmoryAddressesFor2DInverse(map, data);

        // These addresses are set on the form only. Unlike the standard form, they are not stored
        // on the map store.
        form.setMemoryAddresses(memoryAddresses);

    

    }

    /**
     * The order matters. Columns come first, then the y axis, then the table data.
     * createFullTableArray must run before populateTableModel, and the address array is sized with
     * the y axis length found here.
     */
    private static void populateStandardForm(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {




        Object[] xAxisData = makeXaxisForObjectArray(map, data);



        /**
         * Ask the maps table to populate the columns based on the xAxisData
         */


        form.populateColumns(xAxisData);

        boolean isFloat = testForFloat(map);

        // Stays -1 only if neither branch runs. Both branches set it from the y axis actually
        // read.
        int yAxisLength = -1;

        if (!isFloat) {

            int[] yAxisData = makeYaxis(map, data, form.getNoRows());
            yAxisLength = yAxisData.length;
            form.setYaxisData(yAxisData);

        } else {


            float[] yAxisData = makeYaxisForFloats(map, data, form.getNoRows());
            yAxisLength = yAxisData.length;
            form.setYaxisData(yAxisData);


        }

     

        /**
         * Setting the table data for the form - have to split between the data
         * for a float table and for an int table
         */
        int[] mainData = null;
        float[] mainFloatData = null;

        int origLowCols = map.getDimsLowCols();
        int origHighCols = map.getDimsHighCols();

        if (!isFloat) {

            mainData = makeTableData(map, data, thisMapStore);

            if (debugMode) {

                Out.pl("Created int based table data for " + map.getMapName() + ":", mainData, 14);
                Out.pl("Now setting data in MapTable before populating form for " + map.getMapName());

            }

            /**
             * Set the table data for the form
             */
            form.setTableData(origLowCols, origHighCols, mainData);

        } else {


            mainFloatData = makeFloatTableData(map, data, thisMapStore);

            if (debugMode) {

                Out.pl("Created float based table data for " + map.getMapName() + ":", mainFloatData, 14);
                Out.pl("Now setting data in MapTable before populating form for " + map.getMapName());

            }


            /**
             * Set the table data for the form
             */
            form.setTableData(origLowCols, origHighCols, mainFloatData);

        }

        /**
         * Make the full table array (inc col 0 if present) and populate the
         * table model
         */
        form.createFullTableArray();
        form.populateTableModel(map.getDecimalPlaces());


        /**
         * Create the memmory addresses - these will be used later for rapid
         * search and replace operations
         */

        int[] memoryAddresses = makeMemmoryAddresses(map, data, yAxisLength);

        /**
         * Ask the mapStore object to store the memmory addresses for this map
         */

        thisMapStore.setMapsMemmoryAddresses(memoryAddresses);



        form.setMemoryAddresses(memoryAddresses);

    }

    /**
     * Builds one address per cell, sliced, joined and rotated exactly like the 2D inverse data, so
     * each displayed cell maps back to its index in data. For example, 4 rows with 2 low and 1
     * high cols gives 12 addresses, rotated to 3x4. The 3 zeros for the axis column make it 3x5,
     * which is 15.
     */
    private static int[] makeMemmoryAddressesFor2DInverse(MapV1 map, int[] data) {

        // A cell's address is the position of its first byte in the file image: every second
        // position for 16 bit data.
        int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;


        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();

       

        int lowCols = 0;
        int rows = 0;
        int highCols = 0;
        int lowCount = 0;
        int highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows;
        highCount = highCols * rows;

        /**
         * Grab the low and high memory addresses data
         */
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);
        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step);

        /**
         * Joing the two low high sets of memmory addresses
         */
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};

        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);


        /**
         * Make the data, then invert it
         */
        int cols = lowCols + highCols;
        Object[][] normalTableData = ArrayStuff.oneDArrayToTwoDArray(memoryAddresses, rows, cols);

        Object[][] rotated = ArrayUtil.rotateCounterClockwise(normalTableData, cols, rows);

        int[] twoDInvertedTableData = ArrayStuff.twoDObjectArrayToIntArray(rotated, cols, rows);


        // The zero axis column is added only when the table has more than one column and more than
        // one row. Single row or single column maps get no axis slots.
        if (lowCols + highCols > 1 && rows > 1) {

            /**
             * Create an array of zeros to mimick the y axis data co0. The array
             * length equals the column count of the original table
             */

            int[] memoryArrayYAxisZeros = ArrayUtil.zeros(lowCols + highCols);



            /**
             * Now we join this axis data onto the inverted table data to create a
             * joined final table. dims of this zeroAxis is (cols,1) and the
             * dims of the rest of the table is (cols, rows)
             */

            int[] yAxisDims = {cols, 1};
            int newCols = rows;
            int[] mainDims = {cols, newCols};

            memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, twoDInvertedTableData, mainDims);

        }

        return memoryAddresses;


    }

    /**
     * Builds one address per cell, sliced like the table data. A zero column in front stands for
     * the y axis cells, which have no data address. For example, 8 rows with 12 low and 4 high
     * cols gives 128 addresses, plus 8 zeros, which makes 8x17, or 136.
     */
    private static int[] makeMemmoryAddresses(MapV1 map, int[] data, int yAxisLength) {

        // A cell's address is the position of its first byte in the file image: every second
        // position for 16 bit data.
        int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;


        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();

      

        int lowCols = 0;
        int rows = 0;
        int highCols = 0;
        int lowCount = 0;
        int highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows;
        highCount = highCols * rows;

        /**
         * Grab the low and high memory addresses data
         */
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);
        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step);

        /**
         * Joing the two low high sets of memmory addresses
         */
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};

        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);


        if (lowCols + highCols > 1 && rows > 1) {

            /**
             * Create an array of zeros to mimick the y axis data co0. The array
             * length equals the y axis length
             */

            int[] memoryArrayYAxisZeros = ArrayUtil.zeros(yAxisLength);


            /**
             * Now we join this axis data onto the main table data to create a
             * joined final table. dims of this zeroAxis is (rows,1) and the
             * dims of the rest of the table is (rows, cols)
             */
            int[] yAxisDims = {rows, 1};
            int cols = lowCols + highCols;
            int[] mainDims = {rows, cols};

            memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, memoryAddresses, mainDims);

        }

        return memoryAddresses;
    }

    /**
     * Reads noRows values from the y axis start. With eprom sub set, the y factor and offset go
     * through epromSubForFloats, and otherwise through plain factor and offset.
     */
    private static float[] makeYaxisForFloats(MapV1 map, int[] allData, int noRows) {

        float[] axisData = null;
        int lowFrom = map.getyAxisLowStart();
        axisData = ArrayUtil.grabFromToForFloats(allData, lowFrom, noRows);

        if (map.isyAxisEpromSub()) {
            axisData = ArrayStuff.epromSubForFloats(axisData, map.getyAxisFactor(), map.getyAxisOffset());
        } else {
            axisData = ArrayStuff.factorAndOffsetForFloat(axisData, map.getyAxisFactor(), map.getyAxisOffset());
        }

        return axisData;
    }

    /**
     * This is the int version of makeYaxisForFloats. It reads noRows values and applies the y
     * factor and offset, either by eprom sub or by plain factor and offset.
     */
    private static int[] makeYaxis(MapV1 map, int[] allData, int noRows) {

        int[] axisData = null;
        int lowFrom = map.getyAxisLowStart();
        axisData = ArrayUtil.grabFromTo(allData, lowFrom, noRows);

        if (debugMode) {
            Out.pl("<makeYaxis> test no eprom sub applied to axis data on " + map.getMapName(), axisData, axisData.length);
        }


        if (map.isyAxisEpromSub()) {
            axisData = ArrayStuff.epromSub(axisData, map.getyAxisFactor(), map.getyAxisOffset());

            if (debugMode) {
                Out.pl("Axis data in makYaxis for :" + map.getMapName(), axisData, axisData.length);
            }

        } else {
            axisData = ArrayStuff.factorAndOffset(axisData, map.getyAxisFactor(), map.getyAxisOffset());
        }

        return axisData;
    }

    /**
     * Rounds each value to two decimal places in place, because ret is the same array as orig. For
     * example, 1.236 becomes 1.24. The rounding is done in double and then cast back to float.
     */
    private static float[] restrictPrecision(float[] orig) {

        float[] ret = orig;

        for (int i = 0; i < orig.length; i++) {

            // round to two decimal places
            float temp = (float) (Math.round(orig[i] * 100.0) / 100.0);
            ret[i] = temp;


        }


        return ret;
    }

    private static Object[] restrictPrecision(Object[] target, int decPl) {

        Object[] processed = ArrayStuff.roundAnyFloatObjects(target, decPl);


        return processed;
    }

    /**
     * A positive x axis precision switches the whole axis to floats. Low and high axis parts are
     * read separately and joined low first.
     */
    private static Object[] makeXaxisForObjectArray(MapV1 map, int[] allData) {
        Object[] ret = null;



        int lowFrom = map.getxAxisLowStart();
        int highFrom = map.getxAxisHighStart();

        int lowCount = map.getDimsLowCols();
        int highCount = map.getDimsHighCols();

        int[] lowAxisData = null;
        int[] highAxisData = null;
        float[] lowAxisFloatData = null;
        float[] highAxisFloatData = null;


        int dataXPrec = map.getXaxisPrecision();



        float factor = map.getxAxisFactor();
        float offset = map.getxAxisOffset();

        if (dataXPrec > 0) {



            lowAxisFloatData = ArrayUtil.grabFromToForFloats(allData, lowFrom, lowCount);
            highAxisFloatData = ArrayUtil.grabFromToForFloats(allData, highFrom, highCount);

            if (map.isxAxisEpromSub()) {
                lowAxisFloatData = ArrayStuff.epromSubForFloats(lowAxisFloatData, map.getxAxisFactor(), map.getxAxisOffset());
                highAxisFloatData = ArrayStuff.epromSubForFloats(highAxisFloatData, map.getxAxisFactor(), map.getxAxisOffset());
            } else {

                lowAxisFloatData = ArrayStuff.factorAndOffsetForFloat(lowAxisFloatData, factor, offset);
                highAxisFloatData = ArrayStuff.factorAndOffsetForFloat(highAxisFloatData, factor, offset);
            }

        } else {

            /**
             * Get the low high axis data
             */
            lowAxisData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
            highAxisData = ArrayUtil.grabFromTo(allData, highFrom, highCount);

            if (map.isxAxisEpromSub()) {
                lowAxisData = ArrayStuff.epromSub(lowAxisData, map.getxAxisFactor(), map.getxAxisOffset());
                highAxisData = ArrayStuff.epromSub(highAxisData, map.getxAxisFactor(), map.getxAxisOffset());
            } else {

                lowAxisData = ArrayStuff.factorAndOffset(lowAxisData, factor, offset);
                highAxisData = ArrayStuff.factorAndOffset(highAxisData, factor, offset);
            }


        }

        if (dataXPrec > 0) {

            float[] axisData = ArrayUtil.oneDjoinForFloats(lowAxisFloatData, highAxisFloatData);
            ret = ArrayStuff.floatArrayToObjectArray(axisData);


            /**
             * If the map has multiple rows of data the axis data is shunted
             * along one place to make room for the y axis data
             */
            if (map.getDimsLowRows() > 1) {
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
            }


            ret = restrictPrecision(ret, dataXPrec);

        } else {

            int[] axisData = ArrayUtil.oneDjoin(lowAxisData, highAxisData);
            ret = ArrayStuff.intArrayToObjectArray(axisData);

            /**
             * If the map has multiple rows of data the axis data is shunted
             * along one place to make room for the y axis data
             */
            if (map.getDimsLowRows() > 1) {
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
            }

        }



        return ret;
    }

    /**
     * Low and high blocks are each rows deep and are joined side by side, giving rows x (lowCols +
     * highCols) values before factoring.
     */
    private static float[] makeFloatTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {


        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();

        int lowCols = map.getDimsLowCols();
        int rows = map.getDimsLowRows();
        int highCols = map.getDimsHighCols();

        int lowCount = lowCols * rows;
        int highCount = highCols * rows;


        // Each 16 bit cell takes two bytes, so the byte count read doubles. For example, 4 rows
        // and 3 low cols is 12 cells, read as 24 bytes.
        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {

            lowCount *= 2;
            highCount *= 2;


        }


        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount);


        int[] lowDims = null;
        int[] highDims = null;



        lowDims = new int[]{rows, lowCols};
        highDims = new int[]{rows, highCols};

        int[] joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);

        // wait until the lookup tables for 16 bit processing are ready
        while (!Singleton.getInstance().is16BitLookupTableReady()) {
        }

        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();

        /**
         * Create a copy of the unsigned data for saving with the mapstore
         * object
         */
        int[] joinedRaw = new int[joined.length];
        // The copy is taken before any signed conversion or factoring, so the map store keeps the
        // bytes as read from the tune.
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);


        // Signed conversion runs on single byte values here and on 16 bit words once they are
        // paired. The raw copy above was taken first, so the stored raw data is never sign
        // converted.
        if (map.isDataSigned() && !map.isData16BitHiLo() && !map.isData16BitLoHi()) {

            joined = ArrayStuff.unsignedToSigned(joined, allSigned, allUnsigned);

        }

        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {

            if (map.isData16BitHiLo()) {


                // A HiLo map passes hiLoOrder (true) and a LoHi map passes loHiOrder (false). The
                // raw copy goes through the same pairing so it stays the same length as the
                // displayed data.
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, hiLoOrder);

                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, hiLoOrder);


            } else if (map.isData16BitLoHi()) {


                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, loHiOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, loHiOrder);


            }

            if (map.isDataSigned()) {
                joined = ArrayStuff.sixteenBitUnsignedToSigned(joined);
            }

        }

        /**
         * This stores a raw copy of the data (ie in its original unfactored format) with the mapstore object
         */
        thisMapStore.setMapsRawData(joinedRaw);

        // The data factor and offset are applied last, after sign conversion and byte pairing.
        float[] floated = ArrayStuff.factorAndOffsetForFloat(joined, map.getDataFactor(), map.getDataOffset());

        return floated;
    }

    /**
     * This is the int version of makeFloatTableData. It follows the same steps in the same order:
     * slice, join, raw copy, sign conversion of single bytes, byte pairing and signing of words,
     * store raw data, then factor.
     */
    private static int[] makeTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {

        int[] joined = null;

        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();

        int lowCols = map.getDimsLowCols();
        int rows = map.getDimsLowRows();
        int highCols = map.getDimsHighCols();

        int lowCount = lowCols * rows;
        int highCount = highCols * rows;

        // Each 16 bit cell takes two bytes, so the byte count read doubles. For example, 4 rows
        // and 3 high cols is 12 cells, read as 24 bytes.
        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {
            lowCount *= 2;
            highCount *= 2;
        }


        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount);



        int[] lowDims = null;
        int[] highDims = null;


        lowDims = new int[]{rows, lowCols};
        highDims = new int[]{rows, highCols};

        joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);

        // wait until the lookup tables for 16 bit processing are ready
        while (!Singleton.getInstance().is16BitLookupTableReady()) {
        }

        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();

        /**
         * Create a copy of the unsigned data for saving with the mapstore
         * object
         */
        int[] joinedRaw = new int[joined.length];
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);


        // Single bytes are signed here and 16 bit words once they are paired.
        if (map.isDataSigned() && !map.isData16BitHiLo() && !map.isData16BitLoHi()) {

            joined = ArrayStuff.unsignedToSigned(joined, allSigned, allUnsigned);

        }

        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {

            if (map.isData16BitHiLo()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, hiLoOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, hiLoOrder);

            } else if (map.isData16BitLoHi()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, loHiOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, loHiOrder);
            }

            if (map.isDataSigned()) {
                joined = ArrayStuff.sixteenBitUnsignedToSigned(joined);
            }

        }

        /**
         * This stores a raw copy of the data (ie in its original unfactored format) with the mapstore object
         */
        thisMapStore.setMapsRawData(joinedRaw);


        // The data factor and offset are applied last, after sign conversion and byte pairing.
        joined = ArrayStuff.factorAndOffset(joined, map.getDataFactor(), map.getDataOffset());

        return joined;
    }

    
}
