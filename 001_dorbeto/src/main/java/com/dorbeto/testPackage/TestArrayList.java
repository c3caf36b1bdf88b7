package com.dorbeto.testPackage;

import com.dorbeto.out.Out;

import java.util.ArrayList;

/**
 * This class just tests an ArrayList and whether or not it can contain
 * multiple datatype objects. The answer is... that it can!
 *
 *
 */
public class TestArrayList {
    
    public TestArrayList (){
        // A raw ArrayList takes any Object. The casts on get must follow the order of the adds, or
        // a ClassCastException is thrown.
        ArrayList test = new ArrayList();
        Integer threeInteger = new Integer(3); 
        String aString = "test string";
        Float aFloat = new Float(3.4f);
        test.add(threeInteger);
        test.add(aString);
        test.add(aFloat);
        int storedInt = (Integer) test.get(0);
        String storedString = (String) test.get(1);
        float storedFloat = (Float) test.get(2);
        Out.pl("Retrieved multiple types from arraylist:" +
                storedInt +", "+ storedString +", "+ storedFloat);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestArrayList();
    }
    
}
