package com.dorbeto.io;

import com.dorbeto.out.Out;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class Save {
		
	/**
	 * A simple method to rename a file as a one liner.
	 * 
	 * @param targetFile
	 * @param newName
	 */
	public static void rename(File targetFile, String newName){		
		File newNameFileObject = new File(newName);
		// The result of renameTo is dropped. newName is resolved against the working directory,
		// not targetFile's folder.
		targetFile.renameTo(newNameFileObject);		
	}
	
	/**
	 * Takes a stream and copies it to a File at the given path.
	 * 
	 * @param is - inputstream to save
	 * @param targetPath - target path
	 */
	public static void inputStreamToFile(InputStream is, String targetPath){			
		File f = new File(targetPath);

		// Data is copied in 1024-byte chunks until read returns -1. The file is closed on every
		// path; a failed copy is reported and its partial file removed.
		try (OutputStream out=new FileOutputStream(f)) {
			byte buf[] =new byte[1024];
			int len;
			while((len=is.read(buf))>0) {
			out.write(buf,0,len);
			}			
			out.close();
			// The caller's stream is closed here on success, so it cannot be reused.
			is.close();
			System.out.println("\nFile is created........");
		} catch (IOException e) {
			e.printStackTrace();
			f.delete();
		}		
	}
	
	/**
	 * TODO overwrite check also as robust as possible IO methods
	 * 
	 * Save a String as a text file at the given location.
	 * 
	 * @param data
	 * @param path
	 * @param alert
	 */
	public static void save(String data, String path, boolean alert){	
		File toSave = new File(path);
		// FileWriter replaces any existing file and uses the platform default charset. The writer
		// is closed on every path.
		try(BufferedWriter out = new BufferedWriter(new FileWriter(path))){
			out.write(data);
			out.close();
			if(alert){
				// The success alert only checks that the file exists after writing.
				if(toSave.exists()){
					alertSuccess(path);
				}else{
					alertFail(path);
				}				
			}
		}catch (IOException e){
			Out.pl("Problem saving");
			if(alert) {
				alertFail(path);
			}
			e.printStackTrace();
		}
	}
	
	/**
	 * TODO overwrite check also as robust as possible IO methods
	 * 
	 * Save a String array as a text file at the given location.
	 * 
	 * @param data
	 * @param path
	 * @param alert
	 */
	public static void save(String[] data, String path, boolean alert){
	
		File toSave = new File(path);
		
		try {
			// PrintWriter truncates the file and records write errors internally instead of
			// throwing them, so checkError is read once it is closed. Lines end with the platform
			// line separator.
			PrintWriter pw = new PrintWriter(toSave);				
			int len = data.length;
			for(int i=0;i<len;i++){
				pw.println(data[i]);				
			}		
			pw.close();
			if(pw.checkError()){
				throw new IOException("Could not write "+path);
			}
			if(alert){
				if(toSave.exists()){
					alertSuccess(path);
				}else{
					alertFail(path);
				}				
			}
		} catch (IOException e) {
			Out.pl("Problem saving");
			if(alert) {
				alertFail(path);
			}
			e.printStackTrace();
		}		
	}

	/**
	 * TODO overwrite check also as robust as possible IO methods
	 * 
	 * Save an int array as bytes to a file at the given location.
	 * 
	 * @param data
	 * @param path
	 * @param alert
	 */
	public static void save(int[] data, String path, boolean alert){
		Out.pl("Saving");
		File saveFile = new File(path);
		try{
			FileOutputStream os = new FileOutputStream(saveFile);

			for(int i=0;i<data.length;i++) {
				// write(int) keeps only the low 8 bits, so 256 is written as 0 and -1 as 255. Each
				// value is a separate unbuffered write.
				os.write(data[i]);
			}

			os.close();
			if(alert){
				if(saveFile.exists()){
					alertSuccess(path);
				}else{
					alertFail(path);
				}				
			}
		}catch(Exception e){
			Out.pl("Problem saving");
			// The failure alert depends on the flag, but the stack trace is always printed.
			if(alert) {
				alertFail(path);
			}

			e.printStackTrace();
		}		
	}
	
	private static void alertSuccess(String path){
		Out.alert("Saved "+path);		
	}
	
	private static void alertFail(String path){
		Out.alert("Could not save "+path+"\n"+"See error log.");		
	}
	
}
