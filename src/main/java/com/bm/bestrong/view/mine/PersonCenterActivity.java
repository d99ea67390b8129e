/*
 * Shows a user's profile header and works as a menu that opens related screens. The matching
 * ViewBinder fills the view fields, init only sets the nav bar title, and createPresenter supplies
 * the PersonCenterPresenter for the BaseActivity type pair. renderUserInfo pushes a User into the
 * header views, and onViewClicked maps each clicked id to the Intent of the screen to open.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.calmeto.base.BaseActivity;

public class PersonCenterActivity extends BaseActivity<PersonCenterView, PersonCenterPresenter>
        implements PersonCenterView {
    /**
     * These fields are package-private because the binder assigns them directly; making one
     * private would break binding.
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

    /**
     * The Intent carries no extras, so this screen needs no arguments from its caller.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PersonCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_person_center;
    }

    /**
     * nav is used without a null check, so this relies on the views having been bound before init
     * runs.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("个人中心");
    }

    @Override
    protected PersonCenterPresenter createPresenter() {
        return new PersonCenterPresenter();
    }

    /**
     * Each id listed here is also wired by the binder to this method; adding an id here does
     * nothing until a matching case is added below.
     */
    @OnClick({R.id.tv_share, R.id.tv_collect, R.id.ll_person_info,
            R.id.tv_body_info, R.id.tv_group, R.id.tv_active,
            R.id.tv_wallet, R.id.tv_set, R.id.iv_qr_code, R.id.tv_be_coach,
            R.id.tv_coach_status, R.id.tv_integral_mall})
    public void onViewClicked(View view) {
        // Dispatch on the clicked view's id; an id with no case falls out of the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.tv_share://我的分享
                startActivity(MyShareActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_collect://我的收藏
                startActivity(MyCollectionActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_person_info://基本信息
                startActivity(BasicInformationActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.iv_qr_code://二维码
                startActivity(MyQrCodeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_body_info://身体信息
                startActivity(BodyInfoActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_be_coach://成为教练
                startActivity(BecomeCoachActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_group:
                startActivity(MyAppointActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_active://个人动圈
                // Concatenating with an empty string turns the user id into the String that
                // getLauncher takes, for example id 42 becomes "42".
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), "" + UserHelper.getUserId()));
                break;
            case R.id.tv_wallet://钱包
                startActivity(WalletActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_integral_mall://积分商城
                startActivity(MyIncomeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_set://设置
                startActivity(SettingActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }

    @Override
    public void renderUserInfo(User user) {
        // A null user leaves the views untouched, so whatever was shown before stays on screen.
        if (user != null) {
            // The avatar value goes through ImageUrl.getPublicSpaceCompleteUrl to build the
            // address that is loaded into ivHead.
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivHead, ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()));
            tvName.setText(user.getNickName());
            // isCoach drives both this badge visibility and the status text below, so the badge
            // and the text always agree.
            ivCoach.setVisibility(user.isCoach() ? View.VISIBLE : View.GONE);
            // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder
            // after the prefix instead of a blank.
            tvInduce.setText("个人简介：" + (TextUtils.isEmpty(user.getProfile()) ? "暂未填写" : user.getProfile()));
            tvCoachStatus.setText(user.isCoach() ? "已认证" : "未认证");
        }
    }

    @Override
    public void renderNotificationUnreadCount(int count) {
    }

}
