/*
 * Tests the Tables helpers that read, compare and copy table models, building each model from a
 * two-dimensional array.
 */
package com.dorbeto.swing.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.Test;

public class TablesTest {

    private static DefaultTableModel model(Object[][] data) {
        // Headers are an array of nulls as wide as the first row, so the data must have at least
        // one row.
        return new DefaultTableModel(data, new Object[data[0].length]);
    }

    @Test
    public void extractsCellsRowByRow() {
        DefaultTableModel mod = model(new Object[][]{{1, "ff"}, {2.5f, null}});
        assertArrayEquals(new Object[]{1, "ff", 2.5f, null}, Tables.extractData(mod));
        // Expected: 1 stays 1, the text ff reads as hex 255, and the float 2.5 and the null both
        // give 0.
        assertArrayEquals(new int[]{1, 255, 0, 0}, Tables.extractIntegerData(mod));
        assertArrayEquals(new float[]{1f, 2.5f}, Tables.extractFloatData(model(new Object[][]{{1, "2.5"}}), 1), 0f);
    }

    @Test
    public void comparesModelsAsNumbers() {
        DefaultTableModel one = model(new Object[][]{{"3", 1f}});
        // Text 3 and float 1 match int 3 and int 1, so the comparison is by number, not by type.
        assertEquals(true, Tables.equals(one, model(new Object[][]{{3, 1}})));
        assertEquals(false, Tables.equals(one, model(new Object[][]{{3, 2}})));
        // A cell holding the skip value matches anything, in either model.
        assertEquals(true, Tables.equals(model(new Object[][]{{"skip", 1}}), model(new Object[][]{{5, 1}}), "skip"));
        assertEquals(true, Tables.equals(model(new Object[][]{{5, 1}}), model(new Object[][]{{"skip", 1}}), "skip"));
        assertEquals(0f, Tables.objectToFloat("abc"), 0f);
        assertNull(Tables.objectToString(3));
    }

    @Test
    public void copyIsAFreshModelWithTheHeaders() {
        DefaultTableModel mod = model(new Object[][]{{1, 2}});
        DefaultTableColumnModel cols = new DefaultTableColumnModel();
        for (int i = 0; i < 2; i++) {
            TableColumn column = new TableColumn(i);
            column.setHeaderValue("h" + i);
            cols.addColumn(column);
        }
        DefaultTableModel copy = Tables.copyTableModel(mod, cols, false);
        // Changing the source after copying must leave the copy's cell at 1.
        mod.setValueAt(9, 0, 0);
        assertEquals(1, copy.getValueAt(0, 0));
        assertEquals("h1", copy.getColumnName(1));
    }
}
