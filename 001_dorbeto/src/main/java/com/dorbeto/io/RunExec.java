package com.dorbeto.io;

import java.io.IOException;

import javax.swing.JProgressBar;

public class RunExec {

	/**
	 * This method runs an exec command and captures the data as a text stream.
	 * 
	 * @param execString
	 * @param driveLetter
	 * @param progress
	 * @return
	 */
	public static int runExec(String execString, String driveLetter,
			JProgressBar progress) {
		int exit = -1;
		Runtime rt = Runtime.getRuntime();
		try {
			// The command is split on whitespace without a shell, so quotes, pipes and redirects
			// are passed through literally. A null environment inherits this process's
			// environment.
			Process proc = rt.exec(execString, null);
			// Both streams are drained on their own threads, so the child cannot block on a full
			// pipe before waitFor returns.
			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "ERROR", 0, progress);
			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "OUTPUT", 0, progress);
			errorGobbler.start();
			outputGobbler.start();
			// waitFor does not wait for the gobblers, which may still be reading output after this
			// returns.
			exit = proc.waitFor();
			System.out.println("ExitValue: " + exit);
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (InterruptedException ie) {
			System.out.println("exec process halted unexpectedly");
		}
		return exit;
	}

	/**
	 * This method runs an exec command and captures the data as a text stream.
	 * 
	 * @param execString
	 * @param driveLetter
	 * @return
	 */
	public static int runExec(String execString, String driveLetter) {
		int exit = -1;
		Runtime rt = Runtime.getRuntime();
		try {
			Process proc = rt.exec(execString, null);
			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "ERROR", 0);
			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "OUTPUT", 0);
			errorGobbler.start();
			outputGobbler.start();
			exit = proc.waitFor();
			System.out.println("ExitValue: " + exit);
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (InterruptedException ie) {
			System.out.println("exec process halted unexpectedly");
		}
		return exit;
	}

	/**
	 * This runs an exec command and does not propagate feedback to any status
	 * indicator.
	 * 
	 * @param params
	 * @return
	 */
	public static int runExec(String[] params) {
		// params[0] is the command and params[1] a message printed first. Fewer than two elements
		// throws.
		int exit = 0;
		String message = params[1];
		System.out.println(message);
		exit = runExec(params[0]);
		return exit;
	}

	/**
	 * This runs an exec command and does not propagate feedback to any status
	 * indicator.
	 * 
	 * @param execString
	 * @return
	 */
	public static int runExec(String execString) {
		// All failures return -1. This variant prints a line beside each stack trace.
		int exit = -1;
		Runtime rt = Runtime.getRuntime();
		try {
			Process proc = rt.exec(execString, null);
			StreamGobbler errorGobbler = new StreamGobbler(
					proc.getErrorStream(), "ERROR", 0);
			StreamGobbler outputGobbler = new StreamGobbler(
					proc.getInputStream(), "OUTPUT", 0);
			errorGobbler.start();
			outputGobbler.start();
			exit = proc.waitFor();
			System.out.println("ExitValue: " + exit);
		} catch (NullPointerException npe) {
			System.out.println("Null pointer in exec");
			npe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			System.out.println("io exception in exec");
		} catch (InterruptedException ie) {
			ie.printStackTrace();
			System.out.println("exec process halted unexpectedly");
		}
		return exit;
	}
}
