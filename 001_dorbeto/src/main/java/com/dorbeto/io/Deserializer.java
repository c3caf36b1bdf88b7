package com.dorbeto.io;

import com.dorbeto.out.Out;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * vars used for println turns on and off
 * 
 */

public class Deserializer {
	
	/**
	 * Passed as the report flag, so the file path is always printed on failure.
	 */
	private static boolean t = true;
	@SuppressWarnings("unused")
	private static boolean f = false;
		
	public static Object getDeserializedObject(File passedFile, String failMessage, int tryNo) {
		Object deserialized = null;
		
		// Both streams are closed on every path, a failed read included.
		try (FileInputStream fis = new FileInputStream(passedFile);
				ObjectInputStream ois = new ObjectInputStream(fis)) {
			deserialized = ois.readObject();
		} catch (Exception e) {
			Out.pl(failMessage+e.getMessage());
			Out.pl("File path:"+passedFile.getPath(),t);
			// Only tryNo 2 raises an alert; other values just log. Any failure returns null.
			if(tryNo ==2) {
				Out.alert(failMessage);
			}
		}
		return deserialized;
	}
	
}
