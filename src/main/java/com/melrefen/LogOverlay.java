/*
 * Shows recent log lines in a full-screen system overlay window made of one TextView that takes
 * neither touches nor focus. start must run first: it stores the context and options and adds the
 * view, which every other method uses. Lines are kept in a FIFO queue capped at
 * options.numberOfLines. Every change renders the whole queue again, with a background color span
 * and the newest line in bold.
 */
package com.melrefen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

class LogOverlay {
  private Context context;
  TextView textView;
  private AlviOptions options;
  private final Queue<String> lines = new ArrayDeque<String>();
  String lastLine;

  /**
   * Initialize and add the overlay layout to the WindowManager.
   */
  private void addOverlayView() {
    textView = new TextView(context);
    int windowType;
    // Before Android O an app overlay uses TYPE_SYSTEM_OVERLAY; from O on, app overlay windows
    // must use TYPE_APPLICATION_OVERLAY.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      windowType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
    } else {
      windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    WindowManager.LayoutParams params;
    // Fills the screen while passing touches and key focus through to the windows below it.
    params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        windowType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT);

    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.addView(textView, params);
  }

  /**
   * Render given lines.
   *
   * @param lines to render
   */
  private void renderLines(Collection<String> lines) {
    textView.setTextSize(options.textSize);
    textView.setTextColor(options.textColor);
    StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);

    String joined = TextUtils.join("\n", lines);
    Spannable spanText = new SpannableString(joined);
    spanText.setSpan(new BackgroundColorSpan(options.backgroundColor), 0, spanText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // Bolds the last lastLine.length() characters: lines "a" and "bc" join to "a\nbc" (length 4),
    // so characters 2 to 4 are bolded; after clearLines both are empty and the span is 0 to 0.
    spanText.setSpan(b, joined.length() - lastLine.length(), joined.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    textView.setText(spanText);
  }

  public void clearLines() {
    lines.clear();
    lastLine = "";
    renderLines(lines);
  }

  /**
   * Remove the textView from the WindowManager.
   */
  public void removeOverlayView() {
    if (textView != null) {
      WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowManager.removeView(textView);
    }
  }

  /**
   * Add a new line to layout.
   *
   * @param text to add
   */
  public void addLine(String text) {
    lines.add(text);
    // Recorded before trimming, so it always names the newest line, which is never the one polled.
    lastLine = text;
    // With numberOfLines 6, the seventh add grows the queue to 7 and poll drops the oldest,
    // leaving 6.
    if (lines.size() > options.numberOfLines) {
      lines.poll();
    }
    renderLines(lines);
  }

  /**
   * Start the overlay.
   *
   * @param context - Context
   * @param options to apply
   */
  public void start(Context context, AlviOptions options) {
    this.context = context;
    this.options = options;
    addOverlayView();
  }
}
