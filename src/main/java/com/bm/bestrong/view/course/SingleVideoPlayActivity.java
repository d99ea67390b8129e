/*
 * Plays one video whose URL and cover image come as intent extras made by getLaunchIntent. init
 * sets the title, hands the URL to the JZ player in normal window mode and loads the cover as its
 * thumbnail. Back goes first to the player, and pausing the screen releases all players.
 */
package com.bm.bestrong.view.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;

/**
 * Plays one video (a ready-to-play URL) with its cover image as the thumbnail; no presenter.
 */
public class SingleVideoPlayActivity extends AppBaseActivity {
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_IMG = "EXTRA_IMG";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoPlayer;

    public static Intent getLaunchIntent(Context context, String url, String img) {
        return new Intent(context, SingleVideoPlayActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_IMG, img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_single_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("视频");
        videoPlayer.setUp(getIntent().getStringExtra(EXTRA_URL), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), videoPlayer.thumbImageView, getIntent().getStringExtra(EXTRA_IMG));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, as when leaving full
        // screen; only otherwise does the screen close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player stops playback once the screen leaves the front.
        JZVideoPlayer.releaseAllVideos();
    }
}
