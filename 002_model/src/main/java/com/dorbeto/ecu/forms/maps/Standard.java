package com.dorbeto.ecu.forms.maps;

import com.dorbeto.arrays.ArrayUtil;
import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.ecu.forms.components.MapTable;
import com.dorbeto.ecu.store.MapV1;
import com.dorbeto.maths.Round;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * The form of a table map. Its table has the map's rows and its low plus high columns, with a
 * label column first when there is more than one row; a 2D inverse map's table is turned, with
 * low plus high columns as rows and the rows plus a label column as columns.
 */
public class Standard extends JPanel {

    private MapTable mapTable;
    private Object[] yAxisData = new Object[0];
    private Object[] tableData = new Object[0];
    private int noDataCols;
    private Object[][] fullTableArray;
    private int[] memoryAddresses;

    public Standard(MapV1 map) {
        setName(map.getMapName());
        int rows = map.getDimsLowRows();
        int cols = map.getDimsLowCols() + map.getDimsHighCols();
        if(map.isTwoDInverse()) {
            mapTable = new MapTable(map, cols, rows + 1);
        } else {
            mapTable = new MapTable(map, rows, rows > 1 ? cols + 1 : cols);
        }
        setLayout(new BorderLayout());
        add(new JScrollPane(mapTable), BorderLayout.CENTER);
    }

    public MapTable getMapTable() {
        return mapTable;
    }

    public int getNoRows() {
        return mapTable.getRowCount();
    }

    public int getNoCols() {
        return mapTable.getColumnCount();
    }

    /**
     * Sets the column headers.
     */
    public void populateColumns(Object[] xAxisData) {
        ((DefaultTableModel) mapTable.getModel()).setColumnIdentifiers(xAxisData);
    }

    /**
     * The values of the label column.
     */
    public void setYaxisData(int[] yAxisData) {
        this.yAxisData = ArrayStuff.intArrayToObjectArray(yAxisData);
    }

    public void setYaxisData(float[] yAxisData) {
        this.yAxisData = ArrayStuff.floatArrayToObjectArray(yAxisData);
    }

    /**
     * For a 2D inverse map the y axis is shown as the headers after its label column.
     */
    public void setYaxisData(int[] yAxisData, boolean twoDInverse) {
        if(twoDInverse) {
            populateColumns(ArrayUtil.shuntAlong(yAxisData, 1, " "));
        } else {
            setYaxisData(yAxisData);
        }
    }

    public void setYaxisData(float[] yAxisData, boolean twoDInverse) {
        if(twoDInverse) {
            populateColumns(ArrayUtil.shuntAlong(yAxisData, 1, " "));
        } else {
            setYaxisData(yAxisData);
        }
    }

    /**
     * The values, low and high columns already joined row by row.
     */
    public void setTableData(int lowCols, int highCols, int[] data) {
        noDataCols = lowCols + highCols;
        tableData = ArrayStuff.intArrayToObjectArray(data);
    }

    public void setTableData(int lowCols, int highCols, float[] data) {
        noDataCols = lowCols + highCols;
        tableData = ArrayStuff.floatArrayToObjectArray(data);
    }

    /**
     * Labels and values in one table.
     */
    public Object[][] createFullTableArray() {
        int rows = getNoRows();
        fullTableArray = ArrayStuff.oneDArrayToTwoDArray(tableData, rows, noDataCols);
        if(mapTable.hasColZero()) {
            fullTableArray = ArrayUtil.prepend(yAxisData, fullTableArray, rows, noDataCols);
        }
        return fullTableArray;
    }

    /**
     * Fills the table's model from the full table, floats rounded to the decimal places.
     */
    public void populateTableModel(int decimalPlaces) {
        int rows = getNoRows();
        int cols = getNoCols();
        for(int r = 0; r < rows; r++) {
            for(int c = 0; c < cols; c++) {
                if(fullTableArray[r][c] instanceof Float) {
                    fullTableArray[r][c] = Round.round((Float) fullTableArray[r][c], decimalPlaces);
                }
            }
        }
        mapTable.setTableData(fullTableArray, rows, cols);
    }

    public void setMemoryAddresses(int[] memoryAddresses) {
        this.memoryAddresses = memoryAddresses;
    }
}
