/*
 * Shows a drawable through its own matrix: fit scales it to fit the view and centres it, and every
 * gesture then changes that matrix relative to fitScale, the lowest zoom allowed. Pinches and
 * double taps go to zoomTo and drags become a translation. Each change ends in fixBounds, which
 * keeps the image centred or covering the view. onTouchEvent decides per gesture whether the
 * parent may take the touch, so a pager can swipe when the image is not zoomed or a drag is stuck
 * at a side.
 */
package com.calmeto.views.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView fitted to its size that can be pinched (or double-tapped) up to 4x and dragged while
 * zoomed. A single tap is a click. When not zoomed, or at an image edge, a parent pager may swipe.
 */
public class PinchImageView extends ImageView {
    /**
     * A multiple of fitScale, not an absolute scale.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * The scale that fits the whole drawable in the view; it is recomputed for each new drawable
     * or size and is the lower limit in zoomTo.
     */
    private float fitScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch factor multiplies the current scale, so every event zooms relative to
                // the last one, around the fingers' focus.
                zoomTo(scale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        scaleDetector.setQuickScaleEnabled(false); // double tap zooms by steps instead
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image goes back to fit; any other image goes to twice the fit scale
                // around the tapped point.
                zoomTo(isZoomed() ? fitScale : fitScale * 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Returning false while not zoomed leaves the move to the parent.
                if (!isZoomed()) return false;
                // The left edge before the move, compared after fixBounds has pulled the image
                // back inside, to tell whether a sideways drag moved anything.
                float left = imageRect().left;
                matrix.postTranslate(-dx, -dy);
                fixBounds();
                // Stuck at a left/right edge while moving sideways: let the pager take over.
                if (imageRect().left == left && Math.abs(dx) > Math.abs(dy))
                    getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable resets the matrix to fit, so zoom doesn't carry over between images.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the first touch, and whenever two fingers are down, the parent is kept from
        // intercepting if the image is zoomed or this is a pinch; otherwise it may take a swipe.
        // One-finger moves keep that decision until onScroll releases it at an edge.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1)
            getParent().requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        // Skips while sizes are unknown. matrix is null if a superclass constructor calls
        // setImageDrawable before this class's fields are set. Drawables with no intrinsic size
        // return -1 and are left as they are.
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
            return;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        // Example: a 2000x1000 image in a 1000x1000 view gives min(0.5, 1.0) = 0.5, so it is drawn
        // 1000x500 and shifted 250px down to centre it.
        fitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float scale() {
        float[] v = new float[9];
        matrix.getValues(v);
        // X and Y are always scaled by the same factor here, so the x scale stands for the zoom.
        return v[Matrix.MSCALE_X];
    }

    private boolean isZoomed() {
        // A 1% margin absorbs float error after zooming back; for example, with fitScale 0.5 the
        // image counts as zoomed only above 0.505.
        return scale() > fitScale * 1.01f;
    }

    private void zoomTo(float target, float fx, float fy) {
        float s = scale();
        // A zero scale would make the factor below infinite.
        if (getDrawable() == null || s == 0) return;
        // Clamps the target to between fitScale and 4 × fitScale and turns it into a factor on the
        // current scale. Example: fitScale 0.5, current 1.5, target 2.4 clamps to 2.0, so f = 2.0
        // / 1.5 ≈ 1.33.
        float f = Math.max(fitScale, Math.min(target, fitScale * MAX_ZOOM)) / s;
        matrix.postScale(f, f, fx, fy);
        fixBounds();
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        // The drawable's own pixel bounds, mapped by the matrix into view coordinates.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        return r;
    }

    // Centres the picture on an axis where it is smaller than the view, else keeps the view covered.
    private void fixBounds() {
        RectF r = imageRect();
        // Example in a view 1000 wide: a rect 2000 wide at left 100 gets dx = -100 so its left
        // edge meets the view's; a rect 500 wide at left 100 gets dx = (1000 - 500) / 2 - 100 =
        // 150 to centre it.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        // zoomTo and onScroll rely on this call to make their matrix changes visible.
        setImageMatrix(matrix);
    }
}
