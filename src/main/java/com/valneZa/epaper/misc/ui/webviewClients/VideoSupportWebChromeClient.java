/*
 * Shows HTML5 video full screen by placing the view the WebView hands over into the activity's
 * decor view, hiding the decor view's first child while it is shown and restoring it afterwards.
 * onShowCustomView stores that view and its callback in mCustomView and mCustomViewCallback, and
 * onHideCustomView clears them in a posted task, so inCustomView reports true between the two.
 * Page progress is passed on to an optional listener and also drives the visibility of a loading
 * indicator. The Context given at construction must be an Activity.
 */
package com.valneZa.epaper.misc.ui.webviewClients;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valneZa.h24.epaper.R;

public class VideoSupportWebChromeClient extends WebChromeClient {

    /**
     * Inflated on first request with no parent, then reused for every later call.
     */
    private View mVideoProgressView;
    private View mLoadingProgressView;
    private ViewGroup mCustomViewContainer;
    private Context mContext;
    private LoadingProgressChangeListener listener;

    public VideoSupportWebChromeClient(View loadingProgressView, Context context) {
        init(loadingProgressView, context);
    }

    public View getVideoLoadingProgressView() {
        if (mVideoProgressView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null, false);
        }
        return mVideoProgressView;
    }

    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    private View mCustomView;

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void onHideCustomView() {
        if (mCustomViewContainer != null) {
            mCustomViewContainer.setBackgroundColor(mContext.getResources().getColor(R.color.decor_view_color));
        }
        // The removal runs in a later message on the Looper of the thread that called this method,
        // while the background color changes at once; the null check inside means a second hide
        // after the view is gone does nothing.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mCustomView == null)
                    return;
                mCustomView.setVisibility(View.GONE);
                mCustomViewContainer.removeView(mCustomView);
                mCustomView = null;
                // The callback is told the view is hidden only when its class name lacks
                // ".chromium.".
                if (mCustomViewCallback != null && !mCustomViewCallback.getClass().getName().contains(".chromium.")) {
                    mCustomViewCallback.onCustomViewHidden();
                }
                // Makes visible again the decor view child that onShowCustomView hid.
                mCustomViewContainer.getChildAt(0).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(newProgress);
        }

        if (mLoadingProgressView != null) {
            // Any value from 70 up hides the indicator, e.g. 65 keeps it visible and 70 hides it.
            if (newProgress == 100 || newProgress >= 70) {
                mLoadingProgressView.setVisibility(View.GONE);
            } else {
                if ( mLoadingProgressView.getVisibility() != View.VISIBLE) {
                    mLoadingProgressView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        mCustomViewContainer.setBackgroundColor(Color.BLACK);
        mCustomViewContainer.getChildAt(0).setVisibility(View.GONE);
        // With a view already shown, the new one is refused by telling its callback it is hidden,
        // though the background and first child have already been changed above.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomViewContainer.addView(view);
        mCustomView = view;
        mCustomViewCallback = callback;
    }

    private void init(View loadingProgressView, Context context) {
        mLoadingProgressView = loadingProgressView;
        mContext = context;
        // A context that is not an Activity throws ClassCastException here.
        mCustomViewContainer = (ViewGroup) ((Activity) context).getWindow().getDecorView();
    }

    public interface LoadingProgressChangeListener {
        public void onProgressChanged(int newProgress);
    }

    public void setListener(LoadingProgressChangeListener listener) {
        this.listener = listener;
    }
}
