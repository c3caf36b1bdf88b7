/*
 * Runs each ArrayUtil operation once on small hand-built arrays and prints the inputs and results
 * through Out.pl for checking by eye. The constructor calls eleven test methods in a fixed order.
 * Each method builds its own arrays, so none depends on another's output. The old and new populate
 * methods get identical inputs, so their printouts can be compared line for line.
 */
package com.dorbeto.testPackage;

import com.dorbeto.arrays.ArrayUtil;
import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.out.Out;

/**
 * Here is a class to test the functionality of the class ArrayUtil.
 * 
 *
 */
public class TestArrayUtil {
    
    private void testPopulateFromIndicesOld(){
        int[] addresses = new int[]{3, 6, 8, 9, 11};
        // Values pair with addresses by position; address 11 is the last valid index of the
        // 12-element main.
        int[] correspondingData = new int[]
        {1, 2, 3, 4,5};
        int[] main = new int[12];
        int[] result = ArrayUtil.populateFromIndicesOld
                (main, addresses, correspondingData);
        // main is printed after the call, so this line shows whatever state the call left it in,
        // not necessarily all zeros.
        Out.pl("Old data = ", main, 12);
        Out.pl("Positions to change in old data:", addresses, 5);
        Out.pl("Coresponding data to insert ino those positions:", 
                correspondingData, 5);
        Out.pl("Resulting array:", result, 12);
    }
    
    private void testPopulateFromIndices(){
        int[] addresses = new int[]{3, 6, 8, 9, 11};
        int[] correspondingData = new int[]
        {1, 2, 3, 4,5};
        int[] main = new int[12];
        int[] result = ArrayUtil.populateFromIndices
                (main, addresses, correspondingData);
        Out.pl("Old data = ", main, 12);
        Out.pl("Positions to change in old data:", addresses, 5);
        Out.pl("Coresponding data to insert inb those positions:", 
                correspondingData, 5);
        Out.pl("Resulting array:", result, 12);
    }
    
    private void testTwoDJoin1(){
        // low is 4×6 = 24 values and high is 4×8 = 32, so each dims pair multiplies to its array's
        // length; the 14 printed is 6 + 8.
        int[] low = {1,1,1,1,1,1, 1,1,1,1,1,1, 1,1,1,1,1,1, 1,1,1,1,1,1};
        int[] high = {2,2,2,2,2,2,2,2, 2,2,2,2,2,2,2,2,
            2,2,2,2,2,2,2,2, 2,2,2,2,2,2,2,2};
        int[] lowDims = {4, 6};
        int[] highDims = {4, 8};
        int[] join = ArrayUtil.twoDjoin(low, lowDims, high, highDims);
        Out.pl(join, 14);
    }
    
    private void testTwoDJoin2(){
        // single is 6×1 and main is 6×3, matching their dims; the 4 printed is 1 + 3.
        int[] single = {1,1,1,1,1,1};
        int[] main = {2,2,2,2,2,2, 2,2,2,2,2,2, 2,2,2,2,2,2};
        int[] lowDims = {6, 1};
        int[] highDims = {6, 3};
        int[] join = ArrayUtil.twoDjoin(single, lowDims, main, highDims);
        Out.pl(join, 4);
    }
    
    private void testTwoDJoin3(){
        int[] lowInts = ArrayUtil.makeAddresses(6);
        // low holds hex Strings while high holds ints, so this join returns Object[] rather than
        // int[]; high is 6×2 = 12 values.
        String[] low = ArrayStuff.intArrayToHexArray(lowInts);
        int[] lowDims = {6,1};
        int[] highDims = {6, 2};
        int[] high = {2,2,3,3,4,4,5,5,6,6,7,7};
        Out.pl("Array 1 = ", low, 1);
        Out.pl("Array 2 = ", high, 2);
        Object[] join = ArrayUtil.twoDjoin(low, lowDims, high, highDims);
        Out.pl("Join", join,2);
    }
    
    private void testShuntAlong(){
        int[] origData = new int[]{1, 1, 1, 1, 1, 1, 1};
        String text = "blah";
        // Seven ones with position 3 and a String; the result comes back as Object[] since it
        // mixes an int array with text.
        Object[] testShunt = ArrayUtil.shuntAlong(origData, 3, text);
        Out.pl("Testing Object shunting:", testShunt);
    }
    
    private void test2DUnjoin(){
        // testing ArrayUtil.twoDUnjoin:
        int[] data = new int[]{1, 1, 2, 2, 2,
        1, 1, 2, 2, 2,
        1, 1, 2, 2, 2,
        1, 1, 2, 2, 2};
        int[] result = ArrayUtil.twoDUnjoin(data, 2, 4, 5, true);
        Out.pl("Original array:", data, 5);
        Out.pl("Resulting array after slice:", result, 3);
    }
    
    private void testStrip(){
        // A run of six zeros sits at indices 3 to 8, matching the position 3 and value 0 passed to
        // strip.
        int[] data = new int[]{1, 2, 3, 0, 0, 0, 0, 0, 0, 5, 6, 7, 8};
        int[] stripped = ArrayUtil.strip(data, 3, 0);
        Out.pl("Original Data: ", data , data.length);
        Out.pl("Stripped data looking for zeros after position 3:",stripped,
                stripped.length);
    }
            
    private void testEquals(){
        // Two distinct arrays with equal contents, so a true result cannot come from a reference
        // comparison.
        int[] a1 = {1,2,3};
        int[] a2 = {1,2,3};
        boolean eq = ArrayUtil.equals(a1, a2);
        Out.pl("Array 1:", a1, 3);
        Out.pl("Array 2:", a2, 3);
        Out.pl("Are they equal? " + eq);
    }
    
    private void testAdjustArrayBytes(){
        // testing byte adjusting array:
        int adjust = 300;
        // Each cell is 128 and adjust is 300, so 128 + 300 = 428 would exceed the one-byte maximum
        // of 255.
        int[] slate = {128, 128, 128, 128, 128, 128, 128};
        int[] adjusted = ArrayUtil.adjustArrayBytes(slate, adjust);
        Out.pl("Orig:", slate, 7);
        Out.pl("Result:", adjusted, 7);
    }
    
    private void testUnionUpdateArray(){
        int[] orig = new int[]{44, 33, 66, 22, 11};
        // with repeats 44 and shares 66, 44 and 22 with orig, giving duplicate cases for the union
        // from index 3.
        int[] with = new int[]{66, 44, 77, 22, 44};
        int fromIndex = 3;
        int[] result = ArrayUtil.unionUpdateArray(orig, with, fromIndex,
                false);
        Out.pl("Original array:", orig, orig.length);
        Out.pl("Union from index " + fromIndex + ", the following array:",
                with, with.length);
        Out.pl("Resulting union: ", result, result.length);
    }
    
    public TestArrayUtil() {
        testPopulateFromIndicesOld();
        testPopulateFromIndices();
        testTwoDJoin1();
        testTwoDJoin2();
        testTwoDJoin3();
        testShuntAlong();
        test2DUnjoin();
        testStrip();
        testEquals();
        testAdjustArrayBytes();
        testUnionUpdateArray();
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestArrayUtil();
    }
    
}
