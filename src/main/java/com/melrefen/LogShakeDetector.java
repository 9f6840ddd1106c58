/*
 * Wraps a seismic ShakeDetector so that a shake clears the log overlay through the Alvi singleton.
 * init creates the detector and starts listening at once, so it must run before enable or disable.
 */
package com.melrefen;

import android.content.Context;
import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;

/**
 * Shake detector implementation. Calls internal function to clear log screen.
 */
public class LogShakeDetector {

  private final Context context;
  ShakeDetector shakeDetector;

  public LogShakeDetector(Context context) {
    this.context = context;
  }

  private static void clearUi() {
    Alvi.getInstance().clearUI();
  }

  public void disable() {
    shakeDetector.stop();
  }

  public void enable() {
    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    shakeDetector.start(sensorManager);
  }

  public void init() {
    shakeDetector = new ShakeDetector(new ShakeDetector.Listener() {
      @Override
      public void hearShake() {
        clearUi();
      }
    });
    enable();
  }

}
