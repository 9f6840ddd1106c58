// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) OnLoadCompleteListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
