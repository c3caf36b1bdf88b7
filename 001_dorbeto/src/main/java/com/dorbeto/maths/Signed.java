package com.dorbeto.maths;

import java.util.ArrayList;

/**
 * Class for translating byte values from unsigned to signed and vice versa. Only translates 8-bit data; one byte.
 * Unsigned values run from 0 through 255, signed values from -128 through 127, both as decimal numbers.
 * A value outside the expected range translates to 0.
 * 
 * EG: 219 unsigned is -37 signed, since a signed byte with bit 7 set is 256 less than its unsigned value.
*/
public class Signed
{
  /**
   * Both tables are static, built once and shared by every instance; index i pairs signed[i] with
   * unsigned[i].
   */
  private static int[] signed;
  private static int[] unsigned;
  private static ArrayList<int[]> lookupTable;

  public Signed()
  {
    // Construction builds the tables, so the instance lookups below never see null arrays.
    makeLookupTable();
  }
  
/**
 * Linear scan of 256 entries. Example: 219 sits at index 91, where signed holds -37. Input outside
 * 0..255 returns 0, the same as a real 0.
 */
public int getSigned(int un) {
    int len = signed.length;
    int ret = 0;
    for (int i = 0; i < len; i++) {
        int subject = unsigned[i];
        if(subject == un) {
            ret = signed[i];
            break;
        }
    }
    return ret;
}
  
/**
 * Each signed value occurs once, so at most one entry matches; input outside -128..127 returns 0.
 */
public int getUnsigned(int si) {
    int len = signed.length;
    int ret = 0;
    for (int i = 0; i < len; i++) {
        int subject = signed[i];
        if(subject == si) {
            ret = unsigned[i];
        }
    }
    return ret;
}

private static void makeLookupTable() {
     if(lookupTable == null) {
         
     signed = new int[256];
     // Indices 0..127 hold -128..-1 and 128..255 hold 0..127, in step with the unsigned table
     // below.
     int neg = -128;
     for (int i = 0; i < 128; i++) {
         signed[i] = neg;
         neg++;
     }
     
      neg = 0;
     for (int i = 128; i < 256; i++) {
         signed[i] = neg;
         neg++;
     }
     
     unsigned = new int[256];
     int pos = 128;
     for (int i = 0; i < 128; i++) {
         unsigned[i] = pos;
         pos++;
     }
     
     pos = 0;
     for (int i = 128; i < 256; i++) {
         unsigned[i] = pos;
         pos++;
     }
     
     lookupTable = new ArrayList(2);
     lookupTable.add(signed);
     lookupTable.add(unsigned);
  }
}

/**
 * 
 * @return an arraylist filled with 2 lookup table arrays, signed table first
 */
  public static ArrayList<int[]> getLookupTable() {
  if(lookupTable == null) {
      makeLookupTable();
  }
      return lookupTable;
  }
  
}
