/*
 * Passes one string containing a '$' and a digit to StringStuff.makeStringSavable and prints it
 * before and after, so the change can be seen.
 */
package com.dorbeto.testPackage;

import com.dorbeto.convert.StringStuff;
import com.dorbeto.out.Out;

public class TestStringStuff {
    
    private void testMakeStringSavable(){
        String test = "Te$t4";
        String sanitized = StringStuff.makeStringSavable(test);
        Out.pl("Original: "+ test);
        Out.pl("Sanitized: "+ sanitized);
    }
    
    public TestStringStuff (){
        testMakeStringSavable();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestStringStuff();
    }
    
}
