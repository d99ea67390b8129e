/*
 * Plays the course's videos from local files, one at a time. init flattens the course's motions
 * into one video list, wraps a player whose auto-completion hook calls onVideoFinished, and loads
 * the requested position without starting it. play sets current and loads that video.
 * onVideoFinished reads current: after the last video it opens the completion screen and finishes;
 * otherwise it shows a rest dialog whose buttons call play(current + 1, true). current is the only
 * state the two share, so play must set it before any completion can fire.
 */
package com.bm.bestrong.view.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AdvertiseBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.presenter.VideoPlayPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.FileUtils;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.course.CourseCompleteActivity;
import com.bm.bestrong.view.interfaces.VideoPlayView;
import com.bm.bestrong.widget.CourseRestDialog;
import com.bm.bestrong.widget.navi.NavBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a course's downloaded videos one after another from the given position, with a rest
 * dialog between them; after the last one the course-complete screen opens.
 */
public class VideoPlayActivity extends AppBaseActivity<VideoPlayView, VideoPlayPresenter> implements VideoPlayView {
    /**
     * Intent keys written by getLaunchIntent and read back in init.
     */
    private static final String EXTRA_COURSE = "EXTRA_COURSE";
    private static final String EXTRA_POSITION = "EXTRA_POSITION";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.fl_video_container)
    FrameLayout flVideoContainer;

    private CourseBean course;
    private List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videos;
    /**
     * Index into videos of the loaded video; only play writes it, and onVideoFinished and the
     * dialog callbacks read it.
     */
    private int current;
    private JZVideoPlayerStandard player;
    // The presenter's video ad; the bean carries no fields the screen could show.
    private AdvertiseBean advertise;

    /**
     * Starts from the first video, position 0.
     */
    public static Intent getLaunchIntent(Context context, CourseBean course) {
        return getLaunchIntent(context, course, 0);
    }

    /**
     * position must be a valid index into the flattened video list, because play passes it
     * straight to videos.get.
     */
    public static Intent getLaunchIntent(Context context, CourseBean course, int position) {
        return new Intent(context, VideoPlayActivity.class).putExtra(EXTRA_COURSE, course).putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The intent must carry the course; the next line calls a method on it and would throw on
        // null.
        course = (CourseBean) getIntent().getSerializableExtra(EXTRA_COURSE);
        videos = DataCreator.getTransformedCourseMotionVideoList(course.getCourseMotionList());
        // The anonymous subclass runs the player's own completion handling first, then advances
        // the sequence.
        player = new JZVideoPlayerStandard(this) {
            @Override
            public void onAutoCompletion() {
                super.onAutoCompletion();
                onVideoFinished();
            }
        };
        // The player fills the container in both directions.
        flVideoContainer.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The first video is only loaded, not started; later videos start on their own from the
        // rest dialog.
        play(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
    }

    @Override
    protected VideoPlayPresenter createPresenter() {
        return new VideoPlayPresenter();
    }

    /**
     * The file path is the one CourseDetailActivity downloads to: mediaPath/courseId&courseName/videoId&version.mp4.
     */
    private void play(int position, boolean autoStart) {
        current = position;
        // Throws on an index outside 0..videos.size()-1.
        CourseBean.CourseMotionBean.CourseMotionVideoBean video = videos.get(position);
        String path = FileUtils.getMediaPath() + "/" + course.getCourseId() + "&" + course.getCourseName() + "/"
                + video.getCourseMotionVideoId() + "&" + video.getVersion() + ".mp4";
        // The title shows a 1-based counter: position 2 of 5 videos gives "title (3/5)".
        nav.setTitle(video.getTitle() + " (" + (position + 1) + "/" + videos.size() + ")");
        // A null or empty video title is passed as "".
        player.setUp(path, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, TextUtils.isEmpty(video.getVideoTitle()) ? "" : video.getVideoTitle());
        // The cover image becomes the thumbnail shown before playback.
        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), player.thumbImageView, ImageUrl.getPublicSpaceCompleteUrl(video.getCoverImg()));
        if (autoStart) {
            player.startVideo();
        }
    }

    private void onVideoFinished() {
        // Example: with 3 videos, finishing index 2 gives 3 >= 3, so the course is complete;
        // finishing index 1 goes to the rest dialog.
        if (current + 1 >= videos.size()) {
            // The video list is copied into an ArrayList for the completion screen, and finish()
            // takes this screen off the back stack.
            startActivity(CourseCompleteActivity.getLaunchIntent(getViewContext(), course, new ArrayList<>(videos)));
            finish();
            return;
        }
        // The rest length and repeat flag come from the video that just finished, compared against
        // the next one.
        CourseBean.CourseMotionBean.CourseMotionVideoBean video = videos.get(current);
        CourseBean.CourseMotionBean.CourseMotionVideoBean next = videos.get(current + 1);
        CourseRestDialog restDialog = new CourseRestDialog(this);
        // Skipping the rest and tapping the next action both start the next video right away.
        restDialog.setOnSkipClickListener(new CourseRestDialog.OnSkipClickListener() {
            @Override
            public void onSkipRestClick() {
                // current is read when the button is tapped; play then moves it forward.
                play(current + 1, true);
            }

            @Override
            public void onNextActionClick() {
                play(current + 1, true);
            }
        });
        restDialog.show();
        // The dialog previews the video that plays next.
        restDialog.setNextActionData(next);
        // Another video of the same motion counts as a repeat.
        restDialog.setTime(video.getRest(), video.getCourseMotionId() == next.getCourseMotionId());
    }

    @Override
    public void obtainAdvertise(AdvertiseBean advertiseBean) {
        // Only stored; nothing else on this screen reads it.
        advertise = advertiseBean;
    }

    @Override
    public void onBackPressed() {
        // The player's static back handler returns true when it used the press itself, e.g. to
        // leave full screen, so the activity must not close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player instance whenever the screen leaves the foreground, so no video
        // keeps playing behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
