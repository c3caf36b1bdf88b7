package com.dorbeto.io;

import com.dorbeto.out.Out;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class Serializer {
	
	/**
	 * Serialize any type
	 * 
	 * Serializing an object
	 * The serialization process begins with an object of ObjectOutputStream wrapped in an
	 *  OutputStream. The writeObject method then serializes an Object and sends it to the output 
	 *  stream.
	 *   
	 * @param thingToSerialize - object implementing serializable
	 * @param saveFile - persistent storage location
	 * @param failMessage - message to be displayed if fail
	 * @return whether the object was written and the save file exists afterwards
	 */
	public static boolean serialize(Object thingToSerialize, File saveFile, String failMessage){
		boolean ret = true;
		// Both streams are closed on every path, a failed write included.
		try(FileOutputStream fs = new FileOutputStream(saveFile.getAbsolutePath());
				ObjectOutputStream os = new ObjectOutputStream(fs)){
			os.writeObject(thingToSerialize);			
		} catch(Exception e){
			Out.pl(failMessage+e.getMessage());
			// Failure is both logged and shown to the user.
			Out.alert(failMessage+e.getMessage());
			ret = false;
		}			
		// A failed write stays false even where it left a file behind.
		ret = ret && saveFile.exists();	
		return ret;
	}
	
}
