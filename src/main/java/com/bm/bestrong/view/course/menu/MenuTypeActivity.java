/*
 * Lists dishes for one menu type, filtered by a goal picked in a grid across the top. The intent
 * supplies the type id, the title, a parent flag and a push flag, and init reads them and wires
 * the goal grid, pull-to-refresh and the dish list. The presenter delivers goals through
 * obtainGoal, which takes the first goal's id and loads data. Goal taps, pull-down and load-more
 * all go through getData, which picks the push query or the type query. Results come back through
 * obtainResult, onLoadingCompleted, onAllPageLoaded and showEmptyHint.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MenuListAdapter;
import com.bm.bestrong.adapter.MenuTypeAdapter;
import com.bm.bestrong.module.bean.GoalBean;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.presenter.MenuTypePresenter;
import com.bm.bestrong.view.interfaces.MenuTypeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class MenuTypeActivity extends BaseActivity<MenuTypeView, MenuTypePresenter> implements MenuTypeView {

    /**
     * Intent extra keys: getLauncher writes these keys and init reads them back.
     */
    public static final String IS_FORM_PUSH = "IS_FORM_PUSH";
    public static final String TITLE = "title";
    public static final String ID = "id";
    public static final String ISPARENTID = "isParentId";
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.gv_type)
    GridView gv_type;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.lv_menu)
    AutoLoadMoreListView lv_menu;
    /**
     * The field refers to the activity itself and is assigned when the instance is created.
     */
    private Context context = this;
    private MenuTypeAdapter adapter;
    private MenuListAdapter menuListAdapter;
    /**
     * Goal id sent with every query; it stays 0 until obtainGoal or a grid tap sets it.
     */
    private long goalId;
    public String id;
    public String title;
    public int isParentId;
    private boolean isFormPush;

    /**
     * When isFormPush is true, every query goes to findListByPushId, which receives id in place of
     * a type id, and isParentId is not used.
     */
    public static Intent getLauncher(Context context, String title, String id, int isParentId, boolean isFormPush) {
        Intent intent = new Intent(context, MenuTypeActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(ID, id);
        intent.putExtra(ISPARENTID, isParentId);
        intent.putExtra(IS_FORM_PUSH, isFormPush);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_menu_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        // When the intent has no value for this key, isParentId defaults to 1.
        isParentId = getIntent().getIntExtra(ISPARENTID, 1);
        isFormPush = getIntent().getBooleanExtra(MenuTypeActivity.IS_FORM_PUSH, false);
        nav.setTitle(title);
        adapter = new MenuTypeAdapter(context);
        gv_type.setAdapter(adapter);
        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped goal is marked current and its id stored before the list reloads, so
                // the reload uses the new goal.
                adapter.setCurrent(position);
                goalId = adapter.getItem(position).getId();
                getData(true);
            }
        });
        menuListAdapter = new MenuListAdapter(context);
        // The list adapter is set on the list that the pull-to-refresh layout wraps.
        ptr.getPtrView().setAdapter(menuListAdapter);
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Load-more passes reload as false; it is the only caller that does.
                getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // When the frame reports an auto refresh, no request is made here; only other
                // refreshes reload.
                if (!frame.isAutoRefresh())
                    getData(true);
            }
        });
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's cookbook id is turned into a String by joining it with "", because the
                // launcher takes a String.
                startActivity(MenuDetailActivity.getLauncher(context, menuListAdapter.getData().get(position).getCookname(), "" + menuListAdapter.getData().get(position).getCookbookId()));
            }
        });

    }

    @Override
    protected MenuTypePresenter createPresenter() {
        return new MenuTypePresenter();
    }

    @Override
    public void obtainResult(List<MenuTypeBean> list) {
        // The adapter's whole content is replaced by the list given.
        menuListAdapter.replaceAll(list);
    }

    @Override
    public void obtainGoal(List<GoalBean> list) {
        // The first goal must exist; its id becomes the filter before the grid is filled and the
        // first load starts.
        goalId = list.get(0).getId();
        adapter.replaceAll(list);
        getData(true);
    }

    /**
     * reload is passed through to the presenter: goal changes, pull-down and obtainGoal pass true,
     * and load-more passes false.
     */
    private void getData(boolean reload) {
        if (isFormPush) {
            // goalId goes out as text, for example 12 becomes "12".
            getPresenter().findListByPushId(id, goalId + "", reload);
        } else {
            getPresenter().findListByTypeId(id, goalId + "", isParentId, reload);
        }
    }

    @Override
    public void onLoadingCompleted() {
        // Ends the pull or load animation once a request finishes.
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more calls once the presenter reports that the last page has arrived.
        ptr.disableLoading();
    }

    @Override
    public void showEmptyHint() {
        // Empties the dish list so no rows from an earlier goal stay on screen.
        menuListAdapter.clear();
    }
}
