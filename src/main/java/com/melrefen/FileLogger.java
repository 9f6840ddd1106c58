package com.melrefen;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("ResultOfMethodCallIgnored")
class FileLogger {

  private File logFile;

  /**
   * Each entry is prefixed with the day, month, year and time to the millisecond, then ": ".
   */
  private SimpleDateFormat timestampFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS");

  /**
   * Reads the first line of the log file and compares it with today's date.
   * If it equals today's date nothing is written.
   * Otherwise the file is rewritten with today's date as header.
   */
  private void writeDateHeaderIfNeeded() {
    // The header is the bare date in dd-MM-yyyy, compared as plain text with the first line.
    String today = formatToday();
    String firstLine = null;
    try {
      if (logFile == null) {
        return;
      }
      BufferedReader br = new BufferedReader(new FileReader(logFile));
      try {
        firstLine = br.readLine();
      } finally {
        br.close();
      }
    } catch (IOException ignored) {
    }

    // An empty file, or one whose first line is another day, is restarted with today's header. The
    // check runs only when the logger opens, so entries from earlier days are dropped then.
    if (firstLine != null && firstLine.length() > 0) {
      if (today.equals(firstLine)) {
        return;
      }
    }
    writeLine(today);
  }

  /**
   * Formats today date to a string
   *
   * @return formatted today date
   */
  private String formatToday() {
    SimpleDateFormat datestampFormat = new SimpleDateFormat("dd-MM-yyyy");
    return datestampFormat.format(new Date());
  }

  public static FileLogger getInstance(Context context) {
    return FileLoggerHolder.obtain(context);
  }

  /**
   * Write a line in the file discarding any previous content.
   *
   * @param newContent - Text to be written
   */
  private void writeLine(String newContent) {
    try {
      // PrintWriter on a File truncates it; only headers are written here, while logLine appends.
      PrintWriter writer = new PrintWriter(logFile);
      writer.print(newContent + "\r\n");
      writer.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  /* Checks if external storage is available for at least reading */
  private boolean isStorageReadable() {
    String state = Environment.getExternalStorageState();
    return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
  }

  /* Checks if external storage is available for read and write */
  private boolean isStorageWritable() {
    String state = Environment.getExternalStorageState();
    return Environment.MEDIA_MOUNTED.equals(state);
  }

  /**
   * Get absolute path to log file.
   *
   * @param context
   */
  public String getLogFilePath(Context context) {
    return context.getExternalCacheDir().getAbsolutePath() + "/.AlviFileLogger/events.log";
  }

  /**
   * Retrieve log file or creates it
   *
   * @param context
   */
  public void openLogFile(Context context) {
    // Only readability is checked here. logLine also needs MEDIA_MOUNTED, so on a read-only mount
    // the file opens but nothing is logged.
    if (isStorageReadable()) {
      File directory = new File(context.getExternalCacheDir(), ".AlviFileLogger");
      logFile = new File(context.getExternalCacheDir(), ".AlviFileLogger/events.log");
      if (!directory.exists()) {
        directory.mkdirs();
      }
      if (!logFile.exists()) {
        try {
          logFile.createNewFile();
          writeLine(formatToday());
        } catch (IOException e) {
          e.printStackTrace();
          // A null logFile makes logLine a no-op.
          logFile = null;
        }
      } else {
        writeDateHeaderIfNeeded();
      }
    }
  }

  /**
   * Append a line with timestamp to the file.
   *
   * @param text line to write
   */
  public void logLine(String text) {
    if (isStorageWritable()) {
      if (logFile == null) {
        return;
      }
      BufferedWriter bw;
      try {
        // Opened in append mode and closed after each line, so every entry is written out before
        // logLine returns.
        bw = new BufferedWriter(new FileWriter(logFile, true));
        bw.append(timestampFormat.format(new Date()) + ": " + text);
        bw.newLine();
        bw.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private FileLogger(Context context) {
    // The file is opened and its header checked only once, when the singleton is created.
    openLogFile(context);
  }

  /**
   * Singleton helper class for lazy initialization
   */
  private static class FileLoggerHolder {

    /**
     * The first context passed creates the instance; contexts passed later are ignored.
     */
    static FileLogger instance;

    private static FileLogger obtain(Context context) {
      if (instance == null) {
        instance = new FileLogger(context);
      }
      return instance;
    }
  }
}
