/*
 * Plays one video, either from a local path or from an online path that VideoUrl expands; both
 * come from the launch intent. init reads the extras, then initVideoView installs the player
 * listeners before it sets the source. Because of that order, onPrepared can hide the loading bar
 * and start playback. A tap closes a local preview but toggles pause and play for an online one,
 * showing the play icon while paused. The lifecycle methods pause, resume and stop the player, and
 * any player error also stops it.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.utils.VideoUrl;
import com.calmeto.base.BasePresenter;

public class VideoPreviewActivity extends AppBaseActivity {

    @Bind(R.id.video_preview)
    VideoView videoPreviewView;
    @Bind(R.id.loading)
    ProgressBar progressBar;
    @Bind(R.id.iv_play)
    ImageView palyView;

    private String mVideoPath = "";
    private boolean isOnlineUrl = false;

    /**
     * Without the flag, the path is treated as local, because init defaults isOnlineUrl to false.
     */
    public static Intent getLaunchIntent(Context context, String videoPath)
    {
        return new Intent(context, VideoPreviewActivity.class)
                .putExtra("videoPath", videoPath);
    }

    public static Intent getLaunchIntent(Context context, String videoPath, boolean isOnlineUrl)
    {
        return new Intent(context, VideoPreviewActivity.class)
                .putExtra("videoPath", videoPath)
                .putExtra("isOnlineUrl", isOnlineUrl);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_video_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        mVideoPath = getIntent().getStringExtra("videoPath");
        isOnlineUrl = getIntent().getBooleanExtra("isOnlineUrl", false);
        initVideoView();
    }

    private void initVideoView(){
        videoPreviewView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The bar appears when buffering starts, but at buffering end it is hidden only if
                // the player is actually playing.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // 开始缓存，加载中...
                    progressBar.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // 缓存完成，视屏可以播放了
                    if (mp.isPlaying()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Returning true marks every info event as handled.
                return true;
            }
        });
        videoPreviewView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
                // Starting here makes playback begin as soon as the source is ready, with no user
                // action.
                videoPreviewView.start();
            }
        });
        videoPreviewView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the video loop.
                videoPreviewView.start();
            }
        });
        videoPreviewView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlaybackVideo();
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener, which would restart playback.
                return true;
            }
        });
        // getStringExtra gives null when the extra is missing; a null or empty path sets no
        // source, and the view stays blank.
        if (!TextUtils.isEmpty(mVideoPath)) {
            setVideoResourse(mVideoPath, isOnlineUrl);
        }
    }

    @OnClick({R.id.video_preview_frame})
    public void onViewClicked(View view)
    {
        // Local previews have no pause control: any tap closes the screen.
        if (!isOnlineUrl)
        {
            finish();
        }
        else
        {
            if (videoPreviewView.isPlaying())
            {
                videoPreviewView.pause();
                // The visible play icon records a user pause, which onResume checks before it
                // restarts playback.
                palyView.setVisibility(View.VISIBLE);
            }
            else
            {
                videoPreviewView.start();
                palyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    private void setVideoResourse(String videoPath, boolean isOnlineUrl)
    {
        if (isOnlineUrl){
            // Online paths are expanded to a full URL and parsed as a URI, while local ones go to
            // setVideoPath as file paths.
            videoPreviewView.setVideoURI(Uri.parse(VideoUrl.getPublicSpaceCompleteUrl(
                    videoPath)));
        }
        else
        {
            videoPreviewView.setVideoPath(videoPath);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resumes playback after onPause paused it, unless it is already playing or the user paused it.
        if (!videoPreviewView.isPlaying() && palyView.getVisibility() != View.VISIBLE)
            videoPreviewView.start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // canPause is false until the player can be paused, so this guard skips the pause call
        // before that.
        if (videoPreviewView.canPause())
            videoPreviewView.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        stopPlaybackVideo();
    }

    private void stopPlaybackVideo()
    {
        try
        {
            // Exceptions from stopPlayback are printed and swallowed, so stopping during teardown
            // or from the error listener cannot crash the screen.
            videoPreviewView.stopPlayback();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
