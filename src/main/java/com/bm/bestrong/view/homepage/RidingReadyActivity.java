/*
 * Shows the riding-preparation screen. The base activity gets its layout and presenter through
 * getLayoutId and createPresenter. init then styles the stat numbers and the nav bar. The
 * presenter pushes the user's stats back through obtainUserRankBean, which writes them into the
 * views, and the start button opens RidingActivity. init and obtainUserRankBean both read the
 * @Bind fields, so the views must be bound first.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.UserRunRankBean;
import com.bm.bestrong.presenter.RidingReadyPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.RidingReadyView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RidingReadyActivity extends BaseActivity<RidingReadyView, RidingReadyPresenter> implements RidingReadyView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_km)
    TextView tvKm;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_kcal)
    TextView tvKcal;
    @Bind(R.id.tv_time_total_week)
    TextView tvTimeTotalWeek;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_study_run)
    TextView tvStudyRun;
    @Bind(R.id.tv_total_minute)
    TextView tvTotalMinute;
    @Bind(R.id.tv_total_day)
    TextView tvTotalDay;

    /**
     * Loaded once in initTypeface and shared by the five number views.
     */
    Typeface typeFace;
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RidingReadyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_riding_ready;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTypeface();
        initNavBar();
    }

    private void initTypeface() {
        // The font file is read from the APK assets, and only the stat numbers get it; tvRank and
        // tvTotalDay keep the layout's font.
        typeFace = Typeface.createFromAsset(getViewContext().getAssets(), "fonts/DINCondensed.ttf");
        tvTime.setTypeface(typeFace);
        tvTimeTotalWeek.setTypeface(typeFace);
        tvTotalMinute.setTypeface(typeFace);
        tvKm.setTypeface(typeFace);
        tvKcal.setTypeface(typeFace);
    }

    private void initNavBar() {
        nav.setTitle("骑行");
        nav.setTitleColor(Color.WHITE);
        nav.setColorRes(R.color.colorPrimary);
        nav.setBackImage(R.mipmap.icon_back_white);
    }

    @Override
    protected RidingReadyPresenter createPresenter() {
        return new RidingReadyPresenter();
    }

    @OnClick(R.id.tv_study_run)
    public void onViewClicked() {
        // finish() is not called, so pressing back in RidingActivity returns here.
        startActivity(RidingActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    public void obtainUserRankBean(UserRunRankBean runRankBean) {
        // Appending an empty string turns the number into text, so setText receives a String
        // whatever numeric type the getter returns.
        tvTotalMinute.setText(runRankBean.getTotalTrainTime() + "");
        tvTotalDay.setText("共" + runRankBean.getTotalDay() + "天");
        tvKm.setText(runRankBean.getSpeed());
        tvTime.setText(runRankBean.getTakeTime());
        // US symbols keep '.' as the decimal separator on every device locale, which
        // Double.valueOf needs in order to parse the result.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        // Divides by 1000, rounds to two places, then parses back, so trailing zeros vanish. A
        // floating 12346.0 becomes 12.346, formats as "12.35" and shows 12.35, while 12300.0 gives
        // "12.30" and shows 12.3. Below 1, "#" drops the leading zero, but ".50" still parses to
        // 0.5.
        double cal = Double.valueOf(df.format(runRankBean.getCal() / 1000));
        tvKcal.setText(cal + "");
        tvTimeTotalWeek.setText(runRankBean.getTimeThisWeek() + "");
        tvRank.setText(runRankBean.getRank() + "");
        // The avatar path is expanded into a full URL before GlideLoadUtil loads it into the round
        // image view.
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivUserHead, ImageUrl.getPublicSpaceCompleteUrl(runRankBean.getAvatar()));
    }

    @Override
    public void renderChampion(UserRunRankBean runRankBean) {

    }
}
