/*
 * Shows a diet-guide screen with a grid of food types, filled from DataCreator's fixed data, and a
 * list of recommended dishes that the presenter fills later through obtainMenuData. BaseActivity
 * takes the layout from getLayoutId and the presenter from createPresenter. init uses the bound
 * views, so binding has to happen before it runs. Tapping a recommended dish opens
 * MenuDetailActivity with that dish's cook name and detail id. init ends by showing the completed
 * set of panels, and setStatusNotComplete swaps the same areas to their not-complete versions.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MenuGuideFoodTypeAdapter;
import com.bm.bestrong.adapter.MenuGuideRecommendedCollocationAdapter;
import com.bm.bestrong.module.bean.ConfigCbPlanBean;
import com.bm.bestrong.presenter.MenuGuidePresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.view.interfaces.MenuGuideView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;

public class MenuGuideActivity extends BaseActivity<MenuGuideView, MenuGuidePresenter> implements MenuGuideView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_kcal)
    TextView tvKcal;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.iv_level)
    ImageView ivLevel;
    @Bind(R.id.gv_food_type)
    NoScrollingGridView gvFoodType;
    @Bind(R.id.rl_food_kcl_not_complete)
    RelativeLayout rlFoodKclNotComplete;
    @Bind(R.id.rl_food_kcl)
    RelativeLayout rlFoodKcl;
    @Bind(R.id.ls_recommended_collocation)
    NoScrollingListView lsRecommendedCollocation;
    @Bind(R.id.ll_recommended_collocation_not_complete)
    LinearLayout llRecommendedCollocationNotComplete;
    @Bind(R.id.rl_menu_guide_top_complete)
    RelativeLayout rlMenuGuideTopComplete;
    @Bind(R.id.rl_menu_guide_top_not_complete)
    RelativeLayout rlMenuGuideTopNotComplete;
    @Bind(R.id.tv_add_diet_record)
    TextView tvAddDietRecord;

    private MenuGuideFoodTypeAdapter foodKclAdapter;
    private MenuGuideRecommendedCollocationAdapter collocationAdapter;

    /**
     * The intent carries no extras because the screen reads nothing from it.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MenuGuideActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_menu_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("饮食指南");

        // The food-type grid is filled here from local data, before any presenter result arrives.
        foodKclAdapter = new MenuGuideFoodTypeAdapter(getViewContext());
        foodKclAdapter.replaceAll(DataCreator.getFoodTypeKcl());
        gvFoodType.setAdapter(foodKclAdapter);

        // The collocation adapter starts empty; obtainMenuData fills it.
        collocationAdapter = new MenuGuideRecommendedCollocationAdapter(getViewContext());
        lsRecommendedCollocation.setAdapter(collocationAdapter);
        lsRecommendedCollocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail id is turned into a String by adding "" to it, because the launcher
                // takes a String.
                startActivity(MenuDetailActivity.getLauncher(getViewContext(), collocationAdapter.getItem(position).getCookname(), collocationAdapter.getItem(position).getDetailId() + ""));
            }
        });

        // Every start shows the completed panels and hides their not-complete placeholders.
        setStatusComplete();
    }

    /**
     * Each completed panel becomes VISIBLE and its counterpart GONE, which also frees the
     * counterpart's layout space.
     */
    private void setStatusComplete() {
        rlMenuGuideTopComplete.setVisibility(View.VISIBLE);
        gvFoodType.setVisibility(View.VISIBLE);
        lsRecommendedCollocation.setVisibility(View.VISIBLE);

        rlMenuGuideTopNotComplete.setVisibility(View.GONE);
        llRecommendedCollocationNotComplete.setVisibility(View.GONE);
        rlFoodKclNotComplete.setVisibility(View.GONE);
        rlFoodKcl.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses setStatusComplete for the top area, the food-type grid and the collocation list.
     */
    private void setStatusNotComplete() {
        rlMenuGuideTopComplete.setVisibility(View.GONE);
        gvFoodType.setVisibility(View.GONE);
        lsRecommendedCollocation.setVisibility(View.GONE);

        rlMenuGuideTopNotComplete.setVisibility(View.VISIBLE);
        llRecommendedCollocationNotComplete.setVisibility(View.VISIBLE);
        rlFoodKclNotComplete.setVisibility(View.VISIBLE);
    }

    @Override
    protected MenuGuidePresenter createPresenter() {
        return new MenuGuidePresenter();
    }

    @OnClick(R.id.tv_add_diet_record)
    public void onViewClicked() {
    }

    /**
     * Only the rel list of the first plan detail is shown, and it replaces whatever the adapter
     * held; data and its detail list must be non-null and hold at least one entry.
     */
    @Override
    public void obtainMenuData(ConfigCbPlanBean data) {
        collocationAdapter.replaceAll(data.getConfigCbPlanDetailList().get(0).getRelList());
    }
}
