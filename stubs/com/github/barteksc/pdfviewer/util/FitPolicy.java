// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) util.FitPolicy.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
