package com.dorbeto.convert;

import java.util.ArrayList;

/**
 * 
 * A class of static methods for performing operations on Strings
 * 
 */
public class StringStuff {
	
	public static boolean isCharNumeric(char c) {
		return Character.isDigit(c);
	}
	
	/**
	 * Converts a String ArrayList to a String array of the same size, in list order.
	 */
	public static String[] arrayListToStringArray(ArrayList<String> al) {
		return al.toArray(new String[al.size()]);
	}
	
	/**
	 * The number in text, as IntegerStuff.getInt reads it, in upper-case hex behind the prefix.
	 */
	public static String getHex(String text, char prefix) {
		int no = IntegerStuff.getInt(text);
		return prefix + Integer.toHexString(no).toUpperCase();
	}
	
	/**
	 * Every character that is not a letter, a digit, '.', '-' or '_' becomes '_', so the text can
	 * be used as a file name.
	 */
	public static String makeStringSavable(String text) {
		return text.replaceAll("[^A-Za-z0-9._-]", "_");
	}
	
}
