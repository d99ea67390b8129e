package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.MainActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.PersonCenterPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PersonCenterView;
import com.bm.bestrong.view.mine.basicinformation.BasicInformationActivity;
import com.bm.bestrong.view.mine.becomecoach.BecomeCoachActivity;
import com.bm.bestrong.view.mine.setting.SettingActivity;
import com.bm.bestrong.view.movementcircle.MyAppointActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

//个人中心
public class PersonCenterFragment extends AppBaseFragment<PersonCenterView, PersonCenterPresenter> implements PersonCenterView {
    /**
     * Each bound field below is filled from ac_person_center by the view binder. Every id must
     * exist in that layout, or binding fails.
     */
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_induce)
    TextView tvInduce;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @Bind(R.id.tv_body_info)
    TextView tvBodyInfo;
    @Bind(R.id.tv_be_coach)
    TextView tvBeCoach;
    @Bind(R.id.tv_coach_status)
    TextView tvCoachStatus;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_active)
    TextView tvActive;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.tv_set)
    TextView tvSet;
    @Bind(R.id.iv_coach)
    ImageView ivCoach;

    // 红点有关
    private Handler mHandler = new Handler() {
        // Every message turns the red dot on, whatever its what or obj. This path never turns the
        // dot off and never re-checks counts. Posting here moves the UI change onto the looper of
        // the thread that built the fragment.
        @Override
        public void handleMessage(Message msg) {
            showBubble(true);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.ac_person_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("个人中心");
        nav.hideBack();
        nav.setRightIcon(R.mipmap.icon_mine_message_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageCenterActivity.getLaunchIntent(getViewContext()));
            }
        });

        initRxBus();

    }

    // --------------- 接收通知节点处理 ---------------

    private void initRxBus() {
        // The string payload is ignored. Any event on this tag only asks the presenter to recount
        // notices.
        RxBus.getDefault()
                .toObservable(String.class, "KEY_SHOW_BUBBLE")
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        getPresenter().countNotice();
                    }
                });
        // 融云未读消息更新时显示红点
        RxBus.getDefault()
                .toObservable(String.class, "KEY_RONG_CLOUD_UNREAD")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Sent through mHandler so showBubble runs on the handler's looper instead
                        // of the emitting thread. This subscription ends with the fragment's
                        // lifecycle.
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }


    @Override
    protected PersonCenterPresenter createPresenter() {
        return new PersonCenterPresenter();
    }

    /**
     * tv_coach_status is listed here but has no case below, so tapping it reaches default and does
     * nothing. tv_integral_mall has no bound field, only this click binding.
     */
    @OnClick({R.id.ll_person_info, R.id.iv_qr_code, R.id.tv_body_info, R.id.tv_be_coach, R.id.tv_coach_status, R.id.tv_group, R.id.tv_share, R.id.tv_active, R.id.tv_integral_mall, R.id.tv_collect, R.id.tv_wallet, R.id.tv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person_info://基本信息
                startActivity(BasicInformationActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.iv_qr_code://我的二维码
                startActivity(MyQrCodeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_body_info://身体信息
                startActivity(BodyInfoActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_be_coach://成为教练
                startActivity(BecomeCoachActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_share://我的分享
                startActivity(MyShareActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_group://我的拼团计划
                startActivity(MyAppointActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_active://我的活动
                // The launcher takes a string id, so the user id is concatenated with an empty
                // string. For example, 42 becomes "42".
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(),UserHelper.getUserId()+""));
                break;
            case R.id.tv_integral_mall://积分商城
                startActivity(IntegralMallActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_collect://我的收藏
                startActivity(MyCollectionActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_wallet://钱包
                startActivity(WalletActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_set://设置
                startActivity(SettingActivity.getLaunchIntent(getViewContext()));
                break;
            default:
                break;
        }
    }

    // --------------- 数据渲染 ---------------

    @Override
    public void renderUserInfo(User user) {
        // A null user leaves every view showing its previous content.
        if (user != null) {
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivHead, ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()));
            tvName.setText(user.getNickName());
            // isCoach drives both this badge and the status text below, so the two always agree.
            ivCoach.setVisibility(user.isCoach() ? View.VISIBLE : View.GONE);
            // TextUtils.isEmpty covers null as well as "". An unfilled profile therefore reads
            // 个人简介：暂未填写 instead of ending at the colon.
            String intro = TextUtils.isEmpty(user.getProfile()) ? "暂未填写" : user.getProfile();
            intro = "个人简介：" + intro;
            tvInduce.setText(intro);
            tvCoachStatus.setText(user.isCoach() ? "已认证" : "未认证");
        }
    }

    // 未读通知数量与融云未读数量之和大于0时显示红点
    @Override
    public void renderNotificationUnreadCount(int count) {
        // Example: 3 chat unread plus 0 notices gives 3 > 0, so the dot is shown. 0 plus 0 hides
        // it. Unlike mHandler, this path can also clear the dot.
        showBubble(App.rongCloudUnreadCount + count > 0);
    }


    // 显示消息红点
    private void showBubble(boolean show) {
        // Updates both the nav bar dot and the host's tab dot. The cast requires the host to be
        // MainActivity; any other host throws ClassCastException. A detached fragment has a null
        // activity, so the call throws NullPointerException.
        nav.bubble(show);
        ((MainActivity) getActivity()).setMeMsg(show);
    }

}
