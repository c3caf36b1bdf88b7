/*
 * Scans the direct children of a JPanel and collects those of one type, labels or text fields, in
 * component order. Each method fills an ArrayList and hands it to SwingStuff for conversion to a
 * typed array.
 */
package com.dorbeto.swing;

import com.dorbeto.convert.SwingStuff;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GrabSwingElements {

    //utility that gets all the JLabels from a JPanel easily
    public static JLabel[] grabJLabelsFrom(JPanel from){
        ArrayList<JLabel> labels = new ArrayList();
        // Only direct children are visited, so labels inside nested panels are not found; an empty
        // panel gives an empty list.
        int noComponents = from.getComponentCount();
        Component[] comps = new Component[noComponents];
        for(int i=0;i<noComponents;i++){
            comps[i] = from.getComponent(i);
            if(comps[i] instanceof JLabel){
                JLabel thisLabel = (JLabel) comps[i];
                labels.add(thisLabel);
            }
        }
        return SwingStuff.arrayListToJLabelArray(labels);
    }

       public static JTextField[] grabJTextFieldsFrom(JPanel from){
        ArrayList<JTextField> fields = new ArrayList();
        int noComponents = from.getComponentCount();
        Component[] comps = new Component[noComponents];
        for(int i=0;i<noComponents;i++){
            comps[i] = from.getComponent(i);
            // JBhexTextField extends JTextField, so hex fields are returned alongside plain text
            // fields and the cast to JTextField holds for both.
            if(comps[i] instanceof JTextField || comps[i] instanceof JBhexTextField){
                JTextField thisField = (JTextField) comps[i];
                fields.add(thisField);
            }
        }
        return SwingStuff.arrayListToJTextFieldArray(fields);
    }
}
