package com.dorbeto.swing.table;

import com.dorbeto.convert.IntegerStuff;
import com.dorbeto.out.Out;
import com.dorbeto.swing.table.testSwingStuff.TestJTable;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * This is a group of static utility methods for working with the various Swing
 * JTables.
 *
 *
 */
public class Tables {
    
    /**
     * Only turns on the printing of extracted arrays in extractFloatData and extractIntegerData.
     */
    private static boolean debug = false;
    
    /**
     * Building the object runs the extraction test, which opens the TestJTable window and prints
     * its contents as ints, 4 per row.
     */
    public Tables (){
        testExtractIntegerData();
    }
    
    private void testExtractIntegerData(){
        TestJTable inst = TestJTable.getInstance();
        inst.setVisible(true);
        int[] data = Tables.extractIntegerData(inst.getModel());
        Out.pl("Extracted data:", data, 4);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new Tables();
    }
    
    /**
     * This returns as a String whatever object is passed, hoping that it is a
     * String, but will return null if the object it passed is not a String.
     * 
     * @param toConv the Object to be converted.
     * @return a String, which will map to null if conversion failed.
     */
    public static String objectToString(Object toConv) {
        String ret = null;
        // A null argument fails instanceof, so null and every non-String, such as an Integer cell,
        // both give null.
        if (toConv instanceof String) {
            ret = (String) toConv;
        }
        return ret;
    }
    
    /**
     * Returns the passed Object as a float. It expects the object to be one of:
     * Float, Integer, null or a String representing a float value.
     * 
     * @param toConv a Float, Integer, String or null.
     * @return a float value of the passed Object, which will be 0 if the object
     * is null.
     */
    public static float objectToFloat(Object toConv) {
        // Anything that is not a Float, Integer or String, including null, Double and Long, comes
        // back as 0.
        float ret = 0;
        if (toConv instanceof String) {
            String convString = (String) toConv;
            try {
                // A String that will not parse leaves ret at 0, so "abc" and "0" give the same
                // float.
                ret = Float.parseFloat(convString);
            } catch (Exception e) { // leaves ret as zero.
                Out.pl("toConv is null " + toConv);
            }
        }
        if (toConv instanceof Float) {
            ret = (Float) toConv;
        }
        if (toConv instanceof Integer) {
            Integer convInt = (Integer) toConv;
            ret = convInt;
        }
        return ret;
    }
    
    /**
     * Checks to see if two DefaultTableModels contain the same data. This is
     * very unrefined.
     * 
     * @param one the first table model to compare.
     * @param two the second table model to compare.
     * @return true if they are the same, else false:
     */
    public static boolean equals(DefaultTableModel one, DefaultTableModel two) {
        boolean ret = true;
        Object[] oneData = extractData(one); // extract all data.
        Object[] twoData = extractData(two);
        // Cells are compared as floats after flattening, so "3", Integer 3 and 3.0f all match.
        // Only the total cell count is checked, so a 2x3 and a 3x2 model with the same values in
        // row order compare equal.
        int len1 = oneData.length, len2 = twoData.length;
        if (len1 == len2) { // if length the same, check contents.
            for (int i = 0; i < len1; i++) {
                float oneFloat = objectToFloat(oneData[i]);
                float twoFloat = objectToFloat(twoData[i]);
                if (oneFloat != twoFloat) { // break at first mismatch.
                    ret = false;
                    break;
                }
            }
        } else { // else, if lengths are different, models can't be same.
            ret = false;
        }
        if (!ret) {
            Out.pl("Table models are different");
        }
        return ret;
    }
    
    /**
     * Checks to see if two DefaultTableModels contain the same data, lpoking
     * for a particular String in each table as a flaf when to not compare.
     * 
     * @param one the first table model to compare.
     * @param two the second table model to compare.
     * @param ignore the flag that, if found in either table, means to ignore
     *             this particular value. It should be a unique string.
     * @return true if they are the same, else false:
     */
    public static boolean equals(DefaultTableModel one, DefaultTableModel two,
            String ignore) {
        boolean ret = true;
        Object[] oneData = extractData(one); // extract all data.
        Object[] twoData = extractData(two);
        int len1 = oneData.length, len2 = twoData.length;
        if (len1 != len2) { // if not same length, fail immediately.
            ret = false;
        } else { // otherwise, look for matching data.
            for (int i = 0; i < len1; i++) {
                // Non-String cells give null here, which never matches the flag.
                String temp1 = objectToString(oneData[i]);
                String temp2 = objectToString(twoData[i]);
                boolean compare = true;
                try { // skip the comparison if either cell holds the flag.
                    if (ignore.equals(temp1) || ignore.equals(temp2)) {
                        compare = false;
                    }
                } catch (Exception e) { // no flag given, so compare anyway.
                }
                if (compare) {
                    float oneFloat = objectToFloat(oneData[i]);
                    float twoFloat = objectToFloat(twoData[i]);
                    if (oneFloat != twoFloat) { // break at first mismatch.
                        ret = false;
                        break;
                    }
                }
            }
        }
        if (!ret) {
            Out.pl("Table models are different");
        }
        return ret;
    }
    
    /**
     * Accept a DefaultTableModel and copy it to a fresh DefaultTableModel which
     * can be manipulated without worries about corrupting the original. It
     * also takes an accompanying DefaultTableColumnModel that contains the 
     * headers for each column.
     * 
     * @param mod the DefaultTableModel to copy.
     * @param colMod the DefaultTableColumnModel that corresponds to the model.
     * @param report set to tru if you swish to c report on the contents of
     *         each row. false otherwise.
     * @return a fresh DefaultTableModel that is a copy of the original.
     */
    public static DefaultTableModel copyTableModel(DefaultTableModel mod,
            DefaultTableColumnModel colMod, boolean report) {
        DefaultTableModel ret = null;
        // colMod must hold at least cc columns or getColumn throws. Headers come from the column
        // model, not from mod.
        int cc = mod.getColumnCount(), rc = mod.getRowCount();
        Object[] cols = new Object[cc];
        for (int i = 0; i < cc; i++) {
            cols[i] = colMod.getColumn(i).getHeaderValue();
        }
        Object[][] data = new Object[rc][cc];
        for (int r = 0; r < rc; r++) {
            for (int c = 0; c < cc; c++) {
                Object val = mod.getValueAt(r, c);
                // The copy holds the same cell objects as mod. Adding or removing rows in the copy
                // leaves mod alone, but a mutable cell value is still shared.
                data[r][c] = val;
                Out.p("Row " + r + " col " + c + " = " + data[r][c] + ", ",
                        report);
            }
        }
        ret = new DefaultTableModel(data, cols);
        return ret;
    }
    
    /**
     * Extracts all data from a table in the form of an array of Objects, ready
     * to extract in whatever you further process it as. It takes the first row,
     * extracting each column value in order, then progresses through the
     * remaining rows and appends them.
     * 
     * @param mod the table model to extract from.
     * @return an Object array containing all the table data.
     */
    public static Object[] extractData(DefaultTableModel mod) {
        int rows = mod.getRowCount(), cols = mod.getColumnCount();
        // Row-major layout: cell (r, c) lands at r * cols + c. With 2 rows and 3 columns, cell (1,
        // 2) is index 5.
        int size = rows * cols;
        Object[] data = new Object[size];
        int dataIndex = 0; // for assigning values to 1d array.
        Object cell = null; // holds reference to table cell.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) { // walk the row, extracting data.
                cell = mod.getValueAt(r, c);
                data[dataIndex] = cell;
                dataIndex += 1;
            }
        }
        return data;
    }
    
    /**
     * Takes a DefaultTableModel and extracts all the data into a 1d
     * array that is ready for manipulation. It takes the first row, extracting
     * each column value in order, then progresses through the remaining rows
     * and appends each set.
     * 
     * @param mod the DefaultTableModel to extract data from.
     * @param noDecPlcs the number of decimal places contained in the data.
     * @return a 1d float array of the data.
     */
    public static float[] extractFloatData(DefaultTableModel mod,
            int noDecPlcs) {
        int rows = mod.getRowCount(), cols = mod.getColumnCount();
        int size = rows * cols;
        float[] data = new float[size];
        int dataIndex = 0; // for assigning values to 1d array.
        Object cell = null; // holds reference to table cell.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) { // walk the row, extracting data.
                cell = mod.getValueAt(r, c);
                // Every cell must be a Float, an Integer or a parseable String. A null cell
                // reaches the Integer cast and throws a NullPointerException when unboxed. Any
                // other type throws a ClassCastException, and a bad String throws a
                // NumberFormatException.
                if (cell instanceof Float) {
                    data[dataIndex] = ((Float) cell);
                } else if (cell instanceof String) {
                    float val = Float.parseFloat((String) cell);
                    data[dataIndex] = val;
                } else { // it's an Integer.
                    data[dataIndex] = ((Integer) cell);
                }
                dataIndex += 1;
            }
        }
        if (debug) {
            // if data is worthwhile, send to debug.
            if (cols > 0 && data != null) {
                Out.pl("<com.dorbeto.swing.table>extractFloatData", data, cols);
            } else {
                Out.pl("<com.dorbeto.swing.table>extractFloatData Data is " +
                        data + ", cols is " + cols);
            }
        }
        return data;
    }
    
    /**
     * Takes a TableModel and extracts all the data into a 1d
     * array that is ready for manipulation. It takes the first row, extracting
     * each column value in order, then progresses through the remaining rows
     * and appends each set.
     * 
     * @param mod the TableModel to extract data from.
     * @return a 1d int array of the data.
     */
    public static int[] extractIntegerData(TableModel mod) {
        int rows = mod.getRowCount(), cols = mod.getColumnCount();
        int size = rows * cols;
        int[] data = new int[size];
        int dataIndex = 0; // for assigning values to 1d array.
        Object cell = null; // holds reference to table cell.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) { // walk the row, extracting data.
                cell = mod.getValueAt(r, c);
                // Unlike extractFloatData, a null or unexpected cell here does not throw; it
                // becomes 0.
                if (cell instanceof Integer) {
                    data[dataIndex] = ((Integer) cell);
                } else if (cell instanceof String) {
                    int cellData = IntegerStuff.getInt((String) cell);
                    data[dataIndex] = cellData;
                } else { // if all else fails, set to zero.
                    data[dataIndex] = 0;
                }
                dataIndex += 1;
            }
        }
        if (debug) {
            // if data is worthwhile, send to debug.
            if (cols > 0 && data != null) {
                Out.pl("<com.dorbeto.swing.table>extractIntegerData", data, cols);
            } else {
                Out.pl("<com.dorbeto.swing.table>extractIntegerData Data is " +
                        data + ", cols is " + cols);
            }
        }
        return data;
    }    
}
