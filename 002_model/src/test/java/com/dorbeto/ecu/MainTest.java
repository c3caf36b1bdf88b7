/*
 * Writes a small tune image to a temporary file, runs Main.main on its path with standard output
 * captured, and checks that the printed text holds the expected Fuel, Timing and Idle blocks and
 * the launch state line.
 */
package com.dorbeto.ecu;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsEachFormOfTheTuneFile() throws Exception {
        byte[] tune = new byte[0x61];
        // Bytes 0x10 to 0x25 get 1 to 22, so each printed cell can be traced to its offset.
        for (int i = 0x10; i < 0x26; i++) {
            tune[i] = (byte) (i - 0x0F);
        }
        tune[0x30] = 8;
        tune[0x38] = 10;
        tune[0x40] = (byte) 255;
        tune[0x58] = 50;
        tune[0x50] = 11;
        tune[0x60] = 1;
        File file = folder.newFile("tune.bin");
        Files.write(file.toPath(), tune);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[]{file.getPath()});
        } finally {
            // Restoring in finally keeps later output on the console even when main throws.
            System.setOut(console);
        }
        // Line ends are normalised so the \n-only expectations also match on Windows.
        String out = printed.toString().replace(System.lineSeparator(), "\n");
        assertTrue(out, out.contains("Fuel:\n  800 0 0 0 0 0\n\n10 1 2 3 4 17 18\n0 5 6 7 8 19 20\n"));
        assertTrue(out, out.contains("Timing:\n  0 0 0\n\n0.0 -0.5 0.0 0.0\n"));
        assertTrue(out, out.contains("Idle:\n  0 0\n\n0 0 0\n0 0 0\n0 0 0\n50 11 0\n"));
        assertTrue(out, out.contains("Launch active state: 1"));
    }
}
