/*
 * Exercises the text field, combo box, table, component-gathering and tab-renaming helpers on
 * components that are never shown. Each test builds its own components, calls the helpers and
 * checks the resulting text, values, selection or model cells. The tab test fires focus loss by
 * hand to end an edit.
 */
package com.dorbeto.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SwingTest {

    @Test
    public void textFieldsConvertTheirText() {
        JBTextField field = new JBTextField();
        field.setIntValue(42);
        assertEquals(42, field.getIntValue());
        field.setFloatValue(1.5f);
        assertEquals(1.5f, field.getFloatValue(), 0f);

        JBhexTextField hex = new JBhexTextField();
        // Decimal 255 is expected to appear as #FF, and reading it back as an int gives 255 again.
        hex.setTextForHex("255");
        assertEquals("#FF", hex.getText());
        assertEquals(255, hex.getIntValue());
        hex.setText("#1A");
        // Hex 1A is 16 + 10 = 26.
        assertEquals(26, hex.getIntValue());
        assertEquals("#1A", hex.getHexText());
    }

    @Test
    public void comboBoxAddsAndSelectsTheMatch() {
        JComboBox combo = new JComboBox(new String[]{"a", "b"});
        JComboBoxUtils.setSelectedByMatchingStringOn(combo, "b");
        assertEquals(1, combo.getSelectedIndex());
        // A string not yet in the list is expected to be added at the end, index 2, and selected.
        JComboBoxUtils.setSelectedByMatchingStringOn(combo, "c");
        assertEquals(2, combo.getSelectedIndex());
        // With a, b and c already present, three items are expected back.
        assertEquals(3, JComboBoxUtils.updateJComboBox(combo, "a").length);
        JComboBoxUtils.populateJComboWithStrings(combo, new String[]{"x"});
        assertEquals(1, combo.getItemCount());
        // Even a null combo box is expected to give an array whose first string is empty.
        assertEquals("", JComboBoxUtils.extractStringsFromJComboBox(null)[0]);
    }

    @Test
    public void fillsTableModels() {
        JTable table = new JTable();
        JTableUtils.buildEmptyJTable(table, 2, 3);
        // Four values fill a 2 by 3 model row by row: row 0 gets 1, 2, 3 and row 1 gets 4, leaving
        // its last two cells null.
        JTableUtils.fillDataModel(new int[]{1, 2, 3, 4}, 2, 3, table.getModel(), "ints", false);
        assertEquals(4, table.getValueAt(1, 0));
        assertEquals(null, table.getValueAt(1, 1));
        // With 2 decimal places, the first column is expected to hold 3 for 3.9 and the next to
        // hold the text 1.50.
        JTableUtils.fillDataModel(new float[]{3.9f, 1.5f, 2f, 4.2f, 1f, 0f}, 2, 3, table.getModel(), "floats", false, 2, false);
        assertEquals(3, table.getValueAt(0, 0));
        assertEquals("1.50", table.getValueAt(0, 1));
    }

    @Test
    public void gathersLabelsAndFieldsAndColoursThem() {
        JPanel panel = new JPanel();
        JLabel label = new JLabel("l");
        JTextField field = new JBhexTextField();
        panel.add(label);
        panel.add(field);
        assertSame(label, GrabSwingElements.grabJLabelsFrom(panel)[0]);
        assertSame(field, GrabSwingElements.grabJTextFieldsFrom(panel)[0]);
        JLabelUtil.changeFgColour(java.awt.Color.RED, label);
        assertEquals(java.awt.Color.RED, label.getForeground());
        JTextUtil.deactivate(field);
        assertEquals(false, field.isEnabled());
    }

    @Test
    public void renameTabEditsTheSelectedTitle() {
        JTabbedPane pane = new JTabbedPane();
        pane.addTab("one", new JPanel());
        pane.addTab("two", new JPanel());
        pane.setSize(300, 200);
        pane.setSelectedIndex(1);
        JTabbedPaneUtils.renameTab(pane, true);
        JTextField editor = (JTextField) pane.getTabComponentAt(1);
        assertEquals("two", editor.getText());
        editor.setText(" renamed ");
        // No window has focus here, so each focus listener is called directly to end the edit as
        // losing focus would.
        for (FocusListener listener : editor.getFocusListeners()) {
            listener.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
        }
        assertEquals("renamed", pane.getTitleAt(1));
        assertTrue(pane.getTabComponentAt(1) == null);
        // the editor is kept and placed on the tab again for the next rename
        JTabbedPaneUtils.renameTab(pane, false);
        assertSame(editor, pane.getTabComponentAt(1));
        assertEquals("renamed", editor.getText());
    }
}
