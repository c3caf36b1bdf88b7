/*
 * Registers four maps with EcuV1 and builds one tune tab in map order. The tab holds a Button form
 * for each map with button states and a Standard form for each other map. The tab is stored in
 * Singleton before the file bytes are turned into an int array and passed to
 * PopulateFromData.splitUpData, so the forms exist when the data is split. Printing comes last: a
 * table form as its column names and then its cells in rows of the column count, a button form as
 * its pressed index.
 */
package com.dorbeto.ecu;

import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.ecu.forms.maps.Button;
import com.dorbeto.ecu.forms.maps.Standard;
import com.dorbeto.ecu.store.ButtonStateV1;
import com.dorbeto.ecu.store.EcuV1;
import com.dorbeto.ecu.store.MapV1;
import com.dorbeto.ecu.store.Singleton;
import com.dorbeto.model.PopulateFromData;
import com.dorbeto.out.Out;
import com.dorbeto.swing.table.Tables;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Defines a small ECU, fills one tune tab of its forms from the tune file named on the command
 * line and prints each form.
 */
public class Main {

    /**
     * The ECU's maps; positions are in the file image, which needs at least 0x61 bytes.
     */
    private static MapV1[] makeMaps() {
        // 3 rows of 4 low plus 2 high columns; with more than one row, Standard's table adds a
        // label column, giving 7 columns.
        MapV1 fuel = makeMap("Fuel", 0, 3, 4, 0x10, 0x30, 0x38);
        fuel.setDimsHighCols(2);
        fuel.setDataHighStart(0x20);
        fuel.setxAxisHighStart(0x34);
        fuel.setxAxisFactor(100f);

        // 2 rows of 3 signed values, each shown as raw times 0.5 with one decimal place.
        MapV1 timing = makeMap("Timing", 1, 2, 3, 0x40, 0x48, 0x4C);
        timing.setDecimalPlaces(1);
        timing.setDataFactor(0.5f);
        timing.setDataSigned(true);

        MapV1 idle = makeMap("Idle", 2, 2, 4, 0x50, 0x58, 0x5C);
        // Standard turns this table: its 4 columns become rows, and its 2 rows plus a label column
        // become 3 columns.
        idle.setTwoDInverse(true);

        MapV1 launch = makeMap("Launch", 3, 1, 1, 0x60, 0, 0);
        ButtonStateV1 off = new ButtonStateV1();
        off.setTableData(new int[]{0x00});
        off.setFromAddress(0x60);
        ButtonStateV1 on = new ButtonStateV1();
        on.setTableData(new int[]{0x01});
        on.setFromAddress(0x60);
        launch.setButtonStates(new ButtonStateV1[]{off, on});

        return new MapV1[]{fuel, timing, idle, launch};
    }

    /**
     * Sets only the name, id, size and positions; every other field keeps MapV1's default, such as
     * factors of 1 and no high block.
     */
    private static MapV1 makeMap(String name, int id, int rows, int lowCols, int dataStart, int xAxisStart, int yAxisStart) {
        MapV1 map = new MapV1();
        map.setMapName(name);
        map.setId(id);
        map.setDimsLowRows(rows);
        map.setDimsLowCols(lowCols);
        map.setDataLowStart(dataStart);
        map.setxAxisLowStart(xAxisStart);
        map.setyAxisLowStart(yAxisStart);
        return map;
    }

    public static void main(String[] args) throws IOException {
        EcuV1.getInstance().setMaps(makeMaps());
        JTabbedPane tuneTab = new JTabbedPane();
        for(MapV1 map : EcuV1.getInstance().getMaps()) {
            if(map.getButtonStates() != null) {
                tuneTab.add(new Button(map));
            } else {
                tuneTab.add(new Standard(map));
            }
        }
        Singleton.getInstance().setTuneTabs(new JTabbedPane[]{tuneTab});

        // Throws when no argument is given or the file cannot be read.
        byte[] file = Files.readAllBytes(Paths.get(args[0]));
        PopulateFromData.splitUpData(ArrayStuff.byteArrayToIntArray(file));

        for(int m = 0; m < tuneTab.getComponentCount(); m++) {
            Object form = tuneTab.getComponentAt(m);
            if(form instanceof Standard) {
                TableModel model = ((Standard) form).getMapTable().getModel();
                int cols = model.getColumnCount();
                Object[] headers = new Object[cols];
                for(int c = 0; c < cols; c++) {
                    headers[c] = model.getColumnName(c);
                }
                Out.pl(tuneTab.getTitleAt(m) + ":", headers, cols);
                Out.pl(Tables.extractData((DefaultTableModel) model), cols);
            } else {
                // getActiveButton gives -1 when no state button is pressed.
                Out.pl(tuneTab.getTitleAt(m) + " active state: " + ((Button) form).getActiveButton());
            }
        }
    }
}
