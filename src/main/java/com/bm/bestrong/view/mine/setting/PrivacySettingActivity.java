/*
 * Edits three privacy options: whether others may find the user by phone contact, whether they may
 * find the user by location, and who may comment ("all", "follows" or "fans"). The presenter
 * delivers a PrivacySetting to renderSetting, which fills the two switches and the icon trio. Each
 * later user change goes through updateSetting, which always sends all three values together.
 * whoCanComment carries the comment option between these paths, so it must be set before it is
 * uploaded.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.PrivacySetting;
import com.bm.bestrong.presenter.PrivacySettingPresenter;
import com.bm.bestrong.view.interfaces.PrivacySettingView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacySettingActivity extends BaseActivity<PrivacySettingView, PrivacySettingPresenter> implements PrivacySettingView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.sw_contact)
    SwitchButton swContact;
    @Bind(R.id.sw_nearby)
    SwitchButton swNearby;
    @Bind(R.id.iv_all)
    ImageView ivAll;
    @Bind(R.id.iv_care_about)
    ImageView ivCareAbout;
    @Bind(R.id.iv_fans)
    ImageView ivFans;

    /**
     * Null until renderSetting runs or a row is tapped; renderSetting replaces an empty value with
     * "all".
     */
    private String whoCanComment; // 谁能评论我。用于上传服务器并记录下来当前选中的是哪个选项。

    /**
     * The intent carries no extras, so the screen starts with no saved values until renderSetting
     * fills them in.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PrivacySettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_privacy_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("隐私设置");
    }

    @Override
    protected PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }

    /**
     * Marks the tapped row's icon as chosen and the other two as not chosen, records its code,
     * then uploads at once. For example, tapping ll_care_about sets "follows" and sends it along
     * with both switch states.
     */
    @OnClick({R.id.ll_all, R.id.ll_care_about, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                whoCanComment = "all";
                break;
            case R.id.ll_care_about:
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                whoCanComment = "follows";
                break;
            case R.id.ll_fans:
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose);
                whoCanComment = "fans";
                break;
        }
        updateSetting();
    }


    /**
     * Also bound to both switches, so toggling either one re-sends the current comment option
     * together with the switch states.
     */
    @OnClick({R.id.sw_contact, R.id.sw_nearby})
    public void updateSetting() {
        // 获取联系人列表是否同意、是否允许别人通过定位来找到我、谁能评论我。
        presenter.update(swContact.isChecked(), swNearby.isChecked(), whoCanComment);
    }

    /**
     * Only a value of exactly 1 turns a switch on; 0 or any other number shows it off.
     */
    @Override
    public void renderSetting(PrivacySetting setting) {
        swContact.setChecked(setting.findMeByPhone == 1);
        swNearby.setChecked(setting.findMeByLocation == 1);
        whoCanComment = setting.whoCanComment;
        // A null or empty server value falls back to "all", and the field keeps that value, so the
        // next update sends "all".
        if (TextUtils.isEmpty(whoCanComment)) {
            whoCanComment = "all";
        }
        // A code other than the three listed leaves the icons untouched, but that code is still
        // kept in whoCanComment and sent back unchanged by updateSetting.
        switch (whoCanComment) {
            case "all":
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
            case "follows":
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
            case "fans":
                ivCareAbout.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivAll.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                ivFans.setBackgroundResource(R.mipmap.icon_train_category_choose);
                break;
        }
    }
}
