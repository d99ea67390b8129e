/*
 * Lets the user pick foods from one category, with a gram amount for each, and keeps a live
 * kilocalorie total against a suggested limit. The caller supplies a category name and id through
 * getLaunchIntent. init reads them, sets up the grid, search box and item taps, and asks the
 * presenter for the list, which comes back through obtainFoodList or obtainDataIsEmpty. Chosen
 * foods live in the list held by App, while the adapter items carry matching select and gram
 * state. Every change to the selection ends in calculatorKcal, which redraws the summary bar, and
 * a popup lets the user review and delete choices.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ClassificationDetailAdapter;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.presenter.FoodClassificationDetailPresenter;
import com.bm.bestrong.view.interfaces.FoodClassificationDetailView;
import com.bm.bestrong.widget.SeeSelectFoodPopWindow;
import com.bm.bestrong.widget.SelectKePopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class FoodClassificationDetailActivity extends BaseActivity<FoodClassificationDetailView, FoodClassificationDetailPresenter> implements FoodClassificationDetailView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.gv_classification_detail)
    GridView gvClassificationDetail;
    @Bind(R.id.tv_has_choose)
    TextView tvHasChoose;
    @Bind(R.id.tv_see_select)
    TextView tvSeeSelect;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_food_icon)
    ImageView ivFoodIcon;
    @Bind(R.id.tv_text1)
    TextView tvText1;
    @Bind(R.id.tv_text2)
    TextView tvText2;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Holds the grid's FoodBean items; their isSelect flag and ke grams mirror whether each one is
     * in App's chosen list.
     */
    private ClassificationDetailAdapter adapter;
    private String typeName;
    /**
     * Category id from the intent; the value "-1" is sent to the presenter as null.
     */
    private String id;
    private SelectKePopWindow selectKePopWindow;
    private SeeSelectFoodPopWindow seeSelectFoodPopWindow;

    /**
     * The two extra keys must match the ones init reads back.
     */
    public static Intent getLaunchIntent(Context context, String typeName, String id) {
        Intent intent = new Intent(context, FoodClassificationDetailActivity.class);
        intent.putExtra("KEY_FOOD_TYPE_NAME", typeName);
        intent.putExtra("KEY_FOOD_TYPE_ID", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_food_calssificaiton_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        typeName = getIntent().getStringExtra("KEY_FOOD_TYPE_NAME");
        id = getIntent().getStringExtra("KEY_FOOD_TYPE_ID");
        // The right nav button, labelled 完成 (done), just closes the screen; the choices are
        // already stored in App.
        nav.setTitle(typeName);
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ClassificationDetailAdapter(getViewContext());
        gvClassificationDetail.setAdapter(adapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs on the keyboard's search action, or on an unspecified action that
                // arrives with no key event or with a key-down, so a hardware Enter press triggers
                // once rather than on both down and up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // Searches the typed text within this category, or with a null category when
                    // id is "-1".
                    getPresenter().selectFoodList(getText(etSearch), "-1".equals(id) ? null : id);
                }
                // Returning true consumes every editor action, including ones that did not start a
                // search.
                return true;
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                getPresenter().selectFoodList(getText(etSearch), "-1".equals(id) ? null : id);
            }
        });

        gvClassificationDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // An unselected food opens a gram picker that can only add it; a selected one
                // opens a picker that can change the grams or remove the food.
                if (!adapter.getItem(position).isSelect) {
                    selectKePopWindow = new SelectKePopWindow(getViewContext(), new SelectKePopWindow.onNumSelected() {
                        @Override
                        public void onTimeSelect(String num) {
                            adapter.getItem(position).setSelect(true);
                            // num must parse as a decimal integer; it becomes the gram amount that
                            // calculatorKcal multiplies.
                            adapter.getItem(position).setKe(Integer.parseInt(num));
                            adapter.notifyDataSetChanged();
                            selectKePopWindow.dismiss();
                            // Adding the food to App's list is what makes it count toward the
                            // total and appear in the review popup.
                            App.getInstance().addFoodBean(adapter.getItem(position));
                            calculatorKcal();
                        }

                        @Override
                        public void onDeleteClick() {

                        }
                    });
                    selectKePopWindow.showAtBottom(nav);
                    selectKePopWindow.setTitle("食材");
                    // The subtitle shows the food name and its kcal per 100 g, for example
                    // 250千卡/100克.
                    selectKePopWindow.setFoodNameKcal(adapter.getItem(position).getFoodName(), adapter.getItem(position).getFoodParam() + "千卡/100克");
                } else {
                    selectKePopWindow = new SelectKePopWindow(getViewContext(), new SelectKePopWindow.onNumSelected() {
                        @Override
                        public void onTimeSelect(String num) {
                            adapter.getItem(position).setKe(Integer.parseInt(num));
                            adapter.notifyDataSetChanged();
                            selectKePopWindow.dismiss();
                            App.getInstance().addFoodBean(adapter.getItem(position));
                            calculatorKcal();
                        }

                        @Override
                        public void onDeleteClick() {
                            // Removal reverses the add path: clear the grams and selection on the
                            // grid item, then drop it from App's list and recount.
                            adapter.getItem(position).setKe(null);
                            adapter.getItem(position).setSelect(false);
                            adapter.notifyDataSetChanged();
                            selectKePopWindow.dismiss();
                            App.getInstance().removeFoodBean(adapter.getItem(position));
                            calculatorKcal();
                        }
                    });
                    selectKePopWindow.showAtBottom(nav);
                    selectKePopWindow.setTitle(adapter.getItem(position).getFoodName());
                }
            }
        });
        // The first load uses no keyword and the same "-1" to null mapping as the searches.
        getPresenter().selectFoodList(null, "-1".equals(id) ? null : id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The total is recomputed on each start, so the bar matches App's list as it stands,
        // including changes made while this screen was away.
        calculatorKcal();
    }

    @Override
    protected FoodClassificationDetailPresenter createPresenter() {
        return new FoodClassificationDetailPresenter();
    }

    private void calculatorKcal() {
        List<FoodBean> foodBeanList = App.getInstance().getFoodBeans();
        if (foodBeanList.size() > 0) {
            double kcal = 0;
            // For example, 250 kcal/100 g at 40 g plus 50 kcal/100 g at 200 g gives 100 + 100 =
            // 200, displayed as 200.
            for (int i = 0; i < foodBeanList.size(); i++) {
                // getFoodParam is kcal per 100 g and getKe is grams, so each item adds param / 100
                // * ke to a double running total, which is rounded only for display.
                kcal += (foodBeanList.get(i).getFoodParam() / 100d) * foodBeanList.get(i).getKe();
            }
            tvNum.setVisibility(View.VISIBLE);
            // The badge shows the number of chosen foods, not the total grams.
            tvNum.setText(foodBeanList.size() + "");
            ivFoodIcon.setBackgroundResource(R.mipmap.icon_add_food_choose);
            tvHasChoose.setText(Math.round(kcal) + "");
            // Totals up to and including getMaxSuggestCal stay in the primary colour; anything
            // above turns red and adds (超过要求), meaning over the requirement.
            if (kcal <= App.getInstance().getMaxSuggestCal()) {
                tvHasChoose.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvText2.setText("千卡");
            } else {
                tvText1.setTextColor(getResources().getColor(R.color.red));
                tvText2.setTextColor(getResources().getColor(R.color.red));
                tvHasChoose.setTextColor(getResources().getColor(R.color.red));
                tvText2.setText("千卡(超过要求)");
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
            // The see-selected button turns grey when nothing is chosen, but its click binding
            // stays in place either way.
            tvSeeSelect.setBackgroundColor(Color.parseColor("#9b9b9b"));
        }
    }

    @OnClick(R.id.tv_see_select)
    public void onViewClicked() {
        // A new popup is built on every tap and is filled from App's list after it is shown.
        seeSelectFoodPopWindow = new SeeSelectFoodPopWindow(getViewContext());
        seeSelectFoodPopWindow.showAtBottom(nav);
        seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
        seeSelectFoodPopWindow.setOnDeleteClick(new SeeSelectFoodPopWindow.onDeleteClick() {
            @Override
            public void onDeleteClickListener(int position) {
                // position indexes the list returned by getFoodBeans. Every grid item equal to the
                // removed bean is reset, so the grid and the popup stay in step.
                FoodBean removed = App.getInstance().getFoodBeans().remove(position);
                for (int j = 0; j < adapter.getCount(); j++) {
                    if (adapter.getItem(j).equals(removed)) {
                        adapter.getItem(j).setKe(null);
                        adapter.getItem(j).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
                calculatorKcal();
            }

            @Override
            public void onAllDeleteClick() {
                new AlertDialog.Builder(getViewContext()).setTitle("提示")
                        .setMessage("确认清空全部所选食物吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming clears App's list and resets every grid item, then
                                // recounts before refreshing and closing the popup.
                                App.getInstance().setFoodBeans(null);
                                for (int j = 0; j < adapter.getCount(); j++) {
                                    adapter.getItem(j).setKe(null);
                                    adapter.getItem(j).setSelect(false);
                                }
                                adapter.notifyDataSetChanged();
                                calculatorKcal();
                                seeSelectFoodPopWindow.setData(App.getInstance().getFoodBeans());
                                seeSelectFoodPopWindow.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        // The suggestion line reads as a range, for example 建议1200-1800千卡 for limits of 1200 and
        // 1800.
        seeSelectFoodPopWindow.setSuggest("建议" + App.getInstance().getMinSuggestCal() + "-" + App.getInstance().getMaxSuggestCal() + "千卡");
    }

    @Override
    public void obtainFoodList(List<FoodBean> beanList) {
        // Search results replace the whole grid contents.
        adapter.replaceAll(beanList);
    }

    @Override
    public void obtainDataIsEmpty() {
        // Shown when the presenter finds nothing; the toast says no food matches the search
        // keyword, and the grid keeps its previous items.
        ToastMgr.show("没有符合搜索关键字的食物");
    }
}
