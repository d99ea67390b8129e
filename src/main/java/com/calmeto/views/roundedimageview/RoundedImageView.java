/*
 * Draws the image through an offscreen bitmap: ImageView's normal drawing goes into a buffer the
 * size of the view, and that buffer then fills an oval through a BitmapShader. The buffer, its
 * canvas and the shader are rebuilt only when the view size changes.
 */
package com.calmeto.views.roundedimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView whose picture (as laid out by its scale type) is drawn clipped to an oval. */
public class RoundedImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap buffer;
    private Canvas bufferCanvas;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Nothing can be drawn at zero size, and createBitmap rejects a zero width or height.
        if (w == 0 || h == 0 || getDrawable() == null) return;
        if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            paint.setShader(new BitmapShader(buffer, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Clears the last frame so transparent parts of the new picture don't show old pixels.
        buffer.eraseColor(0);
        super.onDraw(bufferCanvas);
        drawShape(canvas, paint, w, h);
    }

    /**
     * Subclasses can override this to draw another shape; the paint's shader covers the full w by
     * h area.
     */
    protected void drawShape(Canvas canvas, Paint paint, int w, int h) {
        canvas.drawOval(new RectF(0, 0, w, h), paint);
    }
}
