/*
 * Body-info profile step. init reads the BodyInfo passed in and sets up two buttons. The skip
 * button passes that object on unchanged. The next button first overwrites each figure the user
 * entered, using valueOf, and then passes the same object on. Neither button finishes this screen,
 * so back from the level step returns to it.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.PerfectBodyInfoPresenter;
import com.bm.bestrong.view.interfaces.PerfectBodyInfoView;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * Profile step for the body-scale figures (moisture, body fat index, basal metabolism, fat rate).
 * Filled figures are stored on the BodyInfo; skip and next both go on to the level step.
 */
public class PerfectBodyInfoActivity extends AppBaseActivity<PerfectBodyInfoView, PerfectBodyInfoPresenter> implements PerfectBodyInfoView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_moisture)
    EditText etMoisture;
    @Bind(R.id.et_body_index)
    EditText etBodyIndex;
    @Bind(R.id.et_basal_meta)
    EditText etBasalMeta;
    @Bind(R.id.et_fat_rate)
    EditText etFatRate;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Received through the intent and handed on to the level step; next mutates it in place before
     * handing it on.
     */
    private BodyInfo bodyInfo;

    public static Intent getLaunchIntent(Context context, BodyInfo bodyInfo) {
        Intent intent = new Intent(context, PerfectBodyInfoActivity.class);
        // Must match the key read in init.
        intent.putExtra("KEY_BODY_INFO", bodyInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_body_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");
        bodyInfo = (BodyInfo) getIntent().getSerializableExtra("KEY_BODY_INFO");
        nav.setRightText("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip ignores any numbers typed into the fields.
                startActivity(PerfectChooseLevelActivity.getLaunchIntent(getViewContext(), bodyInfo));
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is parsed on its own, so one bad entry does not stop the others from
                // updating.
                bodyInfo.moistureContent = valueOf(etMoisture, bodyInfo.moistureContent);
                bodyInfo.bodyIndex = valueOf(etBodyIndex, bodyInfo.bodyIndex);
                bodyInfo.basalMeta = valueOf(etBasalMeta, bodyInfo.basalMeta);
                bodyInfo.fatRate = valueOf(etFatRate, bodyInfo.fatRate);
                startActivity(PerfectChooseLevelActivity.getLaunchIntent(getViewContext(), bodyInfo));
            }
        });
    }

    // An empty field keeps the old value.
    private Double valueOf(EditText editText, Double old) {
        // Example: "" gives old, "21.5" gives 21.5, "abc" throws NumberFormatException and gives
        // old; old may itself be null.
        String s = getText(editText);
        if (TextUtils.isEmpty(s)) {
            return old;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return old;
        }
    }

    @Override
    protected PerfectBodyInfoPresenter createPresenter() {
        return new PerfectBodyInfoPresenter();
    }
}
