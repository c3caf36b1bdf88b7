package com.dorbeto.net;

import com.dorbeto.out.Out;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JProgressBar;

/**
 * Progress state lives in static fields, so every download, static or instance-based, shares one
 * byte count and one finished flag; each download starts them again from 0 and false.
 */
public class DownloadFromWeb
{
  private static volatile boolean finished = false;
  private String webLocationPath;
  private String localPath;
  private JProgressBar bar;
  private int to;
  private boolean useLocalDownloadgrower = false;
  private int soFar = 0;
  String threadName;

  /**
   * Polls once a second until finished. Example: remoteSize 2000, count 500, maxPercentage 75
   * gives 18 (18.75 truncated). remoteSize must be positive; with 0 the proportion is infinite or
   * NaN.
   */
  private static void updateBar(final JProgressBar bar, final int remoteSize, final int maxPercentage)
  {
    Thread bartimate = new Thread(new Runnable() {
      @Override
      public void run()
      {
        while (!finished) {
          float currentSnapshot = count;
          float floatRemoteSize = remoteSize;
          float proportion = currentSnapshot / floatRemoteSize;
          float percentageCompleteFloat = maxPercentage * proportion;
          int roundedPercentage = (int) percentageCompleteFloat;
          Out.pl("Percentage progress of download so far: " + roundedPercentage + "%");
          
          try {
            Thread.sleep(1000);
            // The gain since the snapshot, scaled the same way, sets how far the bar animates; its
            // 250 ms steps stretch each round past one second.
            int toInt = count;
            int fromInt = (int) currentSnapshot;
            float difference = toInt - fromInt;
            float toFloatProportion = difference/floatRemoteSize;
            float toPercentage = maxPercentage * toFloatProportion;
            int toIntPercentage = (int) toPercentage;
            animateGrowth(bar, roundedPercentage, roundedPercentage + toIntPercentage);
          }
          catch (Exception e) {
          }
        }
      }
    });
    bartimate.start();
  }
  
  private static void animateGrowth(JProgressBar bar, int from, int to) {
    // Steps from inclusive to exclusive at 250 ms each; nothing happens unless to exceeds from.
    for (int i = from; i < to; i++) {
      bar.setValue(i);
      try {
        
            Thread.sleep(250);
        
      }
      catch (Exception e) {
      }
    }
  }
        
  /**
   * Download stuff from the web on a separate thread and, if a JProgressBar is given, grow it in proportion to the bytes received
   * against the known size of the file.
   * @param webLocationPath URL, link
   * @param localPath asset path
   * @param bar JProgressBar to grow, or null for none
   * @param remoteSize int representing the byte count of how large what we wanna download is
   * @param maxPercentage int representing the end of the growth animation for JProgressBar. So, If I say 75, I want the progress bar to increase by 75% only to reflect a finished download, basically
   */
  public static void download(final String webLocationPath, final String localPath, final JProgressBar bar, final int remoteSize, final int maxPercentage)
  {
    // Only spaces are percent-encoded; other characters pass through as given.
    final String correctedWebLocationpath = webLocationPath.replaceAll(" ", "%20");
    finished = false;
    count = 0;
    
       // The bar thread starts before the transfer thread, so its first poll can read a count of
       // 0.
       if(bar != null) { 
      updateBar(bar, remoteSize, maxPercentage);
       }
    Thread transfer = new Thread(new Runnable() {
      @Override
      public void run()
      {
        try { 
          URL url = new URL(correctedWebLocationpath);
          // Both streams are closed when the transfer ends, failed or not.
          try (InputStream is = url.openStream(); FileOutputStream fos = new FileOutputStream(localPath)) {
            int oneChar = 0;
            // One byte per call, counting each so the bar thread sees progress.
            while ((oneChar = is.read()) != -1) {
              fos.write(oneChar);
              
              count++;
            }
          }
        }

        catch (MalformedURLException e) {
          System.err.println(e.toString());
        }

        catch (IOException e) {
          e.printStackTrace();
          System.err.println(e.toString());
        }
        // Set on failure too, so the bar thread stops polling.
        finally {
          finished = true;
        }
      }
    });
    transfer.start();
  }

  /**
   * @return the finished
   */
  public static boolean isFinished()
  {
    return finished;
  }

  /**
   * @return the progress
   */
  public static int getProgress()
  {
    return progress;
  }
  private static int progress;
  private static volatile int count;

  public DownloadFromWeb(String webLocationPath, String localPath)
  {
    this.webLocationPath = webLocationPath;
    this.localPath = localPath;
    makeThreadName();
  }

  public DownloadFromWeb(String webLocationPath, String localPath, JProgressBar bar, int from, int to)
  {
    this.webLocationPath = webLocationPath;
    this.localPath = localPath;
    this.bar = bar;
    this.to = to;
    this.soFar = from;
    this.useLocalDownloadgrower = true;
    makeThreadName();
  }

  private void makeThreadName()
  {
    // Keeps the last "/"-separated segment: "a/b/file.zip" names the thread "file.zip"; a path
    // without "/" is used whole.
    String[] chunks = localPath.split("/");
    int len = chunks.length;
    threadName = chunks[len - 1];
  }

  /**
   * @todo possibly set download speed according to some sort of initial run/test
   */
  private static int judgeInitialSpeedOfDownload()
  {
    int ret = 100;
    return ret;
  }

  private void growbarInThread()
  {
    Runnable r = new Runnable() {
      @Override
      public void run()
      {
        int speedAssessment = judgeInitialSpeedOfDownload();
        if (!finished) {
          // Advances the bar by 1 every 100 ms until it passes to or the download finishes, then
          // sets it to to.
          while (soFar <= to && !finished) {
            bar.setValue(soFar);
            soFar++;
            try {
              Thread.sleep(speedAssessment); // TODO change speed according to file size?
            }
            catch (Exception e) {
            }
          }
        }
        bar.setValue(to);

      }
    };
    Thread growThread = new Thread(r);
    growThread.setName(threadName);
    growThread.start();
  }

  /**
   *
   * @return The byte count of downloadable path
   */
  public int getByteCount()
  {
    return count;
  }

  /**
   * Download stuff from the web
   *
   * @return true once the whole file is written, false when the download failed
   */
  public boolean start()
  {
    // Runs on the calling thread and blocks until the whole body is written; both streams are
    // closed on every path.
    boolean ret = true;
    Out.pl("Starting Download");
    webLocationPath = webLocationPath.replaceAll(" ", "%20");
    finished = false;
    count = 0;
    try {
      URL url = new URL(webLocationPath);
      try (InputStream is = url.openStream(); FileOutputStream fos = new FileOutputStream(localPath)) {
        if (useLocalDownloadgrower) {
          growbarInThread();
        }

        int oneChar;
        while ((oneChar = is.read()) != -1) {
          fos.write(oneChar);
          count++;
        }
        finished = true;
      }
    }

    catch (MalformedURLException e) {
      System.err.println(e.toString());
      ret = false;
    }

    catch (IOException e) {
      e.printStackTrace();
      System.err.println(e.toString());
      ret = false;
    }

    return ret;
  }

  public static int printSize(String webLocationPath)
  {
    int size = 0;
    try {
      URL inst = new URL(webLocationPath);
      URLConnection conn = inst.openConnection();
      // getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE; an
      // exception leaves 0.
      size = conn.getContentLength();
      System.out.println("Content length of " + webLocationPath + " = " + size);
    }
    catch (Exception e) {
    }
    return size;
  }
  
public static void printHeader(String webLocationPath)
{
    try {
      URL inst = new URL(webLocationPath);
      URLConnection conn = inst.openConnection();
      // This reads the Content-Encoding header, printed as null when the server sends none.
      String header = conn.getContentEncoding();
      System.out.println("Content header of " + webLocationPath + " = " + header);
    }
    catch (Exception e) {
    }
}
 
 
}
