/*
 * Manual driver for the ArrayUtil and ArrayStuff table helpers. Each private method builds fixed
 * input, calls one helper and passes the input and result to Out.pl. The constructor calls
 * testFlipHorizontal, and main only builds a Test to start it.
 */
package com.dorbeto.arrays;

import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.out.Out;

public class Test {
    int subject[] = {1,2,3,4,5};
    int[] o1 = {2,3,2,5,6};
    int[] o2 = {3,4,5,4,6};
    int[] o3 = {1,2,3,4,5};
    int[] o4 = {4,3,5,6,7};
    /**
     * Ten values read row by row as a 5 by 2 table: {1,2}, {3,4}, up to {9,10}.
     */
    int[] twoDTableFormatted = {1,2,3,4,5,6,7,8,9,10};
    /**
     * Candidate list for getIndexOfMatch. o3 holds the same values as subject.
     */
    Object[] intArrays = {o1, o2, o3, 4};
    
    private void test2DInverse() {
        int rows = 5;
        int cols = 2;
        ArrayUtil.twoDInverse(twoDTableFormatted, rows, cols, true);
    }
    
    private void rotateClockwise() {
        int rows = 5;
        int cols = 2;
        int[][] tableData = ArrayStuff.intArrayTo2dIntArray(twoDTableFormatted, rows, cols);
        Out.pl("1 d original:", twoDTableFormatted, twoDTableFormatted.length);
        Out.pl("2d converted:");
        Out.pl(tableData, rows, cols);
        Out.pl("Rotated clockwise:");
        int[][] rotated = ArrayUtil.rotateClockwise(tableData, rows, cols);
        // The dimensions go to Out.pl swapped, cols then rows, to match a table turned a quarter.
        Out.pl(rotated, cols, rows);
    }
    
    private void testRotateCounterClockwize() {
        int rows = 5;
        int cols = 2;
        int[][] tableData = ArrayStuff.intArrayTo2dIntArray(twoDTableFormatted, rows, cols);
        Out.pl("1 d original:", twoDTableFormatted, twoDTableFormatted.length);
        Out.pl("2d converted:");
        Out.pl(tableData, rows, cols);
        Out.pl("Rotated counterclockwize:");
        // Same 5 by 2 input as rotateClockwise, turned the other way. The result is printed with
        // dimensions swapped in the same way.
        int[][] rotated = ArrayUtil.rotateCounterClockwise(tableData, rows, cols);
        Out.pl(rotated, cols, rows);
    }
    
    private void testFlipHorizontal() {
        int rows = 5;
        int cols = 2;
        int index = 0;
        // Filled row by row with 0 to 9, so each cell shows its original position after the flip.
        Object[][] table = new Object[rows][cols];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                table[r][c] = index;
                index++;
            }
        }
        Out.pl(table, rows, cols);
        Object[][] flipped = ArrayUtil.flipHorizontal(table, rows, cols);
        Out.pl(flipped, rows, cols);
    }
    
    private void testCheckIndexOfMatch() {
        int matchIndex = ArrayUtil.getIndexOfMatch(subject, intArrays);
        Out.pl("Matching index = "+matchIndex);
    }
    
    private void testStack() {
        int[] small = {1, 2, 3, 4, 5};
        int destinationSize = 11;
        int[] resultingStackedArray = ArrayUtil.stack(small, destinationSize, false);
        Out.pl("Original array: ", small, small.length);
        Out.pl("Destination size: "+destinationSize);
        Out.pl("Resulting array: ", resultingStackedArray, resultingStackedArray.length);
    }
    
    private void testEquals() {
        int[] one = {75, 5, 240, 48, 240};
    }
    
    private void testGrabFromTo() {
        int[] data = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
        int from = 3;
        int count = 4;
        // Data runs from 1 to 15, so each value is one more than its index, which makes the
        // printed subset easy to check against from and count.
        int[] subset = ArrayUtil.grabFromTo(data, from, count);
        Out.pl("Data from "+from+" , counting "+count+" items after this:", subset, subset.length);
    }
    
    public Test() {
        testFlipHorizontal();
    }
    
    public static void main(String[] args) {
        new Test();
    }
}
