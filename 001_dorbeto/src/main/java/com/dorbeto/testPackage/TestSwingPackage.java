package com.dorbeto.testPackage;

import com.dorbeto.out.Out;
import com.dorbeto.swing.JComboBoxUtils;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 *
 * A class to test the functionality of the swing package.
 *
 *
 */
public class TestSwingPackage {
    
    public TestSwingPackage() {
        testJComboBoxUtils();
    }
    
    private void testJComboBoxUtils() {
        String[] testStrings = new String[]{"1","Blah","whatever"};
        // The model holds the three Strings in order.
        DefaultComboBoxModel mod = new DefaultComboBoxModel(testStrings);
        JComboBox box = new JComboBox(mod);
        String[] extracted = JComboBoxUtils.extractStringsFromJComboBox(box);
        // The row width of 5 is more than the 3 items, so they print on one row.
        Out.pl("Extracted arrays:", extracted, 5);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestSwingPackage();
    }
}
