/*
 * Collects oval and corner-radius settings and turns them into a Glide BitmapTransformation. build
 * resolves each corner's radius once, against the density of the given context. The returned
 * transformation paints the source bitmap through a shader into an oval or a rounded-rectangle
 * path. build copies the flag and the radii into its own finals, so later builder changes don't
 * reach a transformation already built.
 */
package com.calmeto.views.roundedimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

/** Builds a Glide transformation that cuts a bitmap to an oval or to (per-corner) rounded corners. */
public class RoundedTransformationBuilder {
    private boolean oval;
    // top-left, top-right, bottom-right, bottom-left; px, or dp where dp[i] is set
    private final float[] px = new float[4];
    /**
     * NaN marks a corner with no dp radius, so px is used for it; 0 can't be the mark because a
     * 0dp corner is a valid setting.
     */
    private final float[] dp = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public RoundedTransformationBuilder cornerRadius(float radius) {
        // All four corners get pixels and any dp values are cleared, so corners set in dp earlier
        // also use these pixels.
        Arrays.fill(px, radius);
        Arrays.fill(dp, Float.NaN);
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusTopLeftDp(float radius) {
        dp[0] = radius;
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusTopRightDp(float radius) {
        dp[1] = radius;
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusBottomRightDp(float radius) {
        dp[2] = radius;
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusBottomLeftDp(float radius) {
        dp[3] = radius;
        return this;
    }

    public BitmapTransformation build(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        final float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            // Path.addRoundRect takes an x and a y radius per corner, so each corner fills two
            // slots. Example: dp[0] = 8 at density 2 gives radii[0] = radii[1] = 16; a NaN dp[1]
            // with px[1] = 5 gives radii[2] = radii[3] = 5.
            radii[2 * i] = radii[2 * i + 1] = Float.isNaN(dp[i]) ? px[i] : dp[i] * density;
        }
        final boolean isOval = oval;
        return new BitmapTransformation(context) {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                int w = toTransform.getWidth(), h = toTransform.getHeight();
                // Takes a bitmap of the source's size from Glide's pool when one is there, else
                // allocates one.
                Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
                if (result == null) result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                Canvas canvas = new Canvas(result);
                RectF rect = new RectF(0, 0, w, h);
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    Path path = new Path();
                    path.addRoundRect(rect, radii, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                }
                return result;
            }

            @Override
            public String getId() {
                // Glide uses this id in its cache key, so it must change whenever the output
                // would; both the oval flag and all eight radii are in it.
                return "RoundedTransformation(oval=" + isOval + ", radii=" + Arrays.toString(radii) + ")";
            }
        };
    }
}
