// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) OnRenderListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
