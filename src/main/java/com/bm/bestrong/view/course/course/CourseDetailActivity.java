/*
 * Shows one training course and manages downloading its videos. init reads the course id from the
 * launch intent and asks CourseDetailPresenter for the course and the level list; the presenter
 * answers through obtainCourseDetail and obtainCourseLevelList, and setCourseData fills the
 * header, participant avatars and action list. The start button's text serves as its state:
 * checkFileStatus sets it from the files on disk, and both onViewClicked and the action list's
 * click handler branch on that text. Tapping the start-training label calls attendCourse, and on
 * success startDownload builds the video URLs, names and total size, requests storage permission
 * and drives DownloadHelper, updating the progress bar until every task reports completion.
 * Scrolling fades in the nav bar using heights measured in onWindowFocusChanged, and an RxBus
 * event or abandoning the course closes the screen.
 */
package com.bm.bestrong.view.course.course;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CourseActionsAdapter;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.presenter.CourseDetailPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.DownloadHelper;
import com.bm.bestrong.utils.FileUtils;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.VideoUrl;
import com.bm.bestrong.view.course.VideoPlayActivity;
import com.bm.bestrong.view.interfaces.CourseDetailView;
import com.bm.bestrong.widget.CourseLevelPopWindow;
import com.bm.bestrong.widget.HorizontalHeadImageView;
import com.bm.bestrong.widget.ObservableScrollView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.NoScrollingListView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements CourseDetailView so the presenter can deliver results back through
 * obtainCourseDetail, attendCourseSuccess, abandonCourseSuccess, obtainStsToken and
 * obtainCourseLevelList.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailView, CourseDetailPresenter> implements CourseDetailView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_class_level)
    TextView tvClassLevel;
    @Bind(R.id.tv_minutes)
    TextView tvMinutes;
    @Bind(R.id.tv_consume)
    TextView tvConsume;
    @Bind(R.id.iv_download)
    ImageView ivDownload;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_train_detail)
    TextView tvTrainDetail;
    @Bind(R.id.tv_tool)
    TextView tvTool;
    @Bind(R.id.tv_join_num)
    TextView tvJoinNum;
    @Bind(R.id.tv_already_complete)
    TextView tvAlreadyComplete;
    @Bind(R.id.iv_more)
    CircleImageView ivMore;
    @Bind(R.id.tv_start_train)
    TextView tvStartTrain;
    @Bind(R.id.rl_images)
    HorizontalHeadImageView rlImages;
    @Bind(R.id.iv_train_tip)
    ImageView ivTrainTip;

    @Bind(R.id.iv_image_background)
    ImageView ivImageBackground;
    @Bind(R.id.ls_actions)
    NoScrollingListView lsActions;
    @Bind(R.id.tv_action_count)
    TextView tvActionCount;
    @Bind(R.id.download_progress)
    ProgressBar progressBar;

    /**
     * Created in setCourseData each time course data arrives.
     */
    private CourseActionsAdapter actionsAdapter;

    /**
     * -1 when the intent lacks the extra; in that case init makes no requests and the views stay
     * unfilled.
     */
    private long courseId;
    /**
     * Zero means not yet measured; the scroll listener does nothing until both this and
     * backgroundImageHeight are set in onWindowFocusChanged.
     */
    private int navBarHeight = 0;
    private int backgroundImageHeight = 0;

    private List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videoListBeans;

    /**
     * Parallel to videoNames: index i in both lists describes the same video, and both are rebuilt
     * on every startDownload call.
     */
    private List<String> videoUrls = new ArrayList<>();
    private List<String> videoNames = new ArrayList<>();
    /**
     * Null until obtainCourseDetail runs, which is why several click paths check it before use.
     */
    private CourseBean mCourseBean;
    /**
     * Total size of the course videos in MB; the divisor for the download percentage and part of
     * the progress label.
     */
    private double videoTotalSize = 0;
    private double downloadProgress;
    /**
     * Set on the first progress callback and cleared only when every task completes; onBackPressed
     * and the action list read it.
     */
    private boolean isDownloading = false;
    /**
     * Kept so onDestroy can unsubscribe from the bus.
     */
    private Subscription rxBusSubscription;

    /**
     * The extra key must match the one init reads with getLongExtra.
     */
    public static Intent getLaunchIntent(Context context, long courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("KEY_COURSE_ID", courseId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_course_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs before data arrives so the nav bar starts transparent and the abandon menu is
        // ready.
        initStatusBar();
        initRxBus();

        courseId = getIntent().getLongExtra("KEY_COURSE_ID", -1);
        if (courseId != -1) {
            scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    if (navBarHeight != 0 && backgroundImageHeight != 0) {
                        // The nav bar becomes opaque once the header image has scrolled up by its
                        // height minus the nav bar's height. Example: image bottom 600, nav bottom
                        // 150, divisor 450; y = 225 gives ratio 0.5 and alpha (int)(255 × 0.5) =
                        // 127, and any y from 450 up gives 255.
                        float ratio = y / ((float) backgroundImageHeight - navBarHeight);
                        // Clamped because a negative y would give a negative alpha.
                        if (ratio < 0) {
                            ratio = 0;
                        }
                        if (ratio <= 1) {
                            nav.setBackgroundAlpha((int) (255.0F * ratio));
                            nav.setTitleAlpha((int) (255.0F * ratio));
                        } else {
                            nav.setBackgroundAlpha(255);
                            nav.setTitleAlpha(255);
                        }
                    }
                }
            });
            // The two requests are independent, so course data and level data can arrive in either
            // order.
            getPresenter().getCourseDetail(courseId);
            getPresenter().findCourseLevelList();
        }
    }

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    /**
     * Stays null until obtainCourseLevelList runs, so the level popup can be opened before it is
     * set.
     */
    private CourseLevelBean courseLevelBean;

    /**
     * Entry point for new course data; mCourseBean must be assigned first because checkFileStatus
     * and buildPlayInfo read it.
     */
    private void setCourseData(final CourseBean course) {
        mCourseBean = course;
        // The right-hand nav text is shown only when getIsAttend() is the string "1".
        nav.setRightTextVisiable("1".equals(course.getIsAttend()));
        checkFileStatus();

        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), ivImageBackground, ImageUrl.getPublicSpaceCompleteUrl(course.getCoverImg()));

        buildPlayInfo();

        nav.setTitle(course.getCourseName());
        // The title starts hidden and is faded in by the scroll listener.
        nav.setTitleAlpha(0);
        tvCourseName.setText(course.getCourseName());
        tvClassLevel.setText(course.getLevelName());
        tvMinutes.setText(course.getCourseTime());
        tvConsume.setText(course.getCourseEnergy());
        tvTrainDetail.setText(course.getCourseDesc());
        // Shows only the first equipment name, falling back to the fixed "no equipment" label when
        // the list is null or empty.
        tvTool.setText(course.getEquipmentList() != null && course.getEquipmentList().size() > 0 ? course.getEquipmentList().get(0).getEquipmentName() : "无器械");
        tvAlreadyComplete.setText(course.getFinishCount() + " 人已完成训练");
        // The participant count is the size of the users list, or 0 when it is null.
        tvJoinNum.setText("" + (course.getUsers() != null ? course.getUsers().size() : 0));

        List<String> images = new ArrayList<>();
        // The avatar strip, the action adapter and the list click handling are all set up inside
        // this branch, so each of them depends on getUsers() being non-null.
        if (course.getUsers() != null && course.getUsers().size() >= 0) {
            for (int i = 0; i < course.getUsers().size(); i++) {
                images.add(ImageUrl.getPublicSpaceCompleteUrl(course.getUsers().get(i).getAvatar()));
            }
            rlImages.setImageUrls(images);

            actionsAdapter = new CourseActionsAdapter(getViewContext());
            actionsAdapter.replaceAll(DataCreator.getTransformedCourseMotionVideoList(course.getCourseMotionList()));
            // The count shown is the number of items after DataCreator's transformation, not the
            // raw motion list.
            tvActionCount.setText(actionsAdapter.getData().size() + "组动作");
            lsActions.setAdapter(actionsAdapter);
            lsActions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Branches on the start button's label: with the start-training label the
                    // videos are not downloaded yet, so only a toast is shown; with the
                    // download-complete label the tapped position is passed to the player so
                    // playback starts at that action; any other label means a download is
                    // underway.
                    if (TextUtils.equals(getText(tvStartTrain), "开始训练")) {
                        ToastMgr.show("课程视频尚未下载，请先下载");

                    } else if (TextUtils.equals(getText(tvStartTrain), "下载完成，开始课程")) {
                        startActivity(VideoPlayActivity.getLaunchIntent(getViewContext(), mCourseBean, position));
                    } else {
                        if (isDownloading) {
                            ToastMgr.show("课程视频正在下载，请稍候...");
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * The right icon opens a confirmation dialog; only its positive button calls abandonCourse,
     * and the result comes back through abandonCourseSuccess.
     */
    private void initStatusBar() {
        nav.setNavBackground(R.mipmap.general_nav_bg);
        nav.setBackgroundAlpha(0);
        nav.setRightIcon(R.mipmap.icon_recommend_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getViewContext())
                        .title("提示")
                        .content("放弃训练后,系统将不再记录您的训练信息")
                        .positiveText("放弃该课程")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getPresenter().abandonCourse("" + courseId);
                            }
                        })
                        .negativeText("取消")
                        .show();
            }
        });
    }

    /**
     * Listens for every String posted on the default RxBus, but only the course-complete key
     * closes this screen.
     */
    private void initRxBus() {
        rxBusSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        if (data.equals("KEY_COURSE_COMPLETE_FINISH")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Handles all seven clickable views; the binder routes each one here, and the switch separates
     * them by id.
     */
    @OnClick({R.id.tv_class_level, R.id.iv_download, R.id.iv_share, R.id.iv_more, R.id.tv_start_train, R.id.rl_images, R.id.iv_train_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The level label and the tip icon both open the same level popup, anchored at the nav
            // bar.
            case R.id.tv_class_level:
            case R.id.iv_train_tip:
                CourseLevelPopWindow courseLevelPopWindow = new CourseLevelPopWindow(this, courseLevelBean);
                courseLevelPopWindow.showAtLocation(nav);
                break;
            case R.id.iv_download:
                break;
            case R.id.iv_share:
                break;
            case R.id.iv_more:
            // The more icon and the avatar strip both open TrainAndCompleteListActivity for this
            // course, which needs the loaded course name.
            case R.id.rl_images:
                if (mCourseBean == null) {
                    ToastMgr.show("无效的课程");
                    break;
                }
                startActivity(TrainAndCompleteListActivity.getLaunchIntent(getViewContext(),
                        courseId, mCourseBean.getCourseName()));
                break;
            case R.id.tv_start_train:
                // The start-training label first registers attendance with the server; the
                // download begins only after attendCourseSuccess, not here.
                if (TextUtils.equals(getText(tvStartTrain), "开始训练")) {
                    getPresenter().attendCourse("" + courseId);
                } else if (TextUtils.equals(getText(tvStartTrain), "下载完成，开始课程")) {
                    if (mCourseBean == null) {
                        ToastMgr.show("无效的课程");
                        break;
                    }
                    startActivity(VideoPlayActivity.getLaunchIntent(getViewContext(), mCourseBean));
                }
                break;
        }
    }

    /**
     * Fills the videoListBeans field from the current course; it must run after mCourseBean is
     * set.
     */
    private void buildPlayInfo() {
        videoListBeans = DataCreator.getTransformedCourseMotionVideoList(mCourseBean.getCourseMotionList());
    }

    @Override
    public void obtainCourseDetail(CourseBean data) {

        setCourseData(data);
    }

    /**
     * Shows the nav's right text, as an attended course does in setCourseData, and then starts
     * downloading the videos.
     */
    @Override
    public void attendCourseSuccess() {
        nav.setRightTextVisiable(true);
        startDownload();
    }


    @Override
    public void abandonCourseSuccess() {
        ToastMgr.show("已放弃该课程");
        finish();
    }

    /**
     * Stores the returned token through UserHelper; nothing else on this screen reads it.
     */
    @Override
    public void obtainStsToken(StsTokenBean data) {
        UserHelper.saveStsToken(data);
    }

    @Override
    public void obtainCourseLevelList(CourseLevelBean bean) {
        courseLevelBean = bean;
    }

    /**
     * Builds the download list from the current course and hands it to DownloadHelper once storage
     * permission is granted; progress and completion arrive through the status callbacks
     * registered below.
     */
    private void startDownload() {
        if (mCourseBean == null) {
            ToastMgr.show("无效的课程");
            return;
        }
        // New lists are created so that calling this again does not append duplicate entries.
        videoUrls = new ArrayList<>();
        videoNames = new ArrayList<>();
        downloadProgress = 0;
        final List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videoListBeans = DataCreator.getTransformedCourseMotionVideoList(mCourseBean.getCourseMotionList());

        int totalSize = 0;
        for (int i = 0; i < videoListBeans.size(); i++) {
            String url = VideoUrl.getPrivateVideoUrl(getViewContext(), videoListBeans.get(i).getVideoUrl());
            videoUrls.add(url);
            /**设置视频名称:ID&版本**/
            videoNames.add(videoListBeans.get(i).getCourseMotionVideoId() + "&" + videoListBeans.get(i).getVersion());
            // Sizes are summed as int and then converted to MB; the same sum is repeated in
            // getVideoTotalSize for checkFileStatus to compare against.
            totalSize = totalSize + videoListBeans.get(i).getVideoSize();
        }
        videoTotalSize = FileUtils.FormatFileSize(Long.valueOf("" + totalSize), FileUtils.sizeType.MB);

        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // One flag per URL, all false at the start; onCompleted sets each one,
                            // and the download counts as finished only when all are true.
                            final List<Boolean> isAllComplete = new ArrayList<>(Collections.nCopies(videoUrls.size(), false));
                            final DownloadHelper downloadHelper = new DownloadHelper(getViewContext());
                            // The folder key courseId&courseName is the same string that
                            // checkFileStatus, onProgressChange and onBackPressed append to the
                            // media path, so all of them refer to the same directory.
                            downloadHelper.showConfirmDialog(
                                    mCourseBean.getCourseId() + "&" + mCourseBean.getCourseName(),
                                    videoUrls,
                                    videoNames,
                                    videoTotalSize + "");
                            downloadHelper.setStatusChange(new DownloadHelper.onDownloadStatusChange() {
                                @Override
                                public void onConnect() {
                                }

                                @Override
                                public void onProgressChange(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    isDownloading = true;
                                    tvStartTrain.setEnabled(false);

                                    /**下载中更新按钮文字**/
                                    double alreadyDownloadSize = FileUtils.getFileOrFilesSize(FileUtils.getMediaPath() + "/" + mCourseBean.getCourseId() + "&" + mCourseBean.getCourseName(), FileUtils.sizeType.MB);
                                    // Example: 12.5 MB on disk out of 50 MB gives 0.25 × 100 = 25.
                                    downloadProgress = MoneyOperation.div(alreadyDownloadSize, videoTotalSize) * 100;
                                    // Formatting with the pattern "0" turns the percentage into a
                                    // whole-number string, which is then parsed for setProgress.
                                    progressBar.setProgress(Integer.valueOf(MoneyOperation.format(downloadProgress, "0")));
                                    tvStartTrain.setText("下载中" + alreadyDownloadSize + "M/" + videoTotalSize + "M");
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onCompleted(BaseDownloadTask task) {
                                    // Each task's tag is treated as a 1-based position in
                                    // videoUrls, so tag 1 marks index 0; a tag outside 1 to
                                    // videoUrls.size() would make set throw.
                                    isAllComplete.set(Integer.parseInt(task.getTag().toString()) - 1, true);
                                    boolean allComplete = true;
                                    for (Boolean b : isAllComplete) {
                                        if (!b) {
                                            allComplete = false;
                                            break;
                                        }
                                    }
                                    // Only the final completion switches the label to the
                                    // download-complete text and re-enables the button that
                                    // onProgressChange disabled.
                                    if (allComplete) {
                                        isDownloading = false;
                                        tvStartTrain.setText("下载完成，开始课程");
                                        progressBar.setVisibility(View.GONE);
                                        tvStartTrain.setEnabled(true);
                                    }
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        } else {
                            showToast("读写权限被禁止获取,请前往设置-应用-权限进行设置");
                        }

                    }
                });
    }

    /**
     * Recomputes the same MB total that startDownload builds, without touching the fields, so
     * checkFileStatus can use it before any download has run.
     */
    private double getVideoTotalSize() {
        int totalSize = 0;
        List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videoListBeans = DataCreator.getTransformedCourseMotionVideoList(mCourseBean.getCourseMotionList());

        for (int i = 0; i < videoListBeans.size(); i++) {
            totalSize = totalSize + videoListBeans.get(i).getVideoSize();
        }

        return FileUtils.FormatFileSize(Long.valueOf("" + totalSize), FileUtils.sizeType.MB);
    }

    /**
     * Decides the start button's label and visibility from the files on disk; each expected file
     * sits at mediaPath/courseId&courseName/videoId&version.mp4.
     */
    private void checkFileStatus() {
        List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videoListBeans = DataCreator.getTransformedCourseMotionVideoList(mCourseBean.getCourseMotionList());
        List<File> files = new ArrayList<>();
        for (int i = 0; i < videoListBeans.size(); i++) {
            files.add(new File(FileUtils.getMediaPath() + "/" + mCourseBean.getCourseId() + "&" + mCourseBean.getCourseName() + "/" + videoListBeans.get(i).getCourseMotionVideoId() + "&" + videoListBeans.get(i).getVersion() + ".mp4"));
        }
        boolean allFileIsExists = true;
        // Only the first file is checked; the folder size comparison below covers the rest
        Iterator<File> iterator = files.iterator();
        if (iterator.hasNext()) {
            File file = iterator.next();
            if (!file.exists()) {
                allFileIsExists = false;
            }
        }

        // The download counts as complete only when the folder's size in MB exactly equals the
        // expected total; a partly filled folder keeps the start-training label.
        if (allFileIsExists && videoListBeans.size() != 0) {
            /**如果文件存在检查下载的文件是否完整**/
            String currentCourseFolder = FileUtils.getMediaPath() + "/" + mCourseBean.getCourseId() + "&" + mCourseBean.getCourseName();
            double currentCourseVideosSize = FileUtils.getFileOrFilesSize(currentCourseFolder, FileUtils.sizeType.MB);
            if (currentCourseVideosSize == getVideoTotalSize()) {
                tvStartTrain.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvStartTrain.setText("下载完成，开始课程");
            } else {
                tvStartTrain.setText("开始训练");
                tvStartTrain.setVisibility(View.VISIBLE);
            }
        } else if (videoListBeans.size() == 0) {
            tvStartTrain.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            tvStartTrain.setText("开始训练");
            tvStartTrain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View bottoms are known only after layout, so they are read here on the first focus gain and
     * kept afterwards; until then the scroll listener does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (backgroundImageHeight == 0) {
                backgroundImageHeight = ivImageBackground.getBottom();
            }
            if (navBarHeight == 0) {
                navBarHeight = nav.getBottom();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so a bus event can no longer call finish on a
        // destroyed activity.
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * While a download runs, leaving asks for confirmation first; the negative button passes a
     * null listener, which only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        if (isDownloading) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前课程视频正在下载，是否继续？")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String currentCourseFolder = FileUtils.getMediaPath() + "/" + mCourseBean.getCourseId() + "&" + mCourseBean.getCourseName();
                            // Deleting the course folder removes partial files, so on the next
                            // visit checkFileStatus finds no first file and shows the
                            // start-training label.
                            FileUtils.deleteFolder(currentCourseFolder);
                            finish();
                        }
                    })
                    .setNegativeButton("继续", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
