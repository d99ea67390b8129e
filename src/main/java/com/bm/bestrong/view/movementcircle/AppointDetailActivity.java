/*
 * Shows the detail screen of one sports appointment. A presenter loads the data and calls back
 * renderData, renderCandidate, renderComments, obtainCommentList, obtainLikedList and the success
 * hooks, and these fill the views bound from ac_appoint_detail. renderData stores the loaded
 * detail in appointmentDetail and builds the share title, description and URL, so the WeChat and
 * QQ shares only carry content once it has run. renderActionStatus picks the bottom button's label
 * from ownership, payment, time window and status, and action() later dispatches on that label.
 * The options of the operate menu are recomputed by checkOperateState each time the menu opens.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.adapter.AppointDetailMembersAdapter;
import com.bm.bestrong.adapter.CreatorCommentAdapter;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.presenter.AppointDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.AppointDetailView;
import com.bm.bestrong.view.movementcircle.publish.AppointPayActivity;
import com.bm.bestrong.widget.AppointDetailOperateDialog;
import com.bm.bestrong.widget.AppointmentApplyConfirmDialog;
import com.bm.bestrong.widget.CustomShareDialog;
import com.bm.bestrong.widget.HorizontalHeadImageView;
import com.bm.bestrong.widget.HorizontalImagesView;
import com.bm.bestrong.widget.ObservableScrollView;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.NoScrollingListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

public class AppointDetailActivity extends BaseActivity<AppointDetailView, AppointDetailPresenter> implements AppointDetailView {

    /**
     * Intent extra keys. getAppointment reads EXTRA_APPOINTMENT and getAppointmentId reads
     * EXTRA_APPOINTMENT_ID.
     */
    public static final String EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT";
    public static final String EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID";

    /**
     * Launches the screen with a whole Appointment object; getAppointment returns it later from
     * the intent.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment) {
        return new Intent(context, AppointDetailActivity.class).putExtra(EXTRA_APPOINTMENT, appointment);
    }

    /**
     * Launches the screen with only an id. getAppointmentId reads it back and falls back to -1
     * when the extra is absent.
     */
    public static Intent getLaunchIntent(Context context, Long appointmentId) {
        return new Intent(context, AppointDetailActivity.class).putExtra(EXTRA_APPOINTMENT_ID, appointmentId);
    }

    @Bind(R.id.nav)
    NavBar nav;
    /**
     * The scroll view whose listener in init switches the nav bar between transparent and solid.
     */
    @Bind(R.id.parent)
    ObservableScrollView parent;
    @Bind(R.id.header_bg)
    ImageView headerBg;

    /**
     * The quit-request notice. renderActionStatus makes it visible for the owner when someone has
     * asked to quit; no code here hides it again.
     */
    @Bind(R.id.ll_apply_quit_notice)
    LinearLayout applyQuitNoticeLayout;
    @Bind(R.id.tv_notice_time)
    TextView noticeTimeView;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    /**
     * The three crown ratings, filled from detail.praise, or set to 5 when praise is null.
     */
    @Bind(R.id.rb1)
    SmallCrownRatingBar rb1;
    @Bind(R.id.rb2)
    SmallCrownRatingBar rb2;
    @Bind(R.id.rb3)
    SmallCrownRatingBar rb3;

    /**
     * The launcher-info row. It is hidden for the owner and enabled only for members, which
     * controls whether viewLauncherInfo can be reached.
     */
    @Bind(R.id.ll_view_launcher)
    LinearLayout viewLauncherLayout;
    @Bind(R.id.tv_view_launcher)
    TextView tvViewLauncher;

    @Bind(R.id.ll_see_album)
    LinearLayout albumLayout;
    @Bind(R.id.album_view)
    HorizontalImagesView albumView;

    @Bind(R.id.ll_creator_evaluate)
    LinearLayout creatorEvaluateLayout;
    @Bind(R.id.lv_creator_evaluate)
    NoScrollingListView lvCreatorEvaluate;

    @Bind(R.id.tv_creator_evaluate_count)
    TextView tvCreatorEvaluateCount;

    /**
     * Shows the appointment's like count with an on or gray praise icon. It is updated locally
     * after a like or unlike succeeds.
     */
    @Bind(R.id.tv_add_like)
    TextView tvAddLikeDate;
    @Bind(R.id.hh_like_people)
    HorizontalHeadImageView horizontalHeadImageView;

    @Bind(R.id.tv_applied_count_bottom)
    TextView tvAppliedCountBottom;

    @Bind(R.id.gv_members)
    NoScrollingListView gvMembers;

    /**
     * Its text is the state that action() switches on, so renderActionStatus and action() must use
     * identical labels.
     */
    @Bind(R.id.btn_action)
    TextView btnAction;

    @Bind(R.id.tv_detail_type)
    TextView tvDetailType;
    @Bind(R.id.tv_detail_name)
    TextView tvDetailName;
    @Bind(R.id.tv_detail_time)
    TextView tvDetailTime;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.tv_detail_count)
    TextView tvDetailCount;
    @Bind(R.id.tv_detail_pay_type)
    TextView tvDetailPayType;
    @Bind(R.id.tv_detail_gender)
    TextView tvDetailGender;
    @Bind(R.id.tv_detail_age)
    TextView tvDetailAge;
    @Bind(R.id.tv_detail_height)
    TextView tvDetailHeight;
    @Bind(R.id.tv_detail_distance)
    TextView tvDetailDistance;
    @Bind(R.id.tv_detail_desc)
    TextView tvDetailDesc;
    @Bind(R.id.iv_coach)
    ImageView ivCoach;

    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;
    @Bind(R.id.iv_comment_avatar)
    ImageView ivCommentAvatar;
    @Bind(R.id.tv_comment_name)
    TextView tvCommentName;
    @Bind(R.id.tv_comment_date)
    TextView tvCommentDate;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * The empty-teammates placeholder, shown by renderCandidate when no candidate is a member yet.
     */
    @Bind(R.id.ll_empty_teammate)
    LinearLayout emptyTeammateLayout;
    @Bind(R.id.iv_empty_teammate)
    ImageView ivEmptyTeammateView;
    @Bind(R.id.tv_empty_teammate)
    TextView tvEmptyTeammateView;

    /**
     * Members list adapter. renderData tells it whether the viewer owns the appointment before
     * renderCandidate fills it.
     */
    private AppointDetailMembersAdapter adapter;
    /**
     * Created lazily on the first menu tap and reused afterwards. checkOperateState resets its
     * options on every show.
     */
    private AppointDetailOperateDialog operateDialog;
    /**
     * Created lazily on the first join attempt. Its listener is set again on each show.
     */
    private AppointmentApplyConfirmDialog applyConfirmDialog;
    /**
     * Null until renderData runs. Several handlers check it before use because they can fire
     * before data arrives.
     */
    private AppointmentDetail appointmentDetail;
    /**
     * WeChat API handle, created and registered in init and used by weChatShare.
     */
    private IWXAPI api = null;
    private CustomShareDialog shareDialog;
    /**
     * Share text stays empty, and shareUrl stays null, until renderData fills them. A share sent
     * before that carries no appointment content.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl;

    /**
     * Adapter for the creator's evaluations list. obtainCommentList fills it with at most two
     * items.
     */
    private CreatorCommentAdapter creatorCommentAdapter;

    /**
     * Layout inflated by the base activity before init and before the views are bound.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ac_appoint_detail;
    }

    /**
     * Runs once the views are bound: it configures the nav bar, the adapters, the scroll and share
     * listeners, the two share SDK handles and the comment callbacks. Data arrives later through
     * the presenter callbacks.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTransparent();
        // The same status bar color is applied again in the scroll listener whenever the bar
        // returns to transparent, so the two places must stay in step.
        nav.setStatusBarColor(0xFF0F4147);
        nav.setTitle("约运动详情");
        // The right nav icon opens the operate menu. showOperateDialog builds the menu the first
        // time and refreshes its options on every tap.
        nav.setRightIcon(R.mipmap.icon_recommend_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperateDialog();
            }
        });

        // The member adapter is attached here while still empty; renderCandidate later replaces
        // its contents.
        adapter = new AppointDetailMembersAdapter(this);
        gvMembers.setAdapter(adapter);
        parent.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past 180dp of scroll, converted to pixels for this screen, the bar turns solid
                // textColor_main; at or below that threshold it goes back to transparent. The
                // threshold is checked again on every scroll change, so scrolling back up undoes
                // the switch.
                if (scrollView.getScrollY() > DisplayUtil.dip2px(AppointDetailActivity.this, 180)) {
                    nav.setColorRes(R.color.textColor_main);
                } else {
                    nav.setTransparent();
                    nav.setStatusBarColor(0xFF0F4147);
                }
            }
        });

        // 分享
        shareDialog = new CustomShareDialog((getViewContext()));
        // WeChat session and timeline shares differ only in the scene passed to weChatShare. The
        // Sina option only shows a toast, and QQ and Qzone go through mTencent.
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

        // 注册微信分享
        api = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WECHAT_APP_ID");
        // The app must be registered with WeChat before api.sendReq in weChatShare can send
        // anything.
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 注册qq分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getViewContext());

        // This constructor call runs after mTencent has been assigned the QQ handle used by
        // shareToQQ and shareToQZone.
        creatorCommentAdapter = new CreatorCommentAdapter(getViewContext());
        // Callbacks receive adapter positions. The avatar opens the praiser's profile. Like and
        // anti-like pass 0 or 1 respectively to the presenter together with the detail id, and
        // likeOrUnlikeSuccess then reloads the whole list.
        creatorCommentAdapter.setListener(new CreatorCommentAdapter.CreatorCommentClickListener() {
            @Override
            public void onAvatarClick(int position) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), creatorCommentAdapter.getItem(position).praiserId + ""));
            }

            @Override
            public void onItemLikeClick(int position) {
                presenter.likeUpOrDownDatePerson(creatorCommentAdapter.getItem(position).detailId, 0, position);
            }

            @Override
            public void onItemAntiLikeClick(int position) {
                presenter.likeUpOrDownDatePerson(creatorCommentAdapter.getItem(position).detailId, 1, position);
            }
        });

        lvCreatorEvaluate.setAdapter(creatorCommentAdapter);
    }

    /**
     * The listener is attached once, but each callback reads presenter state at click time, so it
     * acts on the latest loaded appointment rather than the state when the dialog was built.
     */
    private void showOperateDialog() {
        if (operateDialog == null) {
            operateDialog = new AppointDetailOperateDialog(getViewContext(), new AppointDetailOperateDialog.OnAppointDetailOperateDialogClickListener() {
                @Override
                public void onShareClick() {
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                    }
                }

                @Override
                public void onReportClick() {
                    ToastMgr.show("举报");
                }

                @Override
                public void onCancelAppointClick() {
                    // Asks for confirmation first; presenter.cancelAppoint runs only on the
                    // positive button, and its success ends in onCancelSuccess closing the screen.
                    new MaterialDialog.Builder(getViewContext())
                            .title("温馨提示")
                            .content("取消本次约运动？")
                            .positiveText("确认取消")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    presenter.cancelAppoint();
                                }
                            })
                            .show();
                }

                @Override
                public void onApplyQuitClick() {
                    // A null status is treated as "waiting" and written back into the candidate,
                    // the same default checkOperateState and renderActionStatus apply. "waiting"
                    // confirms and quits directly, "success" files a quit request, and
                    // "applyCancel" checks the pending request; any other status does nothing.
                    Candidate candidate = presenter.getAppointment().candidate;
                    if (candidate != null) {
                        if (candidate.status == null) {
                            candidate.status = "waiting";
                        }
                        switch (candidate.status) {
                            case "waiting":
                                new MaterialDialog.Builder(getViewContext())
                                        .content("确定退出本次约运动？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                presenter.quit();
                                            }
                                        }).show();
                                break;
                            case "success":
                                presenter.applyQuit();
                                break;
                            case "applyCancel":
                                presenter.applyQuitResult();
                                break;
                        }
                    }
                }

                @Override
                public void onDisagreeClick() {
                    // The order matches the labels in checkOperateState. An existing appeal opens
                    // its result screen; otherwise, inside the appeal window, a new appeal can be
                    // started. Outside both cases nothing happens.
                    Appointment app = presenter.getAppointment().detail;
                    if (app != null) {
                        if (app.hasDisagree()) {
                            startActivity(ApplyDisagreeResultActivity.getLaunchIntent(getViewContext(), app.dateId));
                        } else if (app.isDisagreeTime()) {
                            startActivity(DisagreeAppointActivity.getLaunchIntent(getViewContext(), app.dateId));
                        }
                    }
                }
            });
        }

        // The dialog is shown first and then its options are adjusted. Each checkOperateState call
        // starts from the same all-hidden state, so a reused dialog never keeps options left over
        // from a previous state.
        operateDialog.show();
        checkOperateState();

    }

    /**
     * Hides the report, quit, cancel and disagree options, then shows only those that apply. With
     * no loaded appointment or detail it returns early and leaves all four hidden.
     */
    private void checkOperateState() {
        operateDialog.hideReportAppoint();
        operateDialog.hideApplyQuit();
        operateDialog.hideCancelAppoint();
        operateDialog.hideDisagree();

        if (presenter.getAppointment() == null) {
            return;
        }

        Appointment app = presenter.getAppointment().detail;
        if (app == null) {
            return;
        }

        if (app.isOwner()) {
            operateDialog.hideReportAppoint();
            // The owner can cancel only before the lock time; afterwards no cancel option appears.
            if (!app.isOutOfLockTime()) {
                operateDialog.showCancelAppoint();
            }
        } else {
            // A non-owner sees the quit option only before the lock time, with a label that
            // depends on status. For example, a null status becomes "waiting" and yields "退出约运动",
            // while "success" yields "申请退出". Other statuses show nothing.
            if (!app.isOutOfLockTime()) {
                Candidate candidate = presenter.getAppointment().candidate;
                if (candidate != null) {
                    if (candidate.status == null) {
                        candidate.status = "waiting";
                    }
                    switch (candidate.status) {
                        case "waiting":
                            operateDialog.showApplyQuit("退出约运动");
                            break;
                        case "success":
                            operateDialog.showApplyQuit("申请退出");
                            break;
                        case "applyCancel":
                            operateDialog.showApplyQuit("申请退出中");
                            break;
                    }
                }
            }
        }

        // An existing appeal always shows "申诉中". A new appeal is offered only inside the appeal
        // window: for the owner when the appointment status is "fail", and for a participant when
        // their candidate status is "fail" or "dateFail".
        if (app.hasDisagree()) {
            operateDialog.showDisagree("申诉中");
        } else if (app.isDisagreeTime()) {
            if (app.isOwner()) {
                // For the owner, app.status is non-null here once renderActionStatus has run,
                // because that method writes a default into it.
                if (app.status.equals("fail")) {
                    operateDialog.showDisagree("申诉");
                }
            } else {
                // The constant-first equals calls evaluate to false instead of throwing when the
                // candidate status is null.
                if (presenter.getAppointment().candidate != null
                        && ("fail".equals(presenter.getAppointment().candidate.status) ||
                        "dateFail".equals(presenter.getAppointment().candidate.status))) {
                    operateDialog.showDisagree("申诉");
                }
            }


        }
    }

    @Override
    protected AppointDetailPresenter createPresenter() {
        return new AppointDetailPresenter();
    }

    /**
     * Returns the appointment passed by the first launch intent, or null when the screen was
     * opened by id or by link.
     */
    @Override
    public Appointment getAppointment() {
        return (Appointment) getIntent().getSerializableExtra(EXTRA_APPOINTMENT);
    }

    /**
     * A data URI takes precedence over the extra. Its dateId query parameter is parsed with
     * Long.valueOf: for example, ?dateId=42 yields 42, while a missing or non-numeric value throws
     * NumberFormatException. Without a URI the extra is used, and -1 comes back when it is absent.
     */
    @Override
    public Long getAppointmentId() {
        Long appointmentId;
        Uri uri = getIntent().getData();
        if (uri != null) {
            String dateId = uri.getQueryParameter("dateId");
            appointmentId = Long.valueOf(dateId);
        } else {
            appointmentId = getIntent().getLongExtra(EXTRA_APPOINTMENT_ID, -1);
        }
        return appointmentId;
    }

    /**
     * Stores the detail for later handlers, sets the header, creator info, album, like state,
     * fields and ratings, chooses the action button, and builds the share text. It should run
     * before renderCandidate, which ignores its input while appointmentDetail is null.
     */
    @Override
    public void renderData(final AppointmentDetail detail) {
        appointmentDetail = detail;
        final Appointment app = detail.detail;
        // The share link embeds this appointment's dateId and the current user's id. weChatShare,
        // shareToQQ and shareToQZone all read this value.
        shareUrl = "https://www.sports-share.example/xqyd-app/share/shareDate?dateId=" + app.dateId + "&shareUserId=" + UserHelper.getUserId();

        adapter.setIsOwner(app.isOwner());

        // renderActionStatus reads presenter.getAppointment() rather than the detail parameter, so
        // it relies on the presenter already holding this same detail.
        renderType(app.getType());
        renderActionStatus();

        GlideLoadUtil.loadWithDefaultCircle(this, ivAvatar, ImageUrl.getPublicSpaceCompleteUrl(detail.creater.getAvatar()));
        tvRealName.setText(detail.creater.getNickName());
        // The coach badge and the gender icon come from the creator's flags; a creator who is not
        // male gets the female icon.
        ivCoach.setVisibility(detail.creater.isCoach() ? View.VISIBLE : View.GONE);
        ivGender.setImageResource(detail.creater.isMale() ? R.mipmap.male : R.mipmap.female);

        // 约运动相关

        Drawable drawable;
        // The album row is hidden when the creator's latest album is null or empty. Otherwise each
        // path is expanded to a complete URL, and tapping image n opens the preview at position n
        // with the whole list.
        if (detail.creater.getLatestAlbum() == null || detail.creater.getLatestAlbum().size() == 0) {
            albumLayout.setVisibility(View.GONE);

        } else {
            albumLayout.setVisibility(View.VISIBLE);
            final List<String> albums = new ArrayList<>();
            for (String url : detail.creater.getLatestAlbum()) {
                albums.add(ImageUrl.getPublicSpaceCompleteUrl(url));
            }
            albumView.setData(albums, new HorizontalImagesView.Callback() {
                @Override
                public void onClick(int position, String url) {
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), albums, position));
                }
            });
        }

        // setCompoundDrawables draws at the drawable's current bounds, so the bounds are set to
        // its minimum size first; without that step the icon would not appear.
        drawable = getResources().getDrawable(app.isLike() ? R.mipmap.icon_action_praise_on : R.mipmap.icon_action_praise_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAddLikeDate.setCompoundDrawables(drawable, null, null, null);
        tvAddLikeDate.setText(String.valueOf(app.likeCount));

        // Start time and formatted end time are concatenated with no separator of their own; any
        // separator has to come from formatEndTime.
        tvDetailTime.setText(app.startTm + detail.detail.formatEndTime());
        tvDetailAddress.setText(app.address);
        tvDetailCount.setText(String.valueOf(app.count + "人"));
        // The int cast truncates, so a rating of 4.8 shows as 4 crowns. When praise is null, all
        // three ratings default to 5.
        if (detail.praise != null) {
            rb1.setRating((int) detail.praise.zhenshidu);
            rb2.setRating((int) detail.praise.shoushidu);
            rb3.setRating((int) detail.praise.zhuanyedu);
        } else {
            rb1.setRating(5);
            rb2.setRating(5);
            rb3.setRating(5);
        }

        // 如果是发起人则不显示发起人信息
        if (app.isOwner()) {
            // The owner never sees the launcher row, and disabling it also blocks its click. For
            // other viewers the row is visible but enabled only when their candidate is a member.
            viewLauncherLayout.setVisibility(View.GONE);
            viewLauncherLayout.setEnabled(false);
        } else {
            viewLauncherLayout.setVisibility(View.VISIBLE);
            if (detail.candidate == null || !detail.candidate.isMember()) {
                viewLauncherLayout.setEnabled(false);
            } else {
                tvViewLauncher.setText("查看发起人信息");
                viewLauncherLayout.setEnabled(true);
            }
        }

        // The owner and a participant see different payment wording for the same payType.
        tvDetailPayType.setText(app.isOwner() ? app.getPaymentForCreator() : app.getPayment());
        tvDetailName.setText(app.name);
        tvDetailGender.setText(app.getGender());
        // Ranges are built by concatenation; for example, ageLow 18 and ageHigh 30 produce
        // "18-30岁".
        tvDetailAge.setText(String.valueOf(app.ageLow + "-" + app.ageHigh + "岁"));
        tvDetailHeight.setText(String.valueOf(app.heightLow + "-" + app.heightHigh + "cm"));
        tvDetailDistance.setText(String.valueOf(app.distant + "km以内"));
        tvDetailDesc.setText(app.desc);

        // The creator avatar opens the creator's profile by createBy. The listener is replaced on
        // every renderData call, so it always uses the latest detail.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), detail.createBy + ""));
            }
        });

        // Payment phrase for the share title. "free" gives a free-entry note; "paid" and "offered"
        // include the amount, so "paid" with amount 20 gives "需付20元！". Any other value leaves the
        // phrase empty.
        String payTypeStr = "";
        switch (app.payType) {
            case "free":
                payTypeStr = "免费参与！";
                break;
            case "paid":
                payTypeStr = "需付" + app.amount + "元！";
                break;
            case "offered":
                payTypeStr = "可赚" + app.amount + "元！";
                break;
        }

        // Share text built from the stored appointmentDetail: a title with the payment phrase and
        // creator nickname, and a description with time and place on two lines.
        shareTitle = "约我吧！" + payTypeStr + appointmentDetail.creater.getNickName() + "发起的约运动...";
        shareDesc = "时间：" + appointmentDetail.detail.startTm + "\n地点：" + appointmentDetail.detail.address;
    }

    /**
     * Splits applicants into members and shows either the members or all applicants, depending on
     * the viewer. For example, a non-member viewer with three applicants of whom none is a member
     * sees the empty placeholder, "已申请人数3", and all three in the list.
     */
    @Override
    public void renderCandidate(List<CandidateDetail> details) {
        if (appointmentDetail != null) {
            final Appointment app = appointmentDetail.detail;

            // Only candidates whose own candidate record reports membership count as teammates.
            // The unfiltered list is kept for non-member viewers.
            List<CandidateDetail> candidateList = new ArrayList<>();
            for (CandidateDetail candidate : details) {
                if (candidate.candidate.isMember()) {
                    candidateList.add(candidate);
                }
            }

            if (candidateList.size() == 0) {
                emptyTeammateLayout.setVisibility(View.VISIBLE);
                // An owner with no teammates sees a zero count and a hint to pick from the
                // applicants. If the appointment status is "fail", the fail image replaces the
                // hint.
                if (app.isOwner()) {
                    tvAppliedCountBottom.setText("我的队友(0)");
                    tvEmptyTeammateView.setText("还没有队友，去申请者列表挑选吧~");
                    if (app.status.equals("fail")) {
                        ivEmptyTeammateView.setImageResource(R.mipmap.appoint_fail);
                        // Setting a single space blanks the hint text while the fail image is
                        // shown.
                        tvEmptyTeammateView.setText(" ");
                    }
                } else {
                    // A non-owner without teammates still gets every applicant listed, plus a join
                    // prompt, unless their own candidate status is "fail".
                    tvAppliedCountBottom.setText("已申请人数" + details.size());
                    adapter.replaceAll(details);
                    tvEmptyTeammateView.setText("就等你了，赶快申请加入吧~");
                    if (presenter.getAppointment().candidate != null && "fail".equals(presenter.getAppointment().candidate.status)) {
                        ivEmptyTeammateView.setImageResource(R.mipmap.appoint_fail);
                        tvEmptyTeammateView.setText(" ");
                    }

                }
            } else {
                emptyTeammateLayout.setVisibility(View.GONE);
                // Owners and member viewers see only the teammates. For example, three applicants
                // with one member produce "我的队友(1)" and a one-row list, while other viewers see
                // all three.
                if (app.isOwner()) {
                    tvAppliedCountBottom.setText("我的队友(" + candidateList.size() + ")");
                    adapter.replaceAll(candidateList);
                } else if (appointmentDetail.candidate != null && appointmentDetail.candidate.isMember()) {
                    tvAppliedCountBottom.setText("我的队友(" + candidateList.size() + ")");
                    adapter.replaceAll(candidateList);

                } else {
                    tvAppliedCountBottom.setText("已申请人数" + details.size());
                    adapter.replaceAll(details);
                }
            }
        }
    }

    /**
     * A successful cancel closes the screen, so nothing here refreshes state after it.
     */
    @Override
    public void onCancelSuccess() {
        showToast("取消成功");
        finish();
    }

    /**
     * Quitting closes the screen in the same way as cancelling.
     */
    @Override
    public void onQuitSuccess() {
        showToast("已退出约运动");
        finish();
    }

    @Override
    public void onDoneSuccess() {
        showToast("操作成功");
    }

    /**
     * A total of zero or less hides the section and returns before comment is read, so comment may
     * be null then. Otherwise only this one comment is shown; its avatar and name both open the
     * commenter's profile.
     */
    @Override
    public void renderComments(int total, final AppointComment comment) {
        if (total <= 0) {
            llComment.setVisibility(View.GONE);
            return;
        }

        llComment.setVisibility(View.VISIBLE);
        tvCommentCount.setText("约运动评价（" + total + "）");

        tvCommentName.setText(comment.user.getNickName());
        tvCommentDate.setText(TimeUtil.getAgoDate(comment.createTm));
        tvCommentContent.setText(comment.content);

        GlideLoadUtil.loadWithDefaultCircle(this, ivCommentAvatar, ImageUrl.getPublicSpaceCompleteUrl(comment.user.getAvatar()));
        ivCommentAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), comment.user.getUserId() + ""));
            }
        });

        tvCommentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), comment.user.getUserId() + ""));
            }
        });
    }

    /**
     * "dateGreement" opens the page with the agreement title; every other type gets the disclaimer
     * title. data is handed to WebActivity as the page content.
     */
    @Override
    public void obtainPage(String data, String type) {
        startActivity(WebActivity.getLaunchIntent(getViewContext(),
                type.equals("dateGreement") ? "约运动协议" : "约运动免责说明", null, data, false));
    }

    /**
     * The adapter is cleared first so a reload, for example after a like, replaces the rows
     * instead of adding to them. At most two rows are shown, while the count shows the full size:
     * five items show two rows and "（5）".
     */
    @Override
    public void obtainCommentList(List<CreatorCommentBean> list) {
        creatorCommentAdapter.clear();
        if (list == null || list.size() == 0) {
            creatorEvaluateLayout.setVisibility(View.GONE);
            return;
        }

        creatorEvaluateLayout.setVisibility(View.VISIBLE);
        if (list.size() <= 2) {
            creatorCommentAdapter.replaceAll(list);
        } else {
            creatorCommentAdapter.add(list.get(0));
            creatorCommentAdapter.add(list.get(1));
        }
        tvCreatorEvaluateCount.setText("（" + list.size() + "）");
    }

    /**
     * The action follows the stored isLike flag, and the success callbacks flip that flag. Tapping
     * again before a callback arrives sends the same request again.
     */
    @OnClick(R.id.tv_add_like)
    public void operatePraiseDate() {

        if (appointmentDetail == null) {
            return;
        }
        if (appointmentDetail.detail.isLike()) {
            presenter.cancelDatePraise(appointmentDetail.detail.dateId);
        } else {
            presenter.addDatePraise(appointmentDetail.detail.dateId);
        }
    }

    /**
     * The index is not used; after any like or anti-like the full creator comment list is fetched
     * again and passed to obtainCommentList.
     */
    @Override
    public void likeOrUnlikeSuccess(int index) {
        // 重新获取数据
        presenter.getCreatorComments(appointmentDetail.createBy + "");
    }

    /**
     * Updates locally instead of reloading the detail. The text is computed from the old count
     * before the increment, so 7 displays 8 and the field becomes 8. Setting isLike to 1 makes the
     * next tap cancel; the liked-avatars row is then refreshed.
     */
    @Override
    public void addDatePraiseSuccess() {
        if (appointmentDetail != null) {
            ToastMgr.show("点赞成功");
            tvAddLikeDate.setText(appointmentDetail.detail.likeCount + 1 + "");
            appointmentDetail.detail.likeCount++;
            appointmentDetail.detail.isLike = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_action_praise_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddLikeDate.setCompoundDrawables(drawable, null, null, null);
            presenter.getDateLikeList(appointmentDetail.detail.dateId);
        }
    }

    /**
     * Mirrors addDatePraiseSuccess: 8 displays 7 and the field becomes 7, and isLike 0 makes the
     * next tap add the like again.
     */
    @Override
    public void cancelDatePraiseSuccess() {
        if (appointmentDetail != null) {
            ToastMgr.show("取消点赞成功");
            appointmentDetail.detail.isLike = 0;
            tvAddLikeDate.setText(appointmentDetail.detail.likeCount - 1 + "");
            appointmentDetail.detail.likeCount--;
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_action_praise_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddLikeDate.setCompoundDrawables(drawable, null, null, null);
            presenter.getDateLikeList(appointmentDetail.detail.dateId);
        }
    }

    /**
     * A null list and an empty list both reach the avatar row as null.
     */
    @Override
    public void obtainLikedList(List<LikedBean> list, boolean isNeedForward) {
        if (list == null || list.size() == 0) {
            horizontalHeadImageView.setImageFromLiked(null);
        } else {
            horizontalHeadImageView.setImageFromLiked(list);
        }
    }

    /**
     * Opens the quit-request list for this appointment. It dereferences presenter data directly,
     * and the notice it hangs on is only shown once that data exists.
     */
    @OnClick(R.id.ll_apply_quit_notice)
    public void applyQuitList() {
        startActivity(ApplyQuitListActivity.getLaunchIntent(this, presenter.getAppointment().detail.dateId));
    }

    /**
     * Passes the loaded detail and 0 to the launcher screen; it does nothing before data is
     * loaded.
     */
    @OnClick(R.id.ll_view_launcher)
    public void viewLauncherInfo() {
        AppointmentDetail detail = presenter.getAppointment();
        if (detail != null) {
            startActivity(ViewAppointLauncherActivity.getLaunchIntent(getViewContext(), detail, 0));
        }
    }

    /**
     * Dispatches on the button's visible label, so each case string must match a label set in
     * renderActionStatus. Labels with no case here, such as the disabled waiting labels, do
     * nothing.
     */
    @OnClick(R.id.btn_action)
    public void action() {
        final Appointment app = presenter.getAppointment().detail;
        switch (btnAction.getText().toString()) {
            case "挑选队友":
                startActivity(ChooseMemberActivity.getLaunchIntent(this, app));
                break;
            case "申请加入":
                // The dialog is built once. The listener is set again after every show, and it
                // captures app from this call, so confirming always joins the appointment
                // currently loaded.
                if (applyConfirmDialog == null) {
                    applyConfirmDialog = new AppointmentApplyConfirmDialog(getViewContext());
                }
                applyConfirmDialog.show();
                applyConfirmDialog.setListener(new AppointmentApplyConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        startActivity(JoinAppointActivity.getLaunchIntent(getViewContext(), app));
                    }

                    @Override
                    public void onReliefGreementClick() {
                        // Both agreement links ask the presenter for a page by type; the result
                        // arrives through obtainPage.
                        presenter.getPageByType("reliefGreement");
                    }

                    @Override
                    public void onGreementClick() {
                        presenter.getPageByType("dateGreement");
                    }
                });
                break;
            case "签到":
                startActivity(AttendanceActivity.getLaunchIntent(this, app.dateId));
                break;
            case "去评价":
                startActivity(AppointCommentOverviewActivity.getLaunchIntent(this, app.dateId));
                break;
            // The owner pays without a candidate id; a participant passes their own candidateId,
            // which relies on renderActionStatus only offering "去支付" when a candidate exists.
            case "去支付":
                if (app.isOwner()) {
                    startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), app, null, app.isOwner(), false));
                } else {
                    startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), app,
                            presenter.getAppointment().candidate.candidateId, app.isOwner(), false));
                }
                break;
        }
    }

    /**
     * Opens the evaluations of the creator, identified by createBy; it does nothing before data is
     * loaded.
     */
    @OnClick(R.id.rl_creator_evaluate)
    public void creatorCommentDetail() {
        // 跳转到某人的评论详情
        if (appointmentDetail != null) {
            startActivity(CreatorCommentDetailActivity.getLaunchIntent(getViewContext(), appointmentDetail.createBy + ""));
        }
    }

    /**
     * Opens the full list of likers for this appointment's dateId.
     */
    @OnClick(R.id.ll_like_people)
    public void viewMorePraise() {
        if (appointmentDetail != null) {
            startActivity(CreatorLikeListActivity.getLaunchIntent(getViewContext(), appointmentDetail.detail.dateId));
        }
    }

    /**
     * Passes the appointment, members and creator as the presenter holds them at the time of the
     * click.
     */
    @OnClick(R.id.tv_all_comment)
    public void allComment() {
        startActivity(AllCommentsActivity.getLaunchIntent(this,
                presenter.getAppointment(), presenter.getMembers(), presenter.getCreator()));
    }

    /**
     * Opens the map at the appointment's stored lat and lng, labelled with its address.
     */
    @OnClick(R.id.tv_detail_address)
    public void toMap() {
        Appointment appointment = presenter.getAppointment().detail;
        startActivity(LocationOnMapActivity.getLauncher(this, appointment.lat, appointment.lng, appointment.address));
    }


    /**
     * Resets the button to visible and enabled, then applies checks in order, each able to
     * override the text or visibility set before it. For example, a paid owner before lock time
     * with status "waiting" ends with "挑选队友".
     */
    private void renderActionStatus() {
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setEnabled(true);

        final Appointment app = presenter.getAppointment().detail;
        // Sign-in is offered only between the lock time and the end time.
        final boolean isShowSignIn = app.isOutOfLockTime() && !app.isOutOfEndTime();

        if (app.isOwner()) {
            // The notice shows how long ago the quit request was made, using the request time of
            // applyCancelCandidate.
            if (presenter.getAppointment().applyCancelCandidate != null) {
                applyQuitNoticeLayout.setVisibility(View.VISIBLE);
                noticeTimeView.setText(TimeUtil.getAgoDate(presenter.getAppointment().applyCancelCandidate.applyCancelTm));
            }

            // An unpaid owner is offered payment before the lock time; after it the button is
            // hidden.
            if (!app.isPaid()) {
                if (app.isOutOfLockTime()) {
                    btnAction.setVisibility(View.GONE);
                } else {
                    btnAction.setText("去支付");
                }
            }

            // After the end time the owner sees "去评价" only when the appointment is both checked
            // and finished; otherwise the button is hidden.
            if (app.isOutOfEndTime()) {
                if (!app.isCheck()) {
                    btnAction.setVisibility(View.GONE);
                } else {
                    if (app.isFinish()) {
                        btnAction.setText("去评价");
                    } else {
                        btnAction.setVisibility(View.GONE);
                    }
                }
            }

            // A null status gets the same default as in the appointment list and is written back.
            if (app.status == null) {
                app.status = app.isFinish() ? "success" : "waiting";
            }
            // This switch runs last and overrides earlier text. Visibility set to GONE earlier
            // stays in place unless a case sets it back: an owner after lock time, unpaid, with
            // status "waiting" gets "签到" as text but remains hidden. "fail" explicitly makes the
            // button visible and disabled.
            switch (app.status) {
                case "init":
                    btnAction.setText("去支付");
                    break;
                case "waiting":
                    if (!app.isOutOfLockTime()) {
                        btnAction.setText("挑选队友");
                    } else {
                        btnAction.setText("签到");
                    }
                    break;
                case "fail":
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("约运动失败");
                    btnAction.setEnabled(false);
                    break;
                case "autoCancel":
                    btnAction.setVisibility(View.GONE);
                    break;
            }
        } else {
            // A viewer without a candidate record can join only while the appointment is waiting.
            // An unpaid candidate is offered payment before the lock time and nothing after it.
            Candidate candidate = presenter.getAppointment().candidate;
            if (candidate == null) {
                if (app.isWaiting()) {
                    btnAction.setText("申请加入");
                } else {
                    btnAction.setVisibility(View.GONE);
                }
            } else if (!candidate.isPaid()) {
                if (app.isOutOfLockTime()) {
                    btnAction.setVisibility(View.GONE);
                } else {
                    btnAction.setText("去支付");
                }
            } else {

                // As in the operate menu, a null status defaults to "waiting" and is written back
                // into the candidate.
                if (candidate.status == null) {
                    candidate.status = "waiting";
                }
                switch (candidate.status) {
                    case "init":
                        btnAction.setText("去支付");
                        break;
                    // A paid waiting candidate sees a disabled "registered, awaiting match" label
                    // before the lock time and no button after it.
                    case "waiting":
                        if (app.isOutOfLockTime()) {
                            btnAction.setVisibility(View.GONE);
                        } else {
                            btnAction.setText("已报名，等待匹配");
                            btnAction.setEnabled(false);
                        }
                        break;
                    // Checks in priority order. Finished and checked gives "去评价". Past the end
                    // time hides the button. Inside the sign-in window gives "签到". Earlier than
                    // that shows a disabled waiting label.
                    case "success":
                        if (app.isFinish() && candidate.isCheck()) {
                            btnAction.setText("去评价");
                        } else if (app.isOutOfEndTime()) {
                            btnAction.setVisibility(View.GONE);
                        } else if (isShowSignIn) {
                            btnAction.setText("签到");
                        } else {
                            btnAction.setText("匹配成功，等待签到");
                            btnAction.setEnabled(false);
                        }
                        break;
                    case "fail":
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText("约运动失败");
                        btnAction.setEnabled(false);
                        break;
                    // The button switches to "去评价" only when finished and checked; otherwise it
                    // keeps the state it had before this switch.
                    case "dateSuccess":
                        if (app.isFinish() && candidate.isCheck()) {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText("去评价");
                        }
                        break;
                    case "dateFail":
                        btnAction.setVisibility(View.GONE);
                        break;
                    // "matchFail", "applyCancel", "dateFail" and "autoCancel" all hide the button.
                    case "matchFail":
                    case "applyCancel":
                        btnAction.setVisibility(View.GONE);
                        break;
                    case "autoCancel":
                        btnAction.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Loads the type's banner into the header and shows the type name.
     */
    private void renderType(AppointType type) {
        GlideLoadUtil.loadWithDefaultPlaceholder(this, headerBg, ImageUrl.getPublicSpaceCompleteUrl(type.bannerUpRes));
        tvDetailType.setText(type.name);
    }

    /**
     * Sends the share link with the current share title and description to WeChat. flag selects
     * the session or timeline scene chosen in the share dialog.
     */
    private void weChatShare(int flag) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;
        // The app logo is scaled to 150×150 for the thumbnail, and the full-size bitmap is
        // recycled right after scaling because only the scaled copy is used.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        // The transaction string tags this request with a type and a timestamp so responses can be
        // matched to it.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * Joins type and the current milliseconds, for example "webpage" followed by the time. A null
     * type gives the timestamp alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Assigned in init. Both QQ share methods use it and assume init has run.
     */
    private Tencent mTencent;
    /**
     * One listener serves both QQ shares and the result routing in onActivityResult, so all
     * outcomes produce the same toasts.
     */
    private MyIUiListener mIUiListener = new MyIUiListener();

    /**
     * Hands every activity result to the Tencent SDK. For the request and result codes listed, it
     * also asks the SDK to handle the returned data with the same listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 将QQ分享的返回结果交给 mIUiListener 处理
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100
                && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }
    }

    /**
     * Maps the QQ share outcome to toasts. Errors are logged with the SDK's message before the
     * failure toast.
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

    /**
     * Builds the QQ share bundle from the current share fields with a fixed logo image, then posts
     * the call to the main thread through ThreadManager's handler.
     */
    private void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", "http://static-assets.example/res/share_logo.png");

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(AppointDetailActivity.this, params, mIUiListener);
            }
        });
    }

    private void shareToQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareDesc);
        params.putString("targetUrl", shareUrl);
        // Qzone takes its image as a list under the same key, unlike the single string used for
        // QQ.
        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("http://static-assets.example/res/share_logo.png");
        params.putStringArrayList("imageUrl", imgUrlList);

        // Like shareToQQ, the share call is posted to the main handler, and its outcome reaches
        // mIUiListener.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(AppointDetailActivity.this, params, mIUiListener);
            }
        });
    }
}
