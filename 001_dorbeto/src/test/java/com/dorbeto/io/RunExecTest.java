package com.dorbeto.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JProgressBar;

import org.junit.Test;

public class RunExecTest {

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
        assertEquals(-1, RunExec.runExec("no-such-command-here"));
    }

    @Test
    public void rangeLinesGrowTheBar() throws Exception {
        JProgressBar bar = new JProgressBar();
        assertEquals(0, RunExec.runExec("echo #10-011", "", bar));
        for (int i = 0; i < 50 && bar.getValue() != 11; i++) {
            Thread.sleep(100);
        }
        assertEquals(11, bar.getValue());
    }
}
