// Stand-in for AndroidPdfViewer 3.x PdfFile: page sizes read with PDFBox, fitted to the view (no PDFium).
package com.github.barteksc.pdfviewer;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.util.SizeF;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfFile {
    private final List<SizeF> originalPageSizes;
    private final List<SizeF> pageSizes = new ArrayList<>();
    private final FitPolicy pageFitPolicy;
    private float maxPageWidth;
    private float maxPageHeight;
    private float documentLength;

    PdfFile(List<SizeF> originalPageSizes, FitPolicy pageFitPolicy, int viewWidth, int viewHeight) {
        this.originalPageSizes = originalPageSizes;
        this.pageFitPolicy = pageFitPolicy;
        recalculatePageSizes(viewWidth, viewHeight);
    }

    /** Reads the page sizes in points (crop box, turned by the page rotation). */
    static List<SizeF> readPageSizes(File file) throws IOException {
        List<SizeF> sizes = new ArrayList<>();
        try (PDDocument document = PDDocument.load(file, MemoryUsageSetting.setupMainMemoryOnly())) {
            for (PDPage page : document.getPages()) {
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                sizes.add(turned ? new SizeF(box.getHeight(), box.getWidth()) : new SizeF(box.getWidth(), box.getHeight()));
            }
        }
        if (sizes.isEmpty()) throw new IOException("No pages in " + file);
        return sizes;
    }

    /** One scale for all pages, taken from the largest page and the fit policy; sizes are in view pixels at zoom 1. */
    void recalculatePageSizes(int viewWidth, int viewHeight) {
        float originalMaxWidth = 0, originalMaxHeight = 0;
        for (SizeF size : originalPageSizes) {
            originalMaxWidth = Math.max(originalMaxWidth, size.getWidth());
            originalMaxHeight = Math.max(originalMaxHeight, size.getHeight());
        }
        float widthRatio = originalMaxWidth > 0 ? viewWidth / originalMaxWidth : 0;
        float heightRatio = originalMaxHeight > 0 ? viewHeight / originalMaxHeight : 0;
        float ratio = pageFitPolicy == FitPolicy.WIDTH ? widthRatio
                : pageFitPolicy == FitPolicy.HEIGHT ? heightRatio : Math.min(widthRatio, heightRatio);
        pageSizes.clear();
        maxPageWidth = maxPageHeight = documentLength = 0;
        for (SizeF size : originalPageSizes) {
            SizeF fitted = new SizeF(size.getWidth() * ratio, size.getHeight() * ratio);
            pageSizes.add(fitted);
            maxPageWidth = Math.max(maxPageWidth, fitted.getWidth());
            maxPageHeight = Math.max(maxPageHeight, fitted.getHeight());
            documentLength += fitted.getHeight();
        }
    }

    public int getPagesCount() {
        return pageSizes.size();
    }

    public SizeF getPageSize(int pageIndex) {
        return pageIndex >= 0 && pageIndex < pageSizes.size() ? pageSizes.get(pageIndex) : new SizeF(0, 0);
    }

    public SizeF getOriginalPageSize(int pageIndex) {
        return pageIndex >= 0 && pageIndex < originalPageSizes.size() ? originalPageSizes.get(pageIndex) : new SizeF(0, 0);
    }

    public float getMaxPageWidth() {
        return maxPageWidth;
    }

    public float getMaxPageHeight() {
        return maxPageHeight;
    }

    /**
     * Pages here are stacked only vertically with no gap, so the document length and each page
     * offset are plain sums of fitted heights times zoom; the library's PdfFile also adds the
     * configured page spacing and supports horizontal layout.
     */
    public float getDocLen(float zoom) {
        return documentLength * zoom;
    }

    /** Top of the page in the stacked document. */
    public float getPageOffset(int pageIndex, float zoom) {
        float offset = 0;
        for (int i = 0; i < pageIndex && i < pageSizes.size(); i++) offset += pageSizes.get(i).getHeight();
        return offset * zoom;
    }

    /** Left of the page, centring pages narrower than the widest one. */
    public float getSecondaryPageOffset(int pageIndex, float zoom) {
        return (maxPageWidth - getPageSize(pageIndex).getWidth()) * zoom / 2;
    }

    public int getPageAtOffset(float offset, float zoom) {
        float top = 0;
        for (int i = 0; i < pageSizes.size(); i++) {
            top += pageSizes.get(i).getHeight() * zoom;
            if (offset < top) return i;
        }
        return Math.max(0, pageSizes.size() - 1);
    }
}
