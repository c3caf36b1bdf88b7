/*
 * Checks what the Out printing methods write by capturing System.out in a byte buffer before each
 * test and putting the console stream back after it.
 */
package com.dorbeto.out;

import static org.junit.Assert.assertEquals;

import com.dorbeto.testPackage.TestPl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OutTest {

    private PrintStream console = System.out;
    private ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capture() {
        // Autoflush makes every println reach the buffer before the assertion reads it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void release() {
        System.setOut(console);
    }

    private String printed() {
        // Turns the platform line separator into a newline so the expected strings hold on any
        // system.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void testPlPrintsTheHexAddressOfEachRowFirst() {
        new TestPl();
        assertEquals("Hex addresses and ints\n 1 1\n#2 2 2\n#4 3 3\n\n", printed());
    }

    @Test
    public void decimalAddressesCountFromTheStartByARowAtATime() {
        Out.pl("t", new int[]{7, 8, 9, 10}, 2, true, 10, false);
        // Addresses start at 10 and grow by 2, the number of values per row.
        assertEquals("t\n10 7 8\n12 9 10\n\n", printed());
    }

    @Test
    public void printsRowsAndLists() {
        Out.pl(new Object[]{1, 2, 3, 4, 5}, 2);
        Out.pl("list", new Object[]{"a", null});
        Out.pl(new Object[][]{{1, 2}, {3, 4}}, 2, 2);
        Out.pl("hidden", false);
        assertEquals("1 2\n3 4\n5 \nlist\na, null\n1 2 \n3 4 \n", printed());
    }
}
