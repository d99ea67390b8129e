/*
 * Shows the training, diet and sleep records for one selected day and routes taps to the screens
 * that edit or add them. init sets up the navigation bar, the four list adapters with their click
 * handlers, the week calendar listener and two RxBus subscriptions. Picking a day stores it in
 * selectDay and asks the presenter for that day, and the presenter answers through
 * obtainTrainInfo. That method keeps the result in mOneDayTrainInfoBean, fills the summary texts
 * and splits the body-part list into grouped anaerobic entries and flat aerobic records. The click
 * handlers read selectDay and the loaded data, so they depend on a day having been picked and
 * answered first.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AerobicExerciseAdapter;
import com.bm.bestrong.adapter.IntroduceDietAdapter;
import com.bm.bestrong.adapter.IntroduceSleepAdapter;
import com.bm.bestrong.adapter.MineAnaerobicExerciseAdapter;
import com.bm.bestrong.module.bean.IntroduceSleepBean;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.presenter.MinePresenter;
import com.bm.bestrong.view.interfaces.MineView;
import com.bm.bestrong.widget.calendar.calendar.WeekCalendar;
import com.bm.bestrong.widget.calendar.listener.OnWeekCalendarChangedListener;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingListView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class MineFragment extends AppBaseFragment<MineView, MinePresenter> implements MineView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ns_aerobic_exercise)
    NoScrollingListView nsAerobicExercise;
    @Bind(R.id.ns_introduce_diet)
    NoScrollingListView nsIntroduceDiet;
    @Bind(R.id.ns_introduce_sleep)
    NoScrollingListView nsIntroduceSleep;
    @Bind(R.id.iv_train_edit)
    ImageView ivTrainEdit;
    @Bind(R.id.tv_add_train)
    TextView tvAddTrain;
    @Bind(R.id.iv_diet_edit)
    ImageView ivDietEdit;
    @Bind(R.id.tv_kcal_totla)
    TextView tvKcalTotla;
    @Bind(R.id.iv_sleep_edit)
    ImageView ivSleepEdit;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    @Bind(R.id.v_week_calendar)
    WeekCalendar weekCalendar;
    @Bind(R.id.ls_anaerobic_exercise)
    NoScrollingListView lsAnaerobicExercise;
    @Bind(R.id.tv_total_time)
    TextView tvTotalTime;
    @Bind(R.id.tv_train_day)
    TextView tvTrainDay;
    @Bind(R.id.tv_day_time)
    TextView tvDayTime;

    private MineAnaerobicExerciseAdapter anaerobicExerciseAdapter;
    private AerobicExerciseAdapter exerciseAdapter;
    private IntroduceDietAdapter dietAdapter;
    private IntroduceSleepAdapter sleepAdapter;

    /**
     * Holds the day picked in the week calendar as year, two-digit month and two-digit day joined
     * by dashes. It is null until the calendar first reports a change, and it is passed as-is to
     * the presenter and to every screen launched from here.
     */
    private String selectDay;

    /**
     * This is the last day's data delivered by obtainTrainInfo; the sleep list click handler reads
     * its sleep record id.
     */
    private OneDayTrainInfoBean mOneDayTrainInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_mine;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我");

        nav.hideBack();
        nav.setRightIcon(R.mipmap.icon_mine_message_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageCenterActivity.getLaunchIntent(getViewContext()));
            }
        });

        // The left side of the bar carries the settings icon with no text, and it opens the person
        // center rather than going back, since hideBack removed the back action above.
        nav.setLeftTextAndImage(R.mipmap.icon_mine_setting, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonCenterActivity.getLaunchIntent(getViewContext()));
            }
        });
        weekCalendar.setDefaultSelect(false);
        initRxBus();

        anaerobicExerciseAdapter = new MineAnaerobicExerciseAdapter(getViewContext());
        lsAnaerobicExercise.setAdapter(anaerobicExerciseAdapter);

        // parentPosition indexes the body-part group in the adapter data, and bean is the tapped
        // record inside it. The group supplies the category, the record supplies the motion, and
        // the add-training screen receives both together with the record itself.
        anaerobicExerciseAdapter.setOnItemClick(new MineAnaerobicExerciseAdapter.onItemClick() {

            @Override
            public void onItemClick(int parentPosition, int childPosition, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean bean) {
                TrainingCategoryBean categoryBean = new TrainingCategoryBean();
                TrainingProgramBean programBean = new TrainingProgramBean();

                categoryBean.setBodypart(anaerobicExerciseAdapter.getData().get(parentPosition).getBodypart());
                categoryBean.setIcon(anaerobicExerciseAdapter.getData().get(parentPosition).getIcon());
                categoryBean.setBodypartId(anaerobicExerciseAdapter.getData().get(parentPosition).getBodypartId());

                programBean.setMotionName(bean.getMotionName());
                programBean.setMotionId(bean.getMotionId());
                programBean.setCoverImg(bean.getCoverImg());

                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(), selectDay, categoryBean, programBean, bean));
            }
        });

        exerciseAdapter = new AerobicExerciseAdapter(getViewContext());
        nsAerobicExercise.setAdapter(exerciseAdapter);
        // Aerobic rows are flat records with no group row, so the category is rebuilt from the
        // body part and icon that obtainTrainInfo copied onto each record. No program bean is
        // passed for these rows.
        nsAerobicExercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TrainingCategoryBean categoryBean = new TrainingCategoryBean();
                categoryBean.setBodypart(exerciseAdapter.getData().get(position).getBodyPart());
                categoryBean.setIcon(exerciseAdapter.getData().get(position).getBodyParIcon());
                categoryBean.setBodypartId(exerciseAdapter.getData().get(position).getBodypartId());

                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(), selectDay, categoryBean, null, exerciseAdapter.getItem(position)));
            }
        });

        dietAdapter = new IntroduceDietAdapter(getViewContext());
        nsIntroduceDiet.setAdapter(dietAdapter);
        nsIntroduceDiet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add-diet screen gets the selected day and this row's food record type id
                // converted to a string.
                startActivity(DietRecordActivity.getLaunchIntent(getViewContext(), selectDay, dietAdapter.getItem(position).getFoodRecondTypeId() + ""));
            }
        });
        sleepAdapter = new IntroduceSleepAdapter(getViewContext());
        nsIntroduceSleep.setAdapter(sleepAdapter);
        nsIntroduceSleep.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the whole day's data rather than the tapped row, because the
                // sleep list holds only a display text built from the sleep time.
                startActivity(SleepTimeSettingActivity.getLaunchIntent(getViewContext(), mOneDayTrainInfoBean.getSleepRecond().getSleepRecondId() + ""));
            }
        });
        weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
            @Override
            public void onWeekCalendarChanged(DateTime dateTime) {
                // The month and day are zero-padded to two digits by hand; for example, month 3
                // becomes "03" while 12 stays "12", which gives a year-MM-dd string.
                selectDay = dateTime.getYear() + "-" + (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear()) + "-" +
                        (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth());
                Log.e("selectDay", selectDay);

                // Each day change reloads that day, and the answer arrives through
                // obtainTrainInfo, which replaces every list.
                getPresenter().selectTrainRecondListByDate(selectDay);
            }
        });
    }

    /**
     * Both subscriptions go through bindToLifecycle, so they stop when the fragment's lifecycle
     * ends. The untagged String channel carries refresh requests, and the KEY_TIME channel carries
     * a sleep time text.
     */
    private void initRxBus() {
        RxBus.getDefault().
                toObservable(String.class)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Other strings on the untagged channel are ignored. The reload reuses
                        // selectDay, so it fetches whatever day is currently picked.
                        if (data.equals("KEY_REFRESH_DATA")) {
                            getPresenter().selectTrainRecondListByDate(selectDay);
                        }
                    }
                });
        RxBus.getDefault().
                toObservable(String.class, "KEY_TIME")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // The list is cleared first so that it holds exactly one entry, the new
                        // time, which is the same shape obtainTrainInfo builds from a loaded sleep
                        // record.
                        sleepAdapter.clear();
                        IntroduceSleepBean introduceSleepBean = new IntroduceSleepBean(data);
                        sleepAdapter.add(introduceSleepBean);
                    }
                });

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void obtainTrainInfo(OneDayTrainInfoBean data) {
        // The data is kept so the sleep list click can later read the sleep record id from it.
        mOneDayTrainInfoBean = data;

        // A unit is appended to each number: weeks, days, minutes and kilocalories, in that order
        // down to the calorie total.
        tvTotalTime.setText(data.getCycleNum() + "周");
        tvTrainDay.setText(data.getTrainNum() + "天");
        tvDayTime.setText(data.getAverageDuration() + "分钟");

        tvKcalTotla.setText(data.getTotalEatK() + "千卡");

        List<OneDayTrainInfoBean.TrainBodyPartBean> listBeans = new ArrayList<>();

        // 无氧运动
        for (int i = 0; i < data.getTrainBodyPartList().size(); i++) {
            // Groups whose haveOxygen flag is "1" are kept whole, with their nested records, for
            // the grouped anaerobic list. A flag other than "1" or "2" puts a group in neither
            // list.
            if (data.getTrainBodyPartList().get(i).getHaveOxygen().equals("1")) {
                listBeans.add(data.getTrainBodyPartList().get(i));
            }
        }
        // replaceAll also runs with an empty list, which removes the previous day's entries.
        anaerobicExerciseAdapter.replaceAll(listBeans);

        // 有氧运动
        List<OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean> hasOxlistBeans = new ArrayList<>();
        for (int i = 0; i < data.getTrainBodyPartList().size(); i++) {

            // Groups whose flag is "2" are flattened into single records. Each record gets its
            // group's body part and icon written onto it, because the aerobic click handler
            // rebuilds the category from those two fields.
            if (data.getTrainBodyPartList().get(i).getHaveOxygen().equals("2")) {
                for (int j = 0; j < data.getTrainBodyPartList().get(i).getTrainRecondList().size(); j++) {
                    data.getTrainBodyPartList().get(i).getTrainRecondList().get(j).setBodyPart(data.getTrainBodyPartList().get(i).getBodypart());

                    OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean trainRecondListBean =
                            data.getTrainBodyPartList().get(i).getTrainRecondList().get(j);

                    trainRecondListBean.setBodyParIcon(data.getTrainBodyPartList().get(i).getIcon());

                    hasOxlistBeans.add(trainRecondListBean);
                }
            }
        }
        // The aerobic list shows records in group order and then in record order, one row per
        // record.
        exerciseAdapter.replaceAll(hasOxlistBeans);

        // 饮食
        if (data.getFoodRecondList() != null && data.getFoodRecondList().size() > 0)
            dietAdapter.replaceAll(data.getFoodRecondList());
        else
            dietAdapter.replaceAll(new ArrayList<OneDayTrainInfoBean.FoodRecondBean>());

        // 睡眠
        sleepAdapter.clear();
        // Without a sleep record, the list stays empty after the clear above; with one, its time
        // becomes the single display entry.
        if (data.getSleepRecond() != null) {

            IntroduceSleepBean introduceSleepBean = new IntroduceSleepBean(data.getSleepRecond().getSleepRecondTime());
            sleepAdapter.add(introduceSleepBean);
        }

    }

    /**
     * Only the diet list is replaced here, and the training, sleep and summary views keep what
     * obtainTrainInfo set.
     */
    @Override
    public void obtainDietList(List<OneDayTrainInfoBean.FoodRecondBean> list) {
        dietAdapter.replaceAll(list);
    }

    @Override
    public void showBubble(boolean show) {
        nav.bubble(show);
    }

    @OnClick({R.id.tv_add_train, R.id.iv_calendar, R.id.iv_train_edit, R.id.iv_diet_edit, R.id.iv_sleep_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                startActivity(SportCalendarActivity.getLaunchIntent(getViewContext()));
                break;

            // Both add-train controls open the add-training screen with only the selected day and
            // no category or record, unlike the list row clicks.
            case R.id.tv_add_train:
            case R.id.iv_train_edit:
                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(), selectDay));
                break;

            default:
                break;
        }
    }
}
