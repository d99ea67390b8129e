/*
 * Shows one exercise, identified by the id passed in its launch intent: a video player, a name, an
 * HTML description and its position in a sequence. init reads the id, sets up the share dialog and
 * the WeChat and QQ clients, and asks the presenter for the detail. The presenter calls back
 * obtainMotionDetail, which stores the bean that the collect, previous/next and share actions
 * later read. Collect taps go to the presenter, and the success callbacks update both the icon and
 * the stored flag so the next tap does the opposite. QQ share results come back through
 * onActivityResult to a shared listener.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.presenter.ActionDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.VideoUrl;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.interfaces.ActionDetailView;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.bm.bestrong.widget.CustomShareDialog;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ActionDetailActivity extends BaseActivity<ActionDetailView, ActionDetailPresenter> implements ActionDetailView {
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard jzVideoPlayerStandard;
    @Bind(R.id.tv_action_name)
    TextView tvActionName;
    @Bind(R.id.iv_action_collect)
    ImageView ivActionCollect;
    @Bind(R.id.iv_action_share)
    ImageView ivActionShare;
    @Bind(R.id.tv_current_page)
    TextView tvCurrentPage;
    @Bind(R.id.tv_total_page)
    TextView tvTotalPage;
    @Bind(R.id.tv_next_action_name)
    TextView tvNextActionName;
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.web_content)
    ConfiguredWebView webContent;
    @Bind(R.id.tv_last_name)
    TextView tvLastName;

    /**
     * Id read from the launch intent, -1 when none was given.
     */
    public Long motionId;
    /**
     * Stays 0 when the reflective lookup in initStatusBar fails.
     */
    protected int statusBarHeight;
    /**
     * Null until obtainMotionDetail runs; the click handlers check this before acting.
     */
    private ActionDetailBean actionDetailBean;

    /**
     * Builds an intent carrying the exercise id under the same key that init reads back.
     */
    public static Intent getLaunchIntent(Context context, Long actionDetailId) {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("KEY_MOTION_DETAIL_ID", actionDetailId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_action_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        // getLongExtra returns a primitive that is boxed here, so it is never null; only the -1
        // default marks a missing id.
        motionId = getIntent().getLongExtra("KEY_MOTION_DETAIL_ID", -1L);
        // With no valid id, the share dialog, WeChat and QQ clients and the detail request are all
        // skipped.
        if (null != motionId && motionId != -1L) {
            // Same view as the bound field; the lookup here makes sure it is set before the
            // player's inner controls are hidden.
            jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
            jzVideoPlayerStandard.findViewById(R.id.title).setVisibility(View.GONE);
            jzVideoPlayerStandard.findViewById(R.id.battery_time_layout).setVisibility(View.GONE);
            // Kept INVISIBLE rather than GONE so it still takes its space, and obtainMotionDetail
            // shows it again with its own click handler once the video URL is known.
            jzVideoPlayerStandard.findViewById(R.id.fullscreen).setVisibility(View.INVISIBLE);
            jzVideoPlayerStandard.findViewById(R.id.next).setVisibility(View.GONE);
            jzVideoPlayerStandard.findViewById(R.id.last).setVisibility(View.GONE);

            // Built once from the id and the current user's id, and reused by all three share
            // paths.
            shareUrl = "https://app.example/app/share/shareOne?motionId=" + motionId + "&recommendUserId=" + UserHelper.getUserId();

            shareDialog = new CustomShareDialog(getViewContext());
            shareDialog.setSportCalendarShareDialogListener(new CustomShareDialog.SportCalendarShareDialogListener() {
                @Override
                public void onWechatShareClick() {
                    weChatShare(SendMessageToWX.Req.WXSceneSession);
                }

                @Override
                public void onfriendCircleShareClick() {
                    weChatShare(SendMessageToWX.Req.WXSceneTimeline);
                }

                @Override
                public void onSinaShareClick() {
                    ToastMgr.show("正在开发，敬请期待...");
                }

                @Override
                public void onQqShareClick() {
                    shareToQQ();
                }

                @Override
                public void onQzoneShareClick() {
                    shareToQZone();
                }
            });

            // The WeChat client is registered up front because weChatShare sends through it
            // without any further setup.
            api = WXAPIFactory.createWXAPI(getViewContext(), WEIXIN_APP_ID);
            api.registerApp(WEIXIN_APP_ID);

            mTencent = Tencent.createInstance(QQ_APP_ID, getViewContext());

            // The result comes back asynchronously through obtainMotionDetail.
            getPresenter().getMotionDetail(motionId);
        }
    }

    @Override
    protected ActionDetailPresenter createPresenter() {
        return new ActionDetailPresenter();
    }

    /**
     * Sizes the placeholder viewStatus to the system status bar height so content starts below it.
     * It needs viewStatus to be bound already.
     */
    private void initStatusBar() {
        try {
            // Reads the platform's internal dimension resource id by reflection; if any step
            // throws, the exception is only printed and the height stays 0, giving viewStatus zero
            // height.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", statusBarHeight + "");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground, so audio does not keep going
        // behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick({R.id.iv_action_collect, R.id.iv_action_share, R.id.iv_back, R.id.tv_next_action_name, R.id.tv_last_name})
    public void onViewClicked(View view) {
        // All five bound clickable views share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_action_collect:
                if (null != actionDetailBean) {
                    // A value of 0 means not collected, so the tap adds; any other value cancels.
                    // The local flag changes only in the success callbacks, not here.
                    if (actionDetailBean.getIsCollection() == 0) {
                        getPresenter().addCollection(1, actionDetailBean.getMotionId());
                    } else {
                        getPresenter().cancelCollect(1, actionDetailBean.getMotionId());
                    }
                }

                break;
            case R.id.iv_action_share:
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
                break;
            case R.id.tv_last_name:
                if (actionDetailBean != null) {
                    // With no previous exercise the screen just closes; otherwise the previous one
                    // opens and this one finishes, so stepping back and forth does not pile up
                    // activities.
                    if (actionDetailBean.motionRel.lastId == -1L) {
                        finish();
                    } else {
                        startActivity(getLaunchIntent(getViewContext(), actionDetailBean.motionRel.lastId));
                        finish();
                    }
                }
                break;
            case R.id.tv_next_action_name:
                // Nothing happens on the last exercise; obtainMotionDetail also makes this view
                // invisible in that case.
                if (actionDetailBean != null && actionDetailBean.motionRel.nextId != -1L) {
                    startActivity(getLaunchIntent(getViewContext(), actionDetailBean.motionRel.nextId));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void obtainMotionDetail(final ActionDetailBean data) {
        // Stored first, because the share and collect actions read this field rather than the
        // parameter.
        actionDetailBean = data;
        jzVideoPlayerStandard.setUp(
                VideoUrl.getPrivateVideoUrl(getViewContext(), actionDetailBean.getVideoUrl()), JZVideoPlayerStandard
                        .SCREEN_WINDOW_NORMAL, "");
        // The player's own fullscreen control is replaced by a handler that opens the same video
        // and cover in SingleVideoPlayActivity.
        jzVideoPlayerStandard.findViewById(R.id.fullscreen).setVisibility(View.VISIBLE);
        jzVideoPlayerStandard.findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SingleVideoPlayActivity.getLaunchIntent(getViewContext(), VideoUrl.getPrivateVideoUrl(getViewContext(), data.getVideoUrl()), ImageUrl.getPublicSpaceCompleteUrl(data.getCoverImg())));
            }
        });


        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), jzVideoPlayerStandard.thumbImageView, ImageUrl.getPublicSpaceCompleteUrl(data.getCoverImg()));

        // The icon follows the same rule as the click handler: 0 shows the plain icon, any other
        // value the active one.
        ivActionCollect.setBackgroundResource(data.getIsCollection() == 0 ? R.mipmap.icon_action_collect : R.mipmap.icon_action_collect_on);
        tvActionName.setText(data.getMotionName());
        webContent.loadHtml(data.getMotionDesc());
        // Shows the position split across two views, for example sort 3 and totalNum 12 display as
        // "3" and "/12".
        tvCurrentPage.setText("" + actionDetailBean.motionRel.sort);
        tvTotalPage.setText("/" + actionDetailBean.motionRel.totalNum);
        // An id of -1 marks the end of the sequence; INVISIBLE keeps the layout stable and also
        // stops the view from receiving clicks.
        if (actionDetailBean.motionRel.nextId == -1L) {
            tvNextActionName.setVisibility(View.INVISIBLE);
        } else {
            tvNextActionName.setText(actionDetailBean.motionRel.nextName);
        }
        if (actionDetailBean.motionRel.lastId == -1L) {
            tvLastName.setVisibility(View.INVISIBLE);
        } else {
            tvLastName.setText(actionDetailBean.motionRel.lastName);
        }

    }

    @Override
    public void addCollectSuccess() {
        ToastMgr.show("收藏成功");
        ivActionCollect.setBackgroundResource(R.mipmap.icon_action_collect_on);
        // Keeps the local flag in line with the server so the next tap on the icon cancels.
        actionDetailBean.setIsCollection(1);
    }

    @Override
    public void cancelCollectSuccess() {
        ToastMgr.show("取消收藏成功");
        ivActionCollect.setBackgroundResource(R.mipmap.icon_action_collect);
        // Resetting to 0 makes the next tap add the collection again.
        actionDetailBean.setIsCollection(0);
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // Stores the token through UserHelper for later use by other parts of the app.
        UserHelper.saveStsToken(data);
    }


    //------------微信分享-----------------------------
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in init; read by both the WeChat and the QQ share paths.
     */
    private String shareUrl;
    private CustomShareDialog shareDialog;

    /**
     * Created and registered in init; stays null when init had no valid id.
     */
    private IWXAPI api = null;

    /**
     * Sends the share URL as a web page to the given WeChat scene, chat or timeline, with the app
     * logo as its thumbnail. It reads actionDetailBean, so it needs obtainMotionDetail to have
     * run.
     */
    private void weChatShare(int targetScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "聚动圈/您的健身指导专家";
        msg.description = "动作库-" + actionDetailBean.getMotionName();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        // The thumbnail is a fixed 150 by 150 copy; the full-size decoded logo is recycled right
        // after scaling because only the copy is sent.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = targetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Gives each request a distinct transaction tag, for example "webpage" followed by the
        // current millisecond count; a null type yields the bare count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    //---------QQ分享-------------------------------------
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private Tencent mTencent;
    /**
     * One listener serves both share calls and the activity result path, so every QQ outcome ends
     * in the same toasts.
     */
    private MyIUiListener mIUiListener = new MyIUiListener();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK delivers share results through the activity result, so they are handed to the
        // shared listener here.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // Tencent SDK share request and result codes
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }

    }

    /**
     * Shares the exercise to QQ as a web link with the logo fetched from a URL. The call is posted
     * to the main thread handler so the SDK is always invoked on the UI thread.
     */
    private void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "聚动圈/您的健身指导专家");
        params.putString("summary", "动作库-" + actionDetailBean.getMotionName());
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", "https://static.example/res/app_logo.png");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(ActionDetailActivity.this, params, mIUiListener);
            }
        });
    }

    private void shareToQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "聚动圈/您的健身指导专家");
        params.putString("summary", "动作库-" + actionDetailBean.getMotionName());
        params.putString("targetUrl", shareUrl);
        // QZone takes the image as a list of URLs, unlike the single string used for QQ.
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("https://static.example/res/app_logo.png");
        params.putStringArrayList("imageUrl", imgUrlList);
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(ActionDetailActivity.this, params, mIUiListener);
            }
        });
    }

    /**
     * Turns the SDK's completion, error and cancel callbacks into short toasts; errors are also
     * logged with their message.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastMgr.show("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("UiError", uiError.errorMessage);
            ToastMgr.show("分享失败");
        }

        @Override
        public void onCancel() {
            ToastMgr.show("已取消分享");
        }
    }


}
