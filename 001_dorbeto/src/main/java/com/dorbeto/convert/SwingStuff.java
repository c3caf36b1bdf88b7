package com.dorbeto.convert;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Generic swing conversion methods.
 * 
 */
public class SwingStuff {
		
	/**
	 * Converts an ArrayList as JTextFields to an array of the same size
	 * 
	 * @param jTexts
	 * @return
	 */
	public static JTextField[] arrayListToJTextFieldArray(ArrayList<JTextField> jTexts){
		// References are copied in list order, and an empty list gives an empty array.
		int no = jTexts.size();
		JTextField[] ret = new JTextField[no];		
		for (int i=0;i<no;i++){
			ret[i] = jTexts.get(i);		
		}		
		return ret;
	}			
	
	/**
	 * Converts an ArrayList as JLabels to an array of the same size
	 * 
	 * @param jLabels
	 * @return
	 */
	public static JLabel[] arrayListToJLabelArray(ArrayList<JLabel> jLabels){
		int no = jLabels.size();
		JLabel[] ret = new JLabel[no];		
		for (int i=0;i<no;i++){
			ret[i] = jLabels.get(i);		
		}		
		return ret;
	}
	
	/**
	 * 
	 * Returns the text data in an array of JLabels as an array of Strings of the
	 * same size.
	 * 
	 * @param jLabels
	 * @return
	 */
	public static String[] jLAbelsToStrings(JLabel[] jLabels){
		int no = jLabels.length;
		String[] ret = new String[no];		
		for (int i=0;i<no;i++){
			// Any null element throws, and a label's text is copied as returned, which may be
			// null.
			ret[i] = jLabels[i].getText();		
		}		
		return ret;		
	}
	
}
