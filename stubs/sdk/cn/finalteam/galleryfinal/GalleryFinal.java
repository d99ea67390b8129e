// Stand-in for GalleryFinal's picker entry: there is no device gallery or camera here, so every
// request answers onHandlerFailure on the main looper.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHandlerResultCallback callback) {
        fail(requestCode, "没有可用的相册", callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHandlerResultCallback callback) {
        fail(requestCode, "没有可用的相机", callback);
    }

    private static void fail(final int requestCode, final String message, final OnHandlerResultCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHandlerFailure(requestCode, message);
            }
        });
    }
}
