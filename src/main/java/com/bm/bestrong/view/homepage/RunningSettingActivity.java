/*
 * Shows the running-settings screen, with a voice switch, a screen-keep-on switch and a pair of
 * high and low voice images that act as a two-way choice. init only sets the nav title. The choice
 * is drawn by swapping the image backgrounds in onViewClicked.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.kyleduo.switchbutton.SwitchButton;

public class RunningSettingActivity extends BaseActivity {


    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.sw_voice)
    SwitchButton swVoice;
    @Bind(R.id.iv_voice_high)
    ImageView ivVoiceHigh;
    @Bind(R.id.iv_voice_low)
    ImageView ivVoiceLow;
    @Bind(R.id.sw_screen_keep_on)
    SwitchButton swScreenKeepOn;

    /**
     * Builds a plain explicit intent with no extras; callers pass it to startActivity.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RunningSettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_running_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_voice_high, R.id.iv_voice_low})
    public void onViewClicked(View view) {
        // Each branch marks the tapped image as chosen and the other as not, so after any tap
        // exactly one shows as selected. The choice is held only in these backgrounds.
        switch (view.getId()) {
            case R.id.iv_voice_high:
                ivVoiceHigh.setBackgroundResource(R.mipmap.icon_run_setting_choose);
                ivVoiceLow.setBackgroundResource(R.mipmap.icon_run_setting_choose_none);
                break;
            case R.id.iv_voice_low:
                ivVoiceLow.setBackgroundResource(R.mipmap.icon_run_setting_choose);
                ivVoiceHigh.setBackgroundResource(R.mipmap.icon_run_setting_choose_none);
                break;
        }
    }
}
