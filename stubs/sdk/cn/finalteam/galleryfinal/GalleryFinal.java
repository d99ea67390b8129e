// Stand-in for GalleryFinal's picker entry: there is no device gallery or camera here. The "photos on the
// device" are the image files named in the system property bestrong.gallery (comma separated); the gallery
// hands back as many of them as the config allows, the camera the first one. Without any, the request fails.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {

    public interface OnHandlerResultCallback {
        void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHandlerResultCallback callback) {
        answer(requestCode, config.getMaxSize(), "没有可用的相册", callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHandlerResultCallback callback) {
        answer(requestCode, 1, "没有可用的相机", callback);
    }

    private static void answer(final int requestCode, int max, final String message, final OnHandlerResultCallback callback) {
        if (callback == null) return;
        final List<PhotoInfo> photos = new ArrayList<>();
        for (String path : System.getProperty("bestrong.gallery", "").split(",")) {
            if (photos.size() < max && !path.isEmpty() && new File(path).isFile()) photos.add(new PhotoInfo(path));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (photos.isEmpty()) callback.onHandlerFailure(requestCode, message);
                else callback.onHandlerSuccess(requestCode, photos);
            }
        });
    }
}
