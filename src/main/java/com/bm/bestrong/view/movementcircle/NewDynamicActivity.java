/*
 * Lets the user compose and publish a circle post: text with topics and mentions, a photo grid or
 * one recorded video, an optional outdoor trace, a privacy toggle, a post type and a location or
 * gym row chosen by role. init reads the launch extras and wires the editor, grid, RxBus listeners
 * and video preview. With files to send, publishing fetches an upload token, uploads through
 * UploadUtils and continues when an UploadResultBean arrives over RxBus; without files it goes
 * straight to buildRequestData, which hands a PushCircleBean to the presenter. Presenter callbacks
 * then finish the screen or, for course posts, make a second call.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AddImageAdapter;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.BodyInfoItemBean;
import com.bm.bestrong.module.bean.DynamicLocationBean;
import com.bm.bestrong.module.bean.GymBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PushCircleBean;
import com.bm.bestrong.module.bean.SearchMasterResultBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.TraceResult;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.bm.bestrong.module.bean.VideoInfo;
import com.bm.bestrong.presenter.NewDynamicPresenter;
import com.bm.bestrong.utils.GalleryFinalUtils;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.NewDynamicView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingGridView;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 创建新的动态
 */
public class NewDynamicActivity extends BaseActivity<NewDynamicView, NewDynamicPresenter> implements NewDynamicView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_content)
    RichEditText etContent;
    @Bind(R.id.gv_album)
    NoScrollingGridView gvAlbum;
    @Bind(R.id.iv_add_image)
    ImageView ivAddImage;
    @Bind(R.id.video_preview)
    VideoView videoPreviewView;
    @Bind(R.id.video_preview_frame)
    View frameView;
    @Bind(R.id.iv_topic)
    ImageView ivTopic;
    @Bind(R.id.iv_aite)
    ImageView ivAite;
    @Bind(R.id.tv_private)
    TextView tvPrivate;
    @Bind(R.id.ll_level)
    LinearLayout llLevel;
    @Bind(R.id.ll_location)
    LinearLayout llLocation;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_address)
    TextView tvLocation;
    @Bind(R.id.tv_gym)
    TextView tvGym;
    @Bind(R.id.ll_gym)
    LinearLayout llGym;
    @Bind(R.id.tv_trace_summary)
    TextView tvTraceSummary;
    @Bind(R.id.iv_trace)
    ImageView ivTrace;
    @Bind(R.id.ll_trace)
    LinearLayout llTrace;
    @Bind(R.id.v_trace_divider)
    View vTraceDivider;

    /**
     * Backs the photo grid. Its data list holds PhotoInfo entries plus a null entry that renders
     * as the add cell; nulls are skipped when files are collected, and tapping a null cell opens
     * the picker dialog.
     */
    private AddImageAdapter addImageAdapter;
    /**
     * Filled from the launch extras in init; the id defaults to 0 when the intent carries none.
     */
    private long topicId;
    private String topicName;
    private TopicModel topicModel;
    /**
     * Flipped by the privacy row and sent as "private" or "public" when publishing.
     */
    private boolean isPrivate;
    /**
     * Index last picked in the post type chooser. It is passed back to that chooser so it reopens
     * on the same entry; it starts at 0.
     */
    private int dynamicTypePosition = 0;
    private String courseFinishId;//课程评论的Id用来跟动态关联起来

    /**
     * These lists are handed to the rich editor builder and read back in buildRequestData, where
     * each entry becomes a topic or an @ entry of the post. A topic from the launch intent is
     * added before the builder runs.
     */
    List<TopicModel> topicModelsEd = new ArrayList<>();
    List<UserModel> nameListEd = new ArrayList<>();

    /**
     * Request codes told apart in onActivityResult; the shot screen uses the literal 101 instead
     * of a named constant.
     */
    public static final int REQUEST_TOPIC_INPUT = 0;
    public static final int REQUEST_TOPIC_CLICK = 1;
    public static final int REQUEST_DYNAMIC_TYPE = 4;
    public static final int REQUEST_DYNAMIC_LOCATION = 5;
    public static final int REQUEST_DYNAMIC_GYM = 6;

    private TakePhotoDialog dialog;
    /**
     * Stays false until the camera permission request in init answers.
     */
    private boolean hasPermission;

    /**
     * True when the @ picker was opened by typing @ in the editor, false when it was opened by the
     * @ button; the mention that comes back over RxBus is inserted through a different editor
     * method in each case.
     */
    private boolean atFormEnter = false;
    private DynamicLocationBean locationBean = null;
    private GymBean gymBean = null;
    private boolean isUploadVideo = false;//是否上传是视频
    /**
     * Paths of the recorded video and its first-frame image. Both go into the upload list, after
     * any photos, only when the video flag is set and both are non-empty.
     */
    private String mVideoPath = "";
    private String mVideoFirstFramePath = "";
    /**
     * Set before an upload or push starts and cleared when the push fails or a publish completes;
     * while it is set the publish button does nothing.
     */
    private boolean isPublishing=false;

    /**
     * Each launcher sets at most one kind of extra. init reads KEY_TOPIC and KEY_TOPIC_ID and
     * courseFinishId, and initTrace reads TraceResult; any extra left out is treated as absent.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, NewDynamicActivity.class);
    }

    public static Intent getLaunchIntent(Context context, String topic, long topicId) {
        Intent intent = new Intent(context, NewDynamicActivity.class);
        intent.putExtra("KEY_TOPIC", topic);
        intent.putExtra("KEY_TOPIC_ID", topicId);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, String courseFinishId) {
        Intent intent = new Intent(context, NewDynamicActivity.class);
        intent.putExtra("courseFinishId", courseFinishId);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, TraceResult traceResult) {
        Intent intent = new Intent(context, NewDynamicActivity.class);
        intent.putExtra("TraceResult", traceResult);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_dynamic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: initImage creates the grid adapter, the launch topic is added to
        // topicModelsEd before initEditText hands that list to the builder, and the topic is
        // inserted into the text only after the editor is set up.
        initNavBar();
        initImage();
        topicId = getIntent().getLongExtra("KEY_TOPIC_ID", 0);
        topicName = getIntent().getStringExtra("KEY_TOPIC");

        if (!TextUtils.isEmpty(topicName)) {
            // All # characters are stripped, so a launch topic "#跑步#" becomes "跑步"; the id is
            // stored as text, "0" when no id extra was given.
            topicName = topicName.replaceAll("#", "");
            topicModel = new TopicModel();
            topicModel.setTopicName(topicName);
            topicModel.setTopicId(topicId + "");
            topicModelsEd.add(topicModel);
        }

        initEditText();
        initRxBus();
        initTrace();
        //是否是教练  判断视图显示内容
        if(UserHelper.getUser()!=null){
            // Only the string "1" selects the coach layout; any other value, including null,
            // selects the user layout.
            if("1".equals(UserHelper.getUser().getIsCoach())){
                setRoleCoach();
            }else{
                setRoleUser();
            }
        }
        if (!TextUtils.isEmpty(topicName))
            etContent.resolveTopicResult(topicModel);

        // A non-null course id switches obtainPushSuccess to the course post path.
        courseFinishId = getIntent().getStringExtra("courseFinishId");

        //初始化视频控件
        videoPreviewView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Fires once setVideoPath in playVideo has prepared the file, so the preview plays
                // without a tap.
                videoPreviewView.start();
            }
        });
        videoPreviewView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the preview loop.
                videoPreviewView.start();
            }
        });
        //播放出错监听
        videoPreviewView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, which keeps VideoView from showing its
                // own error dialog; playback is stopped instead.
                stopPlaybackVideo();
                return true;
            }
        });

        //获取相机权限(拍摄和录制视频)
        RxPermissions rxPermission = new RxPermissions(this);
        // The camera permission result is stored once here. The camera entries in showDialog check
        // it and only show a toast if it was denied.
        rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        hasPermission = aBoolean;
                    }
                });
    }

    private void initNavBar() {
        nav.setTitle("新动态");
        nav.setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps while a publish is in flight are ignored.
                if(!isPublishing) {
                    // getChooseFiles also counts the trace image, so a trace post always goes
                    // through the token fetch and upload before buildRequestData runs.
                    if (getChooseFiles().size() > 0) {
                        showLoading();
                        getPresenter().getStsToken();
                    } else {
                        // With nothing to upload the request is built right away with null
                        // results, so no photos or video URL are set.
                        buildRequestData(null);
                    }
                }
            }
        });
        nav.hideBack();
        nav.showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before closing; confirming finishes the activity without
                // keeping the draft.
                new MaterialDialog.Builder(getViewContext())
                        .title("温馨提示")
                        .content("退出本次动态创建?")
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .negativeText("取消")
                        .show();
            }
        });
    }

    // 是否轨迹跳转
    private TraceResult traceResult;

    private void initTrace() {
        // Present only when launched with the trace launcher; null otherwise, and the trace row
        // stays hidden.
        traceResult = (TraceResult) getIntent().getSerializableExtra("TraceResult");
        if (traceResult != null) {
            llTrace.setVisibility(View.VISIBLE);
            vTraceDivider.setVisibility(View.VISIBLE);
            // A trace post shows the summary row and divider and hides the gym row.
            llGym.setVisibility(View.GONE);
            // The time is split by 3600 and 60, and zero parts are left out: 3725 gives 1, 2 and
            // 5, shown as "1时2分5秒", while 600 gives only "10分".
            int h = (int) (traceResult.time / 3600);
            int m = (int) (traceResult.time % 3600 / 60);
            int s = (int) (traceResult.time % 3600 % 60);
            String hStr = h > 0 ? h + "时" : "";
            String mStr = m > 0 ? m + "分" : "";
            String sStr = s > 0 ? s + "秒" : "";
            tvTraceSummary.setText("完成户外" + (traceResult.isRun ? "跑步" : "骑行") +
                    traceResult.distance + "公里，用时" + hStr + mStr + sStr);
            // The trace image is loaded from its local file path; getChooseFiles puts the same
            // path first in the upload list.
            Glide.with(this)
                    .load(new File(traceResult.image))
                    .into(ivTrace);
            tvType.setText(traceResult.isRun ? "跑步" : "骑行");
            // The type row is disabled so the chooser cannot replace the run or ride type taken
            // from the trace.
            llLevel.setEnabled(false);// 锁住 不让改了.
        }
    }

    private void initImage() {
        addImageAdapter = new AddImageAdapter(getViewContext());
        // The initial null is the add cell, so an empty grid shows one tappable slot.
        addImageAdapter.getData().add(null);
        gvAlbum.setAdapter(addImageAdapter);
        addImageAdapter.setOnDeleteClickListener(new AddImageAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                addImageAdapter.getData().remove(position);
                // Keeps an add cell after a delete from a full grid: nine photos and no null,
                // delete one, eight remain and a null is appended. With fewer photos a null is
                // already present, so nothing is added.
                if (addImageAdapter.getData().size() == 8 && !addImageAdapter.getData().contains(null)) {
                    addImageAdapter.add(null);
                }
                addImageAdapter.notifyDataSetChanged();
            }
        });

        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell reacts; tapping a photo does nothing here.
                if (addImageAdapter.getItem(position) == null) {
                    showDialog();
                }
            }
        });
    }

    private void addSelectImage(List<PhotoInfo> img) {
        // The add cell is removed first so new photos land before it, then re-appended while the
        // grid has room. For example, 3 photos plus the add cell is 4 entries; picking 2 gives 5
        // photos, and the null makes 6 cells. At nine photos no add cell is appended.
        removeEmpty();
        addImageAdapter.getData().addAll(img);
        if (addImageAdapter.getData().size() < 9)
            addImageAdapter.getData().add(null);
        addImageAdapter.notifyDataSetChanged();
    }

    private void removeEmpty() {
        // Takes the add cell out of the list before new photos are appended.
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) == null) {
                addImageAdapter.getData().remove(i);
            }
        }
    }

    private List<String> getChooseFiles() {
        // The list order is the trace image, then the grid photos in grid order, then the video
        // and its first frame.
        List<String> files = new ArrayList<>();
        if (traceResult != null)
            files.add(traceResult.image);
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) != null)
                files.add(addImageAdapter.getData().get(i).getPhotoPath());
        }
        if (isUploadVideo && !TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoFirstFramePath)) {//如果是视频  把视频和视频第一帧的图片放入list中
            files.add(mVideoPath);
            files.add(mVideoFirstFramePath);
        }
        return files;
    }

    private void initEditText() {
        RichEditBuilder builder = new RichEditBuilder();
        builder.setEditText(etContent)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#1d7f8b")
                .setColorTopic("#1d7f8b")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                        // Opened by typing @; the chosen user comes back over RxBus rather than as
                        // an activity result, and the flag tells that listener how to insert it.
                        startActivity(AddAtUserActivity.getLaunchIntent(getViewContext()));
                        atFormEnter = true;
                    }

                    @Override
                    public void notifyTopic() {
                        // Uses the typed-topic request code so the result is inserted through
                        // resolveTopicResultByEnter.
                        startActivityForResult(AddTopicActivity.getLaunchIntent(getViewContext()), REQUEST_TOPIC_INPUT);
                    }
                })
                .builder();
    }

    private List<Integer> searchAllIndex(String key, String content) {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        int index = content.indexOf(key);
        while (index != -1) {
            index = content.indexOf(key, index + 1);
            list.add(index);
        }
        list.remove(list.size() - 1);
        return list;
    }

    @Override
    protected NewDynamicPresenter createPresenter() {
        return new NewDynamicPresenter();
    }

    @OnClick({R.id.iv_add_image, R.id.iv_aite, R.id.iv_topic, R.id.tv_private, R.id.ll_level, R.id.ll_location, R.id.ll_gym,R.id.video_preview_frame})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list reaches this single method; the switch picks the action by
        // view id.
        switch (view.getId()) {
            case R.id.iv_add_image:
                showDialog();
                break;
            case R.id.video_preview_frame:
                // Tapping the preview opens the full video screen with the recorded file path.
                startActivity(VideoPreviewActivity.getLaunchIntent(NewDynamicActivity.this, mVideoPath));
                break;
            case R.id.iv_topic:
                startActivityForResult(AddTopicActivity.getLaunchIntent(getViewContext()), REQUEST_TOPIC_CLICK);
                break;
            case R.id.iv_aite:
                // Opened from the button, so the returned mention is inserted through
                // resolveAtResult.
                atFormEnter = false;
                startActivity(AddAtUserActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_private:
                // Flips privacy and swaps icon, color and label to match. setBounds is needed
                // because setCompoundDrawables draws using the drawable's own bounds.
                isPrivate = !isPrivate;
                if (isPrivate) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_new_dynamic_lock);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrivate.setCompoundDrawables(drawable, null, null, null);
                    tvPrivate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvPrivate.setText("私密");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_new_dynamic_unlock);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrivate.setCompoundDrawables(drawable, null, null, null);
                    tvPrivate.setTextColor(getResources().getColor(R.color.textColor_light_gary));
                    tvPrivate.setText("公开");
                }
                break;
            case R.id.ll_location:
                startActivityForResult(ChooseDynamicLocationActivity.getLaunchIntent(getViewContext()), REQUEST_DYNAMIC_LOCATION);
                break;
            case R.id.ll_gym:
                startActivityForResult(ChooseDynamicGymActivity.getLaunchIntent(getViewContext()), REQUEST_DYNAMIC_GYM);
                break;
            case R.id.ll_level:
                // Passes the last picked index so the chooser opens on the current type.
                startActivityForResult(ChooseDynamicTypeActivity.getLaunchIntent(getViewContext(), dynamicTypePosition), REQUEST_DYNAMIC_TYPE);
                break;
        }
    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(SearchMasterResultBean.class)
                .compose(this.<SearchMasterResultBean>bind())
                .subscribe(new RxBusSubscriber<SearchMasterResultBean>() {
                    @Override
                    public void receive(SearchMasterResultBean searchMasterResultBean) {
                        // Builds the mention from the picker's result, turning the numeric id into
                        // text for the editor.
                        UserModel userModel = new UserModel();
                        userModel.setUser_id(searchMasterResultBean.getId() + "");
                        userModel.setUser_name(searchMasterResultBean.getName());
                        if (!atFormEnter) {
                            etContent.resolveAtResult(userModel); //在这里展示
                        } else {
                            etContent.resolveAtResultByEnterAt(userModel);
                        }
                    }
                });

        RxBus.getDefault().toObservable(UploadResultBean.class)
                .compose(this.<UploadResultBean>bind())
                .subscribe(new RxBusSubscriber<UploadResultBean>() {
                    @Override
                    public void receive(UploadResultBean uploadResultBean) {
                        // Logs how many URLs came back, then drops the loading indicator shown in
                        // obtainStsToken and builds the post from those URLs.
                        Log.e("Tag", uploadResultBean.results.size() + "");
                        hideLoading();
                        buildRequestData(uploadResultBean);
                    }
                });
    }

    private void buildRequestData(UploadResultBean results) {
        // A post needs text or at least one file; otherwise only a toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(etContent.getRealText()) && getChooseFiles().size() == 0) {
            ToastMgr.show("请添加文字或者图片");
        } else {
            PushCircleBean pushCircleBean = new PushCircleBean();
            // Mentions and topics are sent only when the lists are non-empty; each entry becomes
            // one name and id pair.
            if (nameListEd.size() > 0) {
                List<PushCircleBean.AtsBean> atsBeans = new ArrayList<>();
                for (int i = 0; i < nameListEd.size(); i++) {
                    atsBeans.add(new PushCircleBean.AtsBean(nameListEd.get(i).getUser_name(), nameListEd.get(i).getUser_id() + ""));
                }
                pushCircleBean.setAts(atsBeans);
            }
            if (topicModelsEd.size() > 0) {
                List<PushCircleBean.TopicsBean> topicsBeen = new ArrayList();
                for (int i = 0; i < topicModelsEd.size(); i++) {
                    topicsBeen.add(new PushCircleBean.TopicsBean(topicModelsEd.get(i).getTopicName(), topicModelsEd.get(i).getTopicId()));
                }
                pushCircleBean.setTopics(topicsBeen);
            }
            // Sends "private" or "public" depending on the toggle state.
            pushCircleBean.setAuth(isPrivate ? "private" : "public");
            // With no type picked the post is sent as "全部".
            String typeText = TextUtils.isEmpty(tvType.getText().toString()) ? "全部" : tvType.getText().toString();
            pushCircleBean.setCircleType(typeText);
            pushCircleBean.setContent(etContent.getRealText());
            // The coordinates always come from the app-wide location, whatever location row was
            // picked. With no location yet, none are set.
            if (App.getInstance().getLocation() != null) {
                pushCircleBean.setLatitude(App.getInstance().getLocation().getLatitude());
                pushCircleBean.setLongitude(App.getInstance().getLocation().getLongitude());
            }
            if (results != null) {
                if (isUploadVideo) {//如果是视频 处理下返回的数据模型
                    List<String> s = new ArrayList<>();
                    for (String url : results.results) {
                        if (!TextUtils.isEmpty(url)) {
                            // A URL tagged "(video/mp4)" is the video, sent with the tag removed.
                            // Any other non-empty URL (a trace image, the first frame) is added
                            // to the photos, in upload order.
                            if (url.contains("(video/mp4)")) {//如果返回的是video   就设置为视频地址
                                pushCircleBean.setVideoUrl(url.replace("(video/mp4)", ""));
                            } else {//否则就是一帧图片的路径
                                s.add(url);
                                pushCircleBean.setPhotos(s);

                            }
                        }
                    }
                } else {
                    // In photo mode every returned URL becomes part of the photo list as is.
                    pushCircleBean.setPhotos(results.results);
                }
            }

            if (locationBean != null) {
                // Only a picked location sets the address; picking "不显示位置" still sets it, to an
                // empty string.
                pushCircleBean.setAddress(locationBean.location);
            }

            if (gymBean != null) {
                // Gym id and name are sent only after a gym was picked in the gym chooser.
                pushCircleBean.setGymId(gymBean.getGymId());
                pushCircleBean.setGymName(gymBean.getGymName());
            }
            // Set right before the push so repeat taps are ignored until a presenter callback
            // clears it.
            isPublishing=true;
            getPresenter().pushCircle(pushCircleBean);
        }
    }

    /**
     * view集合  区分教练和普通用户
     */
    public void setRoleCoach(){//是教练
        // Coaches see the gym row in place of the location row; setRoleUser does the reverse.
        llGym.setVisibility(View.VISIBLE);
        llLocation.setVisibility(View.GONE);
    }

    public void setRoleUser(){//是用户
        llGym.setVisibility(View.GONE);
        llLocation.setVisibility(View.VISIBLE);
    }
    /**
     *显示拍照视频dialog
     */
    private void showDialog(){
        dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {
                // Either option hides the large add button and shows the grid in its place.
                if(ivAddImage.getVisibility()== View.VISIBLE){
                    ivAddImage.setVisibility(View.GONE);
                    gvAlbum.setVisibility(View.VISIBLE);
                }
                // hasPermission holds the answer to the request made in init; when it is false
                // only a toast is shown.
                if (!hasPermission) {
                    showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                } else {
                    // More than one entry means the grid already holds a photo besides the add
                    // cell, so ShotActivity gets false; an empty grid gets true. The result
                    // returns under code 101.
                    if (addImageAdapter.getData().size() > 1) {
                        startActivityForResult(ShotActivity.getLaunchIntent(NewDynamicActivity.this,false), 101);
                    } else {
                        startActivityForResult(ShotActivity.getLaunchIntent(NewDynamicActivity.this,true), 101);
                    }
                }
            }

            @Override
            public void onChooseAlbumClick() {
                if(ivAddImage.getVisibility()== View.VISIBLE){
                    ivAddImage.setVisibility(View.GONE);
                    gvAlbum.setVisibility(View.VISIBLE);
                }
                // The allowance counts the add cell in the size: 3 photos plus the add cell is 4,
                // so up to 6 more; an empty grid, size 1, allows 9. Picked photos go through
                // addSelectImage, and failures are ignored.
                GalleryFinal.openGalleryMuti(2, GalleryFinalUtils.setupFunctionConfig(9 - addImageAdapter.getData().size() + 1), new GalleryFinal.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                        addSelectImage(resultList);
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        });
        dialog.show();
        dialog.setDialogTakePhotoText("拍摄");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return without changing anything.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TOPIC_INPUT:
                    TopicModel topicModelEnter = new TopicModel();
                    HomePageDataBean.TopicsBeanX topicsBeanEnter = (HomePageDataBean.TopicsBeanX) data.getSerializableExtra("KEY_TOPIC");
                    // Strips # from the returned topic name the same way init does, and stores the
                    // numeric id as text.
                    topicModelEnter.setTopicName(topicsBeanEnter.getTopic().replace("#", ""));
                    topicModelEnter.setTopicId(topicsBeanEnter.getTopicId() + "");
                    // A topic picked after typing # goes through resolveTopicResultByEnter; one
                    // picked from the button below goes through resolveTopicResult.
                    etContent.resolveTopicResultByEnter(topicModelEnter);
                    break;
                case REQUEST_TOPIC_CLICK:
                    TopicModel topicModelClick = new TopicModel();
                    HomePageDataBean.TopicsBeanX topicsBeanClick = (HomePageDataBean.TopicsBeanX) data.getSerializableExtra("KEY_TOPIC");
                    topicModelClick.setTopicName(topicsBeanClick.getTopic().replace("#", ""));
                    topicModelClick.setTopicId(topicsBeanClick.getTopicId() + "");
                    etContent.resolveTopicResult(topicModelClick);
                    break;

                case REQUEST_DYNAMIC_TYPE:
                    // The index is kept for reopening the chooser, and the item's text becomes the
                    // post type sent by buildRequestData.
                    dynamicTypePosition = data.getIntExtra("KEY_DYNAMIC_TYPE_POSITION", 0);
                    BodyInfoItemBean bean = (BodyInfoItemBean) data.getSerializableExtra("KEY_DYNAMIC_TYPE");
                    tvType.setText(bean.text);
                    break;

                case REQUEST_DYNAMIC_LOCATION:
                    locationBean = (DynamicLocationBean) data.getSerializableExtra("KEY_DYNAMIC_LOCATION");
                    // An empty location still counts as a choice: the row shows "不显示位置" and the
                    // bean is kept.
                    if (TextUtils.isEmpty(locationBean.location))
                        tvLocation.setText("不显示位置");
                    else
                        tvLocation.setText(locationBean.location);
                    break;
                case REQUEST_DYNAMIC_GYM:
                    gymBean = (GymBean) data.getSerializableExtra("KEY_DYNAMIC_GYM");
                    if (gymBean != null)
                        tvGym.setText(gymBean.getGymName());
                    break;
                case 101:
                    // The shot screen returns either a photo or a video; a missing photo extra
                    // means a video was recorded.
                    PhotoInfo photoInfo= (PhotoInfo) data.getSerializableExtra("TAKE_PHOTO_RESULT");
                    if(photoInfo!=null){//如果是照片
                        List<PhotoInfo> photoInfoList=new ArrayList<>();
                        photoInfoList.add(photoInfo);
                        addSelectImage(photoInfoList);
                    }else{
                        addVideo(data);
                    }
                    break;
            }
        }
    }
    //当从视频录制界面返回时 将返回的视频路径和视频文件第一帧(以图片形式的路径)放入list中
    private void addVideo(Intent data){
        VideoInfo videoInfo= (VideoInfo) data.getSerializableExtra("TAKE_VIDEO_RESULT");
        // Only a non-empty video path switches to video mode: the grid is cleared, the preview and
        // its tap frame are shown, and playback starts once preparation finishes.
        if(!TextUtils.isEmpty(videoInfo.getVideoPath())){//视频路径不为空
            isUploadVideo=true;//是否要上传视频 设定为true
            mVideoPath=videoInfo.getVideoPath();
            mVideoFirstFramePath=videoInfo.getVideoFirstFrame();
            addImageAdapter.clear();//清空已选图片
            videoPreviewView.setVisibility(View.VISIBLE);//页面显示视频控件
            frameView.setVisibility(View.VISIBLE);
            playVideo(mVideoPath);//播放视频
        }
    }
    @Override
    public void obtainPushSuccess(BaseData baseData) {
        // For a course post the push result's data, as text, and the course id go to a second
        // presenter call, which ends in publishCourseCircleSuccess.
        if (courseFinishId != null) {
            getPresenter().publishCourseCircle(String.valueOf(baseData.data), courseFinishId);
        } else {
            // Announces the new post over RxBus, then closes the keyboard and the screen.
            RxBus.getDefault().send("KEY_CIRCLE_DATA_HAS_CHANGED");
            ToastMgr.show("发布成功");
            isPublishing=false;
            IMEUtil.closeIME(etContent,this);
            finish();
        }
    }

    @Override
    public void obtainPushFail() {
        ToastMgr.show("发布失败，请重试...");
        // Clearing the flag lets the user tap publish again.
        isPublishing=false;
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        isPublishing=true;
        // Stores the token through UserHelper, then uploads the list getChooseFiles builds; the
        // upload result arrives as an UploadResultBean in initRxBus.
        UserHelper.saveStsToken(data);
        showLoading();
        UploadUtils.uploadFiles(getChooseFiles(), getViewContext());
    }

    @Override
    public void publishCourseCircleSuccess(BaseData baseData) {
        isPublishing=false;
        // Code 0 means success: three RxBus events are sent, the last one 100 ms later on a
        // Handler for this thread, then the keyboard and screen close. Any other code shows the
        // server message.
        if (baseData != null && baseData.code == 0) {
            ToastMgr.show("课程动态发布成功");
            RxBus.getDefault().send("KEY_COURSE_COMPLETE_FINISH");
            RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                }
            }, 100);
            IMEUtil.closeIME(etContent,this);
            finish();
        } else {
            ToastMgr.show(baseData.msg);
        }
    }
    private void playVideo(String filePath){
        // setVideoPath only starts preparation; playback begins in the prepared listener set up in
        // init.
        videoPreviewView.setVideoPath(filePath);
    }
    /**
     * 恢复视频播放
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the preview on return, for example after the full-screen video screen.
        if (!videoPreviewView.isPlaying()) {
            videoPreviewView.start();
        }
    }
    /**
     * 暂停视频播放
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the preview when the screen leaves the foreground.
        if (videoPreviewView.canPause()) {
            videoPreviewView.pause();
        }
    }
    @Override
    protected void onDestroy() {//停止视频播放
        super.onDestroy();
        stopPlaybackVideo();
    }
    private void stopPlaybackVideo() {
        try {
            // Also called from the error listener; any exception from stopPlayback is caught and
            // printed so teardown continues.
            videoPreviewView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
