package com.dorbeto.io;

import com.dorbeto.convert.StringStuff;
import com.dorbeto.out.Out;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JProgressBar;

public class StreamGobbler extends Thread {

	private InputStream is;

	private String type;

	// Update progress bar if required
	private JProgressBar progressBar;

	private int showOutput;

	/**
	 * Static and shared by every instance, so stdout and stderr lines from all processes
	 * accumulate here in arrival order. Gobblers run at the same time, so the list is only
	 * made, added to and read under the class lock.
	 */
	private static ArrayList<String> processOutput;

	public StreamGobbler(InputStream is, String type, int showOutput,
			JProgressBar bar) {
		this.is = is;
		this.type = type;
		this.showOutput = showOutput;
		progressBar = bar;
	}
	
	public StreamGobbler(InputStream is, String type, int showOutput) {
		this.is = is;
		this.type = type;
		this.showOutput = showOutput;
	}
	
	// Lines of the form "#ss-eee" give the start and end of a progress range
	private void growStatusBar(String line) {
		int start = 0;
		int end = 0;
		try {
			// Needs at least 7 characters; shorter lines, and lines without numbers in those
			// places, are logged and skipped. In "#10-050", start comes from characters 1-2 and
			// end from 4-6, and the character at index 3 is not checked.
			String range = line.substring(0, 7);
			if (range.startsWith("#")) {
				start = Integer.parseInt(range.substring(1, 3).trim());
				if (showOutput == 1) {
					System.out.println("Status bar start: " + start);
				}
				end = Integer.parseInt(range.substring(4, 7).trim());
				if (showOutput == 1) {
					System.out.println("Status bar end: " + end);
				}
				// Once interrupted, each range line jumps the bar to 100. progressBar is non-null
				// here because run only calls this when a bar exists.
				if (!interupt) {
					grow(start, end, 12); 
				} else {
					progressBar.setValue(100);
				}
			}
		} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
			System.err.println("No range data found in '" + line + "'");
		}
	}

	private static boolean interupt = false;

	/**
	 * Static, so it affects every gobbler, including ones already running.
	 */
	public static void interuptStatusBar(boolean state) {
		interupt = state;
	}

	public static synchronized String[] getProcessOutput() {
		String[] pa = StringStuff.arrayListToStringArray(processOutput);
		return pa;
	}

	// Steps the bar from start to end spread over the given number of seconds
	private void grow(int start, int end, int seconds) {
		// For 10..50 over 12 seconds this is 40 steps of 300 ms. If end equals start, the division
		// throws; if end < start, nothing happens.
		int units = end - start;
		int milliseconds = (seconds * 1000) / units;
		int p = start;
		for (int i = 0; i < units; i++) {
			p++;
			try {
				if (progressBar != null) {
					progressBar.setValue(p);
				}
				// Sleeping here also pauses reading of this stream. setValue runs on this thread,
				// not the Swing event thread.
				Thread.sleep(milliseconds);
			} catch (InterruptedException e) {
				System.err.println("unexpected termination");
			}
		}
	}

	@Override
	public void run() {
		try {
			// Created on first run and never cleared, so it keeps lines for the life of the class.
			synchronized (StreamGobbler.class) {
				if (processOutput == null) {
					processOutput = new ArrayList<String>();
				}
			}
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				synchronized (StreamGobbler.class) {
					processOutput.add(line);
				}
				if (progressBar != null) {
					Out.pl(line);
					growStatusBar(line);
				} else {
					Out.pl(type + ">" + line);
				}

			}
			isr.close();
			br.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
