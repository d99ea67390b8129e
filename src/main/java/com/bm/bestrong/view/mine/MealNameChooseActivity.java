/*
 * Screen for picking one meal type from a list and handing it back to the caller. The presenter
 * delivers the types through obtainFoodRecondType, which fills the adapter. Tapping a row makes it
 * the only selected row. The nav bar's right button then returns the selected bean as the
 * KEY_MEAL_NAME extra with RESULT_OK, or just closes if nothing is selected. Both listeners and
 * the data callback read the adapter created in init.
 */
package com.bm.bestrong.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MealNameAdapter;
import com.bm.bestrong.module.bean.FoodRecondTypeBean;
import com.bm.bestrong.presenter.MealNameChoosePresenter;
import com.bm.bestrong.view.interfaces.MealNameChooseView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * 早餐中餐晚餐
 */

public class MealNameChooseActivity extends BaseActivity<MealNameChooseView, MealNameChoosePresenter> implements MealNameChooseView {
    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.ls_meal)
    ListView lsMeal;

    /**
     * Carries no extras; the picked bean comes back only through the result set by the done
     * button.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MealNameChooseActivity.class);
        return intent;
    }

    private MealNameAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_meal_name_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("饮食记录");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every row and keeps the last selected one. After any row tap, exactly one
                // row is selected, so that is the row returned.
                FoodRecondTypeBean typeBean = null;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).isSelected()) {
                        typeBean = adapter.getItem(i);
                    }
                }
                if (typeBean == null) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_MEAL_NAME", typeBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter = new MealNameAdapter(getViewContext());
        lsMeal.setAdapter(adapter);
        lsMeal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every row before marking the tapped one, so the list behaves as single
                // choice. notifyDataSetChanged then redraws the rows with the new flags.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getItem(i).setSelected(false);
                }
                adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected MealNameChoosePresenter createPresenter() {
        return new MealNameChoosePresenter();
    }


    @Override
    public void obtainFoodRecondType(List<FoodRecondTypeBean> data) {
        adapter.replaceAll(data);
    }
}
