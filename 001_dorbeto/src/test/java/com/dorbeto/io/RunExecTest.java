/*
 * Runs shell commands through RunExec and checks their exit codes, that StreamGobbler gathers
 * printed lines into one shared list, that gobblers running together lose no lines, and that range
 * lines drive a progress bar. Output arrives on gobbler threads, so checks poll rather than read
 * at once.
 */
package com.dorbeto.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JProgressBar;

import org.junit.Test;

public class RunExecTest {

    /**
     * Polls up to 50 times at 100 ms, about five seconds, since output is gathered on other
     * threads.
     */
    private static boolean outputHas(String line) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (Arrays.asList(StreamGobbler.getProcessOutput()).contains(line)) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void commandOutputIsGathered() throws Exception {
        assertEquals(0, RunExec.runExec("echo gathered"));
        assertTrue(outputHas("gathered"));
        assertEquals(0, RunExec.runExec(new String[]{"echo second", "running echo"}));
        assertTrue(outputHas("second"));
        // An unknown command is expected to give -1 rather than throw.
        assertEquals(-1, RunExec.runExec("no-such-command-here"));
    }

    @Test
    public void gobblersRunningTogetherKeepEveryLine() throws Exception {
        byte[] lines = "line\n".repeat(20000).getBytes();
        StreamGobbler first = new StreamGobbler(new ByteArrayInputStream(new byte[0]), "OUTPUT", 0);
        first.start();
        first.join();
        int before = StreamGobbler.getProcessOutput().length;
        PrintStream console = System.out;
        // Gobblers echo each line to the console; it is silenced so 80000 lines are not printed.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        try {
            StreamGobbler[] gobblers = new StreamGobbler[4];
            for (int i = 0; i < gobblers.length; i++) {
                gobblers[i] = new StreamGobbler(new ByteArrayInputStream(lines), "OUTPUT", 0);
            }
            for (StreamGobbler gobbler : gobblers) {
                gobbler.start();
            }
            for (StreamGobbler gobbler : gobblers) {
                gobbler.join();
            }
        } finally {
            System.setOut(console);
        }
        // Four gobblers of 20000 lines each add 80000; any line lost between concurrent adds would
        // leave the count short.
        assertEquals(before + 80000, StreamGobbler.getProcessOutput().length);
    }

    @Test
    public void rangeLinesGrowTheBar() throws Exception {
        JProgressBar bar = new JProgressBar();
        assertEquals(0, RunExec.runExec("echo #10-011", "", bar));
        // The bar is updated from another thread, so this waits up to about five seconds for the
        // value to arrive.
        for (int i = 0; i < 50 && bar.getValue() != 11; i++) {
            Thread.sleep(100);
        }
        assertEquals(11, bar.getValue());
    }
}
