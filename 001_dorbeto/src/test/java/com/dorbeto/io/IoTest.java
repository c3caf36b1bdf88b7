/*
 * Exercises the io helpers against a JUnit temporary folder: saving text, lines and bytes, copying
 * a stream, the alert raised by a failing save, serialization round trips, emptying a directory
 * and finding the working directory. Saves that show an alert run on their own thread so the test
 * can find the modal dialog and close it.
 */
package com.dorbeto.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoTest {

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesTextLinesAndBytes() throws Exception {
        String text = new File(folder.getRoot(), "text.txt").getPath();
        Save.save("hello", text, false);
        assertEquals("hello", new String(Files.readAllBytes(new File(text).toPath())));
        String lines = new File(folder.getRoot(), "lines.txt").getPath();
        Save.save(new String[]{"a", "b"}, lines, false);
        assertEquals(Arrays.asList("a", "b"), Files.readAllLines(new File(lines).toPath()));
        String bytes = new File(folder.getRoot(), "image.bin").getPath();
        Save.save(new int[]{1, 255, 256}, bytes, false);
        // Each int is expected to be written as its low eight bits, so 255 reads back as byte -1
        // and 256 as 0.
        assertArrayEquals(new byte[]{1, (byte) 255, 0}, Files.readAllBytes(new File(bytes).toPath()));
        String copy = new File(folder.getRoot(), "copy.bin").getPath();
        Save.inputStreamToFile(new ByteArrayInputStream(new byte[]{4, 5}), copy);
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(copy).toPath()));
    }

    /**
     * Runs the save, closes the alert it shows and gives the alert's message, or null when the
     * save ended with none.
     */
    private static String alertShownBy(Runnable save) throws Exception {
        // The alert is modal and blocks the save, so the save runs on its own thread while this
        // one polls for the dialog.
        Thread saving = new Thread(save);
        saving.start();
        while (saving.isAlive()) {
            for (Window window : Window.getWindows()) {
                // The first visible JDialog is taken as the alert; other windows are skipped.
                if (window instanceof JDialog && window.isShowing()) {
                    // This assumes an option pane dialog whose content pane holds the JOptionPane
                    // as component 0; any other dialog fails the cast.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    // Disposing the dialog releases the blocked save thread.
                    window.dispose();
                    return String.valueOf(pane.getMessage());
                }
            }
            // Polls every 50 ms; if the thread ends with no dialog seen, the result is null.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void failedSavesAlertAndLeaveNoPartFile() throws Exception {
        String missing = new File(folder.getRoot(), "missing/text.txt").getPath();
        // The parent folder does not exist, so the file cannot be opened and the alert is expected
        // to name the path.
        assertEquals("Could not save " + missing + "\nSee error log.", alertShownBy(() -> Save.save("hello", missing, true)));
        // a full disk fails the write itself
        assertEquals("Could not save /dev/full\nSee error log.", alertShownBy(() -> Save.save(new String[]{"a"}, "/dev/full", true)));
        File part = new File(folder.getRoot(), "part.bin");
        // The stream yields three bytes, then throws; the copy is expected to delete the partly
        // written file.
        Save.inputStreamToFile(new InputStream() {
            private int left = 3;

            public int read() throws IOException {
                if (left-- > 0) {
                    return 1;
                }
                throw new IOException("connection lost");
            }
        }, part.getPath());
        assertFalse(part.exists());
    }

    @Test
    public void serializesClonesAndDeserializes() {
        ArrayList<String> list = new ArrayList<String>(Arrays.asList("x", "y"));
        File saved = new File(folder.getRoot(), "list.ser");
        // serialize is expected to return true on success.
        assertEquals(true, Serializer.serialize(list, saved, "fail "));
        assertEquals(list, Deserializer.getDeserializedObject(saved, "fail ", 0));
        // The folder is passed with a trailing separator and the file name separately.
        Object clone = CloneBySerialize.getClone(list, folder.getRoot().getPath() + File.separator, "clone.ser");
        assertEquals(list, clone);
        // A missing file is expected to give null rather than throw.
        assertNull(Deserializer.getDeserializedObject(new File(folder.getRoot(), "missing"), "fail ", 0));
    }

    @Test
    public void emptiesADirectoryButNotItsSubfolders() throws Exception {
        File dir = folder.newFolder("dir");
        new File(dir, "a.txt").createNewFile();
        File sub = new File(dir, "sub");
        sub.mkdir();
        new File(sub, "b.txt").createNewFile();
        // Only plain files are expected to go; sub and the file inside it stay.
        FileUtils.emptyDir(dir.getPath());
        assertArrayEquals(new String[]{"sub"}, dir.list());
    }

    @Test
    public void currentDirIsTheCanonicalWorkingDirectory() throws Exception {
        // Both are compared as canonical paths, so "." and ".." are resolved.
        assertEquals(new File(".").getCanonicalPath(), CurrentDir.getCurrentDir(false));
        assertEquals(new File("..").getCanonicalPath(), CurrentDir.getParentDirectory(false));
    }
}
