/*
 * A JTextArea subclass whose constructor calls an empty initComponents and whose setText override
 * passes the text straight to the superclass, so it behaves as a plain JTextArea.
 */
package com.dorbeto.swing;

import javax.swing.JTextArea;

public class JBTextArea extends JTextArea {    

    public JBTextArea() {
        initComponents();
    }

    @Override public void setText(String text) {
        super.setText(  text  );
    }
    
                              
    private void initComponents() {                          
                                                                                                                             
    }                                         

    
                   
}
