// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) OnTapListener.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
