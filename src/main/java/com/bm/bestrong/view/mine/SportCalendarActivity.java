/*
 * Shows one user's training, food, strength and sleep records by day, week or month, and shares a
 * link to the shown period through WeChat or QQ. A tap on a mode tab sets currentMode, switches
 * the visible widgets and adapters, and asks the presenter for data. The presenter answers through
 * the obtainTrainCalendarBy* callbacks, which fill the adapters and text views. The
 * calendar-change listeners and the tab clicks both rebuild selectDay and shareUrl. The share
 * methods read shareUrl, so a share covers the last period that was chosen.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CalendarFoodRecordByDayAdapter;
import com.bm.bestrong.adapter.CalendarFoodRecordByWeekAdapter;
import com.bm.bestrong.adapter.CalendarTrainProjectAdapter;
import com.bm.bestrong.adapter.CalendarTrainProjectTimeActionAdapter;
import com.bm.bestrong.adapter.CalendarTrainProjectTimeActionAdapter2;
import com.bm.bestrong.module.bean.CalendarTrainDayBean;
import com.bm.bestrong.module.bean.CalendarTrainMonthBean;
import com.bm.bestrong.module.bean.CalendarTrainWeekBean;
import com.bm.bestrong.module.bean.LineChartData;
import com.bm.bestrong.presenter.SportCalendarPresenter;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SportCalendarView;
import com.bm.bestrong.widget.CustomShareDialog;
import com.bm.bestrong.widget.LineChart;
import com.bm.bestrong.widget.calendar.calendar.CalendarActivityWeekCalendar;
import com.bm.bestrong.widget.calendar.calendar.MonthCalendar;
import com.bm.bestrong.widget.calendar.listener.OnMonthCalendarChangedListener;
import com.bm.bestrong.widget.calendar.listener.OnWeekCalendarChangedListener;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as both the screen and the SportCalendarView that SportCalendarPresenter reports back to;
 * BaseActivity inflates getLayoutId(), then calls init() and createPresenter().
 */
public class SportCalendarActivity extends BaseActivity<SportCalendarView, SportCalendarPresenter> implements SportCalendarView {

    /**
     * Bound fields are package-private so the view binder in the same package can assign and null
     * them.
     */
    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.iv_before)
    ImageButton ivBefore;
    @Bind(R.id.tv_current_day)
    TextView tvCurrentDay;
    @Bind(R.id.iv_next)
    ImageButton ivNext;
    @Bind(R.id.v_week_calendar)
    CalendarActivityWeekCalendar weekCalendar;
    @Bind(R.id.v_month_calendar)
    MonthCalendar monthCalendar;

    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_month)
    TextView tvMonth;

    @Bind(R.id.tv_total_kcal1)
    TextView tvTotalKcal1;
    @Bind(R.id.gv_day_project)
    NoScrollingGridView gvDayProject;

    @Bind(R.id.tv_total_kcal2)
    TextView tvTotalKcal2;
    @Bind(R.id.ls_food_record)
    NoScrollingListView lsFoodRecord;

    @Bind(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @Bind(R.id.ls_train_record)
    NoScrollingListView lsTrainRecord;
    @Bind(R.id.tv_power_level)
    TextView tvPowerLevel;
    @Bind(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @Bind(R.id.tv_analyze)
    TextView tvAnalyze;
    @Bind(R.id.iv_calendar_detail_triangle)
    ImageView ivCalendarDetailTriangle;
    @Bind(R.id.line_chart)
    LineChart lineChart;

    @Bind(R.id.rl_chart)
    RelativeLayout rlChart;

    /**
     * Detail toggle state; false matches the compact actionAdapter that init() installs on
     * lsTrainRecord.
     */
    private boolean isSeeDetail = false;
    /**
     * Decides which presenter call the week calendar listener makes; the month listener ignores
     * it.
     */
    private int currentMode = 0; // 0-day  1-week 2-month

    /**
     * The food list switches between two adapters: the day adapter for mode 0, the week adapter
     * for both week and month, whose callbacks fill the same grouped-by-day list.
     */
    private CalendarFoodRecordByDayAdapter foodRecordByDayAdapter;
    private CalendarFoodRecordByWeekAdapter foodRecordByWeekAdapter;

    private CalendarTrainProjectAdapter trainAdapter;
    /**
     * Both action adapters get the same list in the week and month callbacks, so toggling detail
     * only swaps adapters and needs no new request.
     */
    private CalendarTrainProjectTimeActionAdapter actionAdapter;
    private CalendarTrainProjectTimeActionAdapter2 actionAdapter2;

    /**
     * Four slots for the month line chart, filled from the first date, the 10 and 20 points and
     * the end date that the month response carries.
     */
    private String[] mDayItems = new String[4];
    private int[] mDayPoints = new int[4];

    /**
     * Date string in yyyy-MM-dd form, built by the calendar listeners; it is null until one of
     * them first fires.
     */
    private String selectDay;

    /**
     * Reused across month responses and cleared before each refill.
     */
    private List<LineChartData> chartDataList = new ArrayList<>();

    /**
     * 分享Dialog
     */
    private CustomShareDialog shareDialog;
    /**
     * 微信分享
     */
    private IWXAPI api = null;
    /**
     * QQ分享
     */
    private Tencent mTencent;
    /**
     * One listener instance serves the QQ share, the QZone share and the result forwarding in
     * onActivityResult.
     */
    private MyIUiListener mIUiListener = new MyIUiListener();
    /**
     * Rebuilt every time the mode or selected date changes, so the share methods always read the
     * link for the period on screen.
     */
    private String shareUrl;

    /**
     * Carries no extras; the screen starts from the calendars' own initial date.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, SportCalendarActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sport_calendar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("日历");

        trainAdapter = new CalendarTrainProjectAdapter(getViewContext());
        gvDayProject.setAdapter(trainAdapter);

        foodRecordByDayAdapter = new CalendarFoodRecordByDayAdapter(getViewContext());
        foodRecordByWeekAdapter = new CalendarFoodRecordByWeekAdapter(getViewContext());

        actionAdapter = new CalendarTrainProjectTimeActionAdapter(getViewContext());
        actionAdapter2 = new CalendarTrainProjectTimeActionAdapter2(getViewContext());

        // The train-record list starts in compact form, matching isSeeDetail being false.
        lsTrainRecord.setAdapter(actionAdapter);

        // Handles date changes from the week strip, which is visible in both day and week mode; in
        // month mode this strip is hidden.
        weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
            @Override
            public void onWeekCalendarChanged(DateTime dateTime) {
                tvCurrentDay.setText(dateTime.toLocalDate().toString());
                // Zero-pads month and day so the string is always yyyy-MM-dd; month 3 and day 5
                // give year + "-03-05", while 11 and 12 stay "-11-12".
                selectDay = dateTime.getYear() + "-" + (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear())
                        + "-" + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth());

                // Mode 2 has no branch because the week strip is hidden then; month dates come
                // through the month listener.
                if (currentMode == 0) {
                    shareUrl = "https://share.example/app/share/trainRecondDay?searchDate=" + selectDay +
                            "&userId=" + UserHelper.getUserId();
                    // Resets the food adapter as well, since a date change in day mode must show
                    // per-day food rows.
                    lsFoodRecord.setAdapter(foodRecordByDayAdapter);
                    getPresenter().getTrainCalendarByDay(selectDay);

                } else if (1 == currentMode) {
                    shareUrl = "https://share.example/app/share/trainRecondWeek?searchDate=" + selectDay +
                            "&userId=" + UserHelper.getUserId();

                    lsFoodRecord.setAdapter(foodRecordByWeekAdapter);
                    getPresenter().getTrainCalendarByWeek(selectDay);
                }

            }
        });

        // Month-calendar date changes always reload month data, because this widget is visible
        // only in mode 2.
        monthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime dateTime) {
                tvCurrentDay.setText(dateTime.toLocalDate().toString());
                selectDay = dateTime.getYear() + "-" + (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear())
                        + "-" + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth());

                shareUrl = "https://share.example/app/share/trainRecondMonth?searchDate=" + selectDay +
                        "&userId=" + UserHelper.getUserId();

                getPresenter().getTrainCalendarByMonth(selectDay);
            }
        });

        // Marks the day tab as selected, matching the default currentMode of 0.
        initDayWeekMonth();

        shareDialog = new CustomShareDialog(getViewContext());
        // Both WeChat buttons reuse one method and differ only in the scene value placed in the
        // request.
        shareDialog.setSportCalendarShareDialogListener(new CustomShareDialog.SportCalendarShareDialogListener() {
            @Override
            public void onWechatShareClick() {
                weChatShare(0);
            }

            @Override
            public void onfriendCircleShareClick() {
                weChatShare(1);
            }

            @Override
            public void onSinaShareClick() {
                ToastMgr.show("正在开发，敬请期待...");
            }

            @Override
            public void onQqShareClick() {
                shareToQQ();
            }

            @Override
            public void onQzoneShareClick() {
                shareToQZone();
            }
        });

        // The WeChat API is registered with the app id before any sendReq call in weChatShare; the
        // Tencent instance is what shareToQQ and shareToQZone use.
        api = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getViewContext());
    }


    /**
     * Sets only the tab highlight; the widget visibility for day mode is left to the layout until
     * a tab is clicked.
     */
    private void initDayWeekMonth() {
        tvDay.setSelected(true);
        tvWeek.setSelected(false);
        tvMonth.setSelected(false);
    }

    @Override
    protected SportCalendarPresenter createPresenter() {
        return new SportCalendarPresenter();
    }

    @OnClick({R.id.tv_month, R.id.tv_day, R.id.tv_week,
            R.id.iv_before, R.id.iv_next, R.id.tv_project_detail, R.id.iv_calendar_detail_triangle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                // Day mode shows the project grid and hides the action list, the chart and the
                // detail toggle, because the day response fills the grid and never the action
                // adapters.
                currentMode = 0;
                monthCalendar.setVisibility(View.GONE);
                weekCalendar.setVisibility(View.VISIBLE);
                gvDayProject.setVisibility(View.VISIBLE);
                lsTrainRecord.setVisibility(View.GONE);
                rlChart.setVisibility(View.GONE);

                tvDay.setSelected(true);
                tvWeek.setSelected(false);
                tvMonth.setSelected(false);

                tvProjectDetail.setVisibility(View.GONE);
                ivCalendarDetailTriangle.setVisibility(View.GONE);
                lsFoodRecord.setAdapter(foodRecordByDayAdapter);
                getPresenter().getTrainCalendarByDay(selectDay);

                shareUrl = "https://share.example/app/share/trainRecondDay?searchDate=" + selectDay +
                        "&userId=" + UserHelper.getUserId();
                break;
            case R.id.tv_week:
                // Week mode shows the action list and the detail toggle, but not the chart: only
                // the month response carries chart data.
                currentMode = 1;
                monthCalendar.setVisibility(View.GONE);
                weekCalendar.setVisibility(View.VISIBLE);
                gvDayProject.setVisibility(View.GONE);
                lsTrainRecord.setVisibility(View.VISIBLE);
                rlChart.setVisibility(View.GONE);

                tvDay.setSelected(false);
                tvWeek.setSelected(true);
                tvMonth.setSelected(false);

                tvProjectDetail.setVisibility(View.VISIBLE);
                ivCalendarDetailTriangle.setVisibility(View.VISIBLE);
                lsFoodRecord.setAdapter(foodRecordByWeekAdapter);
                getPresenter().getTrainCalendarByWeek(selectDay);

                shareUrl = "https://share.example/app/share/trainRecondWeek?searchDate=" + selectDay +
                        "&userId=" + UserHelper.getUserId();
                break;
            case R.id.tv_month:
                // Month mode is the only mode that shows the month calendar and the chart
                // container.
                currentMode = 2;
                monthCalendar.setVisibility(View.VISIBLE);
                weekCalendar.setVisibility(View.GONE);
                gvDayProject.setVisibility(View.GONE);
                lsTrainRecord.setVisibility(View.VISIBLE);
                rlChart.setVisibility(View.VISIBLE);

                tvDay.setSelected(false);
                tvWeek.setSelected(false);
                tvMonth.setSelected(true);

                tvProjectDetail.setVisibility(View.VISIBLE);
                ivCalendarDetailTriangle.setVisibility(View.VISIBLE);
                lsFoodRecord.setAdapter(foodRecordByWeekAdapter);
                getPresenter().getTrainCalendarByMonth(selectDay);

                shareUrl = "https://share.example/app/share/trainRecondMonth?searchDate=" + selectDay +
                        "&userId=" + UserHelper.getUserId();
                break;
            // Pages whichever calendar is visible; the mode cases leave exactly one visible. Any
            // reload comes through the change listeners set in init, not from here.
            case R.id.iv_before:
                if (weekCalendar.getVisibility() == View.VISIBLE) {
                    weekCalendar.toLastPager();
                }
                if (monthCalendar.getVisibility() == View.VISIBLE) {
                    monthCalendar.toLastPager();
                }
                break;
            case R.id.iv_next:
                if (weekCalendar.getVisibility() == View.VISIBLE) {
                    weekCalendar.toNextPager();
                }
                if (monthCalendar.getVisibility() == View.VISIBLE) {
                    monthCalendar.toNextPager();
                }
                break;
            // The text and the triangle flip the same flag, so they stay in step. On the first tap
            // the list switches to actionAdapter2 and shows "收起"; a second tap restores
            // actionAdapter and "详情".
            case R.id.tv_project_detail:
            case R.id.iv_calendar_detail_triangle:
                isSeeDetail = !isSeeDetail;
                if (isSeeDetail) {
                    lsTrainRecord.setAdapter(actionAdapter2);
                    tvProjectDetail.setText("收起");
                    ivCalendarDetailTriangle.setBackgroundResource(R.mipmap.iv_calendar_detail_up);
                } else {
                    lsTrainRecord.setAdapter(actionAdapter);
                    tvProjectDetail.setText("详情");
                    ivCalendarDetailTriangle.setBackgroundResource(R.mipmap.iv_calendar_detail_down);
                }
                break;
        }
    }

    @Override
    public void obtainTrainCalendarByDay(CalendarTrainDayBean data) {
        tvTotalKcal1.setText(data.totalTrainCal + "千卡");
        // getTrainRecondList returns null for a missing or empty list, and then the grid is
        // cleared. When there are entries but none has haveOxygen "1", an empty list is passed to
        // replaceAll instead.
        if (getTrainRecondList(data.trainRecondList) != null) {
            trainAdapter.replaceAll(getTrainRecondList(data.trainRecondList));
        } else {
            trainAdapter.clear();
        }

        tvPowerLevel.setText(data.averagePowerLevel + "磅");

        // With no sleep record, a placeholder text is shown in place of a time.
        if (data.sleepRecond == null) {
            tvSleepTime.setText("暂无记录");
        } else {
            tvSleepTime.setText(data.sleepRecond.sleepRecondTime);
        }

        // A null or empty food list clears the adapter, so rows from the previous date do not
        // linger.
        if (data.foodRecondList != null && data.foodRecondList.size() > 0) {
            foodRecordByDayAdapter.replaceAll(data.foodRecondList);
        } else {
            foodRecordByDayAdapter.clear();
        }

        tvTotalKcal2.setText(data.totalEatCal + "千卡");

        tvAnalyze.setText(data.summarize);
    }

    @Override
    public void obtainTrainCalendarByWeek(CalendarTrainWeekBean data) {
        tvTotalKcal1.setText(data.totalTrainCal + "千卡");

        // Both action adapters are refilled together, so either one is current when the detail
        // toggle swaps them.
        if (data.trainRecondSearchDateList != null && data.trainRecondSearchDateList.size() > 0) {
            actionAdapter.replaceAll(data.trainRecondSearchDateList);
            actionAdapter2.replaceAll(data.trainRecondSearchDateList);
        } else {
            actionAdapter.clear();
            actionAdapter2.clear();
        }

        tvPowerLevel.setText(data.averagePowerLevel + "磅");
        tvSleepTime.setText(data.sleepTimePerDay + "小时/天");

        if (data.foodRecondGroupByDayList != null && data.foodRecondGroupByDayList.size() > 0) {
            foodRecordByWeekAdapter.replaceAll(data.foodRecondGroupByDayList);
        } else {
            foodRecordByWeekAdapter.clear();
        }

        tvTotalKcal2.setText(data.totalEatCal + "千卡");

        tvAnalyze.setText(data.summarize);
    }

    @Override
    public void obtainTrainCalendarByMonth(CalendarTrainMonthBean data) {
        tvTotalKcal1.setText(data.totalTrainCal + "千卡");

        if (data.trainRecondSearchDateList != null && data.trainRecondSearchDateList.size() > 0) {
            actionAdapter.replaceAll(data.trainRecondSearchDateList);
            actionAdapter2.replaceAll(data.trainRecondSearchDateList);
        } else {
            actionAdapter.clear();
            actionAdapter2.clear();
        }

        tvPowerLevel.setText(data.averagePowerLevel + "磅");
        setLineChartData(data);
        tvSleepTime.setText(data.sleepTimePerDay + "小时/天");

        if (data.foodRecondGroupByDayList != null && data.foodRecondGroupByDayList.size() > 0) {
            foodRecordByWeekAdapter.replaceAll(data.foodRecondGroupByDayList);
        } else {
            foodRecordByWeekAdapter.clear();
        }

        tvTotalKcal2.setText(data.totalEatCal + "千卡");

        tvAnalyze.setText(data.summarize);
    }

    private void setLineChartData(CalendarTrainMonthBean data) {
        // substring(5, 10) takes the "MM-dd" part of a yyyy-MM-dd string, and replace turns it
        // into the "MM/dd" axis label; the value must be at least 10 characters long.
        mDayItems[0] = data.lineChart_firstDate.substring(5, 10).replace("-", "/");
        mDayItems[1] = data.lineChart_10.substring(5, 10).replace("-", "/");
        mDayItems[2] = data.lineChart_20.substring(5, 10).replace("-", "/");
        mDayItems[3] = data.lineChart_endDate.substring(5, 10).replace("-", "/");
        mDayPoints[0] = data.lineChart_firstAveragePower;
        mDayPoints[1] = data.lineChart_10AveragePower;
        mDayPoints[2] = data.lineChart_20AveragePower;
        mDayPoints[3] = data.lineChart_endAveragePower;

        // Clearing first keeps the chart at exactly four points, however many month responses
        // arrive.
        chartDataList.clear();

        for (int i = 0; i < mDayItems.length; i++) {
            LineChartData chartData = new LineChartData();
            chartData.setItem(mDayItems[i]);
            chartData.setPoint(mDayPoints[i]);

            chartDataList.add(chartData);
        }

        lineChart.setData(chartDataList);
    }

    /**
     * Collects the records of all entries whose haveOxygen is "1"; null for a null or empty input.
     */
    private List<CalendarTrainDayBean.TrainRecondBean> getTrainRecondList(List<CalendarTrainDayBean.TrainRecond> trainRecondList) {
        List<CalendarTrainDayBean.TrainRecondBean> list = null;
        // Null or empty input gives null. Otherwise matching entries add their inner records in
        // order: entries flagged "1", "0", "1" give the first entry's records followed by the
        // third's.
        if (trainRecondList != null && trainRecondList.size() != 0) {
            list = new ArrayList<>();
            for (CalendarTrainDayBean.TrainRecond trainRecond : trainRecondList) {
                if ("1".equals(trainRecond.haveOxygen)) {
                    list.addAll(trainRecond.trainRecondList);
                }
            }
        }

        return list;
    }

    /**
     * Builds a web-page message that points at shareUrl; targetScene is copied into the request
     * unchanged from the dialog callbacks.
     */
    private void weChatShare(int targetScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "【聚动圈】最权威的智能化健身规划模型";
        msg.description = "聚动圈战报";

        // The logo is scaled to a 150×150 thumbnail. The full-size bitmap is recycled at once,
        // since only the scaled copy is encoded into thumbData.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current time in milliseconds, which
        // tells apart requests sent at different moments.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = targetScene;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives only the millisecond digits, with no prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Reports the outcome of a QQ or QZone share to the user as a toast; errors are also logged
     * with the SDK's message.
     */
    class MyIUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastMgr.show("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("UiError", uiError.errorMessage);
            ToastMgr.show("分享失败");
        }

        @Override
        public void onCancel() {
            ToastMgr.show("取消分享");
        }
    }

    /**
     * The share parameters are built here and captured as final, and the SDK call is posted to the
     * main handler, so the share starts on the main thread.
     */
    private void shareToQQ() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "【聚动圈】最权威的智能化健身规划模型");
        params.putString("summary", "聚动战报");
        params.putString("targetUrl", shareUrl);
        // QQ takes a single image URL string here, while shareToQZone passes a list under the same
        // key.
        params.putString("imageUrl", "http://cdn.example/res/share_logo.png");

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(SportCalendarActivity.this, params, mIUiListener);
            }
        });
    }


    /**
     * Same title, summary and target link as shareToQQ; only the image parameter's shape and the
     * SDK method differ.
     */
    private void shareToQZone() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "【聚动圈】最权威的智能化健身规划模型");
        params.putString("summary", "聚动战报");
        params.putString("targetUrl", shareUrl);

        ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("http://cdn.example/res/share_logo.png");
        params.putStringArrayList("imageUrl", imgUrlList);

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(SportCalendarActivity.this, params, mIUiListener);
            }
        });
    }
}
