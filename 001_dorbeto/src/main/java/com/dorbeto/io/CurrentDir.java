package com.dorbeto.io;

import com.dorbeto.out.Out;

import java.io.File;

/**
 * 
 * An attempt to find anything like a robust way of getting this.
 */
public class CurrentDir {

	/**
	 * Returns the canonical path of the working directory.
	 * 
	 * @return String
	 */
	public static String getCurrentDir(boolean report) {
		String ret = null;
		File dir = new File(".");
		try {
			// Canonical form resolves "." and any symbolic links into an absolute path.
			ret = dir.getCanonicalPath();
			Out.pl("Retreiving cannonical path of new File(\".\")", report);
			Out.pl(ret, report);
		} catch (Exception e) {			
			// If this fails get user.home
			ret = System.getProperty("user.home");
		}
		return ret;
	}

	/**
	 *  Returns the canonical path of the directory above the working directory.
	 * 
	 * @return String
	 */
	public static String getParentDirectory(boolean report) {
		// Get the parent of the current directory.
		String ret = null;
		// Same as getCurrentDir but for "..". On failure it falls back to user.home, which is not
		// a parent of anything in particular.
		File dir = new File("..");
		try {
			ret = dir.getCanonicalPath();
			Out.pl("Retreiving cannonical path of new File(\"..\")", report);
			Out.pl(ret, report);
		} catch (Exception e) {			
			// If this fails get user.home
			ret = System.getProperty("user.home");
		}
		return ret;
	}
	
	public static void main(String[] args) {
		Out.pl("Parent current: "+getCurrentDir(true));
		Out.pl("Parent Directory: "+getParentDirectory(true));
	}
	
	private static void pl(String text) {
		System.out.println(text);
	}
	
}
