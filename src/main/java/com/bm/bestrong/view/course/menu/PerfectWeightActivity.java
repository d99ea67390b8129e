/*
 * Lets the user set a weight on a ruler and pick a birth year and month, writing both into a
 * BodyInfo that arrives in the launch intent. The same BodyInfo is then passed on to
 * PerfectWaistAndHiplineActivity. getLaunchIntent stores it under the key that init reads back,
 * and the ruler listener and the picker callback update it as the user works. The next button
 * moves on only after a year and month have been chosen.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.PerfectWeightPresenter;
import com.bm.bestrong.view.interfaces.PerfectWeightView;
import com.bm.bestrong.widget.RulerView;
import com.bm.bestrong.widget.YearMonthPicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

/**
 * 完善资料，基本信息
 */
public class PerfectWeightActivity extends BaseActivity<PerfectWeightView, PerfectWeightPresenter> implements PerfectWeightView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.ruler)
    RulerView ruler;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.ll_year_month)
    LinearLayout llYearMonth;
    @Bind(R.id.tv_next)
    TextView tvNext;
    private BodyInfo bodyInfo;
    /**
     * Only the picker callback sets this. The next button checks it because the weight always has
     * a default but the birthday does not.
     */
    private boolean selectedYear = false;
    private YearMonthPicker picker;

    public static Intent getLaunchIntent(Context context, BodyInfo bodyinfo) {
        Intent intent = new Intent(context, PerfectWeightActivity.class);
        intent.putExtra("KEY_BODY_INFO", bodyinfo);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_weight;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");
        // The intent must carry a BodyInfo, because the ruler listener and the last line of init
        // both write into it.
        bodyInfo = (BodyInfo) getIntent().getSerializableExtra("KEY_BODY_INFO");
        // The ruler runs from 30 to 200 and starts at 60.
        ruler.setStartValue(30);
        ruler.setEndValue(200);
        ruler.setOriginValue(60);
        ruler.setPartitionWidthInDP(100);
        ruler.setPartitionValue(5);
        ruler.setSmallPartitionCount(5);
        ruler.setmValue(60);
        ruler.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(int intVal, int fltval) {
                // The two ints are added before they become text, so intVal 60 and fltval 5 show
                // "65" here and store a weight of 65.0.
                tvWeight.setText(intVal + fltval + "");
                bodyInfo.weight = Double.parseDouble(intVal + fltval + "");
            }
        });
        // This matches the ruler's starting value, so a user who never drags the ruler still
        // passes on a weight of 60.
        bodyInfo.weight = 60.0;
    }

    @Override
    protected PerfectWeightPresenter createPresenter() {
        return new PerfectWeightPresenter();
    }


    @OnClick({R.id.ll_year_month, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_year_month:
                // Each tap builds a new picker, and the callback dismisses it through this field.
                // The birthday is stored as year, dash, month, so "1990" and "05" become
                // "1990-05".
                picker = new YearMonthPicker(getViewContext(), new YearMonthPicker.onTimeSelected() {
                    @Override
                    public void onTimeSelect(String year, String month) {
                        selectedYear = true;
                        picker.dismiss();
                        bodyInfo.birthday = year + "-" + month;
                        tvYear.setText(year);
                        tvMonth.setText(month);
                    }
                });
                picker.showAtBottom(nav);
                break;
            case R.id.tv_next:
                if (!selectedYear) {
                    ToastMgr.show("请选择出生年月");
                    return;
                }
                startActivity(PerfectWaistAndHiplineActivity.getLaunchIntent(getViewContext(), bodyInfo));
                break;
        }
    }
}
