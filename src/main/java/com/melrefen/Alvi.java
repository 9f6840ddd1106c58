package com.melrefen;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Logging facade: each line goes to the log file and to the on-screen overlay, each gated by its
 * own flag. log, pause, resume and checkActivityResult return early after init was called with
 * false.
 */
public class Alvi {

  boolean enabled = true;
  boolean overlayEnabled = true;
  private Context context;
  boolean fileLoggerEnabled = true;

  LogShakeDetector shakeDetector;

  private Alvi() {
    // no instance
  }

  /**
   * @return the singleton object
   */
  public static Alvi getInstance() {
    return holder;
  }

  private static Alvi holder = new Alvi();

  /**
   * Call in onActivityResult to enable alvi
   *
   * @param activity
   */
  public void checkActivityResult(int requestCode, Activity activity) {
    if (!enabled) {
      return;
    }
    //Check if the application has draw over other apps permission or not?
    //This permission is by default available for API<23. But for API > 23
    //you have to ask for the permission in runtime.
    if (requestCode == 457 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (Settings.canDrawOverlays(activity)) {
        enable(activity);
      }
    }
  }

  public void clearUI() {
    if (overlayEnabled) {
      AlviController.clearOverlay();
    }
  }

  public void disable() {
    AlviController.hideOverlay();
    overlayEnabled = false;
  }

  public void enable(Activity activity, AlviOptions options) {
    AlviController.enableOverlay(activity, options);
    overlayEnabled = true;
  }

  /**
   * Enable FileLogger. Log writing is enabled by default
   */
  public void enableFileLogger(boolean enable) {
    fileLoggerEnabled = enable;
  }

  /**
   * Return the absolute path of the log file inside the app's external cache directory.
   *
   * @return path of the log file
   */
  public String getPathToLogFile() {
    // Depends on init having stored a context first.
    return FileLogger.getInstance(context).getLogFilePath(context);
  }

  /**
   * Call in application class onCreate passing the context.
   *
   * @param context -
   * @param enable
   */
  public void init(Context context, boolean enable) {
    this.context = context;
    enabled = enable;
    // The shake detector exists only when enabled, which is why pause and resume return early
    // otherwise.
    if (enable) {
      shakeDetector = new LogShakeDetector(context);
      shakeDetector.init();
    }
  }

  /**
   * Log text that will be displayed in the overlay and written to file.
   */
  public void log(String text) {
    if (!enabled || context == null) {
      return;
    }
    if (fileLoggerEnabled) {
      FileLogger.getInstance(context).logLine(text);
    }
    if (overlayEnabled) {
      AlviController.addLine(text);
    }
  }

  /**
   * Call in the last activity onPause.
   */
  public void onApplicationPause() {
    if (!enabled) {
      return;
    }
    clearUI();
    // Stops shake listening while the app is in the background; onApplicationResume restarts it.
    shakeDetector.disable();
  }

  /**
   * Call in the first activity onResume.
   */
  public void onApplicationResume() {
    if (!enabled) {
      return;
    }
    shakeDetector.enable();
  }

  /**
   * Send an email with the log file as attachment.
   *
   * @param context     Context to start the activity from
   * @param subject     Email Subject line
   * @param emailBody   Email body
   * @param chooserLabel Label of the Email Client chooser
   */
  public void sendLoggerFileViaEmail(Context context, String subject, String emailBody, String chooserLabel) {
    // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse("mailto:?body=" + Uri.encode(emailBody)));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    // A content:// uri (FileProvider, manifest authority <package>.alvi.fileprovider) with a read
    // grant: other apps may not open file:// uris of this app on API 24+.
    Uri logUri = FileProvider.getUriForFile(context, context.getPackageName() + ".alvi.fileprovider",
        new File(getPathToLogFile()));
    emailIntent.putExtra(Intent.EXTRA_STREAM, logUri);
    emailIntent.setClipData(ClipData.newRawUri("", logUri));
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    context.startActivity(Intent.createChooser(emailIntent, chooserLabel));
  }

  /**
   * Enables overlay with default params.
   *
   * @param activity
   */
  public void enable(Activity activity) {
    // overlayEnabled is set even when the permission check declines to show the overlay;
    // AlviController then ignores added lines.
    AlviController.enableWithDefaults(activity);
    overlayEnabled = true;
  }
}
