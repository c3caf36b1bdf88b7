package com.dorbeto.out;

import com.dorbeto.arrays.ArrayUtil;
import com.dorbeto.convert.ArrayStuff;

import javax.swing.JOptionPane;

/**
 * Easy outs, ins, small repetitive stuff
 */
public class Out
{
  /**
   * Print char array after a header line
   * @param text an indication as to what data is being displayed
   * @param samples the array to be displayed
   */
  public static void pl(String text, char[] samples)
  {
    pl(text);
    int len = samples.length;
    for (int i = 0; i < len; i++) {
      // A ", " follows every element, the last one included, before the closing newline.
      System.out.print(samples[i]); p(", ");
    }
    pl("");
    
  }
  
  /**
   * Shows each boolean on a line of its own
   * @param samples boolean array to display
   */
  public static void pl(boolean[] samples) {
    int len = samples.length;
    for (int i = 0; i < len; i++) {
      System.out.println(samples[i]);
    }
  }
  
  /**
   * As above, add a description/discriminator of some sort
   * @param text the desc
   * @param samples the boolean array
   */
  public static void pl(String text, boolean[] samples) {
    pl(text);
    pl(samples);
  }
  
  public static void p(String text)
  {
    System.out.print(text);
  }

  /**
   * You put text, I will bring the text, then a newline
   *
   * @param text
   */
  public static void pl(String text)
  {
    System.out.println(text);
  }

  public static void p(String text, boolean show)
  {
    // Prints only when show is true, so output can be switched off without removing the call.
    if (show) {
      p(text);
    }
  }

  public static void pl(String text, boolean show)
  {
    if (show) {
      pl(text);
    }
  }

  /**
   * Display a title line followed by an array, switchable on/off at any time via the boolean
   *
   * @param text
   * @param data
   * @param show
   */
  public static void pl(String text, Object[] data, boolean show)
  {
    if (show) {
      pl(text);
      int len = data.length;
      for (int i = 0; i < len; i++) {
        // The last element gets no separator; an empty array prints the header and an empty line.
        if (i == len - 1) {
          p(String.valueOf(data[i]));
        } else {
          p(data[i] + ", ");
        }
      }
      pl("");
    }
  }
  
    /**
     * Display a title line followed by a comma separated array
     *
     * @param text desc
     * @param data
     */
  public static void pl(String text, Object[] data)
  {
    pl(text);
    int len = data.length;
    for (int i = 0; i < len; i++) {
      if (i == len - 1) {
        p(String.valueOf(data[i]));
      } else {
        p(data[i] + ", ");
      }
    }
    pl("");
  }

  /**
   * Displays the array as PRE block, the same as an ASM dump... Receives the line width you want this data into (how many elements it contains per line, that is)
   * This one does NO args/headers, it just prints what looks like 2D array
   * @param array the received array
   * @param newRowAfterThisIndex
   */
  public static void pl(Object[] array, int newRowAfterThisIndex)
  {
    int len = array.length;
    // Breaks go after indices n-1, 2n-1, and so on. Example: 10 items with n 4 break after 3 and
    // 7, giving rows "0 1 2 3", "4 5 6 7", "8 9". n must be nonzero or this division throws
    // ArithmeticException. When len is a multiple of n, the closing pl("") adds a blank line.
    int noOfJumps = len / newRowAfterThisIndex;
    // construct jump array, ok?
    int[] jumpIndices = new int[noOfJumps];
    int jump = newRowAfterThisIndex - 1;
    for (int i = 0; i < noOfJumps; i++) {
      jumpIndices[i] = jump;
      jump += newRowAfterThisIndex;
    }

    // now iterate through array, printing what we need
    for (int i = 0; i < len; i++) {
      if (ArrayUtil.contains(i, jumpIndices)) {
        p(array[i] + "\n");
      } else {
        p(array[i] + " ");
      }
    }
    pl("");
  }

  /**
   * Same as above
   *
   * @param newRowAfterThisIndex
   * @param array the array to display on some number of elements per
   * line/row
   */
  public static void pl(int[] array, int newRowAfterThisIndex)
  {
    int len = array.length;
    // Same row-break rule as the Object[] version.
    int noOfJumps = len / newRowAfterThisIndex;
    // construct jump array, ok?
    int[] jumpIndices = new int[noOfJumps];
    int jump = newRowAfterThisIndex - 1;
    for (int i = 0; i < noOfJumps; i++) {
      jumpIndices[i] = jump;
      jump += newRowAfterThisIndex;
    }

    // now iterate through array, printing what we need
    for (int i = 0; i < len; i++) {
      if (ArrayUtil.contains(i, jumpIndices)) {
        p(array[i] + "\n");
      } else {
        p(array[i] + " ");
      }
    }
    pl("");
  }

  /**
   * Display array as float array, displaying x number of floats per line
   *
   * @param array the received array
   * @param newRowAfterThisIndex
   */
  public static void pl(float[] array, int newRowAfterThisIndex)
  {
    int len = array.length;
    // Same row-break rule as the Object[] version.
    int noOfJumps = len / newRowAfterThisIndex;
    // construct jump array, ok?
    int[] jumpIndices = new int[noOfJumps];
    int jump = newRowAfterThisIndex - 1;
    for (int i = 0; i < noOfJumps; i++) {
      jumpIndices[i] = jump;
      jump += newRowAfterThisIndex;
    }

    // now iterate through array, printing what we need
    for (int i = 0; i < len; i++) {
      if (ArrayUtil.contains(i, jumpIndices)) {
        p(array[i] + "\n");
      } else {
        p(array[i] + " ");
      }
    }
    pl("");

  }

  /**
   * Display header text and float array displaying x number of floats per line
   * Do a CR at end of array
   *
   * @param text
   * @param array
   * @param newRowAfter
   */
  public static void pl(String text, float[] array, int newRowAfter)
  {
    pl(text);
    pl(array, newRowAfter);
  }

  /**
   * Display header text and int array displaying x number of ints per line
   * Do a CR at the end of array
   *
   * @param text
   * @param array
   * @param newRowAfter
   */
  public static void pl(String text, int[] array, int newRowAfter)
  {
    pl(text);
    pl(array, newRowAfter);
  }

  public static void pl(String text, Object[] array, int newRowAfter)
  {
    pl(text);
    pl(array, newRowAfter);
  }

  /**
   * Display array as rows, optionally with memory addresses in a first column
   * starting from "addressStart".
   *
   * @param text Will be displayed on its own line before what you wanted to
   * display
   * @param array the data to display, a whole number of rows when addresses are shown
   * @param rowAfter number of entries per row
   * @param showAddresses add addresses in first column
   * @param addressStart first address
   * @param hexAddresses whether or not to represent the addresses as hex (00,
   * 01, 02, 0F.. etc) or as int
   */
  public static void pl(String text, int[] array, int rowAfter, boolean showAddresses, int addressStart, boolean hexAddresses)
  {
    int len = array.length;
    if (showAddresses) {
      // Each row starts with the address of its first entry, so a row prints rowAfter + 1
      // values. With hex addresses the join yields Object[], otherwise int[], and each selects a
      // different pl overload below.
      int rows = len / rowAfter;
      int[] addresses = ArrayUtil.makeAddresses(rows, addressStart, rowAfter);
      int[] low = {rows, 1};
      int[] high = {rows, rowAfter};
      if (hexAddresses) {
        String[] hexAdr = ArrayStuff.intArrayToHexArray(addresses);
        Object[] joined = ArrayUtil.twoDjoin(hexAdr, low, array, high);
        Out.pl(text, joined, rowAfter + 1);

      } else {
        int[] joined = ArrayUtil.twoDjoin(addresses, low, array, high);
        Out.pl(text, joined, rowAfter + 1);
      }
    }

    else {
      pl(text, array, rowAfter);
    }
  }
  
  /**
   * Displays a JOptionPane with an OK button only
   * @param text message to display
   */
  public static void alert(String text) {
      // A null parent centres the dialog on screen; the call blocks until OK is pressed.
      JOptionPane.showMessageDialog(null, text);
  }
  
  /**
   * Display yes/no/cancel prompt
   * @param text
   * @return integer representing yes no or cancel, in that order, 0/1/2
   */
  public static int prompt(String text) {
      // JOptionPane returns 0 for yes, 1 for no, 2 for cancel, and -1 when the dialog is closed
      // without a choice.
      int result = JOptionPane.showConfirmDialog(null, text);
      return result;
  }
  
  
  public static void pl(Integer[] ints) {
        int len = ints.length;
        for (int i = 0; i < len; i++) {
            // The last value ends with "." instead of ", "; an empty array prints only a newline.
            if(i == len - 1) {
            p(ints[i] + ".");  
            }
            else {
            p(ints[i] + ", ");
            }
        }
        pl("");
    }

  public static void pl(String text, Integer... ints) {
      // A call like pl("x") with no numbers resolves to pl(String), not to this varargs form,
      // since fixed-arity overloads are chosen first.
      pl(text);
      pl(ints);
    }

    /**
     * Print a 2D array row by row
     */
    public static void pl(Object[][] twoDFormatted, int rows, int cols) {
        // rows and cols must not exceed the array's sizes; each row ends with a space, then a
        // newline. cols of 0 prints nothing.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                p("" + twoDFormatted[r][c] + " ");
                if (c == cols - 1) {
                    pl("");
                }
            }
        }
    }

    public static void pl(int[][] twoDFormatted, int rows, int cols) {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                p("" + twoDFormatted[r][c] + " ");
                if (c == cols - 1) {
                    pl("");
                }
            }
        }
    }

}
