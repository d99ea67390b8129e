/*
 * Blurs a bitmap with a running-sum box filter: fastBlur copies the pixels into an int array, blur
 * walks every row or every column through a second buffer, and index maps a line and a position to
 * the flat row-major array for either direction.
 */
package com.bm.bestrong.widget;

import android.graphics.Bitmap;

/**
 * Box blur (three horizontal and vertical passes) over a mutable copy of the bitmap.
 */
public class FastBlur {

    public static Bitmap fastBlur(Bitmap source, int radius) {
        // A null source or a radius below 1 returns the input itself, not a copy.
        if (source == null || radius < 1) {
            return source;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blur(pix, tmp, w, h, radius, true);
            // Each pass fills tmp from pix and then writes back into pix, so the finished result
            // is in pix after the loop.
            blur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // One pass of a running-sum box blur along rows (horizontal) or columns.
    private static void blur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int l = 0; l < lines; l++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // Positions outside the line are clamped to its ends. For example, r = 2 starts
                // the window with the first pixel counted three times (i = -2, -1, 0), plus pixels
                // 1 and 2.
                int p = in[index(l, Math.min(Math.max(i, 0), len - 1), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            // This is the window size, for example 5 for r = 2. Each channel sum is divided by it
            // and the channels are packed back into ARGB.
            int div = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                out[index(l, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                // The window slides one place: the pixel at i - r leaves and the pixel at i + r +
                // 1 enters, both clamped to the line ends.
                int pOut = in[index(l, Math.max(i - r, 0), w, horizontal)];
                int pIn = in[index(l, Math.min(i + r + 1, len - 1), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * In a horizontal pass a line is a row. In a vertical pass it is a column, and i is the row.
     */
    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
