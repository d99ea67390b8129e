/*
 * Screen that creates, edits or deletes one training record for a given date. Launched with only a
 * date, it starts with an empty form. Launched with a category, a record and optionally a program,
 * it fills in one of two forms (sets/reps when a program is given, time/distance otherwise), shows
 * the delete row and switches to update mode. The category and program are chosen in other
 * activities started for result with request codes 0 and 1, which replace categoryBean and
 * programBean. The "完成" button checks whichever form is visible and calls the presenter's add or
 * update method. Each success callback shows a toast, posts "KEY_REFRESH_DATA" on RxBus and
 * finishes.
 */
package com.bm.bestrong.view.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.presenter.AddTrainingPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.AddTrainingView;
import com.bm.bestrong.widget.MinutePicker;
import com.bm.bestrong.widget.TimePicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

/**
 * 添加训练
 */

public class AddTrainingActivity extends BaseActivity<AddTrainingView, AddTrainingPresenter> implements AddTrainingView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_train_class_image)
    ImageView ivTrainClassImage;
    @Bind(R.id.tv_train_class)
    TextView tvTrainClass;
    @Bind(R.id.iv_project_image)
    ImageView ivProjectImage;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_time_meter)
    TextView tvTimeMeter;
    @Bind(R.id.ll_anaerobic_exercise)
    LinearLayout llAnaerobicExercise;
    @Bind(R.id.tv_time_aerobic_exercise)
    TextView tvTimeAerobicExercise;
    /**
     * Although named like a label, this is an EditText. The binder casts the view to this type, so
     * the layout must use an EditText for this id.
     */
    @Bind(R.id.tv_distance)
    EditText tvDistance;
    @Bind(R.id.ll_aerobic_exercise)
    LinearLayout llAerobicExercise;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Group count, repetitions and power level are typed in as text. On update they are parsed
     * with Integer.valueOf, but on add they are sent as strings.
     */
    @Bind(R.id.tv_group_num)
    EditText tvGroupNum;
    @Bind(R.id.tv_times)
    EditText tvTimes;
    @Bind(R.id.tv_power_level)
    EditText tvPowerLevel;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Extra keys shared by both getLaunchIntent overloads and init. Renaming one side alone would
     * make init read null.
     */
    private static final String DATE = "DATE";
    private static final String TrainingCategoryBean = "TrainingCategoryBean";
    private static final String TrainingProgramBean = "TrainingProgramBean";
    private static final String TrainRecondListBean = "TrainRecondListBean";
    /**
     * Read from the DATE extra and used only by the two add calls; updates do not send a date.
     */
    public String trainDate;
    /**
     * Comes from the launch extra or from a category picker result. It must be non-null before
     * saving and before opening the project picker, which needs its bodypart id.
     */
    private TrainingCategoryBean categoryBean;
    private TrainingProgramBean programBean;
    /**
     * The record being edited. Its id is the key for both updateTrainRecond and deleteTrainRecond.
     */
    private OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean Info;
    private TimePicker timePicker;
    private MinutePicker minutePicker;

    /**
     * Set only in init, and only when a category extra is present. onActivityResult never resets
     * it, so a record opened for editing stays in update mode even after a new category is picked.
     */
    private boolean isUpdateTrainRecord = false;

    /**
     * Create-mode launch: with no category extra, init leaves isUpdateTrainRecord false and
     * nothing is filled in.
     */
    public static Intent getLaunchIntent(Context context, String date) {
        Intent intent = new Intent(context, AddTrainingActivity.class);
        intent.putExtra(DATE, date);
        return intent;
    }

    /**
     * Edit-mode launch. Pass a null programBean for a time/distance record and a non-null one for
     * a sets/reps record; init reads each value back with getSerializableExtra.
     */
    public static Intent getLaunchIntent(Context context, String date, TrainingCategoryBean categoryBean, TrainingProgramBean programBean, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean info) {
        Intent intent = new Intent(context, AddTrainingActivity.class);
        intent.putExtra(DATE, date);
        intent.putExtra(TrainingCategoryBean, categoryBean);
        intent.putExtra(TrainingProgramBean, programBean);
        intent.putExtra(TrainRecondListBean, info);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_training;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("训练记录");
        trainDate = getIntent().getStringExtra(DATE);

        categoryBean = (TrainingCategoryBean) getIntent().getSerializableExtra(TrainingCategoryBean);
        programBean = (TrainingProgramBean) getIntent().getSerializableExtra(TrainingProgramBean);
        Info = (OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean) getIntent().getSerializableExtra(TrainRecondListBean);

        // Update mode depends only on the category extra, not on Info. The two fill-in branches
        // below, however, also require Info.
        if (categoryBean != null) {
            isUpdateTrainRecord = true;
        }
        // With category, program and record, the sets/reps form is filled; numbers become text
        // through string concatenation, e.g. a group count of 3 becomes "3". With no program, only
        // the category and the time/distance fields are filled. If Info is null, neither branch
        // runs and the layout keeps its own default visibility.
        if (categoryBean != null && programBean != null && Info != null) {
            //有氧训练
            llAnaerobicExercise.setVisibility(View.VISIBLE);
            llAerobicExercise.setVisibility(View.GONE);
            tvTrainClass.setText(categoryBean.getBodypart());
            tvProjectName.setText(programBean.getMotionName());
            GlideLoadUtil.loadWithDefault(getViewContext(), ivProjectImage, ImageUrl.getPublicSpaceCompleteUrl(programBean.getCoverImg()));
            GlideLoadUtil.loadWithDefault(getViewContext(), ivTrainClassImage, ImageUrl.getPublicSpaceCompleteUrl(categoryBean.getIcon()));
            tvTime.setText(Info.getTrainRecondTime());
            tvGroupNum.setText(Info.getGroupNum() + "");
            tvTimes.setText(Info.getTimeNum() + "");
            tvPowerLevel.setText(Info.getPowerLevel() + "");
            tvTimeMeter.setText(Info.getSlotTime());
            llDelete.setVisibility(View.VISIBLE);
        } else if (categoryBean != null && programBean == null && Info != null) {
            //无氧训练
            llAnaerobicExercise.setVisibility(View.GONE);
            llAerobicExercise.setVisibility(View.VISIBLE);
            tvTrainClass.setText(categoryBean.getBodypart());
            GlideLoadUtil.loadWithDefault(getViewContext(), ivTrainClassImage, ImageUrl.getPublicSpaceCompleteUrl(categoryBean.getIcon()));
            tvDistance.setText(Info.getDistance() + "");
            tvTimeAerobicExercise.setText(Info.getTrainRecondTime());
            llDelete.setVisibility(View.VISIBLE);
        }


        // Which check chain runs depends only on which form container is currently visible, not on
        // the mode. Each chain shows the first failing check as a toast and stops without calling
        // the presenter.
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time/distance form: category, then time range, then distance. For example, a
                // chosen category with an empty time shows "请选择训练时间" even if the distance is also
                // empty.
                if (llAerobicExercise.getVisibility() == View.VISIBLE) {  //如果是无氧训练部分
                    if (categoryBean == null) {
                        ToastMgr.show("请选择训练类别");
                    } else if (TextUtils.isEmpty(getText(tvTimeAerobicExercise))) {
                        ToastMgr.show("请选择训练时间");
                    } else if (TextUtils.isEmpty(getText(tvDistance))) {
                        ToastMgr.show("请输入距离");
                    } else {
                        if (isUpdateTrainRecord) {
                            // Update of a time/distance record sends null for the program and slot
                            // time and zeros for the three counts; only category, time range and
                            // distance carry values.
                            getPresenter().updateTrainRecond(Info.getTrainRecondId() + "", categoryBean.getBodypartId() + "", null, getText(tvTimeAerobicExercise), 0, 0, 0, null, getText(tvDistance), null);
                        } else {
                            // Create path: it sends trainDate instead of a record id.
                            getPresenter().addNoOxygenTrainRecond(categoryBean.getBodypartId() + "", trainDate, getText(tvTimeAerobicExercise), getText(tvDistance), null);
                        }
                    }
                } else {
                    //如果是有氧训练部分
                    if (categoryBean == null) {
                        ToastMgr.show("请选择训练类别");
                    } else if (programBean == null) {
                        ToastMgr.show("请选择训练项目");
                    } else if (TextUtils.isEmpty(getText(tvTime))) {
                        ToastMgr.show("请选择训练时间");
                    } else if (TextUtils.isEmpty(getText(tvGroupNum))) {
                        ToastMgr.show("请输入组数");
                    } else if (TextUtils.isEmpty(getText(tvTimes))) {
                        ToastMgr.show("请输入次数");
                    } else if (TextUtils.isEmpty(getText(tvPowerLevel))) {
                        ToastMgr.show("请输入力量级别");
                    } else if (TextUtils.isEmpty(getText(tvTimeMeter))) {
                        ToastMgr.show("请选择间隙时间");
                    } else {
                        if (isUpdateTrainRecord) {
                            // Sets/reps update: the three counts are converted to integers here,
                            // while the add call below passes the same fields as raw strings.
                            getPresenter().updateTrainRecond(Info.getTrainRecondId() + "", categoryBean.getBodypartId() + "", programBean.getMotionId() + "", getText(tvTime), Integer.valueOf(getText(tvGroupNum)), Integer.valueOf(getText(tvTimes)), Integer.valueOf(getText(tvPowerLevel)), getText(tvTimeMeter), null, null);
                        } else {
                            getPresenter().addHaveOxygenTrainRecond(categoryBean.getBodypartId() + "", programBean.getMotionId() + "", trainDate, getText(tvTime), getText(tvGroupNum), getText(tvTimes), getText(tvPowerLevel), getText(tvTimeMeter));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected AddTrainingPresenter createPresenter() {
        return new AddTrainingPresenter();
    }

    @OnClick({R.id.tv_train_class, R.id.tv_project_name, R.id.tv_time, R.id.tv_group_num, R.id.tv_times, R.id.tv_power_level, R.id.tv_time_meter, R.id.tv_time_aerobic_exercise, R.id.tv_distance, R.id.ll_delete})
    public void onViewClicked(View view) {
        // Dispatches on the view id. The ids of the four EditTexts reach here too but match no
        // case, so nothing happens for them.
        switch (view.getId()) {
            case R.id.tv_train_class:
                // Request code 0 is matched in onActivityResult as the category result. The
                // current categoryBean, possibly null, is handed to the picker.
                startActivityForResult(TrainingCategoryActivity.getLaunchIntent(getViewContext(), categoryBean), 0);
                break;
            case R.id.tv_project_name:
                // The program picker is scoped by the category's bodypart id, so it cannot open
                // without a category.
                if (categoryBean == null) {
                    ToastMgr.show("请选择训练类别");
                    break;
                }
                startActivityForResult(TrainingProgramActivity.getLaunchIntent(getViewContext(), programBean, categoryBean.getBodypartId()), 1);
                break;
            case R.id.tv_time:
                // The picker is kept in a field so its callback can dismiss it. Parts
                // "08","30","09","15" would show "08:30-09:15".
                timePicker = new TimePicker(getViewContext(), new TimePicker.onTimeSelected() {
                    @Override
                    public void onTimeSelect(String startHour, String startMin, String endHour, String endMin) {
                        timePicker.dismiss();
                        tvTime.setText(startHour + ":" + startMin + "-" + endHour + ":" + endMin);
                    }
                });
                timePicker.showAtBottom(nav);
                break;
            case R.id.tv_time_meter:
                // Rest time text is minutes then seconds, e.g. "1","30" becomes "1分30秒". The form
                // check only requires that it is non-empty.
                minutePicker = new MinutePicker(getViewContext(), new MinutePicker.onTimeSelected() {
                    @Override
                    public void onTimeSelect(String min, String ss) {
                        minutePicker.dismiss();
                        tvTimeMeter.setText(min + "分" + ss + "秒");
                    }
                });
                minutePicker.showAtBottom(nav);
                break;
            case R.id.tv_time_aerobic_exercise:
                timePicker = new TimePicker(getViewContext(), new TimePicker.onTimeSelected() {
                    @Override
                    public void onTimeSelect(String startHour, String startMin, String endHour, String endMin) {
                        timePicker.dismiss();
                        tvTimeAerobicExercise.setText(startHour + ":" + startMin + "-" + endHour + ":" + endMin);
                    }
                });
                timePicker.showAtBottom(nav);
                break;

            case R.id.ll_delete:

                // Deletion runs only after the positive button is pressed, and it uses Info's
                // record id. The delete row is shown only by init's fill-in branches, which both
                // require Info.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("要删除训练记录吗？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().deleteTrainRecond(Info.getTrainRecondId() + "");
                    }
                }).setNegativeButton("取消", null).show();


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press in the picker, leave the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 0://训练分类返回
                    String categoryId = data.getStringExtra("KEY_TRAINING_CATEGORY");
                    // The category key decides which form becomes visible, and categoryBean is
                    // replaced in both cases. Any other value leaves visibility and categoryBean
                    // as they were before the lines below run.
                    switch (categoryId) {
                        case "KEY_TRAINING_CATEGORY_AEROBIC_TRAINING"://有氧训练
                            llAerobicExercise.setVisibility(View.VISIBLE);
                            llAnaerobicExercise.setVisibility(View.GONE);
                            categoryBean = (TrainingCategoryBean) data.getSerializableExtra("KEY_TRAINING_CATEGORY_BEAN");
                            break;
                        case "KEY_TRAINING_CATEGORY_ANAEROBIC_EXERCISE":// 无氧
                            llAnaerobicExercise.setVisibility(View.VISIBLE);
                            llAerobicExercise.setVisibility(View.GONE);
                            categoryBean = (TrainingCategoryBean) data.getSerializableExtra("KEY_TRAINING_CATEGORY_BEAN");
                            break;
                    }
                    GlideLoadUtil.loadWithDefault(getViewContext(), ivTrainClassImage, ImageUrl.getPublicSpaceCompleteUrl(categoryBean.getIcon()));
                    tvTrainClass.setText(categoryBean.getBodypart());
                    // A new category clears the shown project image and name, and the programBean
                    // field, so a project must be chosen again.
                    programBean = null;
                    GlideLoadUtil.loadWithDefault(getViewContext(), ivProjectImage, R.mipmap.default_image);
                    tvProjectName.setText("");
                    break;
                case 1://训练项目返回
                    // Request code 1 is the project picker. The new program replaces the old one
                    // and its cover and name are shown.
                    programBean = (TrainingProgramBean) data.getSerializableExtra("KEY_TRAINING_PROGRAM_BEAN");
                    GlideLoadUtil.loadWithDefault(getViewContext(), ivProjectImage, ImageUrl.getPublicSpaceCompleteUrl(programBean.getCoverImg()));
                    tvProjectName.setText(programBean.getMotionName());
                    break;
            }
        }
    }

    /**
     * All four success callbacks follow the same order: toast, broadcast "KEY_REFRESH_DATA" so
     * listeners reload, then close this screen.
     */
    @Override
    public void obtainAddHaveOxygenSuccess() {
        ToastMgr.show("添加有氧训练成功");
        RxBus.getDefault().send("KEY_REFRESH_DATA");
        finish();
    }

    @Override
    public void obtainAddNoOxygenSuccess() {
        ToastMgr.show("添加无氧训练成功");
        RxBus.getDefault().send("KEY_REFRESH_DATA");
        finish();
    }

    @Override
    public void updateSuccess() {
        ToastMgr.show("修改训练记录成功");
        RxBus.getDefault().send("KEY_REFRESH_DATA");
        finish();
    }

    @Override
    public void deleteSuccess() {
        ToastMgr.show("已删除当前训练");
        RxBus.getDefault().send("KEY_REFRESH_DATA");
        finish();
    }
}
