package com.dorbeto.swing;

import java.awt.Color;

import javax.swing.JTextField;

public class JTextUtil {

    //change the background colour of one or more text fields
    public static void changeBgColour(Color colour, JTextField... fields){
        // Every field gets the same colour; an empty argument list does nothing.
        int no = fields.length;
        for(int i=0;i<no;i++){
            fields[i].setBackground(colour);
        }
    }

    //set one or more JTextFields to .setEnabled(false)
    public static void deactivate(JTextField... fields){
         // Disabled fields cannot be edited; activate reverses this.
         int no = fields.length;
        for(int i=0;i<no;i++){
          fields[i].setEnabled(false);
        }
    }

    //set one or more JTextFields to .setEnabled(true)
    public static void activate(JTextField... fields){
         int no = fields.length;
        for(int i=0;i<no;i++){
          fields[i].setEnabled(true);
        }
    }
}
