/*
 * Checks the conversion helpers with small worked inputs: scaling raw values to shown ones and
 * back, packing bytes into 16-bit values and splitting them again, signed byte lookups, reading
 * numbers from text, file-safe names and rounding.
 */
package com.dorbeto.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorbeto.maths.Round;
import com.dorbeto.maths.Signed;

import java.util.ArrayList;

import org.junit.Test;

public class ConvertTest {

    @Test
    public void factorAndOffsetRoundTrips() {
        int[] raw = {10, 20};
        int[] shown = ArrayStuff.factorAndOffset(raw, 2f, 5f);
        // Shown is raw*factor+offset: 10*2+5 = 25 and 20*2+5 = 45; unFactorAndOffset is expected
        // to undo it.
        assertArrayEquals(new int[]{25, 45}, shown);
        assertArrayEquals(raw, ArrayStuff.unFactorAndOffset(shown, 2f, 5f));
        // (96-5)/2 = 45.5 is expected to give 45, so the half is dropped rather than rounded up.
        assertEquals(45, IntegerStuff.unFactorAndOffset(96, 2f, 5f));
        // (30-10)/2 = 10.
        assertEquals(10f, FloatStuff.unFactorAndOffsetFloat(30f, 2f, 10f), 0f);
    }

    @Test
    public void epromSubCountsDownFrom256() {
        assertArrayEquals(new int[]{226, 236}, ArrayStuff.epromSub(new int[]{10, 20}, 1f, 0f));
        // Empty input is expected to give an empty array rather than fail.
        assertEquals(0, ArrayStuff.epromSub(new int[0], 1f, 0f).length);
    }

    @Test
    public void pairsAndSplitsSixteenBitValues() {
        // With true the first byte is high: 0x12*256+0x34 = 4660; with false the bytes swap to
        // 0x3412.
        assertArrayEquals(new int[]{4660}, ArrayStuff.eightBitArrayTo16BitArray(new int[]{0x12, 0x34}, true));
        assertArrayEquals(new int[]{0x3412}, ArrayStuff.eightBitArrayTo16BitArray(new int[]{0x12, 0x34}, false));
        // 4660 splits back into 18 and 52, the same two bytes in decimal.
        assertArrayEquals(new int[]{18, 52}, ArrayStuff.sixteenBitTo8Bit(4660, true));
        assertArrayEquals(new int[]{0x12, 0x34}, ArrayStuff.sixteenBitArrayTo8BitArray(new int[]{4660}, true));
    }

    @Test
    public void signedLookupTranslatesBytes() {
        ArrayList<int[]> lookup = Signed.getLookupTable();
        // The two lookup lists are passed as a pair; 219 is expected to map to 219-256 = -37, 128
        // to -128, and 5 to stay 5.
        assertArrayEquals(new int[]{-37, 5, -128}, ArrayStuff.unsignedToSigned(new int[]{219, 5, 128}, lookup.get(0), lookup.get(1)));
        assertArrayEquals(new int[]{219}, ArrayStuff.signedToUnsigned(new int[]{-37}, lookup.get(0), lookup.get(1)));
        Signed signed = new Signed();
        assertEquals(-37, signed.getSigned(219));
        assertEquals(219, signed.getUnsigned(-37));
        // A value outside a byte's range is expected to give 0 rather than throw.
        assertEquals(0, signed.getSigned(300));
    }

    @Test
    public void readsNumbersFromText() {
        assertEquals(10, IntegerStuff.getInt("10"));
        // "ff" is expected to read as hex 255, while text that reads as neither gives 0.
        assertEquals(255, IntegerStuff.getInt("ff"));
        assertEquals(0, IntegerStuff.getInt("zz"));
        // With radix 16 the '#' prefix is accepted; empty and null text are expected to give 0
        // rather than throw.
        assertEquals(255, IntegerStuff.getInt("#FF", 16));
        assertEquals(0, IntegerStuff.getInt("", 16));
        assertEquals(0, IntegerStuff.getInt(null, 16));
        assertEquals(0, IntegerStuff.restrict(-4, 0, 255));
        assertEquals("#FF", IntegerStuff.getHex(255));
        assertEquals("", IntegerStuff.getString(0, false));
        assertEquals(2.5f, FloatStuff.getFloat("2.5"), 0f);
        assertEquals(0f, FloatStuff.getFloat(null), 0f);
        assertEquals(12.5f, ArrayStuff.objectArrayToFloatArray(new Object[]{"12.5"})[0], 0f);
        // The same "12.5" gives 12.5 as a float but is expected to give 0 as an int.
        assertEquals(0, ArrayStuff.objectArrayToIntArray(new Object[]{"12.5"})[0]);
    }

    @Test
    public void stringStuffConvertsText() {
        // getHex reads its text through IntegerStuff.getInt, so decimal "255" and hex "ff" both
        // come out as #FF.
        assertEquals("#FF", StringStuff.getHex("255", '#'));
        assertEquals("#FF", StringStuff.getHex("ff", '#'));
        // '$' lies outside A-Z, a-z, 0-9, '.', '_' and '-', so it becomes '_'.
        assertEquals("Te_t4", StringStuff.makeStringSavable("Te$t4"));
        assertEquals(true, StringStuff.isCharNumeric('4'));
        assertEquals(false, StringStuff.isCharNumeric('#'));
        ArrayList<String> list = new ArrayList<String>();
        list.add("a");
        list.add("b");
        assertArrayEquals(new String[]{"a", "b"}, StringStuff.arrayListToStringArray(list));
    }

    @Test
    public void roundsToDecimalPlaces() {
        // The tolerance is needed because 1.3 has no exact float value.
        assertEquals(1.3f, Round.round(1.25f, 1), 0.0001f);
        assertEquals(3f, Round.round(3.4f, 0), 0f);
        assertEquals(1.3, ArrayStuff.round(1.25, 1), 1e-9);
    }
}
