/*
 * Edits one meal's food record for a given date and meal type: it loads the record, lets the user
 * change or delete each food's amount, adds foods picked on another screen, and saves the list
 * back. init reads the date and type id from the launch intent and asks the presenter for the
 * record. The record comes back through obtainFoodRecond into mRecondBean and the adapter. Foods
 * chosen in AddFoodActivity arrive through the shared App instance and are merged in onStart. The
 * nav-bar done action turns the adapter's foods into JSON and sends the update, after which
 * obtainUpdateSuccess posts a refresh event on RxBus and closes the screen.
 */
package com.bm.bestrong.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DietRecordAdapter;
import com.bm.bestrong.module.bean.DietRecordRequestBean;
import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.bm.bestrong.module.bean.OneDayFoodRecondBean;
import com.bm.bestrong.presenter.DietRecordPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.DietRecordView;
import com.bm.bestrong.widget.SelectKePopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DietRecordActivity extends BaseActivity<DietRecordView, DietRecordPresenter> implements DietRecordView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_foods)
    NoScrollingListView lsFoods;
    @Bind(R.id.iv_train_class_image)
    ImageView ivTrainClassImage;
    @Bind(R.id.tv_diet_name)
    TextView tvDietName;
    @Bind(R.id.tv_time)
    EditText tvTime;
    @Bind(R.id.tv_suggest)
    TextView tvSuggest;
    @Bind(R.id.tv_kcal)
    EditText tvKcal;
    @Bind(R.id.tv_add_train)
    TextView tvAddTrain;
    /**
     * Date and meal-type id taken from the launch intent, used only for the initial fetch.
     */
    private String searchDate;
    private String foodRecondTypeId;
    private DietRecordAdapter adapter;
    private SelectKePopWindow selectKePopWindow;
    /**
     * Record returned by the presenter. Until it arrives, the done action does nothing.
     */
    private OneDayFoodRecondBean mRecondBean;

    /**
     * init reads both extras back under the same keys, so the keys here and there must match.
     */
    public static Intent getLaunchIntent(Context context, String searchDate, String foodRecondTypeId) {
        Intent intent = new Intent(context, DietRecordActivity.class);
        intent.putExtra("KEY_SEARCH_DATE", searchDate);
        intent.putExtra("KEY_FOODRECONDTYPE_ID", foodRecondTypeId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_diet_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("饮食记录");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row becomes a pair of strings for food id and amount. For example, food 12
                // at amount 150 gives ("12", "150"), and Gson turns the list into the JSON array
                // sent as the food list.
                List<DietRecordRequestBean> recordRequestBeans = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    recordRequestBeans.add(new DietRecordRequestBean("" + adapter.getItem(i).getFoodId(), "" + adapter.getItem(i).getFoodNum()));
                }
                // Without a loaded record there is no time or record id to send, so the update is
                // skipped.
                if (mRecondBean == null) {
                    return;
                }
                getPresenter().updateFoodRecond(mRecondBean.getFoodRecondTime(), mRecondBean.getFoodRecondId() + "", new Gson().toJson(recordRequestBeans));
            }
        });
        searchDate = getIntent().getStringExtra("KEY_SEARCH_DATE");
        foodRecondTypeId = getIntent().getStringExtra("KEY_FOODRECONDTYPE_ID");
        adapter = new DietRecordAdapter(getViewContext());
        lsFoods.setAdapter(adapter);
        lsFoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A new picker is made for each tap and kept in the field so its callbacks can
                // dismiss it. position is final so those callbacks edit the row that was tapped.
                selectKePopWindow = new SelectKePopWindow(getViewContext(), new SelectKePopWindow.onNumSelected() {
                    @Override
                    public void onTimeSelect(String num) {
                        // The picker reports the amount as text, which is parsed into the food's
                        // integer amount.
                        adapter.getItem(position).setFoodNum(Integer.valueOf(num));
                        adapter.notifyDataSetChanged();
                        selectKePopWindow.dismiss();
                    }

                    @Override
                    public void onDeleteClick() {
                        new AlertDialog.Builder(getViewContext())
                                .setTitle("提示")
                                .setMessage("确认删除当前食物吗？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        adapter.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // The total is recomputed from the remaining rows. For
                                        // example, if rows of 120 and 80 are left after deleting a
                                        // 50 row, the field shows 200千卡.
                                        int kcal = 0;
                                        for (int k = 0; k < adapter.getData().size(); k++) {
                                            kcal += adapter.getData().get(k).getFoodParam();
                                        }
                                        tvKcal.setText(kcal + "千卡");
                                        selectKePopWindow.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
                // The title is set after the picker is shown, using the tapped item's food name.
                selectKePopWindow.showAtBottom(nav);
                selectKePopWindow.setTitle(adapter.getItem(position).getFoodName());
            }
        });
        // Loads the saved record for this date and meal type. The reply arrives in
        // obtainFoodRecond.
        getPresenter().selectFoodRecondByDateAndRecondTypeId(searchDate, foodRecondTypeId);
    }

    @Override
    protected DietRecordPresenter createPresenter() {
        return new DietRecordPresenter();
    }

    @OnClick({R.id.tv_diet_name, R.id.tv_add_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_diet_name:
                // onActivityResult matches request code 1 to apply the chosen meal name and image.
                startActivityForResult(MealNameChooseActivity.getLaunchIntent(getViewContext()), 1);
                break;
            case R.id.tv_add_train:
                startActivity(AddFoodActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carries the chosen meal type under KEY_MEAL_NAME, so a cancelled
        // choice leaves the header unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    FoodRecondTypeBean recondTypeBean = (FoodRecondTypeBean) data.getSerializableExtra("KEY_MEAL_NAME");
                    GlideLoadUtil.loadWithDefault(getViewContext(), ivTrainClassImage, ImageUrl.getPublicSpaceCompleteUrl(recondTypeBean.getFoodRecondTypeImg()));
                    tvDietName.setText(recondTypeBean.getFoodRecondTypeName());
                    break;
            }
        }
    }

    /**
     * Runs on first show and on each return to this screen, for example from AddFoodActivity.
     * Foods stored on App are merged in, and any existing row with the same food id is removed
     * first so the picked entry replaces it. Only the first matching row is removed for each
     * picked food. For example, rows with ids 3 and 7 plus picked ids 7 and 9 leave row 3, then 7
     * and 9 are appended.
     */
    @Override
    protected void onStart() {
        super.onStart();
        for (int i = 0; i < App.getInstance().getFoodBeans().size(); i++) {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (adapter.getItem(j).getFoodId() == App.getInstance().getFoodBeans().get(i).getFoodId()) {
                    adapter.remove(j);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        adapter.addAll(DataCreator.getDietRecordBean(App.getInstance().getFoodBeans()));
        // This sum runs after the removals and after addAll, so re-added foods are counted.
        int kcal = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            kcal += adapter.getData().get(i).getFoodParam();
        }
        tvKcal.setText(kcal + "千卡");
        // Clearing the shared list stops the same picks from being merged again on the next
        // onStart.
        App.getInstance().setFoodBeans(null);
    }

    /**
     * Fills the header from the record and replaces the rows. The total shown here is the record's
     * own total, not a sum of the rows, until a later edit recomputes it.
     */
    @Override
    public void obtainFoodRecond(OneDayFoodRecondBean data) {
        mRecondBean = data;
        GlideLoadUtil.loadWithDefault(getViewContext(), ivTrainClassImage, ImageUrl.getPublicSpaceCompleteUrl(data.getFoodRecondTypeImg()));
        tvDietName.setText(data.getFoodRecondTypeName());
        tvTime.setText(data.getFoodRecondTime());
        tvSuggest.setText("建议" + data.getMinSuggestCal() + "-" + data.getMaxSuggestCal() + "千卡");
        tvKcal.setText(data.getFoodTotal() + "千卡");
        adapter.replaceAll(data.getFoodRecondDetailList());
        // The maximum suggested calories is stored on the App instance as an int, dropping any
        // fraction.
        App.getInstance().setMaxSuggestCal((int) data.getMaxSuggestCal());
    }

    @Override
    public void obtainUpdateSuccess() {
        showToast("饮食更新成功");
        // Posts the refresh key on the default RxBus so subscribers listening for it can reload
        // before this screen closes.
        RxBus.getDefault().send("KEY_REFRESH_DATA");
        finish();
    }
}
