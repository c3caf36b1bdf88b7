/*
 * Runs DorbeTo.createNotNulls on five samples that mix nulls and empty strings, then passes the
 * flags and the expected pattern to Out.pl. The constructor starts the run.
 */
package com.dorbeto;

import com.dorbeto.out.Out;

public class TestDorbeTo {
    private static void testCreateNotNulls() {
        Object[] samples = {null, "", null, null, ""};
        boolean[] results = DorbeTo.createNotNulls(samples);
        Out.pl("Should be false, true, false, false, true", results);
    }
    
    public TestDorbeTo() {
        testCreateNotNulls();
    }
    
    public static void main(String[] args) {
        new TestDorbeTo();
    }
}
