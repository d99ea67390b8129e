package com.calmeto.utils.uploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Shrinks images to JPEG files in the cache folder before they are uploaded.
public class ImageUploadHelper {

    private static final int DEFAULT_MAX_SIZE = 1080;
    private static final int QUALITY = 80;

    public static File compressFile(Context context, String path) {
        return compressFile(context, path, DEFAULT_MAX_SIZE);
    }

    // Scales the image so its longer side is at most maxSize pixels; null if it cannot be read.
    public static File compressFile(Context context, String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxSize) {
            float scale = (float) maxSize / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try {
            return bitmapToFile(context, bitmap);
        } catch (IOException e) {
            Log.e("ImageUploadHelper", "cannot write " + path, e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    public static File bitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
        }
        return file;
    }
}
