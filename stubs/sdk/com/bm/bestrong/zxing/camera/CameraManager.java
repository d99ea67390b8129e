// Stand-in for the phone's camera: there is no camera here, so its preview frames are those of the image
// file named by the system property bestrong.camera (the image's luminance as the Y plane of an NV21
// frame), handed on the main looper when the preview starts and every half second while it runs.
package com.bm.bestrong.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PreviewCallback callback;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            Bitmap image = null;
            try (InputStream in = new FileInputStream(System.getProperty("bestrong.camera", ""))) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // no image: the camera shows nothing
            }
            if (image != null && callback != null) {
                int w = image.getWidth(), h = image.getHeight();
                int[] pixels = new int[w * h];
                image.getPixels(pixels, 0, w, 0, 0, w, h);
                byte[] nv21 = new byte[w * h * 3 / 2];
                Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
                for (int i = 0; i < w * h; i++) {
                    int c = pixels[i];
                    nv21[i] = (byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000);
                }
                callback.onPreviewFrame(nv21, w, h);
            }
            if (callback != null) handler.postDelayed(this, 500);
        }
    };

    public void startPreview(PreviewCallback callback) {
        this.callback = callback;
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void stopPreview() {
        callback = null;
        handler.removeCallbacks(frame);
    }
}
