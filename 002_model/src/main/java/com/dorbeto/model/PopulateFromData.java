/*
 * Loads a tune's byte image into the on-screen map forms of the selected tune tab and records
 * where each displayed cell lives in that image. splitUpData is the entry point: it stores the
 * image through the shared Singleton, then walks the tab's components by index, pairing component
 * m with EcuV1 map m and the tab's MapDataStore m. It hands each form to a populate routine chosen
 * by form type and by whether the map is shown as a 2D inverse. Those routines build axis values,
 * cell values and address arrays from the map's start offsets, sizes, byte layout, sign and
 * factor/offset settings, and write raw, unscaled cell values into the MapDataStore. doUndo and
 * santizeAllValues act on tables already filled this way.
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

public class PopulateFromData {

    /**
     * Passed as the byte-order flag to eightBitArrayTo16BitArray: false for maps flagged low byte
     * first, true for maps flagged high byte first.
     */
    private static boolean loHiOrder = false;
    private static boolean hiLoOrder = true;
    /**
     * Read from the Singleton once, when the class is first initialised, so switching debug mode
     * later does not change what this class prints.
     */
    private static boolean debugMode = Singleton.getInstance().isDebugMode();
    
    /**
     * Swaps the selected MapTable back to the model it keeps as its previous one; memory addresses
     * and MapDataStore raw data are not touched here.
     */
    public static void doUndo() {
        MapTable selectedMapTable = Singleton.getInstance().getSelectedMapTable();
        DefaultTableModel tableModelOld = selectedMapTable.getTableModelOld();
        selectedMapTable.setModel(tableModelOld);      
    }
    
    /**
     * Asks the table of each Standard form in the selected tune tab to sanitize its own values;
     * other component types in the tab are skipped.
     */
    public static void santizeAllValues() {
        int tabIndex = Singleton.getInstance().getSelectedTuneTab();
        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        JTabbedPane targetTab = tuneTabs[tabIndex];        
        int noOfForms = targetTab.getComponentCount();
        Out.pl("No of components in target tab " + noOfForms, debugMode);
        
        for(int m = 0; m < noOfForms; m++) {
            Object formObj = targetTab.getComponentAt(m);
            if (formObj instanceof Standard) {
                Standard tableForm = (Standard) formObj;
                MapTable table = tableForm.getMapTable();
                table.santizeAllValues();
            }
        }
    }
    
    public static void splitUpData(int[] data) {
        MapMemoryAndDataStore mmd = Singleton.getInstance().getMapMemmoryAndData();
        int tabIndex = Singleton.getInstance().getSelectedTuneTab();
        TabDataStore thisTabStore = mmd.getMapTab(tabIndex);
        MapDataStore[] thisTabsMapStores = thisTabStore.getMaps();
        // The image is saved for the tab before any form is filled, so it is in the Singleton even
        // if a later populate call throws.
        Singleton.getInstance().setTuneData(tabIndex, data);
        
        EcuV1 ecu = EcuV1.getInstance();
        MapV1[] ecuMaps = ecu.getMaps();
        
        JTabbedPane[] tuneTabs = Singleton.getInstance().getTuneTabs();
        JTabbedPane targetTab = tuneTabs[tabIndex];        
        int noOfForms = targetTab.getComponentCount();
        
        // Components, map stores and ECU maps are matched purely by position. The tab must hold
        // its forms in the same order as EcuV1's maps, and both thisTabsMapStores and ecuMaps need
        // at least noOfForms entries, or the lookups below throw.
        for(int m = 0; m < noOfForms; m++) {            
            MapDataStore thisMapStore = thisTabsMapStores[m];
            MapV1 ecuMap = ecuMaps[m];
            Object formObj = targetTab.getComponentAt(m);
            if (formObj instanceof Standard) {
                // A Standard form is filled either as a 2D inverse, with the map turned
                // counter-clockwise for display, or in its stored row layout; the map's flag alone
                // chooses.
                if(ecuMap.isTwoDInverse()) {
                    Out.pl("Populating a 2d inverse form", debugMode);
                    populateStandardFormFor2DInverse((Standard) formObj, ecuMap, data, thisMapStore);
                } else {
                    Out.pl("Populating a standard form", debugMode);
                    populateStandardForm((Standard) formObj, ecuMap, data, thisMapStore); 
                }   
            }
            // Button forms take a separate route: their value is one of a fixed set of byte
            // patterns rather than a grid of numbers.
            if (formObj instanceof Button) {
                populateButtonForm((Button) formObj, ecuMap, data);
            }
        }       
    }
    
    /**
     * Chooses the float path whenever the map asks for any decimal places. For example, 2 decimal
     * places gives true and the float builders, while 0 gives false and the int builders; a
     * negative count also falls to the int path.
     */
    private static boolean testForFloat(MapV1 map) {
        boolean ret = false;
        int noDecimals = map.getDecimalPlaces();
        if(noDecimals > 0) {
            ret = true;
        }
        return ret;
    }
    
    /**
     * Works out which button to show as selected by comparing the bytes in the image against every
     * state's own pattern.
     */
    private static void populateButtonForm(Button form, MapV1 map, int[] data) {
        Out.pl("Populating button form " + map.getMapName(), debugMode);
        ButtonStateV1[] states = map.getButtonStates();
        
        int noStates = states.length;
        // Each state's table data is one candidate pattern. datas keeps them in state order, so a
        // match index equals a button index.
        Object[] datas = new Object[noStates];
        for(int i = 0; i < noStates; i++) {
            int[] pos = states[i].getTableData();
            datas[i] = pos;
        }
        
        // For each state, count values are read at that state's address and matched against all
        // patterns. Each hit calls setActiveButton, so when several states find matching bytes the
        // last one in the loop decides. If nothing matches, this method does not change the form's
        // active button.
        for(int i = 0; i < noStates; i++) {
            ButtonStateV1 state = states[i];
            int at = state.getFromAddress();
            int count = state.getTableData().length;
            int[] loadedStateData = ArrayUtil.grabFromTo(data, at, count);
            int activeState = -1;
            activeState = ArrayUtil.getIndexOfMatch(loadedStateData, datas);
            if(activeState >= 0) {
                form.setActiveButton(activeState);
            }
        }
    }
    
    private static void populateStandardFormFor2DInverse(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {
        int noOfLowRows = map.getDimsLowRows();
        int noOfLowCols = map.getDimsLowCols();
        int noOfHighCols = map.getDimsHighCols();
        // The table's column count is read before any data is set, and it decides below whether
        // there is room for an axis column.
        int currentTableCols = form.getMapTable().getColumnCount();
      
        Object[][] justDataNormal = null;
        
        boolean isFloat = testForFloat(map);
        
        if(isFloat) {
            float[] oneDataFloat = makeFloatTableData(map, data, thisMapStore);

            // The form is handed the cell values in stored row-major layout; the reshaped copy
            // made next is only used to build the display grid.
            form.setTableData(noOfLowCols, noOfHighCols, oneDataFloat);

            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDataFloat, noOfLowRows, noOfLowCols + noOfHighCols);
        } else {
            int[] oneDdata = makeTableData(map, data, thisMapStore);
            
            form.setTableData(noOfLowCols, noOfHighCols, oneDdata);

            justDataNormal = ArrayStuff.oneDArrayToTwoDArray(oneDdata, noOfLowRows, noOfLowCols + noOfHighCols);
        }
        // Turning the rows by (low + high) grid counter-clockwise gives one row per stored column
        // and one column per stored row, so the x axis, which labelled stored columns, now labels
        // rows.
        Object[][] rotatedAntiClockwize = ArrayUtil.rotateCounterClockwise(justDataNormal, noOfLowCols + noOfHighCols, noOfLowRows);
        Object[][] finalArray = null;
        //need to add y axis values for 2D inverse
        //==============x axis values for table ====================
        if (currentTableCols > noOfLowRows) {
            Object[] colZero = makeXaxisForObjectArray(map, data);

            int[] yAxisData = null;

            if (form.getMapTable().hasColZero()) {
                colZero = ArrayUtil.grabFromToForObjects(colZero, 1, colZero.length - 1);
            }
            yAxisData = ArrayStuff.objectArrayToIntArray(colZero);
            form.getMapTable().setYaxisData(yAxisData);
            //need to reverse ColZero
            colZero = ArrayStuff.reverseArray(colZero);
            finalArray = ArrayUtil.prepend(colZero, rotatedAntiClockwize, noOfLowCols + noOfHighCols, noOfLowRows);
        } else {
            finalArray = rotatedAntiClockwize;
        }
        //need to calculate the y axis also!
        if (!isFloat) {
            // The header across the rotated table comes from the map's y axis region, one value
            // per column except the axis column, hence getNoCols() - 1.
            int[] columnDataInts = makeYaxis(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataInts, true);
        } else {
            float[] columnDataFloats = makeYaxisForFloats(map, data, form.getNoCols() - 1);
            form.setYaxisData(columnDataFloats, true);
        }
        
        // Row and column counts are read back after the axis data has been set, and the prepared
        // grid, axis column included, is written in one call.
        int rows = form.getMapTable().getRowCount();
        int cols = form.getMapTable().getColumnCount();

        form.getMapTable().setTableData(finalArray, rows, cols);
        
        // The addresses go through the same rotation, so each displayed cell lines up with the
        // image position of its value.
        int[] memoryAddresses = makeMemmoryAddressesFor2DInverse(map, data);
        form.setMemoryAddresses(memoryAddresses);
        
        
    }
    
  private static void populateStandardForm(Standard form, MapV1 map, int[] data, MapDataStore thisMapStore) {
      // Column headers are built first, from the map's x axis region.
      Object[] xAxisData = makeXaxisForObjectArray(map, data);
      form.populateColumns(xAxisData);
      boolean isFloat = testForFloat(map);

      // Records how many y axis values were read; makeMemmoryAddresses uses it as the height of
      // the zero address column.
      int yAxisLength = -1;

        // The y axis is read as ints or floats on the same decimal-places test as the cells, one
        // value per form row.
        if (!isFloat) {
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
        if (!isFloat) {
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

        // Runs only after the axes and cell values have been handed to the form, so the full array
        // and the table model, shown at the map's decimal places, are built from this map's data.
        form.createFullTableArray();
        form.populateTableModel(map.getDecimalPlaces());
    
        // The same address array goes to the map store and to the form, so both resolve a cell to
        // the same image position.
        int[] memoryAddresses = makeMemmoryAddresses(map, data, yAxisLength);
        thisMapStore.setMapsMemmoryAddresses(memoryAddresses);
        form.setMemoryAddresses(memoryAddresses);
      
    }

    private static int[] makeMemmoryAddressesFor2DInverse(MapV1 map, int[] data) {
       // A cell's address is the position of its first byte in the file image: every second
       // position for 16 bit data.
       int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;

        int lowFrom  = map.getDataLowStart();
        int highFrom = map.getDataHighStart();

        int lowCols = 0;
        int rows   = 0;
        int highCols = 0;
        int lowCount = 0;
        int highCount = 0;
       
            lowCols = map.getDimsLowCols();
            rows   = map.getDimsLowRows();
            highCols = map.getDimsHighCols();
            lowCount = lowCols * rows;
            highCount = highCols * rows;
        
        
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);

        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step); 
        
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        
        // The address blocks are joined with the same dimensions the cell builders use, so address
        // i belongs to cell value i before rotation.
        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);
        //need to rotate anti clockwise
        int cols = lowCols + highCols;
        Object[][] normalTableData = ArrayStuff.oneDArrayToTwoDArray(memoryAddresses, rows, cols);
       
        // The grid is turned the same way as the displayed values in
        // populateStandardFormFor2DInverse, so that each address stays with its cell.
        Object[][] rotated = ArrayUtil.rotateCounterClockwise(normalTableData, cols, rows);
        
        int[] twoDInvertedTableData = ArrayStuff.twoDObjectArrayToIntArray(rotated, cols, rows);
 
        //=============add y axis stuff ==========================
        
        if((lowCols + highCols) > 1 && rows > 1) {
            int[] memoryArrayYAxisZeros = ArrayUtil.zeros(lowCols + highCols);

            int[] yAxisDims = {cols, 1};

            int newCols = rows;
            int[] mainDims = {cols, newCols};
            
            memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, twoDInvertedTableData, mainDims);
        }

        return memoryAddresses;
    }
    
    private static int[] makeMemmoryAddresses(MapV1 map, int[] data, int yAxisLength) {
        // A cell's address is the position of its first byte in the file image: every second
        // position for 16 bit data.
        int step = (map.isData16BitHiLo() || map.isData16BitLoHi()) ? 2 : 1;

        int lowFrom  = map.getDataLowStart();
        int highFrom = map.getDataHighStart(); 
        
        int lowCols = 0;
        int rows   = 0;
        int highCols = 0;
        int lowCount = 0;
        int highCount = 0;
       
            lowCols = map.getDimsLowCols();
            rows   = map.getDimsLowRows();
            highCols = map.getDimsHighCols();
            lowCount = lowCols * rows;
            highCount = highCols * rows;
        
        
        int[] lowMemoryData = ArrayUtil.makeAddresses(lowCount, lowFrom, step);

        int[] highMemoryData = ArrayUtil.makeAddresses(highCount, highFrom, step); 
        
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        
        int[] memoryAddresses = ArrayUtil.twoDjoin(lowMemoryData, lowDims, highMemoryData, highDims);

            // For grids with more than one row and more than one column, a zero is put in front of
            // every row for the y axis column. The join describes that column as rows by 1, so
            // yAxisLength, the number of y axis values read, is expected to equal the map's row
            // count. For example, 3 rows of 4 addresses become 3 rows of 5, each starting with 0.
            if((lowCols + highCols) > 1 && rows > 1) {
                int[] memoryArrayYAxisZeros = ArrayUtil.zeros(yAxisLength);

                int[] yAxisDims = {rows, 1};

                int cols = lowCols + highCols;
                int[] mainDims = {rows, cols};

                memoryAddresses = ArrayUtil.twoDjoin(memoryArrayYAxisZeros, yAxisDims, memoryAddresses, mainDims);
            }
            
        return memoryAddresses;
        
    }
    
    /**
     * Reads noRows y axis values from the map's y axis start, one array element per value. It then
     * scales them through either epromSubForFloats or factorAndOffsetForFloat, never both, using
     * the y axis factor and offset.
     */
    private static float[] makeYaxisForFloats(MapV1 map, int[] allData, int noRows) {
         float[] axisData = null;
         int lowFrom = map.getyAxisLowStart();
         
         axisData = ArrayUtil.grabFromToForFloats(allData, lowFrom, noRows);
         
         if(map.isyAxisEpromSub()) {
             axisData = ArrayStuff.epromSubForFloats(axisData, map.getyAxisFactor(), map.getyAxisOffset());
         } else {
             axisData = ArrayStuff.factorAndOffsetForFloat(axisData, map.getyAxisFactor(), map.getyAxisOffset());
         }
         return axisData;
    }
    
    /**
     * Integer counterpart of makeYaxisForFloats, with the same read and the same choice between
     * epromSub and factorAndOffset; the debug print shows the values before scaling.
     */
    private static int[] makeYaxis(MapV1 map, int[] allData, int noRows) {
        int[] axisData = null;
        int lowFrom = map.getyAxisLowStart();
        
        axisData = ArrayUtil.grabFromTo(allData, lowFrom, noRows);
        if(debugMode) {
            Out.pl("<makeYaxis> test no eprom sub applied to axis data on " + map.getMapName(), axisData, axisData.length);
        }
        if(map.isyAxisEpromSub()) {
            axisData = ArrayStuff.epromSub(axisData, map.getyAxisFactor(), map.getyAxisOffset());
            if(debugMode) {
                Out.pl("Axis data in makYaxis for :" + map.getMapName(), axisData, axisData.length);
            }
        } else {
            axisData = ArrayStuff.factorAndOffset(axisData, map.getyAxisFactor(), map.getyAxisOffset());
        }
        return axisData;
    }
    
    private static float[] restrictPrecision(float[] orig) {
        float[] ret = orig;
        for(int i = 0; i < orig.length; i++) {
            float temp = Math.round(orig[i] * 100.0 / 100.0);
            ret[i] = temp;
        }
        return ret;
    }
    
    /**
     * Hands the rounding of float entries to ArrayStuff; it is used on x axes whose precision is
     * above zero.
     */
    private static Object[] restrictPrecision(Object[] target, int decPl) {
        Object[] processed = ArrayStuff.roundAnyFloatObjects(target, decPl);
        return processed;
        
    }
    
    /**
     * Builds the column header values: lowCount values read from the x axis low start and
     * highCount values from the high start, one array element per value, with the low values
     * placed first.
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
        // Because verbose is fixed to false, the if (verbose) blocks below never run, whatever
        // debugMode says.
        boolean verbose = false;
        
        // A positive x axis precision selects the float path. This is the map's x axis precision,
        // separate from the decimal places that choose the path for cells and the y axis.
        if(dataXPrec > 0) {
            Out.pl("dataXPrec > 0", verbose);
            lowAxisFloatData = ArrayUtil.grabFromToForFloats(allData, lowFrom, lowCount);

            Out.pl("Low axis raw data:", lowAxisFloatData, lowAxisFloatData.length);
            highAxisFloatData = ArrayUtil.grabFromToForFloats(allData, highFrom, highCount);
            // A map without high columns has no high axis, and an empty row would divide by zero.
            if(highAxisFloatData.length != 0) {
                Out.pl("High axis float data:", highAxisFloatData, highAxisFloatData.length);
            }
            // Both blocks get the same transform, and both branches use the map's x axis factor
            // and offset.
            if(map.isxAxisEpromSub()) {
                lowAxisFloatData = ArrayStuff.epromSubForFloats(lowAxisFloatData, map.getxAxisFactor(), map.getxAxisOffset());
                highAxisFloatData = ArrayStuff.epromSubForFloats(highAxisFloatData, map.getxAxisFactor(), map.getxAxisOffset());
            } else {
                Out.pl("map.is NOT xAxisEpromSub()", verbose);
                lowAxisFloatData = ArrayStuff.factorAndOffsetForFloat(lowAxisFloatData, factor, offset);
                highAxisFloatData = ArrayStuff.factorAndOffsetForFloat(highAxisFloatData, factor, offset);
                if(verbose) {
                    Out.pl("lowAxisFloatData", lowAxisFloatData, lowAxisFloatData.length);
                }
            }
        } else {
            Out.pl("dataXPrec IS NOT > 0", verbose);
            lowAxisData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);
           if(verbose) {
               Out.pl("Low axis raw data no precision specified:", lowAxisData, lowAxisData.length);
            }
            highAxisData = ArrayUtil.grabFromTo(allData, highFrom, highCount);
            if(verbose && highAxisData.length != 0) {
                Out.pl("High axis raw data no precision specified:", highAxisData, highAxisData.length);
            }
            if(map.isxAxisEpromSub()) {
                Out.pl("map.isxAxisEpromSub()", verbose);
                lowAxisData = ArrayStuff.epromSub(lowAxisData, map.getxAxisFactor(), map.getxAxisOffset());
                highAxisData = ArrayStuff.epromSub(highAxisData, map.getxAxisFactor(), map.getxAxisOffset());
            } else {
                Out.pl("map.is NOT xAxisEpromSub()", verbose);
                Out.pl("About to pass " + factor + " in as factor and " + offset + " in as offset", verbose);
                lowAxisData = ArrayStuff.factorAndOffset(lowAxisData, factor, offset);
                if(verbose) {
                    Out.pl("After doing a factor and offset on the LOW axis raw data", lowAxisData, lowAxisData.length);
                }
                highAxisData = ArrayStuff.factorAndOffset(highAxisData, factor, offset);
                if(verbose && highAxisData.length != 0) {
                    Out.pl("After doing a factor and offset on the HIGH axis raw data", highAxisData, highAxisData.length);
                }
            }
        }
        //Now join them and also apply any transforms
        if(dataXPrec > 0) {
            Out.pl("dataXPrec > 0", verbose);
            float[] axisData = ArrayUtil.oneDjoinForFloats(lowAxisFloatData, highAxisFloatData);
            ret = ArrayStuff.floatArrayToObjectArray(axisData);
            if(verbose) {
                Out.pl("For " + map.getMapName() + ", x axis float values are:", axisData, axisData.length);
            }
            // count to shunt if table rows > 1
            if(map.getDimsLowRows() > 1) {
                Out.pl("map.getDimsLowRows() > 1", verbose);
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
                if(verbose) {
                    Out.pl("shuntAlong(axisData, 1, \" \")", ret);
                }
            }
          
            //==================== now trim if necessary ======================
           ret = restrictPrecision(ret, dataXPrec);
           
        } else {
            // The integer path joins, boxes and shifts the values the same way, without rounding.
            int[] axisData = ArrayUtil.oneDjoin(lowAxisData, highAxisData);
            ret = ArrayStuff.intArrayToObjectArray(axisData);
            // count to shunt if table rows > 1
            if(map.getDimsLowRows() > 1) {
                ret = ArrayUtil.shuntAlong(axisData, 1, " ");
            }
        }
        
        return ret;
    }
    
    /**
     * Builds cell values as floats. It reads the low and high blocks, joins them into stored row
     * layout, turns bytes into signed or unsigned values, records the unscaled copy in
     * thisMapStore, and then applies the data factor and offset.
     */
    private static float[] makeFloatTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart(); 
        int lowCols = map.getDimsLowCols();
        int rows   = map.getDimsLowRows();
        int highCols = map.getDimsHighCols();
        int lowCount = lowCols * rows;
        int highCount = highCols * rows;
        // 16 bit data takes two bytes per cell
        if(map.isData16BitHiLo() || map.isData16BitLoHi()) {
            // For example, a 4 by 3 low block of 16 bit data reads 24 values from the image, not
            // 12.
            lowCount = lowCount * 2;
            highCount = highCount * 2;
        }
        
        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);

        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount); 
        
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        
        int[] joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);
        
        //need to wait until the table if built here!
        while(!Singleton.getInstance().is16BitLookupTableReady()) {
        }
        
        // The lookup tables are fetched only after the wait, so they are complete when used.
        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();
        
        //make rawdata copy
        int[] joinedRaw = new int[joined.length];
        // The copy is taken before any signing, so the raw data kept in the store stays unsigned.
        // For 16 bit maps it is paired with the same byte order but never signed.
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);
        // Single bytes go through the lookup table; 16 bit words are signed once paired below.
        if(map.isDataSigned() && !map.isData16BitHiLo() && !map.isData16BitLoHi()) {
            //run lookup table
            joined = ArrayStuff.unsignedToSigned(joined, allSigned, allUnsigned);
        }
        // For example, with bytes 1 and 2, high byte first pairs them into 258, while low byte
        // first gives 513.
        if(map.isData16BitHiLo() || map.isData16BitLoHi()) {
            if(map.isData16BitHiLo()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, hiLoOrder);
                
                //need to make joinedRaw the unsigned hi/lo
                //================================
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, hiLoOrder);
                
            } else if (map.isData16BitLoHi()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, loHiOrder);
                
                //need to make joinedRaw the unsigned lo/hi
                //================================
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, loHiOrder);
            }
            // Signing of 16 bit words comes only after pairing, since the sign is the top bit of
            // the whole word and not of each byte.
            if(map.isDataSigned()) {
                joined = ArrayStuff.sixteenBitUnsignedToSigned(joined);
            }
        }
        
        //set the rawdata image into MapDataStore - this is the real data as it's held in memory 
        thisMapStore.setMapsRawData(joinedRaw);
        
        // Scaling runs last, on values that are already paired and signed.
        float[] floated = ArrayStuff.factorAndOffsetForFloat(joined, map.getDataFactor(), map.getDataOffset());
        
        return floated;
    }
    
    /**
     * Integer twin of makeFloatTableData, with the same read, join, signing and raw copy; only the
     * last step differs, keeping int results through factorAndOffset.
     */
    private static int[] makeTableData(MapV1 map, int[] allData, MapDataStore thisMapStore) {
        int[] joined = null;
        int lowFrom = map.getDataLowStart();
        int highFrom = map.getDataHighStart(); 
        int lowCols = map.getDimsLowCols();
        int rows   = map.getDimsLowRows();
        int highCols = map.getDimsHighCols();
        int lowCount = lowCols * rows;
        int highCount = highCols * rows;
        // 16 bit data takes two bytes per cell
        if(map.isData16BitHiLo() || map.isData16BitLoHi()) {
            lowCount = lowCount * 2;
            highCount = highCount * 2;
        }
        
        int[] lowData = ArrayUtil.grabFromTo(allData, lowFrom, lowCount);

        int[] highData = ArrayUtil.grabFromTo(allData, highFrom, highCount); 
        
        int[] lowDims = {rows, lowCols};
        int[] highDims = {rows, highCols};
        
        joined = ArrayUtil.twoDjoin(lowData, lowDims, highData, highDims);
        
        //need to wait until the table if built here!
        while(!Singleton.getInstance().is16BitLookupTableReady()) {
        }
        int[] allSigned = Singleton.getInstance().getSignedLookupTable();
        int[] allUnsigned = Singleton.getInstance().getUnsignedLookupTable();
        
        //make raw data clone
        int[] joinedRaw = new int[joined.length];
        System.arraycopy(joined, 0, joinedRaw, 0, joined.length);
        
        // Single bytes go through the lookup table; 16 bit words are signed once paired below.
        if(map.isDataSigned() && !map.isData16BitHiLo() && !map.isData16BitLoHi()) {
            joined = ArrayStuff.unsignedToSigned(joined, allSigned, allUnsigned);
        }
        if(map.isData16BitHiLo() || map.isData16BitLoHi()) {
            if(map.isData16BitHiLo()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, hiLoOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, hiLoOrder);
            } else if (map.isData16BitLoHi()) {
                joined = ArrayStuff.eightBitArrayTo16BitArray(joined, loHiOrder);
                joinedRaw = ArrayStuff.eightBitArrayTo16BitArray(joinedRaw, loHiOrder);
            }
            if(map.isDataSigned()) {
                joined = ArrayStuff.sixteenBitUnsignedToSigned(joined);
            }
        }
        
        // Stores the same unsigned, unscaled values that makeFloatTableData stores for float maps.
        thisMapStore.setMapsRawData(joinedRaw);
        
        joined = ArrayStuff.factorAndOffset(joined, map.getDataFactor(), map.getDataOffset());
        return joined;
    }
}
