/*
 * Puts a String and an int into one Object array, where the int autoboxes to Integer, and prints
 * both through string concatenation.
 */
package com.dorbeto.testPackage;

import com.dorbeto.out.Out;

public class TestObjectArrays {
    
    public TestObjectArrays (){
        Object[] test = new Object[2];
        test[0] = "a string";
        test[1] = 1;
        Out.pl("Test zero = " + test[0]);
        Out.pl("Test one = " + test[1]);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestObjectArrays();
    }
    
}
