package com.dorbeto.testPackage;

import com.dorbeto.maths.Round;
import com.dorbeto.out.Out;

public class TestRound {
    
    public TestRound (){
        float f1 = 3.4f;
        float conv = Round.round(f1, 0);
        Out.pl("Orig: "+f1);
        Out.pl("Converted: "+conv);
    }
    
    /**
     * Basic rounding of float values to three decimals places.
     */
    static float simpleRound(float f) {
        // The int cast truncates toward zero: 1.2349 gives 1.234 and -1.2349 gives -1.234.
        return ((int)(f*1000)/1000f);
    }
    
    /**
     * Applies rounding rules for values to three decimals places.
     * An additional 0.001 is added if rounding should be up.
     */
    static float usualRound(float f) {
        float result = (int)(f*1000)/1000f;
        // Reads the fourth decimal: for 2.5678 it is 8, so 2.567 becomes 2.568. Float error can
        // shift the digit read. For negative f the remainder is never positive, so negatives never
        // round up.
        if (((int)(f*10000))%10 < 5) {
            return result;
        }
        return result + 0.001f;
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestRound();
    }
    
}
