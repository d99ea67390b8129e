/*
 * Measures, shows and clears the app's local caches: course video files, and an "other" group made
 * of the uploaded-image, Glide and log folders. initCacheSize must run first. Its background
 * thread sets the four folder paths and sizes, sums them, and then sends message 0 to the caller's
 * Handler; after that, the getters return formatted sizes. The clear methods ask for confirmation
 * in a dialog and delete folders by the stored paths, which are still null before initCacheSize
 * has run. Each successful clear reports a message through view.refreshCacheSize.
 */
package com.bm.bestrong.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.bm.bestrong.utils.FileUtils;
import com.bm.bestrong.view.interfaces.CacheManagerView;
import com.calmeto.base.BasePresenter;

import java.io.File;

public class CacheManagerPresenter extends BasePresenter<CacheManagerView> {

    private String videoCachePath;//视频缓存路径
    private String uploadImageCachePath;//上传图片缓存路径
    private String glideCachePath;//glide缓存路径
    private String logsCachePath;//日志缓存路径

    /**
     * All sizes are byte counts, written by the measuring thread and read by the getters after the
     * Handler message.
     */
    private double videoCacheSize = 0;//视频缓存大小
    private double uploadImageCacheSize = 0;//上传图片缓存大小
    private double glideCacheSize = 0;//glide缓存大小
    private double logsCacheSize = 0;//日志缓存大小

    private double otherCacheTotalSize = 0;//其他缓存总大小
    private double allCacheTotalSize = 0;//全部缓存总大小

    @Override
    public void onStart() {

    }

    private void initVideoCacheSize() {
        videoCachePath = FileUtils.getMediaPath();
        videoCacheSize = FileUtils.getFileOrFilesSize(videoCachePath, FileUtils.sizeType.B);
    }

    private void initOtherCacheSize(Context context) {
        // Paths are built from the external and internal cache folders, e.g. the external cache
        // folder plus ImageUploaderCache. The other total is the sum of the three sizes in bytes.
        uploadImageCachePath = context.getExternalCacheDir() + File.separator + "ImageUploaderCache";
        uploadImageCacheSize = FileUtils.getFileOrFilesSize(uploadImageCachePath, FileUtils.sizeType.B);
        glideCachePath = context.getCacheDir() + "/image_manager_disk_cache";
        glideCacheSize = FileUtils.getFileOrFilesSize(glideCachePath, FileUtils.sizeType.B);
        logsCachePath = context.getExternalCacheDir() + "/logs";
        logsCacheSize = FileUtils.getFileOrFilesSize(logsCachePath, FileUtils.sizeType.B);

        otherCacheTotalSize = uploadImageCacheSize + glideCacheSize + logsCacheSize;
    }

    public void initCacheSize(final Handler handler) {

        // Walking the folders runs off the calling thread; the handler message is the only signal
        // that the sizes are ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initVideoCacheSize();
                initOtherCacheSize(view.getViewContext());
                // Summed after both measurements, so the total covers the video folder plus the
                // other three folders.
                allCacheTotalSize = videoCacheSize + otherCacheTotalSize;
                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    public String getVideoCacheSize() {
        // The byte count is rounded to a whole long, formatted by FileUtils.FormatFileSize with
        // sizeType.MB, and suffixed with M.
        return FileUtils.FormatFileSize(Math.round(videoCacheSize), FileUtils.sizeType.MB) + "M";
    }

    public String getOtherCacheSize() {
        return FileUtils.FormatFileSize(Math.round(otherCacheTotalSize), FileUtils.sizeType.MB) + "M";
    }

    public String getAllCacheSize() {
        return FileUtils.FormatFileSize(Math.round(allCacheTotalSize), FileUtils.sizeType.MB) + "M";
    }


    public void clearAllCache() {
        new AlertDialog.Builder(view.getViewContext())
                .setTitle("提示")
                .setMessage("清除全部缓存")
                .setPositiveButton("确认清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The && chain stops at the first deletion that returns false. The
                        // remaining folders are then not deleted and no message is shown.
                        if (FileUtils.deleteFolder(videoCachePath)
                                && FileUtils.deleteFolder(uploadImageCachePath)
                                && FileUtils.deleteFolder(glideCachePath)
                                && FileUtils.deleteFolder(logsCachePath)) {
                            view.refreshCacheSize("已清除全部缓存");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void clearVideoCache() {
        new AlertDialog.Builder(view.getViewContext())
                .setTitle("提示")
                .setMessage("清除课程视频缓存")
                .setPositiveButton("确认清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No message is shown when the deletion returns false.
                        if (FileUtils.deleteFolder(videoCachePath)) {
                            view.refreshCacheSize("已清除课程视频缓存");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    public void clearOtherCache() {
        new AlertDialog.Builder(view.getViewContext())
                .setTitle("提示")
                .setMessage("清除其它缓存")
                .setPositiveButton("确认清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same stopping rule as clearAllCache, without the video folder.
                        if (FileUtils.deleteFolder(uploadImageCachePath)
                                && FileUtils.deleteFolder(glideCachePath)
                                && FileUtils.deleteFolder(logsCachePath)) {
                            view.refreshCacheSize("已清除其它缓存");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
