package com.dorbeto.ecu.forms.components;

import com.dorbeto.ecu.store.MapV1;
import com.dorbeto.ecu.store.Singleton;
import com.dorbeto.maths.Round;
import com.dorbeto.swing.JTableUtils;
import com.dorbeto.swing.table.Tables;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * The table of one map. When the map has more than one row, column 0 holds the y axis labels.
 */
public class MapTable extends JTable {

    private MapV1 map;
    private int[] yAxisData;
    private DefaultTableModel tableModelOld;

    public MapTable(MapV1 map, int noRows, int noCols) {
        this.map = map;
        JTableUtils.buildEmptyJTable(this, noRows, noCols);
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                Singleton.getInstance().setSelectedMapTable(MapTable.this);
            }
        });
    }

    public boolean hasColZero() {
        return map.getDimsLowRows() > 1;
    }

    public void setYaxisData(int[] yAxisData) {
        this.yAxisData = yAxisData;
    }

    /**
     * Puts the values into the model and keeps a copy of it as the model to undo to.
     */
    public void setTableData(Object[][] data, int rows, int cols) {
        DefaultTableModel model = (DefaultTableModel) getModel();
        for(int r = 0; r < rows; r++) {
            for(int c = 0; c < cols; c++) {
                model.setValueAt(data[r][c], r, c);
            }
        }
        tableModelOld = Tables.copyTableModel(model, (DefaultTableColumnModel) getColumnModel(), false);
    }

    /**
     * The model as it was when last filled.
     */
    public DefaultTableModel getTableModelOld() {
        return tableModelOld;
    }

    /**
     * Writes each value cell back as a number rounded to the map's decimal places, a whole number
     * where it has none, so that text typed into a cell becomes a number.
     */
    public void santizeAllValues() {
        DefaultTableModel model = (DefaultTableModel) getModel();
        int decimalPlaces = map.getDecimalPlaces();
        int firstValueCol = hasColZero() ? 1 : 0;
        for(int r = 0; r < model.getRowCount(); r++) {
            for(int c = firstValueCol; c < model.getColumnCount(); c++) {
                float value = Tables.objectToFloat(model.getValueAt(r, c));
                if(decimalPlaces > 0) {
                    model.setValueAt(Round.round(value, decimalPlaces), r, c);
                } else {
                    model.setValueAt(Math.round(value), r, c);
                }
            }
        }
    }
}
