package com.dorbeto.swing;

import com.dorbeto.net.DownloadFromWeb;
import com.dorbeto.out.Out;

import javax.swing.JProgressBar;

public class ProgressBarUtil {
 //grows the progress bar as the download's byte count grows
    public static void growOld(final JProgressBar bar,
            final String filePath, final int finalSize, final DownloadFromWeb dfw){

        Out.pl("Loading ecu file into "+filePath);
        Out.pl("Final size is "+finalSize);
        // The download runs on its own thread so its byte count can be polled while it proceeds.
        Thread download = new Thread(new Runnable() {
                public void run() {
                    dfw.start();
                }
                });
        download.start();
        
        // Loops on the calling thread every 200 ms, starting a new updater thread each pass, until
        // the bar reaches 100 or one updater has started after the download ended.
        boolean ended = false;
        while(bar.getValue()<100 && !ended){
            ended = !download.isAlive();
            new Thread(new Runnable() {
                public void run() {
                    int byteCount = dfw.getByteCount();
                    float byteCountFloat = byteCount;
                    Out.pl("Current byte count in ProgressBarUtil = "+byteCount);
                    float proportion = byteCountFloat/finalSize;
                    String proportionString = String.valueOf(proportion);
                    System.out.println("Current proportion of final size: "+proportionString);
                    // e.g. 512 of 2048 bytes gives proportion 0.25, so the bar is set to 25.
                    float currentValue = 100*proportion;
                    Out.pl("Setting bar value to: "+currentValue);
                    bar.setValue((int) currentValue);
                    try{
                    Thread.sleep(200);}catch(Exception e){}
                }
                }).start();
            try{
            Thread.sleep(200);}catch(Exception e){}
        }
    }
}
