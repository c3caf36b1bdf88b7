package com.dorbeto.swing;

import com.dorbeto.arrays.ArrayUtil;

import javax.swing.JComboBox;

public class JComboBoxUtils {
    /**
     *  Adds toMatch to the passed JComboBox if it is missing,
     *  then selects the matching item
     */
    public static void setSelectedByMatchingStringOn(JComboBox combo, String toMatch){

        String[] samples;
        int matchIndex;

        // Adding first guarantees toMatch is present, so the index lookup below finds it.
        updateJComboBox(combo, toMatch);

        samples = extractStringsFromJComboBox(combo);
         //now set the selected index to match
        matchIndex = ArrayUtil.getIndexOfMatch(toMatch, samples);
        combo.setSelectedIndex(matchIndex);
    }

    //pull all values out of passed JComboBox into a String array
    public static String[] extractStringsFromJComboBox(JComboBox combo){
        // A null combo yields a one-element array holding an empty string, not an empty array.
        String[] ret = new String[]{""};
            if(combo!=null){
                int no = combo.getItemCount();
                ret = new String[no];
                for(int i=0;i<no;i++){
                    // Items are cast to String, so a combo holding other types throws
                    // ClassCastException.
                    ret[i] = (String) combo.getItemAt(i);
                }
            }

        return ret;
    }


    /**
     * Updates the contents of combo with any string not already present
     * New items are added to the current data in combo
     */
    public static String[] updateJComboBox(JComboBox combo, String with){
        String[] strings = JComboBoxUtils.extractStringsFromJComboBox(combo);
        //if it's not in here, add it. otherwise leave it
         if (  ! ArrayUtil.contains(with, strings)  ){
            combo.addItem(with);
       }

        strings = JComboBoxUtils.extractStringsFromJComboBox(combo);
        return strings;
    }

    public static void populateJComboWithStrings(JComboBox combo, String[] strings){
        // Existing items are removed first, so the combo ends with exactly the given strings, in
        // order.
        combo.removeAllItems();
        int len = strings.length;
        for(int i=0;i<len;i++){
            combo.addItem(strings[i]);
        }
    }
}
