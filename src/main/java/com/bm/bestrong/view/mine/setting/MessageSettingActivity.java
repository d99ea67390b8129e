/*
 * Shows eight notification switches. The presenter fills them through renderSetting from a
 * PrivacySetting whose flags use 1 for on. Clicking any switch sends all eight current states back
 * through presenter.update. No setting data is passed in when the screen is launched.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.PrivacySetting;
import com.bm.bestrong.presenter.MessageSettingPresenter;
import com.bm.bestrong.view.interfaces.MessageSettingView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * description：消息设置
 */
public class MessageSettingActivity extends BaseActivity<MessageSettingView, MessageSettingPresenter> implements MessageSettingView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.sw_follow_people_message)
    SwitchButton swFollowPeopleMessage;
    @Bind(R.id.sw_not_follow_people_message)
    SwitchButton swNotFollowPeopleMessage;
    @Bind(R.id.sw_system_message)
    SwitchButton swSystemMessage;
    @Bind(R.id.sw_comment)
    SwitchButton swComment;
    @Bind(R.id.sw_add_like)
    SwitchButton swAddLike;
    @Bind(R.id.sw_collect)
    SwitchButton swCollect;
    @Bind(R.id.sw_share)
    SwitchButton swShare;
    @Bind(R.id.sw_allow_push)
    SwitchButton swAllowPush;

    /**
     * The intent carries no extras, so the switch states come only from what the presenter
     * renders.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MessageSettingActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_message_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only the title is set here; the switches keep their layout defaults until renderSetting
        // runs.
        nav.setTitle("消息设置");
    }

    @Override
    protected MessageSettingPresenter createPresenter() {
        return new MessageSettingPresenter();
    }

    @Override
    public void renderSetting(PrivacySetting data) {
        // A flag of exactly 1 turns a switch on; any other value, such as 0 or 2, leaves it off.
        swFollowPeopleMessage.setChecked(data.messageFollow == 1);
        swNotFollowPeopleMessage.setChecked(data.messageUnfollow == 1);
        swSystemMessage.setChecked(data.messageSystem == 1);
        swComment.setChecked(data.noticeComment == 1);
        swAddLike.setChecked(data.noticeLike == 1);
        swCollect.setChecked(data.noticeCollect == 1);
        swShare.setChecked(data.noticeShare == 1);
        // The push switch reads pushToFans, unlike the other seven, which read message and notice
        // fields.
        swAllowPush.setChecked(data.pushToFans == 1);
    }


    /**
     * Arguments are passed in a fixed order (follow, unfollow, system, comment, like, collect,
     * share, push). Reordering them would save a switch's state into another setting's place.
     */
    @OnClick({R.id.sw_follow_people_message, R.id.sw_not_follow_people_message, R.id.sw_system_message, R.id.sw_comment, R.id.sw_add_like, R.id.sw_collect, R.id.sw_share, R.id.sw_allow_push})
    public void update() {
        presenter.update(swFollowPeopleMessage.isChecked(), swNotFollowPeopleMessage.isChecked(),
                swSystemMessage.isChecked(), swComment.isChecked(), swAddLike.isChecked(),
                swCollect.isChecked(), swShare.isChecked(), swAllowPush.isChecked());
    }
}
