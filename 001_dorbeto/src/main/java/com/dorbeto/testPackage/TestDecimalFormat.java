/*
 * Formats 0.02346f with a pattern allowing three fraction digits, then setMaximumFractionDigits
 * raises that to four, overriding the pattern, so four digits print.
 */
package com.dorbeto.testPackage;

import com.dorbeto.out.Out;

import java.text.DecimalFormat;

public class TestDecimalFormat {
    
    public TestDecimalFormat (){
        DecimalFormat dec = new DecimalFormat("####.###");
        dec.setMaximumFractionDigits(4);
        float test = 0.02346f;
        Out.pl("DecimalFormat version:" + dec.format(test));
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestDecimalFormat();
    }
    
}
