/*
 * Lets the user pick a birth year and month, and hands both to ChooseBirthdayPresenter when the
 * nav bar's right button is pressed. Each row opens a picker that is built once. The picker writes
 * the chosen value into its TextView and into currentYear or currentMonth. The presenter can fill
 * the same fields through renderBirthDay, and reopening a picker preselects the stored value.
 * Submission sends the text shown in the two labels, not the int fields, and updateSuccess closes
 * the screen.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ChooseBirthdayPresenter;
import com.bm.bestrong.view.interfaces.ChooseBirthdayView;
import com.bm.bestrong.widget.MonthPicker;
import com.bm.bestrong.widget.YearPicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class ChooseBirthdayActivity extends BaseActivity<ChooseBirthdayView, ChooseBirthdayPresenter>
        implements ChooseBirthdayView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.ll_year)
    LinearLayout llYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;

    /**
     * -1 means no year has been picked or rendered yet; while it holds, the picker keeps its own
     * default because setDefault is skipped.
     */
    private int currentYear = -1;
    private int currentMonth = -1;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChooseBirthdayActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_birthday;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("出生年月");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.update(getText(tvYear), getText(tvMonth));
            }
        });
    }

    @Override
    protected ChooseBirthdayPresenter createPresenter() {
        return new ChooseBirthdayPresenter();
    }

    private YearPicker yearPicker;
    private MonthPicker monthPicker;

    @OnClick({R.id.ll_year, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                // The picker is built on the first tap and reused afterwards, so its callback
                // keeps updating the same fields. The callback dismisses the picker itself after a
                // pick.
                if (yearPicker == null) {
                    yearPicker = new YearPicker(getViewContext(), new YearPicker.onNumSelected() {
                        @Override
                        public void onTimeSelect(String num) {
                            currentYear = Integer.valueOf(num);
                            tvYear.setText(num);
                            yearPicker.dismiss();
                        }
                    });
                }
                // Example: after renderBirthDay("1990", ...), currentYear is 1990, so the picker
                // opens on 1990. With -1 it opens on whatever default it already has.
                if (currentYear != -1) {
                    yearPicker.setDefault(currentYear);
                }
                yearPicker.showAtBottom(nav);
                break;
            case R.id.ll_month:
                if (monthPicker == null) {
                    monthPicker = new MonthPicker(getViewContext(), new MonthPicker.onNumSelected() {
                        @Override
                        public void onTimeSelect(String num) {
                            currentMonth = Integer.valueOf(num);
                            tvMonth.setText(num);
                            monthPicker.dismiss();
                        }
                    });
                }
                if (currentMonth != -1) {
                    monthPicker.setDefault(currentMonth);
                }
                monthPicker.showAtBottom(nav);
                break;
        }
    }

    @Override
    public void renderBirthDay(String birthdayY, String birthdayM) {
        // An empty or null string leaves both the label and the int untouched, so an unset value
        // from the presenter keeps the -1 sentinel.
        if (!TextUtils.isEmpty(birthdayY)) {
            currentYear = Integer.valueOf(birthdayY);
            tvYear.setText(birthdayY);
        }
        if (!TextUtils.isEmpty(birthdayM)) {
            currentMonth = Integer.valueOf(birthdayM);
            tvMonth.setText(birthdayM);
        }
    }

    @Override
    public void updateSuccess() {
        finish();
    }
}
