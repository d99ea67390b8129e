/*
 * Shows the diets for one recommendation. The id and the title come from the launch intent, the
 * title goes on the nav bar, and the presenter is asked to load the list for that id. Loaded items
 * arrive through obtainData and replace the adapter's contents. Tapping a row opens
 * MenuDetailActivity for that row's cookbook.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.RecommendDietAdapter;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.presenter.RecommendDietPresenter;
import com.bm.bestrong.view.interfaces.RecommendDietView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * 推荐膳食列表
 */
public class RecommendDietActivity extends BaseActivity<RecommendDietView, RecommendDietPresenter> implements RecommendDietView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_recommend_diet)
    ListView lsRecommendDiet;
    private String recommendId;
    private RecommendDietAdapter adapter;
    private String title;

    public static Intent getLaunchIntent(Context context, String recommendId, String title) {
        Intent intent = new Intent(context, RecommendDietActivity.class);
        intent.putExtra("KEY_RECOMMEND_ID", recommendId);
        intent.putExtra("KEY_RECOMMEND_TITLE", title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_recommend_diet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("KEY_RECOMMEND_TITLE");
        recommendId = getIntent().getStringExtra("KEY_RECOMMEND_ID");
        nav.setTitle(title);
        // The adapter is attached to the list before the presenter request is made, so loaded data
        // has somewhere to be shown.
        adapter = new RecommendDietAdapter(getViewContext());
        lsRecommendDiet.setAdapter(adapter);
        lsRecommendDiet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into the adapter's data, and
                // the numeric cookbook id is passed on as a string through + "".
                startActivity(MenuDetailActivity.getLauncher(getViewContext(), adapter.getData().get(position).getCookname(), adapter.getData().get(position).getCookbookId() + ""));
            }
        });

        getPresenter().findListByRecommendId(recommendId);
    }

    @Override
    protected RecommendDietPresenter createPresenter() {
        return new RecommendDietPresenter();
    }

    @Override
    public void obtainData(List<MenuTypeBean> data) {
        // Each result replaces the whole list instead of being added to it.
        adapter.replaceAll(data);
    }
}
