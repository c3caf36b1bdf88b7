/*
 * A text field that reads and writes its content as float or int values, converting through
 * FloatStuff and IntegerStuff. The getters parse the current text on every call, so they reflect
 * whatever is typed at that moment.
 */
package com.dorbeto.swing;

import com.dorbeto.convert.FloatStuff;
import com.dorbeto.convert.IntegerStuff;

import javax.swing.JTextField;

public class JBTextField extends JTextField {

    public void setFloatValue(float value) {
        setText(FloatStuff.getString(value));
    }

    public float getFloatValue() {
        String text = getText();
        float ret = FloatStuff.getFloat(text);
        return ret;

    }

    public int getIntValue() {
        String text = getText();
        int ret = IntegerStuff.getInt(text);
        return ret;
    }

    public void setIntValue(int value) {
        setText(IntegerStuff.getString(value,false));
    }

    public JBTextField() {
        initComponents();
    }

    private void initComponents() {
    }
}
