/*
 * Copies an object by serializing it to a temporary file and reading that file back, giving null
 * when either step fails.
 */
package com.dorbeto.io;

import com.dorbeto.out.Out;

import java.io.File;

public class CloneBySerialize {
	
	public static Object getClone(Object toClone, String tempLocation, String name){
		Object clonedObject = null;		
		// The name is appended to tempLocation with no separator added between them.
		File temp = new File(tempLocation+name);
		Out.pl("Saving in "+temp.getAbsolutePath());
		boolean b = false;
		b = Serializer.serialize(toClone, temp, "Could not serialize ");		
		if(b){
			// With tryNo 0, a failed read is printed but shows no alert.
			clonedObject = Deserializer.getDeserializedObject(temp, "Coould not deserialize ", 0);
		}
		return clonedObject;	
	}
	
}
