/*
 * Checks that splitUpData turns a flat file image into the cell values, headers and button state
 * of a tune tab's forms, using maps set up in EcuV1 and the Singleton. The @Before method
 * registers four maps, builds one form per map in the same order, fills the image and runs the
 * current implementation. Most tests then read the forms back through their TableModel, so each
 * starts from freshly filled forms, while the Singleton and EcuV1 state they share carries from
 * one test to the next.
 */
package com.dorbeto.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorbeto.ecu.forms.components.MapTable;
import com.dorbeto.ecu.forms.maps.Button;
import com.dorbeto.ecu.forms.maps.Standard;
import com.dorbeto.ecu.store.ButtonStateV1;
import com.dorbeto.ecu.store.EcuV1;
import com.dorbeto.ecu.store.MapV1;
import com.dorbeto.ecu.store.Singleton;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JTabbedPane;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Test;

public class PopulateFromDataTest {

    /**
     * Three splitUpData implementations run against the same maps and image.
     */
    private static final List<Consumer<int[]>> VERSIONS = Arrays.asList(
            PopulateFromData::splitUpData, PopulateFromDataBU::splitUpData, PopulateFromDataBU18042012::splitUpData);

    private JTabbedPane tuneTab;
    /**
     * Flat file image that splitUpData reads; each entry is one byte value.
     */
    private int[] data = new int[80];

    /**
     * Only the low part is set here; the high part stays unset unless a caller adds it.
     */
    private static MapV1 map(int rows, int lowCols, int dataStart, int xAxisStart, int yAxisStart) {
        MapV1 map = new MapV1();
        map.setDimsLowRows(rows);
        map.setDimsLowCols(lowCols);
        map.setDataLowStart(dataStart);
        map.setxAxisLowStart(xAxisStart);
        map.setyAxisLowStart(yAxisStart);
        return map;
    }

    /**
     * The pattern is compared with the byte at offset 70, the button map's data address.
     */
    private static ButtonStateV1 state(int pattern) {
        ButtonStateV1 state = new ButtonStateV1();
        state.setTableData(new int[]{pattern});
        state.setFromAddress(70);
        return state;
    }

    @Before
    public void fillTheTuneTab() {
        MapV1 standard = map(2, 2, 0, 20, 24);
        standard.setDimsHighCols(1);
        standard.setDataHighStart(10);
        standard.setxAxisHighStart(22);
        standard.setxAxisFactor(100f);
        MapV1 sixteenBit = map(1, 2, 30, 40, 44);
        sixteenBit.setData16BitHiLo(true);
        sixteenBit.setDecimalPlaces(1);
        sixteenBit.setDataFactor(0.1f);
        MapV1 inverse = map(2, 3, 50, 60, 64);
        inverse.setTwoDInverse(true);
        MapV1 button = map(1, 1, 70, 0, 0);
        button.setButtonStates(new ButtonStateV1[]{state(0xAA), state(0x55)});
        EcuV1.getInstance().setMaps(new MapV1[]{standard, sixteenBit, inverse, button});

        tuneTab = new JTabbedPane();
        tuneTab.add(new Standard(standard));
        tuneTab.add(new Standard(sixteenBit));
        tuneTab.add(new Standard(inverse));
        tuneTab.add(new Button(button));
        Singleton.getInstance().setTuneTabs(new JTabbedPane[]{tuneTab});
        Singleton.getInstance().setSelectedTuneTab(0);

        // Each run's first entry is a start offset and the rest are copied there, so {10, 9, 10}
        // puts 9 and 10 at offsets 10 and 11.
        int[][] bytes = {{0, 1, 2, 3, 4}, {10, 9, 10}, {20, 1, 2, 3, 0, 7, 8}, {30, 0x01, 0x02, 0x00, 0x0A}, {40, 5, 6, 9},
            {50, 11, 12, 13, 21, 22, 23}, {60, 1, 2, 3, 0, 4, 5}, {70, 0x55}};
        for (int[] run : bytes) {
            System.arraycopy(run, 1, data, run[0], run.length - 1);
        }
        PopulateFromData.splitUpData(data);
    }

    private MapTable table(int form) {
        return ((Standard) tuneTab.getComponentAt(form)).getMapTable();
    }

    /**
     * Row 0 holds the column names and the model's rows follow, so headers and cells are compared
     * in one array.
     */
    private static Object[][] cells(TableModel model) {
        Object[][] ret = new Object[model.getRowCount() + 1][model.getColumnCount()];
        for (int c = 0; c < model.getColumnCount(); c++) {
            ret[0][c] = model.getColumnName(c);
            for (int r = 0; r < model.getRowCount(); r++) {
                ret[r + 1][c] = model.getValueAt(r, c);
            }
        }
        return ret;
    }

    @Test
    public void standardMapJoinsLowAndHighColumnsBesideItsYAxis() {
        // The x axis is 1, 2 from offset 20 and 3 from the high start at 22, each times 100; rows
        // begin with y values 7 and 8 from offset 24, then low cells 1 to 4, then high cells 9 and
        // 10.
        assertArrayEquals(new Object[][]{{" ", "100", "200", "300"}, {7, 1, 2, 9}, {8, 3, 4, 10}}, cells(table(0).getModel()));
    }

    @Test
    public void sixteenBitDecimalMapPairsItsBytes() {
        // Hi-lo pairs 0x01,0x02 and 0x00,0x0A give 258 and 10, which the 0.1 factor turns into
        // 25.8 and 1.0.
        assertArrayEquals(new Object[][]{{"5", "6"}, {25.8f, 1.0f}}, cells(table(1).getModel()));
    }

    @Test
    public void twoDInverseMapIsShownTurned() {
        // The x axis 1, 2, 3 runs down the first column in reverse, y values 4 and 5 become
        // headers, and the data row 11, 12, 13 fills column 4 from the bottom.
        assertArrayEquals(new Object[][]{{" ", "4", "5"}, {3, 13, 23}, {2, 12, 22}, {1, 11, 21}}, cells(table(2).getModel()));
    }

    @Test
    public void earlierVersionsFillTheFormsAlike() {
        // The first entry is skipped because setup already ran it; new forms are built for each so
        // no value from an earlier run can satisfy the checks.
        for (Consumer<int[]> version : VERSIONS.subList(1, 3)) {
            tuneTab.removeAll();
            for (MapV1 map : EcuV1.getInstance().getMaps()) {
                tuneTab.add(map.getButtonStates() == null ? new Standard(map) : new Button(map));
            }
            version.accept(data);
            standardMapJoinsLowAndHighColumnsBesideItsYAxis();
            sixteenBitDecimalMapPairsItsBytes();
            twoDInverseMapIsShownTurned();
            buttonMapPressesTheStateTheFileHolds();
        }
    }

    @Test
    public void signedSixteenBitMapsAreSignedAsWholeWords() {
        // one row each, so the float x axis has no corner cell; its own factor scales it
        MapV1 floats = map(1, 2, 0, 10, 12);
        floats.setData16BitHiLo(true);
        floats.setDataSigned(true);
        floats.setDecimalPlaces(1);
        floats.setDataFactor(0.1f);
        floats.setXaxisPrecision(1);
        floats.setxAxisFactor(0.5f);
        MapV1 ints = map(1, 2, 20, 30, 32);
        ints.setData16BitLoHi(true);
        ints.setDataSigned(true);
        EcuV1.getInstance().setMaps(new MapV1[]{floats, ints});
        int[] words = new int[40];
        // 0xFF,0xFE read hi-lo is 0xFFFE, which is -2 as a 16-bit word and -0.2 after the factor;
        // signing each byte alone would give other values.
        System.arraycopy(new int[]{0xFF, 0xFE, 0x00, 0x0A, 0, 0, 0, 0, 0, 0, 5, 6}, 0, words, 0, 12);
        // The same bytes in lo-hi order, 0xFE,0xFF, also give -2, and 0x05,0x00 gives 5.
        System.arraycopy(new int[]{0xFE, 0xFF, 0x05, 0x00, 0, 0, 0, 0, 0, 0, 1, 2}, 0, words, 20, 12);
        // Tab 1 is the tab filled below; finally resets it to 0 because the Singleton outlives
        // this test.
        Singleton.getInstance().setSelectedTuneTab(1);
        try {
            for (Consumer<int[]> version : VERSIONS) {
                JTabbedPane tab = new JTabbedPane();
                tab.add(new Standard(floats));
                tab.add(new Standard(ints));
                Singleton.getInstance().setTuneTabs(new JTabbedPane[]{tuneTab, tab});
                version.accept(words);
                assertArrayEquals(new Object[][]{{"2.5", "3.0"}, {-0.2f, 1.0f}}, cells(((Standard) tab.getComponentAt(0)).getMapTable().getModel()));
                assertArrayEquals(new Object[][]{{"1", "2"}, {-2, 5}}, cells(((Standard) tab.getComponentAt(1)).getMapTable().getModel()));
            }
        } finally {
            Singleton.getInstance().setSelectedTuneTab(0);
        }
    }

    @Test
    public void buttonMapPressesTheStateTheFileHolds() {
        assertEquals(1, ((Button) tuneTab.getComponentAt(3)).getActiveButton());
    }

    @Test
    public void sanitizeTurnsTypedTextIntoNumbers() {
        // 7.6 typed into an integer map should become 8, while text in column 0 stays as typed.
        table(0).setValueAt("7.6", 0, 1);
        table(0).setValueAt("label", 1, 0);
        // The 16-bit map keeps one decimal place, so 3.14 becomes 3.1.
        table(1).setValueAt("3.14", 0, 0);
        PopulateFromData.santizeAllValues();
        assertEquals(8, table(0).getValueAt(0, 1));
        assertEquals("label", table(0).getValueAt(1, 0));
        assertEquals(3.1f, table(1).getValueAt(0, 0));
    }

    @Test
    public void undoBringsBackTheValuesAsFilled() {
        MapTable selected = table(2);
        Singleton.getInstance().setSelectedMapTable(selected);
        // Undo should bring back the value 13 that setup put in that cell, and the header stays as
        // it was.
        selected.setValueAt(99, 0, 1);
        PopulateFromData.doUndo();
        assertEquals(13, selected.getValueAt(0, 1));
        assertEquals("4", selected.getColumnName(1));
    }
}
