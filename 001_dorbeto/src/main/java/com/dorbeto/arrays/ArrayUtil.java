package com.dorbeto.arrays;

import com.dorbeto.convert.ArrayStuff;
import com.dorbeto.convert.IntegerStuff;
import com.dorbeto.out.Out;

import java.util.Arrays;

/**
 * Static helpers for one dimensional arrays that hold tables row by row, and for two dimensional
 * tables.
 */
public class ArrayUtil {

    /**
     * Joins two row-major tables side by side, row by row; dims[0] is the row count and each
     * side's row width is its length divided by that count.
     */
    public static int[] twoDjoin(int[] a, int[] aDims, int[] b, int[] bDims) {
        Object[] joined = twoDjoin(ArrayStuff.intArrayToObjectArray(a), aDims, ArrayStuff.intArrayToObjectArray(b), bDims);
        return ArrayStuff.objectArrayToIntArray(joined);
    }

    /**
     * The same join with a String table on the left, such as a column of hex addresses.
     */
    public static Object[] twoDjoin(String[] a, int[] aDims, int[] b, int[] bDims) {
        return twoDjoin((Object[])a, aDims, ArrayStuff.intArrayToObjectArray(b), bDims);
    }

    private static Object[] twoDjoin(Object[] a, int[] aDims, Object[] b, int[] bDims) {
        int rows = aDims[0];
        int aWidth = 0;
        int bWidth = 0;
        if (rows > 0) {
            aWidth = a.length/rows;
            bWidth = b.length/rows;
        }
        Object[] ret = new Object[rows*(aWidth+bWidth)];
        int index = 0;
        for (int r=0; r<rows; r++) {
            System.arraycopy(a, r*aWidth, ret, index, aWidth);
            index += aWidth;
            System.arraycopy(b, r*bWidth, ret, index, bWidth);
            index += bWidth;
        }
        return ret;
    }

    /**
     * Splits the low columns off each row of a rows by cols table and gives the high part when
     * high is true, else the low part.
     */
    public static int[] twoDUnjoin(int[] data, int lowCols, int rows, int cols, boolean high) {
        int from = 0;
        int width = lowCols;
        if (high) {
            from = lowCols;
            width = cols-lowCols;
        }
        int[] ret = new int[rows*width];
        for (int r=0; r<rows; r++) {
            System.arraycopy(data, r*cols+from, ret, r*width, width);
        }
        return ret;
    }

    /**
     * Gives count values of data starting at index from.
     */
    public static int[] grabFromTo(int[] data, int from, int count) {
        int[] ret = new int[count];
        System.arraycopy(data, from, ret, 0, count);
        return ret;
    }

    /**
     * Gives count values of data starting at index from, as floats.
     */
    public static float[] grabFromToForFloats(int[] data, int from, int count) {
        float[] ret = new float[count];
        for (int i=0; i<count; i++) {
            ret[i] = data[from+i];
        }
        return ret;
    }

    /**
     * Gives count values of data starting at index from.
     */
    public static Object[] grabFromToForObjects(Object[] data, int from, int count) {
        Object[] ret = new Object[count];
        System.arraycopy(data, from, ret, 0, count);
        return ret;
    }

    /**
     * Index of the first candidate that is an int array equal to subject, else -1.
     */
    public static int getIndexOfMatch(int[] subject, Object[] candidates) {
        for (int i=0; i<candidates.length; i++) {
            if (candidates[i] instanceof int[] && Arrays.equals(subject, (int[])candidates[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first sample equal to subject, else -1.
     */
    public static int getIndexOfMatch(String subject, String[] samples) {
        for (int i=0; i<samples.length; i++) {
            if (subject.equals(samples[i])) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(String subject, String[] samples) {
        return getIndexOfMatch(subject, samples) >= 0;
    }

    public static boolean contains(int subject, int[] samples) {
        for (int i=0; i<samples.length; i++) {
            if (samples[i] == subject) {
                return true;
            }
        }
        return false;
    }

    public static boolean equals(int[] one, int[] two) {
        return Arrays.equals(one, two);
    }

    /**
     * Gives 0 to n-1.
     */
    public static int[] makeAddresses(int n) {
        return makeAddresses(n, 0);
    }

    /**
     * Gives n addresses counting up from start.
     */
    public static int[] makeAddresses(int n, int start) {
        return makeAddresses(n, start, 1);
    }

    /**
     * Gives n addresses counting up from start by step, such as the first byte of each 16 bit
     * value with a step of 2.
     */
    public static int[] makeAddresses(int n, int start, int step) {
        int[] ret = new int[n];
        for (int i=0; i<n; i++) {
            ret[i] = start+i*step;
        }
        return ret;
    }

    public static int[] zeros(int n) {
        return new int[n];
    }

    /**
     * Turns a rows by cols table clockwise into a cols by rows table.
     */
    public static int[][] rotateClockwise(int[][] table, int rows, int cols) {
        int[][] ret = new int[cols][rows];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                ret[c][rows-1-r] = table[r][c];
            }
        }
        return ret;
    }

    /**
     * Turns a rows by cols table counter-clockwise into a cols by rows table.
     */
    public static int[][] rotateCounterClockwise(int[][] table, int rows, int cols) {
        int[][] ret = new int[cols][rows];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                ret[cols-1-c][r] = table[r][c];
            }
        }
        return ret;
    }

    /**
     * Turns a cols by rows table counter-clockwise; rows and cols are those of the result.
     */
    public static Object[][] rotateCounterClockwise(Object[][] table, int rows, int cols) {
        Object[][] ret = new Object[rows][cols];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                ret[r][c] = table[c][rows-1-r];
            }
        }
        return ret;
    }

    /**
     * Mirrors a rows by cols table left to right.
     */
    public static Object[][] flipHorizontal(Object[][] table, int rows, int cols) {
        Object[][] ret = new Object[rows][cols];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                ret[r][cols-1-c] = table[r][c];
            }
        }
        return ret;
    }

    /**
     * Gives a rows by cols table held row by row turned counter-clockwise, held row by row as cols
     * by rows, and prints it when report is true.
     */
    public static int[] twoDInverse(int[] data, int rows, int cols, boolean report) {
        int[][] rotated = rotateCounterClockwise(ArrayStuff.intArrayTo2dIntArray(data, rows, cols), rows, cols);
        int[] ret = new int[rows*cols];
        for (int r=0; r<cols; r++) {
            System.arraycopy(rotated[r], 0, ret, r*rows, rows);
        }
        if (report) {
            Out.pl("2D inverse of a " + rows + " by " + cols + " table:", ret, rows);
        }
        return ret;
    }

    /**
     * Makes col column 0 of a rows by cols table, giving rows by cols+1.
     */
    public static Object[][] prepend(Object[] col, Object[][] table, int rows, int cols) {
        Object[][] ret = new Object[rows][cols+1];
        for (int r=0; r<rows; r++) {
            ret[r][0] = col[r];
            System.arraycopy(table[r], 0, ret[r], 1, cols);
        }
        return ret;
    }

    /**
     * Gives n fill entries followed by the values, boxed.
     */
    public static Object[] shuntAlong(int[] data, int n, Object fill) {
        return shuntAlong(ArrayStuff.intArrayToObjectArray(data), n, fill);
    }

    public static Object[] shuntAlong(float[] data, int n, Object fill) {
        return shuntAlong(ArrayStuff.floatArrayToObjectArray(data), n, fill);
    }

    private static Object[] shuntAlong(Object[] data, int n, Object fill) {
        Object[] ret = new Object[n+data.length];
        Arrays.fill(ret, 0, n, fill);
        System.arraycopy(data, 0, ret, n, data.length);
        return ret;
    }

    /**
     * Gives a followed by b.
     */
    public static int[] oneDjoin(int[] a, int[] b) {
        int[] ret = new int[a.length+b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    public static float[] oneDjoinForFloats(float[] a, float[] b) {
        float[] ret = new float[a.length+b.length];
        System.arraycopy(a, 0, ret, 0, a.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    /**
     * Gives the values from index from on with every entry equal to value left out.
     */
    public static int[] strip(int[] data, int from, int value) {
        int[] kept = new int[data.length];
        int len = 0;
        for (int i=0; i<data.length; i++) {
            if (i < from || data[i] != value) {
                kept[len] = data[i];
                len++;
            }
        }
        return grabFromTo(kept, 0, len);
    }

    /**
     * Repeats small end to end to fill destinationSize entries, and prints the result when report
     * is true.
     */
    public static int[] stack(int[] small, int destinationSize, boolean report) {
        int[] ret = new int[destinationSize];
        for (int i=0; i<destinationSize; i++) {
            ret[i] = small[i % small.length];
        }
        if (report) {
            Out.pl("Stacked:", ret, small.length);
        }
        return ret;
    }

    /**
     * Gives a copy of main with data[i] written at addresses[i].
     */
    public static int[] populateFromIndices(int[] main, int[] addresses, int[] data) {
        int[] ret = new int[main.length];
        System.arraycopy(main, 0, ret, 0, main.length);
        return populateFromIndicesOld(ret, addresses, data);
    }

    /**
     * Writes data[i] at addresses[i] in main itself and gives main back.
     */
    public static int[] populateFromIndicesOld(int[] main, int[] addresses, int[] data) {
        for (int i=0; i<addresses.length; i++) {
            main[addresses[i]] = data[i];
        }
        return main;
    }

    /**
     * Gives a copy of orig, grown where needed, with the values of with written from fromIndex on,
     * and prints it when report is true.
     */
    public static int[] unionUpdateArray(int[] orig, int[] with, int fromIndex, boolean report) {
        int[] ret = new int[Math.max(orig.length, fromIndex+with.length)];
        System.arraycopy(orig, 0, ret, 0, orig.length);
        System.arraycopy(with, 0, ret, fromIndex, with.length);
        if (report) {
            Out.pl("Union:", ret, ret.length);
        }
        return ret;
    }

    /**
     * Adds adjust to every value, keeping each within a byte's 0 to 255.
     */
    public static int[] adjustArrayBytes(int[] data, int adjust) {
        int[] ret = new int[data.length];
        for (int i=0; i<data.length; i++) {
            ret[i] = IntegerStuff.restrict(data[i]+adjust, 0, 255);
        }
        return ret;
    }
}
