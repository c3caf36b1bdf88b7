package com.dorbeto.io;

import java.io.File;

/**
 * General file functions not integrated with GUIs or file architecture.
 * 
 */
public class FileStuff {
	
	// First character of the absolute path
	public static String FileToDriveLetter(File root) {
		String ret = "";
		String path = root.getAbsolutePath();
		// On Windows this is the drive letter; on Unix-like systems it is always "/".
		ret = path.substring(0, 1);
		return ret;
	}

}
