package com.dorbeto.testPackage;

import com.dorbeto.out.Out;

/**
 * This class tests the array printlning functionality off Out.pl
 *
 *
 */
public class TestPl {
    
    int[] data = new int[]{1, 1, 2, 2, 3, 3};
    int newRowAfter = 2;
    
    private void testStringAndIntAppend(){
        // Six values at newRowAfter = 2 print as three rows of two.
        Out.pl("Hex addresses and ints", data, newRowAfter, true, 0, true);
    }
    
    public TestPl (){
        testStringAndIntAppend();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestPl();
    }
    
}
