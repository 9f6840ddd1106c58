// Stand-in for AndroidPdfViewer 3.x PDFView (a PDFium renderer): page sizes via PDFBox, zoom/offsets, gestures, listeners; draws plain white pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.util.SizeF;
import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();
    public static final float DEFAULT_MIN_SCALE = 1.0f;
    public static final float DEFAULT_MID_SCALE = 1.75f;
    public static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final float MAXIMUM_PINCH_ZOOM = 10f;
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "PDFView-decoding");
        thread.setDaemon(true);
        return thread;
    });

    private enum State { DEFAULT, LOADED, SHOWN, ERROR }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint pagePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    private PdfFile pdfFile;
    private State state = State.DEFAULT;
    private boolean recycled = true;
    private boolean hasSize = false;
    private Configurator waitingDocumentConfigurator;
    private int loadToken;
    private float currentXOffset = 0;
    private float currentYOffset = 0;
    private float zoom = 1f;
    private int currentPage;
    private int defaultPage;
    private FitPolicy pageFitPolicy = FitPolicy.WIDTH;

    private OnLoadCompleteListener onLoadCompleteListener;
    private OnErrorListener onErrorListener;
    private OnPageErrorListener onPageErrorListener;
    private OnRenderListener onRenderListener;
    private OnDrawListener onDrawListener;
    private OnTapListener onTapListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
        pagePaint.setColor(Color.WHITE);
        pagePaint.setStyle(Paint.Style.FILL);
        // There is no onFling override here, so a fling stops when the finger lifts, while the
        // library keeps scrolling with a fling animation.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTapListener != null) onTapListener.onTap(e);
                performClick();
                return true;
            }

            // The zoom steps are the same as the library's double tap, but here the new zoom is
            // applied at once, without the library's animation.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = zoom < DEFAULT_MID_SCALE ? DEFAULT_MID_SCALE : zoom < DEFAULT_MAX_SCALE ? DEFAULT_MAX_SCALE : DEFAULT_MIN_SCALE;
                zoomCenteredTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveTo(currentXOffset - distanceX, currentYOffset - distanceY);
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float wanted = Math.max(DEFAULT_MIN_SCALE, Math.min(MAXIMUM_PINCH_ZOOM, zoom * detector.getScaleFactor()));
                zoomCenteredTo(wanted, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void loadDocument(Configurator configurator) {
        recycle();
        onLoadCompleteListener = configurator.onLoadCompleteListener;
        onErrorListener = configurator.onErrorListener;
        onPageErrorListener = configurator.onPageErrorListener;
        onRenderListener = configurator.onRenderListener;
        onDrawListener = configurator.onDrawListener;
        onTapListener = configurator.onTapListener;
        defaultPage = configurator.defaultPage;
        pageFitPolicy = configurator.pageFitPolicy;
        recycled = false;
        final int token = ++loadToken;
        final File file = configurator.file;
        final FitPolicy policy = pageFitPolicy;
        DECODER.execute(() -> {
            try {
                List<SizeF> sizes = PdfFile.readPageSizes(file);
                mainHandler.post(() -> {
                    if (token == loadToken) loadComplete(new PdfFile(sizes, policy, getWidth(), getHeight()));
                });
            } catch (Throwable t) {
                mainHandler.post(() -> {
                    if (token == loadToken) loadError(t);
                });
            }
        });
    }

    private void loadComplete(PdfFile file) {
        pdfFile = file;
        state = State.LOADED;
        final int token = loadToken;
        if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(file.getPagesCount());
        jumpTo(defaultPage);
        // No page bitmaps are rendered here, so SHOWN and onInitiallyRendered come one main-loop
        // turn after loading; the library sets them after its first rendered page part.
        mainHandler.post(() -> {
            if (token != loadToken || state != State.LOADED) return;
            state = State.SHOWN;
            if (onRenderListener != null) onRenderListener.onInitiallyRendered(pdfFile.getPagesCount());
            invalidate();
        });
    }

    private void loadError(Throwable t) {
        recycle();
        state = State.ERROR;
        invalidate();
        if (onErrorListener != null) onErrorListener.onError(t);
        else Log.e(TAG, "load pdf error", t);
    }

    public void recycle() {
        loadToken++;
        pdfFile = null;
        recycled = true;
        state = State.DEFAULT;
        currentXOffset = currentYOffset = 0;
        zoom = 1f;
        currentPage = 0;
        onLoadCompleteListener = null;
        onErrorListener = null;
        onPageErrorListener = null;
        onRenderListener = null;
        onDrawListener = null;
        onTapListener = null;
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        hasSize = true;
        if (waitingDocumentConfigurator != null) {
            Configurator waiting = waitingDocumentConfigurator;
            waitingDocumentConfigurator = null;
            waiting.load();
        } else if (pdfFile != null) {
            float relativeOffset = -currentYOffset / Math.max(1f, pdfFile.getDocLen(zoom));
            pdfFile.recalculatePageSizes(w, h);
            moveTo(currentXOffset, -relativeOffset * pdfFile.getDocLen(zoom));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recycled || pdfFile == null) return super.onTouchEvent(event);
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable background = getBackground();
        // This fills light grey when no background is set, where the library fills white.
        if (background == null) canvas.drawColor(Color.LTGRAY);
        else background.draw(canvas);
        if (recycled || pdfFile == null || state != State.SHOWN) return;
        canvas.translate(currentXOffset, currentYOffset);
        for (int page = 0; page < pdfFile.getPagesCount(); page++) {
            SizeF size = pdfFile.getPageSize(page);
            float left = pdfFile.getSecondaryPageOffset(page, zoom);
            float top = pdfFile.getPageOffset(page, zoom);
            canvas.drawRect(left, top, left + toCurrentScale(size.getWidth()), top + toCurrentScale(size.getHeight()), pagePaint);
        }
        if (onDrawListener != null) {
            SizeF size = pdfFile.getPageSize(currentPage);
            float translateX = pdfFile.getSecondaryPageOffset(currentPage, zoom);
            float translateY = pdfFile.getPageOffset(currentPage, zoom);
            canvas.translate(translateX, translateY);
            onDrawListener.onLayerDrawn(canvas, toCurrentScale(size.getWidth()), toCurrentScale(size.getHeight()), currentPage);
            canvas.translate(-translateX, -translateY);
        }
        canvas.translate(-currentXOffset, -currentYOffset);
    }

    public void jumpTo(int page) {
        if (pdfFile == null) return;
        page = Math.max(0, Math.min(page, pdfFile.getPagesCount() - 1));
        moveTo(currentXOffset, -pdfFile.getPageOffset(page, zoom));
        currentPage = page;
    }

    public void moveTo(float offsetX, float offsetY) {
        moveTo(offsetX, offsetY, true);
    }

    /** Moves the document, keeping it within the view (centred where it is smaller than the view). */
    public void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        if (pdfFile != null) {
            float contentWidth = toCurrentScale(pdfFile.getMaxPageWidth());
            float contentHeight = pdfFile.getDocLen(zoom);
            if (contentWidth < getWidth()) offsetX = getWidth() / 2f - contentWidth / 2;
            else offsetX = Math.max(getWidth() - contentWidth, Math.min(0, offsetX));
            if (contentHeight < getHeight()) offsetY = (getHeight() - contentHeight) / 2;
            else offsetY = Math.max(getHeight() - contentHeight, Math.min(0, offsetY));
            currentPage = pdfFile.getPageAtOffset(-offsetY + getHeight() / 2f, zoom);
        }
        currentXOffset = offsetX;
        currentYOffset = offsetY;
        invalidate();
    }

    public void zoomTo(float zoom) {
        // Zero, negative, NaN and infinite values are ignored here, while the library's zoomTo
        // stores any value it is given.
        if (zoom > 0 && !Float.isInfinite(zoom)) this.zoom = zoom;
    }

    public void zoomCenteredTo(float zoom, float pivotX, float pivotY) {
        float dzoom = zoom / this.zoom;
        zoomTo(zoom);
        float baseX = currentXOffset * dzoom + (pivotX - pivotX * dzoom);
        float baseY = currentYOffset * dzoom + (pivotY - pivotY * dzoom);
        moveTo(baseX, baseY);
    }

    public void resetZoom() {
        zoomTo(DEFAULT_MIN_SCALE);
        // This re-clamps the offsets and redraws after the reset, while the library's resetZoom
        // only sets the zoom.
        moveTo(currentXOffset, currentYOffset);
    }

    public float toCurrentScale(float size) {
        return size * zoom;
    }

    public float toRealScale(float size) {
        return size / zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isZooming() {
        return zoom != DEFAULT_MIN_SCALE;
    }

    public float getCurrentXOffset() {
        return currentXOffset;
    }

    public float getCurrentYOffset() {
        return currentYOffset;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pdfFile == null ? 0 : pdfFile.getPagesCount();
    }

    public SizeF getPageSize(int pageIndex) {
        return pdfFile == null ? new SizeF(0, 0) : pdfFile.getPageSize(pageIndex);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (pdfFile == null) return true;
        if (direction < 0) return currentXOffset < 0;
        return direction > 0 && currentXOffset + toCurrentScale(pdfFile.getMaxPageWidth()) > getWidth();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (pdfFile == null) return true;
        if (direction < 0) return currentYOffset < 0;
        return direction > 0 && currentYOffset + pdfFile.getDocLen(zoom) > getHeight();
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        /**
         * This is stored but never read here; in the library it turns on drawing of PDF
         * annotations.
         */
        private boolean annotationRendering = false;
        /**
         * This is never read here; in the library it sets antialiasing of the rendered pages.
         */
        private boolean antialiasing = true;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        /**
         * This listener is kept but never called here, since no page is rendered; the library
         * calls it when a page fails to render.
         */
        private OnPageErrorListener onPageErrorListener;
        private OnRenderListener onRenderListener;
        private OnDrawListener onDrawListener;
        private OnTapListener onTapListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            this.onTapListener = onTapListener;
            return this;
        }

        /** Loads once the view has a size; until then the configurator waits. */
        public void load() {
            if (!hasSize) {
                waitingDocumentConfigurator = this;
                return;
            }
            loadDocument(this);
        }
    }
}
