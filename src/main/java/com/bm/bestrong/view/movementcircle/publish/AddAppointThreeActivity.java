/*
 * Second step (2/3) of publishing, which collects the wanted gender, an age range, a height range
 * and a distance. The gender is chosen by tapping children of a row, and the index is kept in a
 * field shared by the click handlers and next(). Next sends all the values to the presenter, whose
 * nextStep callback opens the final step. renderInfo restores every control from an existing
 * appointment.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.presenter.AddAppointThreePresenter;
import com.bm.bestrong.view.interfaces.AddAppointThreeView;
import com.bm.bestrong.widget.SeekBarPressure;
import com.bm.bestrong.widget.SingleSeekBar;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * 约运动，第二步 2/3
 */
public class AddAppointThreeActivity extends AddAppointActivity<AddAppointThreeView, AddAppointThreePresenter> implements AddAppointThreeView {

    public static Intent getLaunchIntent(Context context, Appointment appointment) {
        return new Intent(context, AddAppointThreeActivity.class)
                .putExtra(EXTRA_APPOINTMENT, appointment);
    }

    public static Intent getLaunchIntent(Context context, Appointment appointment, boolean isEdit) {
        return getLaunchIntent(context, appointment)
                .putExtra(EXTRA_EDIT, isEdit);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ll_gender)
    LinearLayout llGender;
    @Bind(R.id.sb_age)
    SeekBarPressure sbAge;
    @Bind(R.id.sb_height)
    SeekBarPressure sbHeight;
    @Bind(R.id.sb_distant)
    SingleSeekBar sbDistant;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * 0 matches the first gender child, which initGender marks selected at start.
     */
    private int gender = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_appoint_three;
    }

    @Override
    protected NavBar getNavBar() {
        return nav;
    }

    @Override
    protected TextView getNextButton() {
        return btnNext;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getNavBar().setTitle("发布约运动2/3");
        initGender();
        // The default age range is 18–50; no max is set for age, so the widget's own max applies.
        sbAge.setProgressLow(18);
        sbAge.setProgressHigh(50);
        // The default height range is 140–190 on a scale up to 220.
        sbHeight.setMax(220);
        sbHeight.setProgressLow(140);
        sbHeight.setProgressHigh(190);

        // The distance bar starts at 25 on a 0–50 scale, and only its low thumb is used.
        sbDistant.setProgressLow(25);
        sbDistant.setMax(50);
        sbDistant.setScrollBarBg(getResources().getDrawable(R.drawable.scrollgray_bg)
                , getResources().getDrawable(R.drawable.btn_tag_bg));
    }

    @Override
    protected AddAppointThreePresenter createPresenter() {
        return new AddAppointThreePresenter();
    }

    private void initGender() {
        // Highlights the first child to agree with the initial gender of 0.
        llGender.getChildAt(0).setSelected(true);
        for (int i = 0; i < llGender.getChildCount(); i++) {
            // Each child's tag is its index, which the click handler reads back and unboxes to
            // pick the gender.
            llGender.getChildAt(i).setTag(i);
            llGender.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeGender((int) v.getTag());
                }
            });
        }
    }

    private void changeGender(int selected) {
        // The stored gender is updated, and the loop leaves only the tapped child selected, e.g.
        // tapping index 1 selects child 1 and deselects all others.
        gender = selected;
        for (int i = 0; i < llGender.getChildCount(); i++) {
            llGender.getChildAt(i).setSelected(i == selected);
        }
    }

    @Override
    public void nextStep(Appointment appointment) {
        startActivity(AddAppointFourActivity.getLaunchIntent(getViewContext(), appointment));
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Arguments go in a fixed order: gender, age low and high, height low and high, then the
        // distance from the single bar's low thumb.
        presenter.next(gender,
                sbAge.getProgressLow(), sbAge.getProgressHigh(),
                sbHeight.getProgressLow(), sbHeight.getProgressHigh(),
                sbDistant.getProgressLow());
    }

    @Override
    public void renderInfo(Appointment appointment) {
        // An index outside the row's children is still stored, but no child ends up highlighted.
        changeGender(appointment.getIntGender());
        sbAge.setProgressLow(appointment.ageLow);
        sbAge.setProgressHigh(appointment.ageHigh);
        sbHeight.setProgressLow(appointment.heightLow);
        sbHeight.setProgressHigh(appointment.heightHigh);
        // The distance is restored into the low thumb, the same one next() reads.
        sbDistant.setProgressLow(appointment.distant);
    }
}
