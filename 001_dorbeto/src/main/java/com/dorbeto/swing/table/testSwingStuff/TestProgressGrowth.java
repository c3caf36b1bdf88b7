/*
 * Shows a progress bar following a file as it is written. Pressing the button deletes any earlier
 * file, then starts two threads. One writes the fileContent entries with pauses. The other polls
 * the file's size every 100 ms, turns it into a percentage of the expected total and sets it on
 * jProgressBar1, stopping once it reads 100. Both threads build their File from location and read
 * fileContent; only the poller touches the bar.
 */
package com.dorbeto.swing.table.testSwingStuff;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;

public class TestProgressGrowth extends JFrame {
    
    private JProgressBar jProgressBar1;
    private JButton     proceed;
    /**
     * The writer and the poller each build a File from this path, so changing it here moves both.
     */
    private String location = "C:testGrowth.txt";
    /**
     * Each entry is written by one println. The first three already end in \n, so each is followed
     * by a blank line, and that \n is counted by length() when growthThread sums the expected
     * size.
     */
    private String[] fileContent = new String[]{
        "This file will grow per line written, slowly in order to test the"
        + " progress bar functionality.\n",
        "Hopefully, it will alow me to test the funtionality properly.\n",
        "Otherwize, I may be forced to do something about it.\n",
        "There are 5 lines, which should cause the bar to grow in 5 chunks"};
    
    public TestProgressGrowth() {
        initComponents();
    }
    
    /**
     * Writes one entry, flushes, then sleeps miliDelay ms, so the file on disk grows one entry at
     * a time; with 500 ms and four entries the writing spans about two seconds.
     */
    private void makeFile(int miliDelay) {
        File toSave = new File(location);
        try {
            PrintWriter pw = new PrintWriter(toSave);
            int len = fileContent.length;
            for (int i = 0; i < len; i++) {
                pw.println(fileContent[i]);
                // Without this flush the text could wait in the writer's buffer, and the poller
                // would see no growth until close.
                pw.flush();
                try {
                    Thread.sleep(miliDelay); // wait delay millis.
                } catch (Exception waitException) {
                }
            }
            pw.close();
        } catch (IOException e) {
        }
    }
    
    /**
     * Sets the bar to the written file's share of its full length as it grows, until it reaches
     * 100.
     */
    private void growthThread() {
        // Runs off the event thread, since the caller is a button's action handler and the polling
        // loop would otherwise freeze the window.
        new Thread(new Runnable() {
            public void run() {
                File growing = new File(location);
                int fullLength = 0;
                for (int i = 0; i < fileContent.length; i++) {
                    // The expected size is counted in characters, each entry plus the separator
                    // println appends; it equals the file's byte length only while every character
                    // encodes to one byte.
                    fullLength += fileContent[i].length() + System.lineSeparator().length();
                }
                int value = 0;
                while (value < 100) {
                    // length() is a long, so the product cannot overflow int, and it is 0 while
                    // the file does not exist yet; for example 150 of 300 expected characters
                    // gives 15000 / 300 = 50.
                    value = (int) (growing.length() * 100 / fullLength);
                    jProgressBar1.setValue(value);
                    try {
                        Thread.sleep(100);
                    } catch (Exception waitException) {
                    }
                }
            }
        }).start();
    }
    
    private void writeFileThread() {
        new Thread(new Runnable() {
            public void run() {
                // 500 ms between entries is slow enough for the 100 ms poller to show each step.
                makeFile(500);
            }
        }).start();
    }
            
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jProgressBar1 = new JProgressBar();
        proceed = new JButton();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Paints the percentage as text on the bar.
        jProgressBar1.setStringPainted(true);

        proceed.setText("TEST");
        proceed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                proceedActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The bar stretches across the width from a preferred 380, and the button sits between
        // fixed gaps of 160 and 155.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(160, 160, 160)
                        .addComponent(proceed, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                        .addGap(155, 155, 155)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(proceed)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sizes the frame to the layout's preferred sizes.
        pack();
    }
            
    private void proceedActionPerformed(ActionEvent evt) {
        // A file left by an earlier run would show as already full.
        new File(location).delete();
        // The two threads run concurrently, so the poller may read the file before it exists and
        // show 0 until writing begins.
        writeFileThread();
        growthThread();
    }
    
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event dispatch thread.
                new TestProgressGrowth().setVisible(true);
            }
        });
    }
}
