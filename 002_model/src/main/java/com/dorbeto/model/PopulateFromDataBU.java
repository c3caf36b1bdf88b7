/*
 * Fills the Swing forms of the selected tune tab from a file image, an int array holding one byte
 * value per address. splitUpData is the entry point: it stores the image in Singleton and walks
 * the tab's components by index. Component m is paired with ECU map m and map store m, then sent
 * to the standard, 2D-inverse or button filler. Standard forms get an x axis, a y axis, table
 * values and one memory address per cell; the values are ints or floats depending on the map's
 * decimal places, and raw cell values are saved in the MapDataStore. The table builders wait until
 * Singleton's 16-bit lookup table is ready, while doUndo and santizeAllValues act on the selected
 * table or tab on their own.
 */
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

public class PopulateFromDataBU {

    /**
     * Passed as the byte order flag to eightBitArrayTo16BitArray: loHiOrder (false) for maps
     * flagged lo-hi, and hiLoOrder (true) for maps flagged hi-lo.
     */
    private static boolean loHiOrder = false;
    private static boolean hiLoOrder = true;
    /**
     * Read once when the class initialises, so a later change to the Singleton's debug mode does
     * not reach the logging in this class.
     */
    private static boolean debugMode = Singleton.getInstance().isDebugMode();

    /**
     * Puts the selected map table back on the model it holds as its old model.
     */
    public static void doUndo() {
        MapTable selectedMapTable = Singleton.getInstance().getSelectedMapTable();
        DefaultTableModel tableModelOld = selectedMapTable.getTableModelOld();
        selectedMapTable.setModel(tableModelOld);
    }

    /**
     * Only Standard forms on the selected tune tab are sanitised; Button forms and any other
     * components are skipped.
     */
    public static void santizeAllValues() {
        int tabIndex = Singleton.getInstance().getSelectedTuneTab();
        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        JTabbedPane targetTab = tuneTabs[tabIndex];
        int noOfForms = targetTab.getComponentCount();
        Out.pl("No of components in target tab " + noOfForms, debugMode);
        for (int m = 0; m < noOfForms; m++) {
            Object formObj = targetTab.getComponentAt(m);
            if (formObj instanceof Standard) {
                Standard tableForm = (Standard) formObj;
                MapTable table = tableForm.getMapTable();
                table.santizeAllValues();
            }
        }
    }

    /**
     * Component m of the tab is paired with map store m and ECU map m, and both arrays are indexed
     * before the form type is checked, so each needs at least as many entries as the tab has
     * components.
     */
    public static void splitUpData(int[] data) {
        MapMemoryAndDataStore mmd = Singleton.getInstance().getMapMemmoryAndData();
        int tabIndex = Singleton.getInstance().getSelectedTuneTab();
        TabDataStore thisTabStore = mmd.getMapTab(tabIndex);

        MapDataStore[] thisTabsMapStores = thisTabStore.getMaps();
        // The image is stored for the selected tab before any form is filled from it.
        Singleton.getInstance().setTuneData(tabIndex, data);
        EcuV1 ecu = EcuV1.getInstance();

        MapV1[] ecuMaps = ecu.getMaps();

        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        JTabbedPane targetTab = tuneTabs[tabIndex];


        int noOfForms = targetTab.getComponentCount();
        for (int m = 0; m < noOfForms; m++) {
            MapDataStore thisMapStore = thisTabsMapStores[m];
            MapV1 ecuMap = ecuMaps[m];
            Object formObj = targetTab.getComponentAt(m);
            if (formObj instanceof Standard) {
                // The 2D-inverse flag on the ECU map, not the form, chooses between the swapped
                // layout and the normal one.
                if (ecuMap.isTwoDInverse()) {
                    Out.pl("Populating a 2d inverse form", debugMode);
                    populateStandardFormFor2DInverse((Standard) formObj, ecuMap, data, thisMapStore);
                } else {
                    Out.pl("Populating a standard form", debugMode);
                    populateStandardForm((Standard) formObj, ecuMap, data, thisMapStore);
                }
            }
            // A component that is neither a Standard nor a Button form is left as it is.
            if (formObj instanceof Button) {
                populateButtonForm((Button) formObj, ecuMap, data);

            }
        }
    }



    /**
     * Each state holds the exact bytes it stands for, and the form shows the state whose bytes
     * equal what the image holds.
     */
    private static void populateButtonForm(Button form, MapV1 map, int[] data) {
        Out.pl("Populating button form " + map.getMapName(), debugMode);
        ButtonStateV1[] states = map.getButtonStates();
        int noStates = states.length;
        Object[] datas = new Object[noStates];
        for (int i = 0; i < noStates; i++) {
            int[] pos = states[i].getTableData();
            datas[i] = pos;
        }

        // For each state, the image is read at that state's address for that state's length and
        // compared with every state's bytes; a non-negative index counts as a match. Each match
        // calls setActiveButton, so when several match, the last one found stays active. Example:
        // with three two-byte states, if the bytes at state 2's address equal state 0's bytes,
        // button 0 becomes active.
        for (int i = 0; i < noStates; i++) {
            ButtonStateV1 state = states[i];
            int at = state.getFromAddress();
            int count = state.getTableData().length;
            int[] loadedStateData = ArrayUtil.grabFromTo(data, at, count);
            int activeState = -1;
            activeState = ArrayUtil.getIndexOfMatch(loadedStateData, datas);
            // When there is no match, the form's current button is left untouched.
            if (activeState >= 0) {
                form.setActiveButton(activeState);
            }

        }
    }

    



    /**
     * Builds the table with rows and columns swapped. The values are laid out as low rows by low
     * plus high columns and rotated counterclockwise, so the x axis becomes the row labels and the
     * y axis becomes the column headers.
     */
    private static void populateStandardFormFor2DInverse(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {
        int noOfLowRows = map.getDimsLowRows();
        int noOfLowCols = map.getDimsLowCols();
        int noOfHighCols = map.getDimsHighCols();
        int currentTableCols = form.getMapTable().getColumnCount();
        //at this stage most of x axis data and y axis data is now swapped! , BECAREFUL!!
        Object[][] justDataNormal = null;
        boolean isFloat = testForFloat(map);
        if (isFloat) {
            float[] oneDataFloat = makeFloatTableData(map, data, thisMapStore);
            // The form gets the unrotated values, while the rotated copy built below is what fills
            // the MapTable.
            form.setTableData(noOfLowCols, noOfHighCols, oneDataFloat);
            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDataFloat, noOfLowRows, noOfLowCols + noOfHighCols);

        } else {
            int[] oneDdata = makeTableData(map, data, thisMapStore);
            form.setTableData(noOfLowCols, noOfHighCols, oneDdata);
            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDdata, noOfLowRows, noOfLowCols + noOfHighCols);
        }
        // Rotation turns rows by columns into columns by rows: with 4 low rows and 2 plus 1
        // columns, the result is 3 rows of 4 values.
        Object[][] rotatedAntiClockwize = ArrayUtil.rotateCounterClockwise(justDataNormal, noOfLowCols + noOfHighCols, noOfLowRows);
        Object[][] finalArray = null;
        // A table with more columns than there are low rows has room for a leading label column,
        // which is filled from the x axis.
        if (currentTableCols > noOfLowRows) {

            Object[] colZero = makeXaxisForObjectArray(map, data);
            int[] yAxisData = null;
            // When the table has a col zero, the first x axis entry is dropped before the values
            // are used.
            if (form.getMapTable().hasColZero()) {
                colZero = ArrayUtil.grabFromToForObjects(colZero, 1, colZero.length - 1);
            } else {
                Out.pl("2D inverted map does not have a col zero...", debugMode);
            }
            yAxisData = ArrayStuff.objectArrayToIntArray(colZero);
            if (map.getId() == 0) {
                Out.pl("y axis data on 2d inverted table " + map.getMapName(), yAxisData, yAxisData.length);
            }
            form.getMapTable().setYaxisData(yAxisData);
            // The column is reversed only after the y axis data is taken, so the MapTable keeps
            // the original order while the prepended column follows the row order the rotation
            // produced.
            colZero = ArrayStuff.reverseArray(colZero);
            finalArray = ArrayUtil.prepend(colZero, rotatedAntiClockwize, noOfLowCols + noOfHighCols, noOfLowRows);

        } else {
            finalArray = rotatedAntiClockwize;
        }
        
        // The column headers come from the y axis; there is one fewer than the form has columns,
        // because the first column holds the labels.
        if (isFloat == false) {
            int[] columnDataInts = makeYaxis(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataInts, true);
        } else {
            float[] columnDataFloats = makeYaxisForFloats(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataFloats, true);
        }
        // Row and column counts are read from the MapTable itself, so finalArray has to fit the
        // table's current shape.
        int rows = form.getMapTable().getRowCount();
        int cols = form.getMapTable().getColumnCount();
        form.getMapTable().setTableData(finalArray, rows, cols);   
        // The addresses go through the same rotation, so each visible cell points at its own place
        // in the image.
        int[] memoryAddresses = makeMemmoryAddressesFor2DInverse(map, data);
        form.setMemoryAddresses(memoryAddresses);
    }



    /**
     * Order matters here: both axes and the values are set on the form before createFullTableArray
     * combines them, and populateTableModel then fills the Swing model using the map's decimal
     * places.
     */
    private static void populateStandardForm(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {
        Object[] xAxisData = makeXaxisForObjectArray(map, data);
        form.populateColumns(xAxisData);

        boolean isFloat = testForFloat(map);
        int yAxisLength = -1;
        if (isFloat == false) {
            // Reads as many y axis values as the form has rows; that length is kept for the memory
            // address grid built at the end.
            int[] yAxisData = makeYaxis(map, data, form.getNoRows());
            yAxisLength = yAxisData.length;
            form.setYaxisData(yAxisData);
        } else {
            float[] yAxisData = makeYaxisForFloats(map, data, form.getNoRows());
            yAxisLength = yAxisData.length;
            form.setYaxisData(yAxisData);
        }

        int[] mainData = null;
        float[] mainFloatData = null;
        int origLowCols = map.getDimsLowCols();
        int origHighCols = map.getDimsHighCols();

        if (isFloat == false) {
            mainData = makeTableData(map, data, thisMapStore);
            if (debugMode) {
                Out.pl("Created int based table data for " + map.getMapName() + ":", mainData, 14);
                Out.pl("Now setting data in MapTable before populating form for " + map.getMapName());
            }
            form.setTableData(origLowCols, origHighCols, mainData);

        } else {
            mainFloatData = makeFloatTableData(map, data, thisMapStore);
            if (debugMode) {
                Out.pl("Created float based table data for " + map.getMapName() + ":", mainFloatData, 14);
                Out.pl("Now setting data in MapTable before populating form for " + map.getMapName());
            }
            form.setTableData(origLowCols, origHighCols, mainFloatData);
        }
        
        form.createFullTableArray();
        form.populateTableModel(map.getDecimalPlaces());
        // The same address array is kept in the map store and on the form.
        int[] memoryAddresses = makeMemmoryAddresses(map, data, yAxisLength);
        thisMapStore.setMapsMemmoryAddresses(memoryAddresses);
        form.setMemoryAddresses(memoryAddresses);
    }

    /**
     * The addresses get the same join, reshape and counterclockwise rotation as the values, so
     * each address lands on the cell that shows its value. Example: for an 8-bit map with 2 low
     * and 1 high column, 4 rows, a low start of 100 and a high start of 200, addresses 100 to 107
     * and 200 to 203 make a 4 by 3 grid, which is rotated to 3 by 4.
     */
    private static  int[] makeMemmoryAddressesFor2DInverse(MapV1 map, int[] data) {
        // A cell's address is the position of its first byte in the file image: every second
        // position for 16 bit data.
        int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();
        int lowCols = 0, rows = 0, highCols = 0;
        int lowCount = 0, highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows;
        highCount = highCols * rows;
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);
        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step);
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);
        int cols = lowCols + highCols;
        Object[][] normalTableData = ArrayStuff.oneDArrayToTwoDArray(memoryAddresses, rows, cols);
        Object[][] rotated = ArrayUtil.rotateCounterClockwise(normalTableData, cols, rows);
        int[] twoDInvertedTableData = ArrayStuff.twoDObjectArrayToIntArray(rotated, cols, rows);
        // For a real grid, a zero for each rotated row is joined in front as the label column,
        // which gives 3 by 5 in the example; a single row or column returns the unrotated join
        // instead.
        if (lowCols + highCols > 1 && rows > 1) {
            int[] memoryArrayYAxisZeros = ArrayUtil.zeros(lowCols + highCols);
            
            
            int[] yAxisDims = {cols, 1};
            int newCols = rows;
            int[] mainDims = {cols, newCols};
            memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, twoDInvertedTableData, mainDims);
        } 
        return memoryAddresses;
    }

    /**
     * Addresses start where the table values do, one for each cell, so each cell lines up with its
     * position in the file data.
     */
    private static int[] makeMemmoryAddresses(MapV1 map, int[] data, int yAxisLength) {
        // A cell's address is the position of its first byte in the file image: every second
        // position for 16 bit data.
        int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;
        // There is one address per cell rather than per byte, so a 16-bit map gets half as many
        // addresses as bytes read. Example: with 3 low columns, no high columns, 2 rows and 16-bit
        // data from 50, the addresses are 50, 52, 54, 56, 58 and 60.
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();
        int lowCols = 0, rows = 0, highCols = 0;
        int lowCount = 0, highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows; 
        highCount = highCols * rows;
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);
        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step);
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);
        // For a grid, a column of yAxisLength zeros marks the y axis cells. The dims treat that
        // column as having as many entries as there are rows, so it only lines up when the y axis
        // length equals the row count; the example becomes 2 by 4.
        if (lowCols + highCols > 1 && rows > 1) {
            int[] memoryArrayYAxisZeros = ArrayUtil.zeros(yAxisLength);
            int[] yAxisDims = {rows, 1};
            int cols = lowCols + highCols;
            int[] mainDims = {rows, cols};
            memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, memoryAddresses, mainDims);
        } 
        return memoryAddresses;
    }

    /**
     * Takes noRows consecutive image values from the y axis start, one per entry with no 16-bit
     * pairing, then applies either the EPROM substitution or the y axis factor and offset.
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
     * Integer counterpart of makeYaxisForFloats; the first debug print shows the values before any
     * conversion is applied.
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
     * Writes the rounded values back into the array it is given and returns that same array.
     */
    private static float[] restrictPrecision(float[] orig) {
        float[] ret = orig;
        for (int i = 0; i < orig.length; i++) {

            float temp = Math.round(orig[i] * 100.0 / 100.0);
            ret[i] = temp;
        }
        return ret;
    }

    /**
     * Rounding is handed to roundAnyFloatObjects with decPl decimal places.
     */
    private static Object[] restrictPrecision(Object[] target, int decPl) {
        Object[] processed = null;
        processed = ArrayStuff.roundAnyFloatObjects(target, decPl);
        return processed;
    }

   
   

    /**
     * Any positive decimal place count selects the float path, while zero or a negative count
     * keeps ints; for example, 2 decimal places gives true.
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
     * The x axis is the low columns read from the low start followed by the high columns read from
     * the high start, joined low first; for example, 3 low and 2 high columns give 5 values.
     */
    private static Object[] makeXaxisForObjectArray(MapV1 map, int[] allData) {
        Object[] ret = null;
        int lowFrom = map.getxAxisLowStart();
        int highFrom = map.getxAxisHighStart();
        int lowCount = map.getDimsLowCols();
        int highCount = map.getDimsHighCols();
        int[] lowAxisData = null, highAxisData = null;
        float[] lowAxisFloatData = null, highAxisFloatData = null;
        int dataXPrec = map.getXaxisPrecision();
        float factor = map.getxAxisFactor();
        float offset = map.getxAxisOffset();
        // The x axis precision alone decides between floats and ints.
        if (dataXPrec > 0) {   // x axis has decimal places, so it is handled as floats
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
        // A map with more than one low row gets its axis from shuntAlong with a shift of 1 and a
        // blank filler, which replaces the plain conversion; float axes are then rounded to the x
        // axis precision.
        if (dataXPrec > 0) {
            float[] axisData = ArrayUtil.oneDjoinForFloats(lowAxisFloatData, highAxisFloatData);
            ret = ArrayStuff.floatArrayToObjectArray(axisData);
            if (map.getDimsLowRows() > 1) {
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
            }
            ret = restrictPrecision(ret, dataXPrec);
        } else {
            int[] axisData = ArrayUtil.oneDjoin(lowAxisData, highAxisData);
            ret = ArrayStuff.intArrayToObjectArray(axisData);
            if (map.getDimsLowRows() > 1) {
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
            }
        }
        return ret;
    }

    /**
     * Reads the low and high blocks, joins them as rows of low columns then high columns, and
     * keeps an unsigned copy. It then signs and pairs bytes as the map flags ask, saves the raw
     * copy in the map store, and scales the converted values to floats.
     */
    private static float[] makeFloatTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();
        int lowCols = 0, rows = 0, highCols = 0;
        int lowCount = 0, highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows;
        highCount = highCols * rows;
        // A 16-bit cell takes two bytes, so the byte counts double: 4 low columns by 3 rows read
        // 24 bytes.
        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {
            lowCount = lowCount * 2;
            highCount = highCount * 2;
        }
        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount);
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        int[] joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);
        // Spins without pausing until Singleton reports the lookup table ready; the signed and
        // unsigned tables below are read only after that point.
        while (!Singleton.getInstance().is16BitLookupTableReady()) {
            //wait
        }
        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();
        // The copy is taken before any sign conversion, so the raw data stored later stays
        // unsigned and unscaled.
        int[] joinedRaw = new int[joined.length];
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);
        // Sign conversion runs on single bytes; 16-bit words are signed once they are paired.
        if (map.isDataSigned() && !map.isData16BitHiLo() && !map.isData16BitLoHi()) {
            joined = ArrayStuff.unsignedToSigned(joined, allSigned, allUnsigned);
        }
        
        // hiLoOrder selects hi-lo byte order and loHiOrder lo-hi; a map with neither flag keeps one
        // value per cell.
        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {
            // Raw and converted arrays are paired the same way so both keep one entry per cell;
            // with hi-lo order, bytes 1 then 44 form 300.
            if (map.isData16BitHiLo()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, hiLoOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, hiLoOrder);
            } else if (map.isData16BitLoHi()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, loHiOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, loHiOrder);
            }
            // 16-bit words are signed only after pairing, and 8-bit data was signed above, so no
            // value is converted twice.
            if (map.isDataSigned()) {
                joined = ArrayStuff.sixteenBitUnsignedToSigned(joined);
            }
        }
        thisMapStore.setMapsRawData(joinedRaw);
        // The factor and offset apply only to the converted values; the stored raw data has
        // neither.
        float[] floated = ArrayStuff.factorAndOffsetForFloat(joined, map.getDataFactor(), map.getDataOffset());

        return floated;
    }

    /**
     * Integer version of makeFloatTableData, with the same reads, the same wait and the same
     * conversions; only the last factor and offset step keeps ints.
     */
    private static int[] makeTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {
        int[] joined = null;
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart();
        int lowCols = 0, rows = 0, highCols = 0;
        int lowCount = 0, highCount = 0;

        lowCols = map.getDimsLowCols();
        rows = map.getDimsLowRows();
        highCols = map.getDimsHighCols();

        lowCount = lowCols * rows;
        highCount = highCols * rows;
        // Byte counts double for 16-bit cells, as in makeFloatTableData.
        if (map.isData16BitHiLo() || map.isData16BitLoHi()) {
            lowCount = lowCount * 2;
            highCount = highCount * 2;
        }
        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount);
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);
        // The same spin wait as in makeFloatTableData: the lookup tables are read only once
        // Singleton reports them ready.
        while (!Singleton.getInstance().is16BitLookupTableReady()) {
            //wait
        }
        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();
        // The unsigned, unscaled copy that ends up as the map store's raw data.
        int[] joinedRaw = new int[joined.length];
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);
        // Single bytes are signed here and 16-bit words once they are paired.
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
        thisMapStore.setMapsRawData(joinedRaw);
        // Scaling comes last, after signing and pairing, and gives the values shown in the table.
        joined = ArrayStuff.factorAndOffset(joined, map.getDataFactor(), map.getDataOffset());
        return joined;
    }

    
}
