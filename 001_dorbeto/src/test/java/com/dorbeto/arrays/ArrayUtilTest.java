/*
 * Checks ArrayUtil's row-major table helpers and the size-capped set against small hand-worked
 * arrays. Each test compares whole arrays, so both values and order matter.
 */
package com.dorbeto.arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayUtilTest {

    @Test
    public void twoDjoinKeepsEachSidesRowWidthFromItsLength() {
        // 2 rows; the left side holds two bytes a cell, so its rows are 4 wide
        int[] low = {1, 2, 3, 4, 5, 6, 7, 8};
        int[] high = {90, 91};
        // Rows come from aDims[0] = 2; the left width is 8/2 = 4 and the right 2/2 = 1, so each
        // output row is four left values then one right value, ten in all. dims[1] is never read.
        int[] joined = ArrayUtil.twoDjoin(low, new int[]{2, 2}, high, new int[]{2, 1});
        assertArrayEquals(new int[]{1, 2, 3, 4, 90, 5, 6, 7, 8, 91}, joined);
        // Both widths are 1, so each row is the string then the boxed int; the empty string stays
        // as an element.
        Object[] withHex = ArrayUtil.twoDjoin(new String[]{"", "#1"}, new int[]{2, 1}, new int[]{7, 8}, new int[]{2, 1});
        assertArrayEquals(new Object[]{"", 7, "#1", 8}, withHex);
        // With zero rows both widths stay 0 instead of dividing by zero, giving an empty array.
        assertEquals(0, ArrayUtil.twoDjoin(new int[0], new int[]{0, 1}, new int[0], new int[]{0, 1}).length);
    }

    @Test
    public void grabFromToTakesACountNotAnEndIndex() {
        int[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // From 3 with count 4 takes indices 3 to 6, the values 4 to 7.
        assertArrayEquals(new int[]{4, 5, 6, 7}, ArrayUtil.grabFromTo(data, 3, 4));
        assertEquals(0, ArrayUtil.grabFromTo(data, 0, 0).length);
        assertArrayEquals(new float[]{9f, 10f}, ArrayUtil.grabFromToForFloats(data, 8, 2), 0f);
        assertArrayEquals(new Object[]{"b"}, ArrayUtil.grabFromToForObjects(new Object[]{"a", "b"}, 1, 1));
    }

    @Test
    public void getIndexOfMatchPassesOverOtherTypes() {
        int[] subject = {1, 2};
        // The Integer 4 fails the instanceof check and {2, 1} differs in order, so the first match
        // is at index 2.
        assertEquals(2, ArrayUtil.getIndexOfMatch(subject, new Object[]{4, new int[]{2, 1}, new int[]{1, 2}}));
        assertEquals(-1, ArrayUtil.getIndexOfMatch(subject, new Object[]{4}));
        // The first of the two matches wins.
        assertEquals(1, ArrayUtil.getIndexOfMatch("b", new String[]{"a", "b", "b"}));
        assertEquals(false, ArrayUtil.contains("c", new String[]{"a", "b"}));
        assertEquals(true, ArrayUtil.contains(3, new int[]{1, 3}));
    }

    @Test
    public void rotationsTurnTheTable() {
        int[][] table = {{1, 2}, {3, 4}, {5, 6}};
        // Input row r becomes column rows-1-r, so the last row {5, 6} becomes the first column.
        assertArrayEquals(new int[][]{{5, 3, 1}, {6, 4, 2}}, ArrayUtil.rotateClockwise(table, 3, 2));
        assertArrayEquals(new int[][]{{2, 4, 6}, {1, 3, 5}}, ArrayUtil.rotateCounterClockwise(table, 3, 2));
        // the Object form takes the rows and cols of its result
        Object[][] map = {{1, 2, 3}, {4, 5, 6}};
        // Here 3 and 2 are the result's sizes; cell [r][c] reads map[c][rows-1-r], so result row 0
        // takes map's last column {3, 6}.
        Object[][] rotated = ArrayUtil.rotateCounterClockwise(map, 3, 2);
        assertArrayEquals(new Object[][]{{3, 6}, {2, 5}, {1, 4}}, rotated);
        assertArrayEquals(new Object[][]{{2, 1}, {4, 3}}, ArrayUtil.flipHorizontal(new Object[][]{{1, 2}, {3, 4}}, 2, 2));
        // The 2 by 3 table {1,2,3 / 4,5,6} turns into 3 by 2 {3,6 / 2,5 / 1,4}, which is then
        // flattened row by row.
        assertArrayEquals(new int[]{3, 6, 2, 5, 1, 4}, ArrayUtil.twoDInverse(new int[]{1, 2, 3, 4, 5, 6}, 2, 3, false));
    }

    @Test
    public void buildsAndReshapesRows() {
        assertArrayEquals(new Object[][]{{"a", 1, 2}, {"b", 3, 4}},
                ArrayUtil.prepend(new Object[]{"a", "b"}, new Object[][]{{1, 2}, {3, 4}}, 2, 2));
        assertArrayEquals(new Object[]{" ", 1f, 2f}, ArrayUtil.shuntAlong(new float[]{1f, 2f}, 1, " "));
        assertArrayEquals(new Object[]{"x", "x", 5}, ArrayUtil.shuntAlong(new int[]{5}, 2, "x"));
        assertArrayEquals(new int[]{1, 2, 3}, ArrayUtil.oneDjoin(new int[]{1}, new int[]{2, 3}));
        assertArrayEquals(new int[]{4, 5, 6}, ArrayUtil.makeAddresses(3, 4));
        assertArrayEquals(new int[]{0, 1}, ArrayUtil.makeAddresses(2));
        // With lowCols 1 of 3 columns the high part starts at column 1 and is 2 wide, so each row
        // {1, 2, 2} gives {2, 2}.
        assertArrayEquals(new int[]{2, 2, 2, 2}, ArrayUtil.twoDUnjoin(new int[]{1, 2, 2, 1, 2, 2}, 1, 2, 3, true));
        assertArrayEquals(new int[]{1, 1}, ArrayUtil.twoDUnjoin(new int[]{1, 2, 2, 1, 2, 2}, 1, 2, 3, false));
        // Indices before 2 are kept even when they equal the value, so the leading 0 stays while
        // the zeros at 3 and 4 go.
        assertArrayEquals(new int[]{0, 1, 2, 5}, ArrayUtil.strip(new int[]{0, 1, 2, 0, 0, 5}, 2, 0));
        // Entries use index mod 2, so the fifth wraps back to 1.
        assertArrayEquals(new int[]{1, 2, 1, 2, 1}, ArrayUtil.stack(new int[]{1, 2}, 5, false));
    }

    @Test
    public void updatesArraysInPlaceOrAsCopies() {
        int[] main = new int[4];
        assertArrayEquals(new int[]{0, 7, 0, 8}, ArrayUtil.populateFromIndices(main, new int[]{1, 3}, new int[]{7, 8}));
        // populateFromIndices wrote into a copy, so main is still all zeros.
        assertArrayEquals(new int[4], main);
        ArrayUtil.populateFromIndicesOld(main, new int[]{1, 3}, new int[]{7, 8});
        assertArrayEquals(new int[]{0, 7, 0, 8}, main);
        // Length is max(3, 2+3) = 5; the 3 at index 2 is overwritten.
        assertArrayEquals(new int[]{1, 2, 9, 9, 9}, ArrayUtil.unionUpdateArray(new int[]{1, 2, 3}, new int[]{9, 9, 9}, 2, false));
        // 250+10 = 260 clamps to 255 and -30+10 = -20 clamps to 0.
        assertArrayEquals(new int[]{255, 0, 20}, ArrayUtil.adjustArrayBytes(new int[]{250, -30, 10}, 10));
    }

    @Test
    public void cappedSetKeepsTheNewestEntries() {
        JBLinkedHashSet set = new JBLinkedHashSet(3);
        for (String s : new String[]{"a", "b", "c", "d", "e"}) {
            set.addElement(s);
        }
        // With a cap of 3, the two oldest entries are expected to go.
        assertArrayEquals(new String[]{"c", "d", "e"}, set.getStrings());
        // a set left longer than a new maxSize drops its oldest entries, not others
        set.addElement("f");
        set.setMaxSize(2);
        // The set held d, e, f; the test expects d, the oldest, to go, and e to keep its place
        // rather than move to the end, since e is listed before f.
        set.addElement("e");
        assertArrayEquals(new String[]{"e", "f"}, set.getStrings());
        set.setMaxSize(1);
        set.addElement("g");
        set.addElement("h");
        // With a cap of 1 only the newest entry is expected to remain.
        assertArrayEquals(new String[]{"h"}, set.getStrings());
    }
}
