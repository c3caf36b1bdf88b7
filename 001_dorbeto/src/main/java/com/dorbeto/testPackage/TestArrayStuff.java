/*
 * Runs ArrayStuff conversions on fixed inputs and prints each input beside its result through
 * Out.pl for checking by eye. The constructor runs only the int-to-hex conversion. The
 * factor-and-offset round trip, the 16-to-8-bit split and the epromSub cases are separate private
 * methods.
 */
package com.dorbeto.testPackage;

import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.out.Out;

/**
 * This is a class to test the functionality of ArrayStuff.
 * 
 *
 */
public class TestArrayStuff {
    
    public TestArrayStuff() {
        testIntArrayToHexArray();
    }
    
    private void testIntArrayToHexArray(){
        // Consecutive values 13 to 20 cross from one hex digit, 13 as d, to two, 16 as 10.
        int[] ints = {13,14,15,16,17,18,19,20};
        String[] hexes = ArrayStuff.intArrayToHexArray(ints);
        Out.pl("Original array:", ints, 2);
        Out.pl("To hex array:", hexes,2);
    }
    
    private void testFactorAndoffset(){
        int[] testData = new int[]{21, 32, 224, 143, 87};
        float factor =0.75f;
        float offset = -22.5f;
        int[] processed = ArrayStuff.factorAndOffset(testData, factor, offset);
        Out.pl("orig data: ", testData, testData.length);
        Out.pl("Factor of " + factor + "and offset of "+ offset + " applied: ",
                processed, processed.length);
        // Feeds the processed array back with the same factor and offset, and prints the result so
        // it can be checked against testData.
        int[] reconverted = ArrayStuff.unFactorAndOffset(processed, factor,
                offset);
        Out.pl("Re-converted to original by unfactorandoffset:", reconverted,
                reconverted.length);
    }
    
    private void sixteenBitToEightBit(){
        int sxtn = 34256;
        // duo is read at indices 0 and 1, so the result must hold at least two elements.
        int[] duo = ArrayStuff.sixteenBitTo8Bit(sxtn, false);
        Out.pl("Original 16 bit number: " + sxtn);
        Out.pl("Converted to: " +duo[0]+ ", " +duo[1]);
    }
    
    /**
     * Shared by the three epromSub cases; it always passes 12 as the Out.pl number argument,
     * whatever the array length.
     */
    private void epromSub(int[] raw, float factor, float offset){
        int[] epromSubd = ArrayStuff.epromSub(raw, factor, offset);
        Out.pl("Original data array:",raw, 12);
        Out.pl("Eprom Subbed data array:",epromSubd, 12);
    }
    
    private void epromSub3(){
        int[] raw = new int[]{31, 64, 45, 112};
        float factor = 0.58f;
        float offset = -20f;
        epromSub(raw, factor, offset);
    }
    
    private void epromSub2(){
        int[] raw = new int[]{6, 6, 12, 5, 16, 8, 20, 132};
        float factor = 0.5f;
        float offset = 0;
        epromSub(raw, factor, offset);
    }
    
    /**
     * The three cases differ in length, 12, 8 and 4 values, and in offset, -3, 0 and -20.
     */
    private void epromSub1(){
        int[] raw = new int[]{10, 8, 14, 12, 10, 10, 10, 10, 10, 10, 10, 106};
        float factor = 0.5f;
        float offset = -3;
        epromSub(raw, factor, offset);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestArrayStuff();
    }
    
}
