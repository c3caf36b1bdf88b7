/*
 * The constructor runs only testJavaParsing, which parses a hex string with Integer.parseInt at
 * radix 16. The two methods driven by the fields try IntegerStuff.getInt and Integer.toHexString.
 */
package com.dorbeto.testPackage;

import com.dorbeto.convert.IntegerStuff;
import com.dorbeto.out.Out;

/**
 * Here is a class to test the functionality or the IntegerStuff class.
 *
 *
 */
public class TestIntegerStuff {
    
    private String hextToConvert = "d28e";
    private int intToConvert = 20834;
    
    private void testHextToInt(){
        int conv = IntegerStuff.getInt(hextToConvert, 16);
        Out.pl("Orig hex = " +hextToConvert+ " = " +conv+ " in decimal");
    }
    
    private void testIntToHex(){
        String conv = Integer.toHexString(intToConvert);
        Out.pl("orig int = " +intToConvert+ " = " +conv+ " in hex");
    }
    
    private void testJavaParsing(){
        String textHex = "3d2";
        // The base-16 digits 3, d and 2 give 3×256 + 13×16 + 2 = 978.
        int val = Integer.parseInt(textHex, 16);
        Out.pl("Convesion of hex value " + textHex + " to " + val);
    }
    
    public TestIntegerStuff (){
        testJavaParsing();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestIntegerStuff();
    }
    
}
