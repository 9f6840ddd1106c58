/*
 * Builds a WebView whose constructors all run init, which creates an outer FrameLayout, exposed by
 * getLayout, holding the inflated custom_screen layout at full size, then turns on plugins,
 * JavaScript, DOM storage and default caching in the settings. mAttachedToWindow follows the
 * window attach and detach callbacks. callOnPause and callOnResume choose by API level between
 * calling the WebView methods directly and reflective lookups that quietly do nothing on failure.
 */
package com.valneZa.epaper.misc.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.valneZa.epaper.misc.helpers.L;
import com.valneZa.h24.epaper.R;

import java.lang.reflect.Method;

/**
 * WebView with JavaScript, DOM storage and plugins enabled, wrapped in a full-screen frame layout.
 *
 * @see WebView
 */
@SuppressLint("SetJavaScriptEnabled")
public class HTML5WebView extends WebView {

    /**
     * One static LayoutParams instance shared by every HTML5WebView, with both sides MATCH_PARENT.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout mLayout;

    private FrameLayout mBrowserFrameLayout;

    /**
     * True from onAttachedToWindow until onDetachedFromWindow; protected so subclasses can read
     * it.
     */
    protected boolean mAttachedToWindow;

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("NewApi")
    private void init(Context context) {

        mLayout = new FrameLayout(context);

        // Inflated with a null root, so the layout's own root parameters are dropped and
        // COVER_SCREEN_PARAMS supplies them in the addView below.
        mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.custom_screen, null);

        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);
        // Configure the webview
        WebSettings s = getSettings();
        s.setPluginState(WebSettings.PluginState.ON);
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setDomStorageEnabled(true);
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
    }

    private void callOnPause() {
        // Below Honeycomb the method is found by reflection rather than called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            oldOnPause();
        } else {
            onPause();
        }
    }

    private void callOnResume() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            oldOnResume();
        } else {
            onResume();
        }
    }

    private void oldOnPause() {
        Method onPause;
        try {
            // Any exception from the lookup or the invocation is caught and ignored, so a failed
            // lookup leaves the view unpaused without an error.
            onPause = WebView.class.getMethod("onPause");
            onPause.invoke(this);
        } catch (Exception e) {
        }

    }

    private void oldOnResume() {
        Method onResume;
        try {
            onResume = WebView.class.getMethod("onResume");
            onResume.invoke(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void destroy() {
        L.check("Html 5 view destroy");
        super.destroy();
    }

}
