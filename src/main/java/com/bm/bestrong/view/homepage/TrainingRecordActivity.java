/*
 * Shows one day's training record chosen from a week calendar, with summary figures and two
 * exercise lists. A date change formats the day as text and asks the presenter to load it, and the
 * result arrives in obtainTrainInfo. obtainTrainInfo splits the body parts by their haveOxygen
 * code: "1" goes grouped into one adapter, and "2" goes flattened into the other. Tapping a
 * record, the add text or the edit icon opens AddTrainingActivity for the selected day. A bus
 * message also reloads that day, and the subscription is dropped in onDestroy.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AerobicExerciseAdapter;
import com.bm.bestrong.adapter.MineAnaerobicExerciseAdapter;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.presenter.TrainingRecordPresenter;
import com.bm.bestrong.view.interfaces.TrainingRecordView;
import com.bm.bestrong.view.mine.AddTrainingActivity;
import com.bm.bestrong.view.mine.SportCalendarActivity;
import com.bm.bestrong.widget.calendar.calendar.WeekCalendar;
import com.bm.bestrong.widget.calendar.listener.OnWeekCalendarChangedListener;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import org.joda.time.DateTime;

/**
 *  运动记录
 */

public class TrainingRecordActivity extends AppBaseActivity<TrainingRecordView, TrainingRecordPresenter> implements TrainingRecordView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ns_aerobic_exercise)
    NoScrollingListView nsAerobicExercise;
    @Bind(R.id.iv_train_edit)
    ImageView ivTrainEdit;
    @Bind(R.id.tv_add_train)
    TextView tvAddTrain;
    @Bind(R.id.iv_calendar)
    ImageView ivCalendar;
    /**
     * Picking a date here is the only place selectDay is set, and each pick starts a data load.
     */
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
    /**
     * Holds the records of body parts marked "2", flattened into one list.
     */
    private AerobicExerciseAdapter exerciseAdapter;
    /**
     * Holds the body parts marked "1", each with its own records, as groups.
     */
    private MineAnaerobicExerciseAdapter anaerobicExerciseAdapter;
    /**
     * Holds the last response passed to obtainTrainInfo.
     */
    private OneDayTrainInfoBean mOneDayTrainInfoBean;

    /**
     * Holds the selected day as yyyy-MM-dd text, sent to the presenter and to AddTrainingActivity;
     * it stays null until the week calendar reports a date.
     */
    private String selectDay;
    /**
     * Kept so that onDestroy can stop listening to the bus.
     */
    private Subscription refreshSubscription;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_training_record;
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, TrainingRecordActivity.class);
    }

    @Override
    protected TrainingRecordPresenter createPresenter() {
        return new TrainingRecordPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nav.setTitle("训练记录");
        weekCalendar.setDefaultSelect(false);

        // A refresh request reloads whatever selectDay holds when the message arrives.
        initRxBus();
        anaerobicExerciseAdapter = new MineAnaerobicExerciseAdapter(getViewContext());
        lsAnaerobicExercise.setAdapter(anaerobicExerciseAdapter);
        anaerobicExerciseAdapter.setOnItemClick(new MineAnaerobicExerciseAdapter.onItemClick() {
            @Override
            public void onItemClick(int parentPosition, int childPosition, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean bean) {
                TrainingCategoryBean categoryBean = new TrainingCategoryBean();
                TrainingProgramBean programBean = new TrainingProgramBean();
                // parentPosition indexes the group list, so the category comes from the body part
                // while the program comes from the tapped record.
                categoryBean.setBodypart(anaerobicExerciseAdapter.getData().get(parentPosition).getBodypart());
                categoryBean.setIcon(anaerobicExerciseAdapter.getData().get(parentPosition).getIcon());
                categoryBean.setBodypartId(anaerobicExerciseAdapter.getData().get(parentPosition).getBodypartId());
                programBean.setMotionName(bean.getMotionName());
                programBean.setMotionId(bean.getMotionId());
                programBean.setCoverImg(bean.getCoverImg());
                // The tapped record is passed along with the selected day, the category and the
                // program.
                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(),selectDay,categoryBean,programBean,bean));
            }
        });

        exerciseAdapter = new AerobicExerciseAdapter(getViewContext());
        nsAerobicExercise.setAdapter(exerciseAdapter);
        nsAerobicExercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TrainingCategoryBean categoryBean = new TrainingCategoryBean();
                // obtainTrainInfo copied each record's body part name and icon onto it, so a list
                // position maps straight to one record.
                categoryBean.setBodypart(exerciseAdapter.getData().get(position).getBodyPart());
                categoryBean.setIcon(exerciseAdapter.getData().get(position).getBodyParIcon());
                categoryBean.setBodypartId(exerciseAdapter.getData().get(position).getBodypartId());
                // No program bean is sent for these records; the record itself is the last
                // argument.
                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(),selectDay,categoryBean,null, exerciseAdapter.getItem(position)));
            }
        });
        weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
            @Override
            public void onWeekCalendarChanged(DateTime dateTime) {
                // Month and day are zero-padded by hand: a month of 3 becomes "03", a day of 7
                // becomes "07", and a day of 12 stays "12".
                selectDay = dateTime.getYear() + "-" + (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear()) + "-" + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth());
                Log.e("selectDay",selectDay);
                // The presenter answers through obtainTrainInfo, which refills both lists.
                getPresenter().selectTrainRecondListByDate(selectDay);
            }
        });
    }

    private void initRxBus() {
        //接收刷新通知
        refreshSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Any other string on the bus is ignored; only this key reloads the
                        // current day.
                        if (data.equals("KEY_REFRESH_DATA")){
                            //刷新数据
                            getPresenter().selectTrainRecondListByDate(selectDay);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // refreshSubscription is null if init never ran.
        if (refreshSubscription != null) {
            // Unsubscribing stops the bus from calling into this activity's presenter after it is
            // destroyed.
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void obtainTrainInfo(OneDayTrainInfoBean data) {
        mOneDayTrainInfoBean = data;
        // Each figure gets a unit suffix: weeks, days and minutes.
        tvTotalTime.setText(data.getCycleNum()+"周");
        tvTrainDay.setText(data.getTrainNum()+"天");
        tvDayTime.setText(data.getAverageDuration()+"分钟");

        List<OneDayTrainInfoBean.TrainBodyPartBean> listBeans = new ArrayList<>();
        // equals is called on getHaveOxygen, so every body part must have a non-null code; a code
        // other than "1" or "2" shows in neither list.
        for (int i = 0; i < data.getTrainBodyPartList().size(); i++) {
            if (data.getTrainBodyPartList().get(i).getHaveOxygen().equals("1")){
                listBeans.add(data.getTrainBodyPartList().get(i));
            }
        }
        anaerobicExerciseAdapter.replaceAll(listBeans);

        List<OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean> hasOxlistBeans = new ArrayList<>();
        for (int i = 0; i < data.getTrainBodyPartList().size(); i++) {
            if (data.getTrainBodyPartList().get(i).getHaveOxygen().equals("2")){
                for (int j = 0; j < data.getTrainBodyPartList().get(i).getTrainRecondList().size(); j++) {
                    // The parent's name and icon are written into each record, which changes the
                    // data in place, so the flat list can still show the body part and pass it on
                    // when tapped.
                    data.getTrainBodyPartList().get(i).getTrainRecondList().get(j).setBodyPart(data.getTrainBodyPartList().get(i).getBodypart());
                    OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean trainRecondListBean = data.getTrainBodyPartList().get(i).getTrainRecondList().get(j);
                    trainRecondListBean.setBodyParIcon(data.getTrainBodyPartList().get(i).getIcon());
                    hasOxlistBeans.add(trainRecondListBean);
                }
            }
        }
        exerciseAdapter.replaceAll(hasOxlistBeans);



    }


    @OnClick({R.id.tv_add_train, R.id.iv_calendar, R.id.iv_train_edit})
    public void onViewClicked(View view) {
        // Branching is on the clicked view's id, since all three bound views share this handler.
        switch (view.getId()) {
            case R.id.iv_calendar:
                startActivity(SportCalendarActivity.getLaunchIntent(getViewContext()));
                break;
            // Edit and add share one path: they open the add screen with only the selected day and
            // no record.
            case R.id.iv_train_edit:
            case R.id.tv_add_train:
                startActivity(AddTrainingActivity.getLaunchIntent(getViewContext(),selectDay));
                break;
        }
    }
}
