/*
 * Sets one foreground colour on every label passed; a call with no labels changes nothing.
 */
package com.dorbeto.swing;

import java.awt.Color;

import javax.swing.JLabel;

public class JLabelUtil {

    public static void changeFgColour(Color colour, JLabel... labels){
        int noLabels = labels.length;
        for(int i=0;i<noLabels;i++){
            labels[i].setForeground(colour);
        }
    }
}
