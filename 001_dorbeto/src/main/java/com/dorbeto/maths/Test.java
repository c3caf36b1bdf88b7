package com.dorbeto.maths;

import com.dorbeto.out.Out;

import java.util.ArrayList;

/**
 * Class to test stuff in the project
 */
public class Test
{
  private int[] signed;
  int[] unsigned;

  public Test()
  {
    testSmallValueToOrig();
  }

  private void testSmallValueToOrig()
  {
    float negativeValue = -38.013565f;
    // The cast truncates toward zero to -38, and the mask keeps its low byte, 0xDA, printed as
    // 218.
    int positivevalue = (int) negativeValue & 0x000000FF;
    Out.pl("Positive representation: " + positivevalue);
  }

  private void testWithNumbers()
  {
    double factor = 0.007813;
    double offset = 1.0;

    int no = 219; // 00DB in HEX

    int signedMakesThat = -37;

    // so now, the translation of the NO: DB to signed by making it a byte:
    byte signedNo = (byte) no;

    // Narrowing 219 to byte subtracts 256, so this prints -37.
    Out.pl("Signing the value makes " + signedNo);

    Out.pl("Doing factor and offset on it now");
    // -37 * 0.007813 + 1.0 gives about 0.710919.
    double factorAndOffset = signedNo * factor + offset;
    Out.pl("Result: " + factorAndOffset);
  }

  private void testSigned()
  {
    // Index 0 holds the signed table and index 1 the unsigned one.
    ArrayList<int[]> lookup = Signed.getLookupTable();
    signed = lookup.get(0);
    unsigned = lookup.get(1);

    int len = signed.length;
    Out.pl("SIGNED   UNSIGNED");

    for (int i = 0; i < len; i++) {
      int signedNo = signed[i];
      int unsignedNo = unsigned[i];

      Out.pl(signedNo + "   " + unsignedNo);
    }
  }

  /**
   * @param args the command line arguments
   */
  public static void main(String[] args)
  {
    new Test();
  }
}
