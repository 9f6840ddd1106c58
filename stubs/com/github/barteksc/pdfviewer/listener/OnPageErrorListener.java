// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) OnPageErrorListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
