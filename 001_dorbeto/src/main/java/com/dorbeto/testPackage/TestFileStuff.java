/*
 * Lists every filesystem root and prints, for each, its absolute path and then what
 * FileStuff.FileToDriveLetter returns for it.
 */
package com.dorbeto.testPackage;

import com.dorbeto.io.FileStuff;
import com.dorbeto.out.Out;

import java.io.File;

public class TestFileStuff {
    
    public TestFileStuff (){
        File[] roots = File.listRoots();
        int len = roots.length;
        for (int i = 0; i < len; i++) {
            Out.pl("Drive letter for " + roots[i].getAbsolutePath() + ": ");
            Out.pl(FileStuff.FileToDriveLetter(roots[i]));
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new TestFileStuff();
    }
    
}
