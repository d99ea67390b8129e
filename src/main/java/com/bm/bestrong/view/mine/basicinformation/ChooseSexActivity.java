/*
 * Lets the user choose a sex and submits it through ChooseSexPresenter when the nav bar's right
 * button is pressed. The field sex holds the current choice: 0 for none, 1 for male and 2 for
 * female. Taps on the two rows and renderSex from the presenter both set it and swap the chosen
 * and unchosen icons. updateSuccess closes the screen after a successful update.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ChooseSexPresenter;
import com.bm.bestrong.view.interfaces.ChooseSexView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class ChooseSexActivity extends BaseActivity<ChooseSexView, ChooseSexPresenter>
        implements ChooseSexView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_male)
    ImageView ivMale;
    @Bind(R.id.ll_male)
    LinearLayout llMale;
    @Bind(R.id.iv_female)
    ImageView ivFemale;
    @Bind(R.id.ll_female)
    LinearLayout llFemale;

    /**
     * Stays 0 until a row is tapped or renderSex supplies a value, so pressing the button first
     * submits 0.
     */
    private int sex = 0;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChooseSexActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_sex;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("性别");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.update(sex);
            }
        });
    }

    @Override
    protected ChooseSexPresenter createPresenter() {
        return new ChooseSexPresenter();
    }

    @OnClick({R.id.ll_male, R.id.ll_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                sex = 1;
                // Both icons are set on every tap, so exactly one of them shows the chosen image.
                ivMale.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivFemale.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
            case R.id.ll_female:
                sex = 2;
                ivFemale.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivMale.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
        }
    }

    @Override
    public void renderSex(int sex) {
        // Any value is stored, but only 1 and 2 change the icons. For 0 or any other number, both
        // icons keep their current backgrounds and that value is still what gets submitted.
        this.sex = sex;
        switch (sex) {
            case 1:
                ivMale.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivFemale.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
            case 2:
                ivFemale.setBackgroundResource(R.mipmap.icon_train_category_choose);
                ivMale.setBackgroundResource(R.mipmap.icon_train_category_choose_none);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        finish();
    }
}
