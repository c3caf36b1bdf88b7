/*
 * Builds a five-line VBScript that reads the size of the file at path and echoes it in kilobytes,
 * rounding the byte size divided by 1024.
 */
package com.dorbeto.scripts;

public class FileSize {

    public static String[] getVBFileSizeScript(String path){
        String[] ret = new String[5];
        ret[0] = "const bytesToKb = 1024";
        ret[1] = "strFile = \""+path+"\"";
        ret[2] = "set objFSO = createobject(\"Scripting.FileSystemObject\")";
        ret[3] = "set objFile = objFSO.GetFile(strFile)";
        ret[4] = "echo \"File Size: \" & cint(objFile.Size / bytesToKb) & \"Kb\"";
        return ret;
    }
}
