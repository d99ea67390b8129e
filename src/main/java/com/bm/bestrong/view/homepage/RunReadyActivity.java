/*
 * Shows the run-preparation screen. getLayoutId and createPresenter feed the base activity, and
 * init applies a condensed font to the stat numbers and styles the nav bar. The presenter's
 * obtainUserRankBean callback fills in the stats and the avatar, and the start button opens
 * RunActivity. The @Bind views must already be bound when init or the callback runs.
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
import com.bm.bestrong.presenter.RunReadyPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.RunReadyView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RunReadyActivity extends BaseActivity<RunReadyView, RunReadyPresenter> implements RunReadyView {

    // 跑步准备页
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
     * Created in initTypeface and reused for tvTime, tvTimeTotalWeek, tvTotalMinute, tvKm and
     * tvKcal.
     */
    Typeface typeFace;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RunReadyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_run_ready;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTypeface();
        initNavBar();
    }

    private void initTypeface() {
        // Read from the APK's assets; tvRank and tvTotalDay are left in the layout's font.
        typeFace = Typeface.createFromAsset(getViewContext().getAssets(), "fonts/DINCondensed.ttf");
        tvTime.setTypeface(typeFace);
        tvTimeTotalWeek.setTypeface(typeFace);
        tvTotalMinute.setTypeface(typeFace);
        tvKm.setTypeface(typeFace);
        tvKcal.setTypeface(typeFace);
    }

    private void initNavBar() {
        nav.setTitle("跑步");
        nav.setTitleColor(Color.WHITE);
        nav.setColorRes(R.color.colorPrimary);
        nav.setBackImage(R.mipmap.icon_back_white);
    }

    @Override
    protected RunReadyPresenter createPresenter() {
        return new RunReadyPresenter();
    }

    @OnClick(R.id.tv_study_run)
    public void onViewClicked() {
        // No finish() here, so backing out of RunActivity returns to this screen.
        startActivity(RunActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    public void obtainUserRankBean(UserRunRankBean runRankBean) {
        // The empty-string append yields a String for setText regardless of the getter's numeric
        // type.
        tvTotalMinute.setText(runRankBean.getTotalTrainTime() + "");
        tvTotalDay.setText("共" + runRankBean.getTotalDay() + "天");
        tvKm.setText(runRankBean.getSpeed());
        tvTime.setText(runRankBean.getTakeTime());
        // Locale.US fixes '.' as the separator so that Double.valueOf can parse the text on any
        // device locale.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        // Converts to thousands, rounds to two places and parses back, which drops trailing zeros.
        // A floating 8766.0 gives 8.766, then "8.77", shown as 8.77. 4500.0 gives "4.50", shown as
        // 4.5. 420.0 gives ".42", shown as 0.42.
        double cal = Double.valueOf(df.format(runRankBean.getCal() / 1000));
        tvKcal.setText(cal + "");
        tvTimeTotalWeek.setText(runRankBean.getTimeThisWeek() + "");
        tvRank.setText(runRankBean.getRank() + "");
        // The avatar path becomes a full public-space URL before GlideLoadUtil loads it into the
        // round view.
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivUserHead, ImageUrl.getPublicSpaceCompleteUrl(runRankBean.getAvatar()));
    }

    @Override
    public void renderChampion(UserRunRankBean runRankBean) {

    }
}
