/*
 * Static conversions between array shapes and number types. They cover boxing and unboxing, flat
 * to two-dimensional tables in row-major order, packing and splitting byte pairs, signed and
 * unsigned lookups, and scaling by a factor and offset along with its inverse. The int array
 * scalers and factorAndOffset(int) pass each value through Round.round before the int cast,
 * unFactorAndOffset(int) truncates by the cast alone, and the float and double versions return the
 * raw result. The constructor and main only run a small one-to-two-dimension demo.
 */
package com.dorbeto.convert;

import com.dorbeto.maths.Round;
import com.dorbeto.out.Out;

import java.util.ArrayList;

public class ArrayStuff {
    
    /**
     * Only negatives change. Masking with 0xFF keeps their low byte, so -1 gives 255 and -300
     * gives 212. Values of 0 and up, even above 255, pass unchanged.
     */
    public static int[] makeAnySignedIntoUnsigned(int[] data) {
        int len = data.length;
        int[] ret = new int[len];
        int subj = 0;
        for (int i=0; i<len; i++) {
            subj = data[i];
            if (subj<0) {
                subj &= 0xFF;
            }
            ret[i] = subj;
        }
        return ret;
    }
    
    
    
     /**
  * Returns a copy of the array with its elements in reverse order.
  * <blockquote>
  * <pre>
  * Object[] a = {1,2,3,4,5,6,7,8,9};
  * Object[] b = ArrayStuff.reverseArray(a);
  * // b = {9,8,7,6,5,4,3,2,1}
  * </pre>
  * </blockquote>
  */
    public static Object[] reverseArray(Object[] data) {
        // Works on a copy, so the caller's array keeps its order.
        Object[] ret = new Object[data.length];
        System.arraycopy(data, 0, ret, 0, data.length);
        Object temp = null;
        int right = data.length - 1;
        // The indices meet in the middle, so an odd length leaves its centre element in place, and
        // a length of 0 or 1 skips the loop.
        for (int left = 0; left < right; left++, right--) {
            // swap the values at the left and right indices
            temp = ret[left];
            ret[left]  = ret[right];
            ret[right] = temp;
        }
        return ret;
    }
    
    
    /**
     * Fills row by row from the flat array. That array needs at least rows*cols entries or the
     * read runs out of bounds. Extra entries are ignored.
     */
    public static int[][] intArrayTo2dIntArray(int[] oneDTableFormatted, int rows, int cols) {
        int[][] ret = new int[rows][cols];
        int index=0;
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                ret[r][c] = oneDTableFormatted[index];
                index++;
            }
        }
        return ret;
    }
    
    public static String[] intArrayToHexArray(int[] data) {
        int len = data.length;
        String[] ret = new String[len];
        for (int i=0; i<len; i++) {
            ret[i] = IntegerStuff.getHex(data[i]);
        }
        return ret;
    }
    
    public static float[] objectArrayToFloatArray(Object[] data) {
        int len = data.length;
        float[] ret = new float[len];
        Object cell = null;
        String cellString = null;
        for (int i=0; i<len; i++) {
            cell = data[i];
            // Float cells are unboxed and String cells parsed. An unparsable string, a null, or
            // any other type such as Integer leaves 0.
            if (cell instanceof Float) {
                ret[i] = ((Float)cell).floatValue();
            }
            if (cell instanceof String) {
                cellString = (String)cell;
                try {
                    ret[i] = Float.parseFloat(cellString);
                } catch (Exception e) {
                    ret[i] = 0f;
                }
            }
        }
        return ret;
    }
    
    public static int[] objectIntegerArrayToWeeIntArray(Integer[] bigs) {
        int len = bigs.length;
        int[] smalls = new int[len];
        for (int i=0; i<len; i++) {
            // A null element throws NullPointerException on intValue.
            smalls[i] = bigs[i].intValue();
        }
        return smalls;
    }
    
    public static int[] twoDObjectArrayToIntArray(Object[][] data, int rows, int cols) {
        int len = rows*cols;
        int dataIndex = 0;
        int[] ret = new int[len];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                // Every cell must be an Integer. Anything else throws ClassCastException out of
                // the method.
                ret[dataIndex] = ((Integer)data[r][c]).intValue();
                dataIndex++;
            }
        }
        return ret;
    }
    
    public static float[] twoDObjectArrayToFloatArray(Object[][] data, int rows, int cols) {
        int len = rows*cols;
        int dataIndex = 0;
        float[] ret = new float[len];
        for (int r=0; r<rows; r++) {
            for (int c=0; c<cols; c++) {
                // Tries each cell as a Float, then as an Integer, then as a String to parse. A
                // cell of another type, or an unparsable string, ends in an exception that leaves
                // the method.
                try {
                    ret[dataIndex] = ((Float)data[r][c]).floatValue();
                } catch (Exception e) {
                    try {
                        ret[dataIndex] = ((Integer)data[r][c]).intValue();
                    } catch (Exception e2) {
                        String cellValue = (String)data[r][c];
                        Float fVal = Float.parseFloat(cellValue);
                        ret[dataIndex] = fVal.floatValue();
                    }
                }
                dataIndex++;
            }
        }
        return ret;
    }
    
    
    
    
    
    public static int[] objectArrayToIntArray(Object[] data) {
        int len = data.length;
        int[] ret = new int[len];
        Object cell = null;
        String cellString = null;
        for (int i=0; i<len; i++) {
            cell = data[i];
            // Integer cells are unboxed and String cells parsed, so "12" gives 12, while "1.5",
            // null or a Long leaves 0.
            if (cell instanceof Integer) {
                ret[i] = ((Integer)cell).intValue();
            }
            if (cell instanceof String) {
                cellString = (String)cell;
                try {
                    ret[i] = Integer.parseInt(cellString);
                } catch (Exception e) {
                    ret[i] = 0;
                }
            }
        }
        return ret;
    }
    
    
    /**
     * Scales up, rounds to a whole number with Math.round, then scales back. For 1.25 to 1 place:
     * 12.5 rounds to 13, giving 1.3. Math.round rounds halves upward, so -1.25 gives -1.2.
     */
    public static double round(double valueToRound, int numberOfDecimalPlaces) {
        double multipicationFactor = Math.pow(10, numberOfDecimalPlaces);
        double interestedInZeroDPs = valueToRound * multipicationFactor;
        return Math.round(interestedInZeroDPs) / multipicationFactor;
    }
    
    
    public static Object[] roundAnyFloatObjects(Object[] target, int prec) {
        int len = target.length;
        Object[] ret = new Object[len];
        Object val = null;
        Float fVal = null;
        for (int i=0; i<len; i++) {
            val = target[i];
            if (val instanceof Float) {
                fVal = (Float)val;
                // The Float is widened to double for round, so the entry becomes a Double. Entries
                // of other types stay null, and the exception their "null" string causes at
                // substring is swallowed below.
                ret[i] = round(fVal.floatValue(), prec);
            }
            String rep = String.valueOf(ret[i]);
            
            try {
                int dotIndex = rep.indexOf('.');
                Out.pl("Dot index in "+rep+" is "+dotIndex);
                // The substring runs from the dot to one before the end, so its length equals the
                // number of digits after the dot. For example, 1.5 gives length 1, and with prec 3
                // two zeros are appended.
                String afterDot = rep.substring(dotIndex, rep.length()-1);
                int length = afterDot.length();
                if (prec > length) {
                    int dif = prec-length;
                    StringBuilder sb = new StringBuilder();
                    for (int l=0; l<dif; l++) {
                        sb.append("0");
                    }
                    String madeUpZeros = sb.toString();
                    // Concatenation turns the entry from a Double into a String such as 1.500, so
                    // the result can mix Double, String and null entries.
                    ret[i] = ret[i]+madeUpZeros;
                }
            } catch (Exception e) {}
            
        }
        return ret;
    }
    
    
    
    
    
    
  /**
   * Each float is boxed to a Float.
   */
  public static Object[] floatArrayToObjectArray(float[] data) {
      int len = data.length;
      Object[] ret = new Object[len];
      for (int i=0; i<len; i++) {
          ret[i] = data[i];
      }
      return ret;
  }
  
  /**
   * Each int is boxed to an Integer.
   */
  public static Object[] intArrayToObjectArray(int[] data) {
      int len = data.length;
      Object[] ret = new Object[len];
      for (int i=0; i<len; i++) {
          ret[i] = data[i];
      }
      return ret;
  }
  
  public static int[] byteArrayToIntArray(byte[] ba) {
      int[] ret = new int[ba.length];
      for (int i=0; i<ba.length; i++) {
          ret[i] = IntegerStuff.getInt(ba[i]);
      }
      return ret;
  }
  
  public static int[] arrayListToIntArray(ArrayList<Integer> al) {
      int len = al.size();
      int[] ret = new int[len];
      for (int i=0; i<len; i++) {
          // A null element throws NullPointerException on intValue.
          ret[i] = al.get(i).intValue();
      }
      return ret;
  }
  
  
  /**
   * Reverses factorAndOffset: subtract offset, divide by factor, pass the result through
   * Round.round with 0 places, then cast to int. With factor 2 and offset 10, 110 gives (110-10)/2
   * = 50 before Round.round.
   */
  public static int[] unFactorAndOffset(int[] tableData, float factor, float offset) {
      int len = tableData.length;
      int[] processed =  new int[len];
      float divd=0f;
      float subd=0f;
      float convertedF=0f;
      int converted=0;
      for (int i=0; i<len; i++) {
          subd = tableData[i]-offset;
          divd = subd/factor;
          convertedF = Round.round(divd, 0);
          converted = (int)convertedF;
          processed[i] = converted;
      }
      return processed;
  }
  
  
  /**
   * Unlike the array version there is no Round.round step, and the cast truncates toward zero.
   * With factor 2 and offset 0, 7 gives 3 and -7 gives -3.
   */
  public static int unFactorAndOffset(int orig, float factor, float offset) {
            int ret = orig;
            float divd=0f;
            float subd=0f;
                subd = orig-offset;
                divd = subd/factor;
            ret = (int)divd;
            return ret;
  }
  
  
  
  
  /**
   * Same reverse step in float with no rounding, so 7 with factor 2 and offset 0 gives 3.5.
   */
  public static float[] unfactorAndOffsetFloat(float[] tableData, float factor, float offset) {
      int len = tableData.length;
      float[] processed =  new float[len];
      float divd=0f;
      float subd=0f;
      
      for (int i=0; i<len; i++) {
          subd = tableData[i]-offset;
          divd = subd/factor;
          processed[i] = divd;
      }
      return processed;
  }
  
  
  
  
  public static float unFactorAndOffsetFloat(float orig, float factor, float offset) {
            float divd=0f;
            float subd=0f;
                subd = orig-offset;
                divd = subd/factor;
            float ret = divd;
            return ret;
  }
  
  
  
  /**
   * orig is a double, and the float factor and offset widen to double, so all the arithmetic is
   * done in double.
   */
  public static double unFactorAndOffsetDouble(double orig, float factor, float offset) {
            double divd=0.0;
            double subd=0.0;
                subd = orig-offset;
                divd = subd/factor;
            double ret = divd;
            return ret;
  }
  
  
  
  
  /**
   * Forward transform orig*factor+offset, passed through Round.round with 0 places and then cast.
   * With factor 2 and offset 10, 50 gives 110 before Round.round, which unFactorAndOffset maps
   * back.
   */
  public static int factorAndOffset(int orig, float factor, float offset) {
            int ret = orig;
            float multed=0f;
            float added=0f;
                multed = orig*factor;
                added = multed+offset;
                float retF = Round.round(added, 0);
            ret = (int)retF;
            return ret;
  } 
  
  /**
   * Float form with no rounding step.
   */
  public static float factorAndOffsetForFloat(float orig, float factor, float offset) {
            float ret = orig;
            float multed=0f;
            float added=0f;
                multed = orig*factor;
                added = multed+offset;
            ret = added;
            return ret;
  } 
  
  public static double factorAndOffsetForDouble(double orig, float factor, float offset) {
            double ret = orig;
            double multed=0.0;
            double added=0.0;
                multed = orig*factor;
                added = multed+offset;
            ret = added;
            return ret;
  } 
  
  /**
   * The int is converted to float for the multiply, and the float result is returned unrounded.
   */
  public static float factorAndOffsetForFloat(int orig, float factor, float offset) {
            float ret = orig;
            float multed=0f;
            float added=0f;
                multed = orig*factor;
                added = multed+offset;
            ret = added;
            return ret;
  }
  
  /**
   * Element-wise float form for int input, with no rounding.
   */
  public static float[] factorAndOffsetForFloat(int[] toProcess, float factor, float offset) {
      float[] processed = new float[toProcess.length];
      float multed=0f;
      float added=0f;
      for (int i=0; i<processed.length; i++) {
          multed = toProcess[i]*factor;
          added = multed+offset;
          processed[i] = added;
      }
      return processed;
  }
  
  
  public static float[] factorAndOffsetForFloat(float[] toProcess, float factor, float offset) {
      float[] processed = new float[toProcess.length];
      float multed=0f;
      float added=0f;
      for (int i=0; i<processed.length; i++) {
          multed = toProcess[i]*factor;
          added = multed+offset;
          processed[i] = added;
      }
      return processed;
  }
  
 /**
  * Array form of factorAndOffset(int), sending each element through Round.round before the cast.
  */
 public static int[] factorAndOffset(int[] toProcess, float factor, float offset) {
     int[] processed = new int[toProcess.length];
     float multed=0f;
     float added=0f;
     int converted = 0;
     for (int i=0; i<processed.length; i++) {
         multed = toProcess[i]*factor;
         added = multed+offset;
         float convertedF = Round.round(added, 0);
         converted = (int) convertedF;
         processed[i] = converted;
     }
     return processed;
}
 
 
 
 /**
 * Builds a running difference backwards from 256: the last element becomes
 * 256 minus the last input, each earlier element becomes the following
 * result minus its input. Factor and offset are then applied.
 * An empty input gives an empty result.
 */
 public static int[] epromSub(int[] toProcess, float factor, float offset) {
     int last = toProcess.length-1;
     int[] processed = new int[last+1];
     // For empty input the write at index -1 throws, and the catch returns the zero-length array.
     // If scaling throws, the unscaled differences are returned.
     try {
         // With {10, 20, 30} this stores 226, then 206 and 196 in front of it, before scaling.
         processed[last] = 256-toProcess[last];
         for (int i=last-1; i>=0; i--) {
             processed[i] = processed[i+1]-toProcess[i];
         }
         processed = factorAndOffset(processed, factor, offset);
     } catch (Exception e) {
         
     }
     return processed;
}
 
 /**
  * Float twin of epromSub. It uses 256f and factorAndOffsetForFloat with no rounding, and an empty
  * input likewise comes back empty through the catch.
  */
 public static float[] epromSubForFloats(float[] toProcess, float factor, float offset) {
     int last = toProcess.length-1;
     float[] processed = new float[last+1];
     try {
         processed[last] = 256f-toProcess[last];
         for (int i=last-1; i>=0; i--) {
             processed[i] = processed[i+1]-toProcess[i];
         }
         processed = factorAndOffsetForFloat(processed, factor, offset);
     } catch (Exception e) {
         
     }
     return processed;
}
 

 
 /**
  * Returned array is (data.length * 2) in length<br/>
  * and counts up by one from data[0], i.e. 4, 5, 6, 7, 8, 9
  */
 public static int[] growSequentialDataBy2(int[] data) {
     int len = data.length;
     int newLen = len*2;
     int[] ret = new int[newLen];
     // Only data[0] is read, so {4, 9, 2} gives 4, 5, 6, 7, 8, 9. An empty array throws
     // ArrayIndexOutOfBoundsException here.
     int current = data[0];
     for (int i=0; i<newLen; i++) {
         ret[i] = current;
         current++;
     }
     return ret;
 }
 
 
 /**
  * Joins each pair of 8 bit values into one 16 bit value.
  * @param array
  * @param type
  * <ul>
  * <li>true if the first byte of each pair is the msb</li>
  * <li>false if the first byte of each pair is the lsb</li>
  * </ul>
  */
 public static int[] eightBitArrayTo16BitArray(int[] array, boolean type) {
     // Reads pairs at i and i+1, so the length should be even; an odd last element makes
     // array[i+1] run out of bounds. With {0x12, 0x34}, true gives 0x1234 (4660) and false gives
     // 0x3412 (13330).
     int retLen = array.length/2;
     int[] ret = new int[retLen];
     int b1 = 0;
     int b2 = 0;
     int bType = 0;
     int index=0;
     
     // The flag only picks type code 1 or 2 for eightBitToSixteenBit.
     if (type) {
     for (int i=0; i<array.length; i+=2) {
             b1 = array[i];
             b2 = array[i+1];
             bType = 1;
             ret[index] = eightBitToSixteenBit(b1, b2, (byte)bType);
             index++;
         }
     } else {
     for (int i=0; i<array.length; i+=2) {
             b1 = array[i];
             b2 = array[i+1];
             bType = 2;
             ret[index] = eightBitToSixteenBit(b1, b2, (byte)bType);
             index++;
         }
     }
     return ret;
 }
 
 
 /**
  * Splits each 16 bit value into two 8 bit values; the result is twice as long.
  * @param type true to put the msb first, false to put the lsb first
  */
 public static int[] sixteenBitArrayTo8BitArray(int[] array, boolean type) {
     int curLen = array.length;
     int newLen = curLen*2;
     int origIndex = 0;
     int[] ret = new int[newLen];
     int[] pairs;
     // Writes two outputs per input, so i moves by two while origIndex moves by one.
     for (int i=0; i<newLen; i+=2) {
         if (type) {
             pairs = sixteenBitTo8Bit(array[origIndex], true);
             ret[i] = pairs[0];
             ret[i+1] = pairs[1];
         } else {
             pairs = sixteenBitTo8Bit(array[origIndex], false);
             ret[i] = pairs[0];
             ret[i+1] = pairs[1];
         }
         origIndex++;
     }
     return ret;
 }
 
 
 
 /**
  * Splits a 16 bit value into two 8 bit values.
  * @param type true to return {msb, lsb}, false to return {lsb, msb}
  */
public static int[] sixteenBitTo8Bit(int toConvert, boolean type) {
    int[] ret = new int[2];
    int b1=0;
    int b2=0;
    // Splits with / and % by 256, so 4660 gives 18 and 52. The split is exact only for 0 to 65535:
    // Java's % keeps the sign of a negative value, and values past 65535 leave more than 8 bits in
    // the upper part.
    if (!type) {
    b1 = toConvert % 256;
    b2 = (toConvert/256);
    }
    if (type) {
    b1 = (toConvert/256);
    b2 = toConvert % 256;
    }
    
    ret[0] = b1;
    ret[1] = b2;
    
    return ret;
}


     /**
      * <ul>
      * <li>type = 1: b1 is the msb, b2 the lsb</li>
      * <li>type = 2: b1 is the lsb, b2 the msb</li>
      * <li>any other type returns b1</li>
      * </ul>
      */
     public static int eightBitToSixteenBit(int b1, int b2, byte type) {
         int ret = 0;
         switch (type) {
             case 1: 
                 // No masking is done, so inputs above 255 overlap. With b1 = 0x12 and b2 = 0x34
                 // this gives 0x1234.
                 ret = b2+b1*256;
                 break;
             case 2:
                 ret = b1+b2*256;
                 break;
             default: ret = b1;
                 break;
         }
         
         
         return ret;
     }
  
    
  
  
  /**
   * Replaces each value by the entry of allSigned at the index where it is
   * found in allUnsigned. Values not found give 0.
   */
  public static int[] unsignedToSigned(int[] unsigned, int[] allSigned, int[] allUnsigned) {
      int len = unsigned.length;
      int[] ret = new int[len];
      int allLen = allSigned.length;
      int subject = 0;
      for (int u=0; u<len; u++) {
          subject = unsigned[u];
          // The loop runs over allSigned's length but indexes allUnsigned, so allUnsigned must be
          // at least as long. The break keeps the first match when a value appears twice.
          for (int i=0; i<allLen; i++) {
              if (subject==allUnsigned[i]) {
                  ret[u] = allSigned[i];
                  break;
              }
          }
      }
      return ret;
  }
  
  
  
  
  /**
   * Reads each 16 bit value, 0 through 65535, as a signed one, -32768 through 32767, so 0xFFFE
   * gives -2.
   */
  public static int[] sixteenBitUnsignedToSigned(int[] unsigned) {
      int len = unsigned.length;
      int[] ret = new int[len];
      for (int u=0; u<len; u++) {
          // The short cast keeps the low 16 bits and reads bit 15 as the sign. So 0x8000 gives
          // -32768, and 0x1FFFE also gives -2.
          ret[u] = (short) unsigned[u];
      }
      return ret;
  }
  
  /**
   * Replaces each value by the entry of allUnsigned at the index where it is
   * found in allSigned. Values not found give 0.
   */
  public static int[] signedToUnsigned(int[] signed, int[] allSigned, int[] allUnsigned) {
      int len = signed.length;
      int[] ret = new int[len];
      int allLen = allUnsigned.length;
      int subject = 0;
      for (int s=0; s<len; s++) {
          subject = signed[s];
          // The loop runs over allUnsigned's length but indexes allSigned, so allSigned must be at
          // least as long. The first match wins.
          for (int i=0; i<allLen; i++) {
              if (subject==allSigned[i]) {
                  ret[s] = allUnsigned[i];
                  break;
              }
          }
      }
      return ret;
  }
  
  /**
   * Fills row by row, boxing each float to a Float. data needs at least rows*cols entries.
   */
  public static Object[][] oneDArrayToTwoDArray(float[] data, int rows, int cols) {
      Object[][] ret = new Object[rows][cols];
      int colIndex = 0;
      int index = 0;
      for (int r=0; r<rows; r++) {
          for (int c=0; c<cols; c++) {
              ret[r][c] = data[index];
              colIndex++;
              index++;
              if (colIndex==cols) {
                  colIndex = 0;
                  break;
              }
          }
      }
      return ret;
  }
  
  
  /**
   * Same row-major fill, boxing each int to an Integer.
   */
  public static Object[][] oneDArrayToTwoDArray(int[] data, int rows, int cols) {
      Object[][] ret = new Object[rows][cols];
      int colIndex = 0;
      int index = 0;
      for (int r=0; r<rows; r++) {
          for (int c=0; c<cols; c++) {
              ret[r][c] = data[index];
              colIndex++;
              index++;
              if (colIndex==cols) {
                  colIndex = 0;
                  break;
              }
          }
      }
      return ret;
  }
  
  
  public static Object[][] oneDArrayToTwoDArray(Object[] data, int rows, int cols) {
      Object[][] ret = new Object[rows][cols];
      int colIndex = 0;
      int index = 0;
      for (int r=0; r<rows; r++) {
          for (int c=0; c<cols; c++) {
              ret[r][c] = data[index];
              colIndex++;
              index++;
              if (colIndex==cols) {
                  colIndex = 0;
                  break;
              }
          }
      }
      return ret;
  }
  
  
  /**
   * Reading {1,...,6} as 2 by 3 gives the rows {1,2,3} and {4,5,6}.
   */
  private void testOneToTwoDArrays() {
      Object[] testData    = {1,2,3,4,5,6};
      Object[][] converted = oneDArrayToTwoDArray(testData, 2, 3);
      Out.pl("One d array to two d array result:");
      Out.pl(converted, 2, 3);
  }

    public ArrayStuff() {
        testOneToTwoDArrays();
    }
    
    public static void main(String[] args) {
        new ArrayStuff();
    }
}
