package com.dorbeto.convert;

import com.dorbeto.maths.Round;
import com.dorbeto.out.Out;

import java.util.ArrayList;

/**
 * 
 * This is a class of static methods for performing operations on integers
 * Intended to provide much of the functionality of the Arrays methods for
 * ints but not part of the core language for other primitives. Some of these
 * methods could be redundant.
 * 
 */
public class IntegerStuff {
	
	/**
	 * Restricting -4 to 0..255 prints 0.
	 */
	private void testRestrict(){
		int orig = -4;
		int restricted = restrict(orig, 0, 255);
		Out.pl("Original: "+orig);
		Out.pl("Restricted: "+restricted);
	}
	
	/**
	 * Constructing an instance runs the self-test, and main relies on this.
	 */
	public IntegerStuff(){
		testRestrict();		
	}
	
	public static void main(String[] args){
		new IntegerStuff();	
	}
	
	// Array stuff
	
	public static void reverseArray(int[] data) {
		for (int left = 0,
        right = data.length - 1; left < right; left++, right--) {
			// swap the values at the left and right indices
			int temp = data[left];
			data[left]  = data[right];
			data[right] = temp;
		}
	}
	
	/**
	 * Converts an Integer ArrayList to an int array of equivalent size.
	 * 
	 * @param al
	 * @return
	 */
	public static int[] arrayListToIntArray(ArrayList<Integer> al){
		int[] ret = ArrayStuff.arrayListToIntArray(al);
		return ret;
	}		
	
	/**
	 *  Takes an image scaler stored undigestible data 
	 * and turns it into cooked ints 
	 *  
	 * @param orig
	 * @param factor - the original factor eg 180 for a heading
	 * @param offset
	 * @return
	 */
	public static int unFactorAndOffset(int orig, float factor, float offset){
		int ret = orig;
		float divd = 0f;
		float subd = 0f;
		// The reverse of factorAndOffset. With offset 5 and factor 2, an orig of 95 gives 45.0 and
		// 96 gives 45.5.
		subd = orig - offset;
		divd = subd / factor;	
		// The cast truncates toward zero, so 45.5 becomes 45 and -1.5 becomes -1. It does not
		// round.
		ret = (int)divd;
		return ret;
	}		
	
	/**
	 *  Takes an images raw data and multiplies by a scale
	 * factor an adds any offset
	 *  
	 * @param orig
	 * @param factor - the original factor eg 180 for a heading
	 * @param offset
	 * @return
	 */	
	public static int factorAndOffset(int orig, float factor, float offset) {
		int ret = orig;
		float multed = 0f;
		float added = 0f;		
		multed = orig * factor;
		added = multed + offset;
		// Unlike unFactorAndOffset, the result goes through Round.round with 0 places before the
		// cast.
		float retF = Round.round(added,0);
		ret = (int)retF;
		return ret;				
	}
	
	/**
	 * Restricts an integer value between a maximum and minimum
	 * 
	 * @param val
	 * @param min
	 * @param max
	 * @return
	 */
	public static int restrict(int val, int min, int max) {
		int ret = val;
		if (val>=max) {
			ret = max;
		}
		if(val<=min) {
			ret = min;
		}
		return ret;
	}
	
	
	public static int getInt(byte b) {
		// Masking stops sign extension, so the byte -1 gives 255. The result is always 0..255.
		int ret = b&0xFF;
		
		return ret;
	}
	
	public static int getInt(char c){
		// Only a character that Integer.parseInt reads as a digit succeeds; anything else returns
		// -1.
		int val = -1;
		try{
			String sVal = String.valueOf(c);
			val = Integer.parseInt(sVal);
		}catch(Exception e){
			val = -1;	
		}	
		return val;
	}
	
	public static int getInt(String text) {
		int val = 0;
		// Decimal is tried first, so "10" gives 10, not 16, while "ff" falls through to hex and
		// gives 255. If both fail the result is 0.
		int successCode = -1; // 0 = decimal, 1 = hex
		try{
			val = Integer.parseInt(text);
			successCode = 0;
		}catch(Exception e) {
			val = 0;	
		}
		
		if(successCode==-1){
			try{				
				val = Integer.parseInt(text, 16);	// Try it as a hex
				successCode = 1;
			}catch(Exception ex){
				val = 0;
			}
		}		
		return val;
	}
	
	public static int getInt(String text, int radix) {
		int val = 0;
		try{
			 val = Integer.parseInt(text, radix);
		}catch(Exception e) {
			// On failure one leading character is dropped if it is not numeric, so "#FF" with
			// radix 16 gives 255. Null or empty text gives 0.
			if(text!=null && text.length()>0 && !StringStuff.isCharNumeric(text.charAt(0))){
				try{
					// Chop off the prefix, eg first letter '#'
					text = text.substring(1);
					val = Integer.parseInt(text, radix);
				}catch(Exception ex){
					val = 0;
				}	
			}		
		}		
		return val;
	}
		
	/**
	 * Single integer to String with option to use hex (prefixed with '#') or not.
	 * For hex it uses radix 16 with some extra for the prefix
	 * 
	 * @param no
	 * @param hexOrNot
	 * @return
	 */
	public static String getString(int no, boolean hexOrNot){
		String ret = null;
		// Both 0 and -1 give an empty string, so they cannot be told apart in the output.
		if (no==-1||no==0) {
			ret = "";
		} else{
			if(hexOrNot){
				ret = getHex(no);
			}else {
				ret = Integer.toString(no);
			}
		}		
		return ret;
	}
	
	/**
	 * Hex without the question of flags
	 * 
	 * @param no
	 * @return
	 */
	public static String getHex(int no){
		String ret = Integer.toHexString(no);
		
		// For example, 255 gives "#FF". Negatives show two's complement, so -1 gives "#FFFFFFFF".
		if(no==0){
			ret = ""; 
		} else{
			ret = "#"+ret.toUpperCase(); 
		}
		
		return ret;		
	}
	
}
