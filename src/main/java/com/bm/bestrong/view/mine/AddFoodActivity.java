/*
 * Drives a food-category screen made of a ListView of categories filled by the presenter, a search
 * box with a search icon, and a summary bar that totals the calories of the foods held in App's
 * shared list. init wires the list, the search box and the icon, then asks the presenter for
 * categories with a null keyword. Results return through obtainFoodClassification or
 * obtainDataIsEmpty. The summary is recomputed from App's list in onStart and after each delete in
 * the popup that onViewClicked opens, so App's list is the state that the bar, the popup and the
 * delete handlers all read and change.
 */
package com.bm.bestrong.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.FoodClassificationAdapter;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.module.bean.FoodClassificationBean;
import com.bm.bestrong.presenter.AddFoodPresenter;
import com.bm.bestrong.view.interfaces.AddFoodView;
import com.bm.bestrong.widget.SeeSelectFoodPopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class AddFoodActivity extends BaseActivity<AddFoodView, AddFoodPresenter> implements AddFoodView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_classification)
    ListView LsClassification;
    @Bind(R.id.tv_has_choose)
    TextView tvHasChoose;
    @Bind(R.id.tv_see_select)
    TextView tvSeeSelect;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_food_icon)
    ImageView ivFoodIcon;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_text1)
    TextView tvText1;
    @Bind(R.id.tv_text2)
    TextView tvText2;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Holds the categories shown in LsClassification. obtainFoodClassification replaces its
     * contents, and item clicks read from it by position.
     */
    private FoodClassificationAdapter adapter;
    /**
     * Kept as a field so the delete callbacks can refresh the popup that is currently open. It is
     * replaced on each click of tv_see_select.
     */
    private SeeSelectFoodPopWindow seeSelectFoodPopWindow;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddFoodActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_food;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("添加食物");

        adapter = new FoodClassificationAdapter(getViewContext());
        LsClassification.setAdapter(adapter);
        LsClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter directly, including the blank bean that
                // obtainFoodClassification puts at index 0. The type id is passed on as a string.
                startActivity(FoodClassificationDetailActivity.getLaunchIntent(getViewContext(),
                        adapter.getItem(i).getFoodTypeName(),
                        adapter.getItem(i).getFoodTypeId() + ""));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's search action, or on an unspecified action whose
                // event is null or a key-down, so a hardware Enter triggers once rather than on
                // both down and up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    getPresenter().selectFoodType(getText(etSearch));
                }
                // Returning true consumes every editor action, including ones that do not start a
                // search.
                return true;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().selectFoodType(getText(etSearch));
            }
        });
        // The first load passes null rather than the field's text, unlike the two search paths
        // above.
        getPresenter().selectFoodType(null);
    }

    @Override
    protected AddFoodPresenter createPresenter() {
        return new AddFoodPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recomputed each time the activity becomes visible, so changes made to App's food list
        // while another screen was on top show on return.
        calculatorKcal();

    }

    /**
     * Each food adds getFoodParam() / 100.0 * getKe().intValue() to a double running total, which
     * is rounded only for display. Example: a total of 10, param 33 and ke 10 give 13.3.
     */
    private void calculatorKcal() {
        List<FoodBean> foodBeanList = App.getInstance().getFoodBeans();
        // An empty list takes the else branch: the count badge is hidden, the colours turn grey
        // and the total reads 0.
        if (foodBeanList.size() > 0) {
            double kcal = 0;
            for (int i = 0; i < foodBeanList.size(); i++) {
                kcal += foodBeanList.get(i).getFoodParam() / 100.0 * foodBeanList.get(i).getKe().intValue();
            }
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(foodBeanList.size() + "");
            ivFoodIcon.setBackgroundResource(R.mipmap.icon_add_food_choose);
            tvHasChoose.setText(Math.round(kcal) + "");
            // The limit check uses the unrounded total, so a total of 1500.4 against a limit of
            // 1500 turns red even though the bar shows 1500.
            if (kcal > App.getInstance().getMaxSuggestCal()) {
                tvText1.setTextColor(getResources().getColor(R.color.red));
                tvText2.setTextColor(getResources().getColor(R.color.red));
                tvHasChoose.setTextColor(getResources().getColor(R.color.red));
                tvText2.setText("千卡(超过要求)");
            } else {
                tvHasChoose.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText2.setText("千卡");
            }

            tvSeeSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvNum.setVisibility(View.GONE);
            ivFoodIcon.setBackgroundResource(R.mipmap.icon_add_food_unchoose);
            tvText1.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvText2.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvHasChoose.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvHasChoose.setText("0");
            tvText2.setText("千卡");
            tvSeeSelect.setBackgroundColor(Color.parseColor("#9b9b9b"));
        }
    }

    @OnClick(R.id.tv_see_select)
    public void onViewClicked() {
        // A new popup is built on every click. Its delete callbacks change App's list directly,
        // and calculatorKcal runs from onStart and after a delete.
        seeSelectFoodPopWindow = new SeeSelectFoodPopWindow(getViewContext());
        seeSelectFoodPopWindow.showAtBottom(nav);
        seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
        seeSelectFoodPopWindow.setOnDeleteClick(new SeeSelectFoodPopWindow.onDeleteClick() {
            @Override
            public void onDeleteClickListener(int position) {
                // Removes the popup's position from App's list itself, then hands the list back to
                // the popup and recomputes the bar, so both match the shortened list.
                App.getInstance().getFoodBeans().remove(position);
                seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
                calculatorKcal();
            }

            @Override
            public void onAllDeleteClick() {
                new AlertDialog.Builder(getViewContext())
                        .setTitle("提示")
                        .setMessage("确认清空全部所选食物吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing happens only after the dialog's positive button. The
                                // popup is handed App's list again before it is dismissed, and the
                                // bar is recomputed last.
                                App.getInstance().setFoodBeans(null);
                                seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
                                seeSelectFoodPopWindow.dismiss();
                                calculatorKcal();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        // The suggestion text is rebuilt from App's min and max values each time the popup opens.
        seeSelectFoodPopWindow.setSuggest("建议" + App.getInstance().getMinSuggestCal() + "-" + App.getInstance().getMaxSuggestCal() + "千卡");
    }

    @Override
    public void obtainFoodClassification(List<FoodClassificationBean> list) {
        // Inserts a fresh, empty bean at the head of the caller's list, shifting every category
        // down one position. The list is changed in place before replaceAll.
        list.add(0, new FoodClassificationBean());
        adapter.replaceAll(list);
    }

    @Override
    public void obtainDataIsEmpty() {
        // Only shows a toast; this method leaves the adapter's contents as they were.
        ToastMgr.show("没有符合搜索关键字的食物分类");
    }

}
