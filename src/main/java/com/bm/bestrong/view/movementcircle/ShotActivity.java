/*
 * Offers two capture routes. The photo button hands off to GalleryFinal's camera, whose callback
 * returns the first photo and closes the screen. The video button is shown only when the launch
 * extra allows it, and starts any app that handles ACTION_VIDEO_CAPTURE. onActivityResult turns
 * the returned content URI into a file path through the media store. saveFirstFrame then writes a
 * JPEG of the opening frame to the cache folder, and both paths go back in a VideoInfo.
 */
package com.bm.bestrong.view.movementcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.VideoInfo;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * Takes a photo (returned as TAKE_PHOTO_RESULT) or, when allowed, records a video with the
 * system recorder (returned as TAKE_VIDEO_RESULT with its first frame saved as a JPEG).
 */
public class ShotActivity extends AppBaseActivity {
    private static final String EXTRA_CAN_RECORD = "EXTRA_CAN_RECORD";
    /**
     * Only REQUEST_VIDEO is checked in onActivityResult; the photo result arrives through the
     * GalleryFinal callback instead.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @Bind(R.id.tv_take_video)
    TextView tvTakeVideo;

    /**
     * canRecordVideo is false once photos are picked: a post holds photos or one video.
     */
    public static Intent getLaunchIntent(Context context, boolean canRecordVideo) {
        return new Intent(context, ShotActivity.class).putExtra(EXTRA_CAN_RECORD, canRecordVideo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shot;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("拍摄");
        // Defaults to false, so an intent built without getLaunchIntent hides the video button.
        tvTakeVideo.setVisibility(getIntent().getBooleanExtra(EXTRA_CAN_RECORD, false) ? View.VISIBLE : View.GONE);
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the camera with a FunctionConfig built with no options set; the result
                // comes back through the callback below.
                GalleryFinal.openCamera(REQUEST_PHOTO, new FunctionConfig.Builder().build(), new GalleryFinal.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty list leaves the screen open so the user can try again.
                        // The cast picks the Serializable overload of putExtra for the first
                        // photo.
                        if (resultList != null && resultList.size() > 0) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("TAKE_PHOTO_RESULT", (Serializable) resultList.get(0)));
                            finish();
                        }
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {
                        // After a failure only the message is shown and the screen stays open.
                        showToast(errorMsg);
                    }
                });
            }
        });
        tvTakeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Checks that some app can handle the intent, since startActivityForResult with no
                // handler would throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    showToast("没有可用的相机");
                    return;
                }
                startActivityForResult(intent, REQUEST_VIDEO);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled recordings and results with no URI, leaving the
        // screen open in each case.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = null;
        // The DATA column holds the file path behind the content URI. A null cursor, or one with
        // no rows, leaves path null.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        if (path == null) {
            showToast("视频保存失败");
            return;
        }
        // The first frame may be null when it can't be extracted; the video still returns with its
        // path.
        VideoInfo info = new VideoInfo();
        info.setVideoPath(path);
        info.setVideoFirstFrame(saveFirstFrame(path));
        setResult(Activity.RESULT_OK, new Intent().putExtra("TAKE_VIDEO_RESULT", info));
        finish();
    }

    // The video's first frame as a JPEG in the cache folder; null if it can't be read.
    private String saveFirstFrame(String videoPath) {
        // Example: a video with a readable opening frame is saved as frame_<current millis>.jpg in
        // the cache folder at JPEG quality 90, and that file's absolute path is returned.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // getFrameAtTime takes microseconds, so 0 asks for a frame at or near the start of the
            // video.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) return null;
            // The millisecond timestamp gives each capture its own file name in the cache folder.
            File file = new File(getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // release runs even after a failure, and its own exceptions are dropped so they can't
            // replace the value being returned.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
