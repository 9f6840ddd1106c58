// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer) util.Constants.
package com.github.barteksc.pdfviewer.util;

public class Constants {
    /** Scale of the page thumbnails the renderer would draw first; kept as a setting only. */
    public static float THUMBNAIL_RATIO = 0.3f;
}
