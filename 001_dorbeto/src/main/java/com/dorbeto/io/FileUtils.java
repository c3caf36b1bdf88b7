package com.dorbeto.io;

import java.io.File;

public class FileUtils {

	/**
	 * Empties a directory of all it's contents
	 * 
	 * @param path
	 */
	public static void emptyDir(String path) {
		File dir = new File(path);
		if (dir.isDirectory()) {
			File[] stuff = dir.listFiles();
			int no = stuff.length;			
			for(int i=0;i<no;i++){
				// The deletion is not recursive: non-empty subdirectories stay, and each failed
				// delete is ignored.
				stuff[i].delete();
			}
		}
	}
	
}
