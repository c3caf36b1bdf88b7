/*
 * A text field that holds a number shown in hex with a '#' prefix and keeps its decimal value in
 * intValue. Text that starts with '#' is parsed as base 16; other text is taken as decimal,
 * converted to hex, and the field then shows the hex form. The getters and both focus handlers
 * re-run this conversion on the current text, so typing a decimal and leaving the field rewrites
 * it in hex and the tooltip shows the decimal value.
 */
package com.dorbeto.swing;

import com.dorbeto.convert.IntegerStuff;
import com.dorbeto.convert.StringStuff;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class JBhexTextField extends JTextField {
    private String text;
    private String hexText;
    private int intValue;

    public JBhexTextField() {
        initComponents();
    }
    public void setTextForHex(String text){
        // Empty text is ignored, leaving the field, hexText and intValue as they were.
        if(text.length()>0){
            if(text.charAt(0)=='#'){
                hexText = text;
                setText(text);
                // Parses hexText, which still carries its leading '#', in base 16; the text field
                // is not updated on this branch.
                makeInt(1);
            } else {
                String hexValue = StringStuff.getHex(text, '#');
                hexText = hexValue;
                setText(hexText);
                // The original decimal text is kept so makeInt(0) can parse it into intValue.
                this.text = text;
                makeInt(0);
            }
        }
    }

    /**
     * Makes intValue from either text or hexText
     * @param type:
     * [0]: int (decimal)
     * [1]: hex to int
     */
    private void makeInt(int type){
        if(type==0){
            intValue = IntegerStuff.getInt(text);
        }
        if(type==1){
            intValue = IntegerStuff.getInt(hexText, 16);
        }
        
    }


    /**
     * @return the intValue
     */
    public int getIntValue() {
        // Re-parses the current text first, so the returned value follows edits made since the
        // last call.
        setTextForHex(getText());
        return intValue;
    }

    /**
     * @return the hexText
     */
    public String getHexText() {
        setTextForHex(getText());
        return hexText;
    }


    private void initComponents() {
        this.addFocusListener(new FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                formFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                formFocusLost(evt);
            }
        });
    }

    private void formFocusGained(java.awt.event.FocusEvent evt) {
        // Focus gain and focus loss both refresh the tooltip through getIntValue, which may also
        // rewrite decimal text as hex.
        this.setToolTipText("Decimal value: "+getIntValue());
    }

    private void formFocusLost(java.awt.event.FocusEvent evt) {
        this.setToolTipText("Decimal value: "+getIntValue());
    }
    

   
}
