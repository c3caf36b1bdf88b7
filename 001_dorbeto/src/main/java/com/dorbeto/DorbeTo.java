/*
 * Static helpers that test arrays for null entries, plus a main that passes a fixed list of text
 * lines to Out.pl.
 */
package com.dorbeto;

import com.dorbeto.out.Out;

public class DorbeTo {
    /**
     * Scans left to right and stops at the first null. An empty argument list gives true.
     */
    public static boolean areAllNotNull(Object ... objects) {
        boolean ret = true;
        int no = objects.length;
        for (int i=0; i<no; i++) {
            if (objects[i] == null) {
                ret = false;
                break;
            }
        }
        return ret;
    }
    
    /**
     * Builds a flag array parallel to samples, true where the entry is non-null. An empty input
     * gives an empty array.
     */
    public static boolean[] createNotNulls(Object[] samples) {
        int len = samples.length;
        boolean[] ret = new boolean[len];
        for (int i=0; i<len; i++) {
            Object sample = samples[i];
            if (sample==null) {
                ret[i] = false;
            } else {
                ret[i] = true;
            }
        }
        return ret;
    }
    
    public static void main(String[] args) {
        Out.pl("29th April 2011");
        Out.pl("dorbeto package contains static methods for repetative processes:");
        Out.pl("pprog.arrays");
        Out.pl("pprog.io");
        Out.pl("pprog.maths");
        Out.pl("pprog.net");
        Out.pl("pprog.out");
        Out.pl("pprog.swing");
    }
}
