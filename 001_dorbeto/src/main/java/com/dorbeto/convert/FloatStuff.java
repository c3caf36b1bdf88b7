package com.dorbeto.convert;

import com.dorbeto.out.Out;

import java.text.NumberFormat;

/**
 * 
 * A class of static methods for performing operations on float
 * 
 */
public class FloatStuff {
	
	// Reverse array in place
	public static void reverseArray(float[] data) {
		// An empty array never enters the loop (right starts at -1), and the middle element of an
		// odd-length array stays where it is.
		for (int left = 0,
        right = data.length - 1; left < right; left++, right--) {
			// swap the values at the left and right indices
			float temp = data[left];
			data[left]  = data[right];
			data[right] = temp;
		}
	}
	
	/**
	 * Subtract offset from data and divide by factor
	 * 
	 * @param orig
	 * @param factor
	 * @param offset
	 * @return
	 */
	public static float unFactorAndOffsetFloat(float orig, float factor, float offset) {
		float ret = 0f;
		float divd = 0f;
		float subd = 0f;
		// This undoes factorAndOffsetForFloat. With factor 2 and offset 10, an orig of 30 gives
		// (30 - 10) / 2 = 10. A factor of 0 gives Infinity or NaN rather than an exception.
		subd = orig - offset;
		divd = subd / factor;	
		ret = divd;
		return ret;
	}
	
	/**
	 * Multiply data and add offset before passing
	 * 
	 * @param orig
	 * @param factor
	 * @param offset
	 * @return
	 */
	public static float factorAndOffsetForFloat(float orig, float factor, float offset) {
		float ret = orig;
		float multed = 0f;
		float added = 0f;		
		multed = orig * factor;
		added = multed + offset;	
		ret = added;
		return ret;
	}
	
	
	public static float factorAndOffsetForFloat(int orig, float factor, float offset) {
		float ret = orig;
		float multed = 0f;
		float added = 0f;		
		// The int is widened to float before multiplying, so values above 2^24 may lose their low
		// digits.
		multed = orig * factor;
		added = multed + offset;	
		ret = added;
		return ret;
	}
		
	public static float restrict(float val, int min, int max) {
		float ret = val;
		if (val>=max) {
			ret = max;
		}
		// The min test runs after the max test, so if min > max the result is always min.
		if(val<=min) {
			ret = min;
		}
		return ret;
	}
	
	/**
	 * Any parse failure, including null, returns 0, the same as the text "0".
	 */
	public static float getFloat(String text) {
		float val = 0f;
		try{
			 val = Float.parseFloat(text);
		}catch(Exception e) {
			val = 0f;	
		}		
		return val;
	}
	
	/**
	 * General method for converting a float to a String
	 * 
	 * @param no
	 * @return
	 */
	public static String getString(float no){
		String ret = null;	
		ret = Float.toString(no);
		return ret;
	}
	
	/**
	 * Method for formatting a float to a String with at most the given number of decimal places.
	 * 
     * @param no float
     * @param precision integer
     * @return string
     * 
     */	
	public static String getStringValueWithPrecision(float no, int precision) {
		String ret = null;	
		// The default locale is used, so the decimal separator may be a comma. For example,
		// 0.5678f with precision 2 gives "0.57". With grouping off, 1234.5f at precision 1 stays
		// "1234.5".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(precision);
		nf.setGroupingUsed(false);
		ret = nf.format(no);	
		return ret;
	}	

	private static void testGetStringValueWithPrecision(float toConvert, int precision) {		
		String result = getStringValueWithPrecision(toConvert, precision);		
		Out.pl("Old value as a float: "+toConvert);
		Out.pl("Converted to a String representation with "+precision+" decimal places: "+result);
	}	

	public static void main(String[] args) {		
		testGetStringValueWithPrecision(0.5678f, 2);
	}
	
}
