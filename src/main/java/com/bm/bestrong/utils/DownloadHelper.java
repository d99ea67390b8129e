/*
 * When the user accepts the dialog, the helper makes sure the target folders exist, creates one
 * FileDownloader task per URL and runs the tasks one after another. Events from every task go to
 * the single queueTarget listener. That listener forwards connect, progress, completion, pause and
 * error events to the optional callback set through setStatusChange. The callback field is read
 * when each event arrives, so it can be set before or after the dialog is shown.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for confirmation, then downloads each URL in turn as an .mp4 file under the media path in a
 * subfolder named by folder.
 */
public class DownloadHelper {

    private Context context;
    /**
     * Replaced by a newly built dialog on each showConfirmDialog call.
     */
    private MaterialDialog confirmDialog;
    /**
     * May be null; every forwarding method in queueTarget checks it before calling.
     */
    private onDownloadStatusChange statusChange;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    /**
     * urls and names are read by the same index, so names need at least as many entries as urls.
     * Otherwise the loop throws after some tasks are created. size is shown in the message as
     * megabytes.
     */
    public void showConfirmDialog(String folder, List<String> urls, List<String> names, String size) {
        confirmDialog = new MaterialDialog.Builder(context).title("提示")
                .content("下载该课程会消耗移动流量" + size + "M， 是否继续？")
                .negativeText("取消")
                .positiveText("下载")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The folders are created before the tasks so that the file paths built
                        // below point into existing directories.
                        buildFile(folder);
                        final List<BaseDownloadTask> tasks = new ArrayList<>();
                        int index = 0;
                        for (int i = 0; i < urls.size(); i++) {
                            // Each task's tag is its 1-based position: the first URL gets tag 1.
                            // Example: folder c1 and name v give the path mediaPath/c1/v.mp4.
                            // Progress callbacks come at most once per 1000 ms.
                            BaseDownloadTask task = FileDownloader
                                    .getImpl().create(urls.get(i));
                            tasks.add(task
                                    .setTag(++index)
                                    .setPath(FileUtils.getMediaPath() + "/" + folder + "/" + names.get(i) + ".mp4")
                                    .setCallbackProgressMinInterval(1000));

                        }
                        // All tasks in the set share queueTarget, so the callback cannot tell
                        // tasks apart except through the task argument and its tag.
                        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);

                        // With sequential mode, each task starts only after the previous one ends.
                        // Nothing is downloaded until start is called on the next line.
                        queueSet.downloadSequentially(tasks);

                        queueSet.start();
                    }
                }).build();

        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * For the media path and then the subfolder, a non-directory entry at that path is deleted
     * first, then a directory is created if none exists. If the media directory cannot be created,
     * the method returns before touching the subfolder.
     */
    private void buildFile(String folder) {
        File file0 = new File(FileUtils.getMediaPath());
        if (!file0.isDirectory()) {
            file0.delete();
        }
        if (!file0.exists()) {
            boolean result = file0.mkdir();
            if (!result) {
                return;
            }
        }
        File file1 = new File(FileUtils.getMediaPath() + "/" + folder);
        if (!file1.isDirectory()) {
            file1.delete();
        }
        if (!file1.exists()) {
            file1.mkdir();
        }
    }

    /**
     * pauseAll pauses every task of the shared FileDownloader instance, including tasks not
     * started by this helper. Each paused task reaches onPause through queueTarget.
     */
    public void pause() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Logs every event. Only connected, progress, completed, paused and error are passed on to
     * statusChange.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.e("DownloadHelper", "pending");
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            Log.e("DownloadHelper", "connected");
            if (statusChange != null) {
                statusChange.onConnect();
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.e("DownloadHelper", "progress");
            if (statusChange != null) {
                statusChange.onProgressChange(task, soFarBytes, totalBytes);
            }
        }

        // Logged only; no callback method matches this event.
        @Override
        protected void blockComplete(BaseDownloadTask task) {
            Log.e("DownloadHelper", "blockComplete");

        }

        // Retries are logged but not reported, so the callback sees only the final completed or
        // error event.
        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
            Log.e("DownloadHelper", "retry");
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.e("DownloadHelper", "completed");
            if (statusChange != null) {
                statusChange.onCompleted(task);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.e("DownloadHelper", "paused");

            if (statusChange != null) {
                statusChange.onPause();
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // String.valueOf keeps the log call working when the exception has a null message.
            Log.e("error", String.valueOf(e.getMessage()));
            if (statusChange != null) {
                statusChange.onError();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.e("DownloadHelper", "warn");
        }
    };

    public void setStatusChange(onDownloadStatusChange statusChange) {
        this.statusChange = statusChange;
    }

    /**
     * Callback for download events. progress passes the byte counts FileDownloader reports for the
     * given task.
     */
    public interface onDownloadStatusChange {

        void onProgressChange(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void onCompleted(BaseDownloadTask task);

        void onPause();

        void onError();

        void onConnect();
    }
}
