/*
 * Runs each listed console demo's main by reflection with System.out captured, then checks that
 * every one prints something and that a few outputs hold known lines. The remaining tests call
 * DorbeTo's null helpers, UniqueList, the FileSize script builder and the Swing table demo
 * directly. The run helper swaps the global System.out, so these tests must not run in parallel
 * with others that print.
 */
package com.dorbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbeto.collections.UniqueList;
import com.dorbeto.scripts.FileSize;
import com.dorbeto.swing.table.Tables;
import com.dorbeto.swing.table.testSwingStuff.TestJTable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DemoMainsTest {

    /**
     * Fully qualified names of classes with a public static main(String[]); a name that no longer
     * resolves makes forName throw and fails the test.
     */
    private static final String[] CONSOLE_MAINS = {
        "com.dorbeto.DorbeTo", "com.dorbeto.TestDorbeTo", "com.dorbeto.arrays.Test",
        "com.dorbeto.convert.ArrayStuff", "com.dorbeto.convert.FloatStuff", "com.dorbeto.convert.IntegerStuff",
        "com.dorbeto.io.CurrentDir", "com.dorbeto.maths.Test", "com.dorbeto.testPackage.TestArrayList",
        "com.dorbeto.testPackage.TestArrayStuff", "com.dorbeto.testPackage.TestArrayUtil",
        "com.dorbeto.testPackage.TestDecimalFormat", "com.dorbeto.testPackage.TestFileStuff",
        "com.dorbeto.testPackage.TestIntegerStuff", "com.dorbeto.testPackage.TestObjectArrays",
        "com.dorbeto.testPackage.TestPl", "com.dorbeto.testPackage.TestRound",
        "com.dorbeto.testPackage.TestStringStuff", "com.dorbeto.testPackage.TestSwingPackage"};

    private static String run(String className) throws Exception {
        // The real console is kept so the finally block can restore it even when main throws;
        // without that, later tests would print into a dead buffer.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so each println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            // The cast to Object passes the empty array as the single String[] argument; uncast,
            // varargs would spread it into zero arguments and invoke would throw. An exception
            // from main arrives wrapped in InvocationTargetException.
            Class.forName(className).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(console);
        }
        // Platform line separators become \n so the expected strings below match on Windows too.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void everyConsoleMainRuns() throws Exception {
        for (String main : CONSOLE_MAINS) {
            // The class name is the failure message, so a failure names the demo that printed
            // nothing.
            assertTrue(main, run(main).length() > 0);
        }
        // TestArrayUtil runs a second time here; its output is searched by substring, so
        // surrounding lines may change freely.
        String arrayUtilChecks = run("com.dorbeto.testPackage.TestArrayUtil");
        assertTrue(arrayUtilChecks.contains("Resulting union: \n44 33 66 66 44 77 22 44"));
        assertTrue(arrayUtilChecks.contains("Stripped data looking for zeros after position 3:\n1 2 3 5 6 7 8"));
        assertTrue(run("com.dorbeto.testPackage.TestStringStuff").contains("Sanitized: Te_t4"));
    }

    @Test
    public void tablesMainPrintsTheTestTable() throws Exception {
        try {
            // The three sample rows are those set in TestJTable.initComponents, printed one row a
            // line.
            assertTrue(run("com.dorbeto.swing.table.Tables").contains("Extracted data:\n1 2 3 4\n5 6 7 8\n9 10 11 12\n"));
            // getInstance hands back the lazily made singleton, so this is the same frame the demo
            // used.
            assertTrue(TestJTable.getInstance().isShowing());
        } finally {
            // Dispose frees the frame so it does not stay open after the test; the exit on close
            // is tied to the window closing, which dispose does not trigger.
            TestJTable.getInstance().dispose();
        }
    }

    @Test
    public void nullChecks() {
        // With no arguments the check is expected to be true.
        assertEquals(true, DorbeTo.areAllNotNull());
        assertEquals(true, DorbeTo.areAllNotNull("a", 1));
        assertEquals(false, DorbeTo.areAllNotNull("a", null));
        // One flag per entry; an empty string counts as not null.
        assertArrayEquals(new boolean[]{false, true}, DorbeTo.createNotNulls(new Object[]{null, ""}));
    }

    @Test
    public void uniqueListKeepsFirstOccurrences() {
        UniqueList list = new UniqueList();
        // The duplicate "a" and the second null are expected to drop from the unique view but stay
        // in the full view of five adds.
        for (Object o : new Object[]{"a", "b", "a", null, null}) {
            list.add(o);
        }
        assertArrayEquals(new Object[]{"a", "b", null}, list.toObjectArray());
        assertEquals(5, list.getAllAsObjectArray().length);
        assertEquals("b", list.get(1));
        assertEquals(3, list.getSize());
    }

    @Test
    public void fileSizeScriptNamesTheFile() {
        // The path is expected to appear quoted, with its backslash kept, on the script's second
        // line.
        String[] script = FileSize.getVBFileSizeScript("C:\\a.txt");
        assertEquals(5, script.length);
        assertEquals("strFile = \"C:\\a.txt\"", script[1]);
    }
}
