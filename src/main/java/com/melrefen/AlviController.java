package com.melrefen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Internal controller class.
 */

class AlviController {
  private static LogOverlay overlay;
  private static boolean overlayPermitted;
  private static AlviOptions options;

  /**
   * Check and require window overlay permissions - API>=23
   *
   * @param activity -
   */
  private static void checkOverlayPermission(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //If the draw over permission is not available open the settings screen
      //to grant the permission.
      if (!Settings.canDrawOverlays(activity)) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.getPackageName()));
        // Alvi.checkActivityResult waits for request code 457 to enable the overlay once the user
        // returns.
        activity.startActivityForResult(intent, 457);
        overlayPermitted = false;
      } else {
        overlayPermitted = true;
      }
    } else if (activity.checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_DENIED) {
      overlayPermitted = false;
    } else {
      overlayPermitted = true;
    }
  }

  /**
   * Clear overlay screen.
   */
  public static void clearOverlay() {
    // The overlay is created only after permission was granted, so this flag also keeps overlay
    // from being used before it exists.
    if (!overlayPermitted) {
      return;
    }
    overlay.clearLines();
  }

  /**
   * Remove overlay from screen
   */
  public static void hideOverlay() {
    if (overlay != null) {
      overlay.removeOverlayView();
      overlay = null;
    }
  }

  /**
   * Start overlay with default settings.
   *
   * @param activity -
   */
  public static void enableWithDefaults(Activity activity) {
    // Defaults: six lines, grey background at alpha 0xD9 (about 85%), black text at size 15.
    AlviOptions options =
        new AlviOptions.Builder().numberOfLines(6)
            .backgroundColor(Color.parseColor("#D9d6d6d6"))
            .textColor(Color.BLACK).textSize(15).build();

    enableOverlay(activity, options);

  }

  /**
   * Enable overlay.
   *
   * @param activity -
   * @param options  to apply
   */
  public static void enableOverlay(Activity activity, AlviOptions options) {
    Context applicationContext = activity.getApplicationContext();
    checkOverlayPermission(activity);
    // Options are stored even when permission is missing.
    AlviController.options = options;
    if (!overlayPermitted) {
      return;
    }
    showOverlay(applicationContext);
  }

  private static void showOverlay(Context applicationContext) {
    // The overlay uses the application context, so the window is not tied to the activity that
    // enabled it.
    hideOverlay();
    overlay = new LogOverlay();
    overlay.start(applicationContext, options);
  }

  /**
   * Add a line to the overlay.
   */
  public static void addLine(String text) {
    if (!overlayPermitted) {
      return;
    }
    overlay.addLine(text);
  }
}
