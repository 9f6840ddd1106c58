// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) OnErrorListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
