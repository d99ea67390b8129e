/*
 * Lists integral records with a three-way filter menu, pull-to-refresh and load-more. The menu
 * position is stored in type, and the presenter reads it back through getType. Menu taps and
 * manual refreshes both re-enable load-more and call presenter.getData(true). The presenter
 * answers through renderList, onLoadingCompleted and onAllPageLoaded.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IntegralDetailAdapter;
import com.bm.bestrong.module.bean.IntegralDetailBean;
import com.bm.bestrong.presenter.IntegralDetailPresenter;
import com.bm.bestrong.view.interfaces.IntegralDetailView;
import com.bm.bestrong.widget.HorizontalMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.Arrays;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity<IntegralDetailView, IntegralDetailPresenter> implements IntegralDetailView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.menu)
    HorizontalMenu menu;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private IntegralDetailAdapter integralDetailAdapter;
    /**
     * Menu labels; the index of the tapped label becomes type.
     */
    private String[] titles = new String[]{"全部", "收入", "支出"};
    /**
     * Current filter as a menu position from 0 to 2; starts at 0, the same index passed to
     * setSimpleMenu.
     */
    private int type = 0;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntegralDetailActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_integral_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("积分明细");
        menu.setBackgroundResource(R.drawable.sort_item_bg_white);
        menu.setSimpleMenu(Arrays.asList(titles), 0);
        menu.setCallBack(new HorizontalMenu.CallBack() {
            @Override
            public void onCall(HorizontalMenu menu, int position, long id) {
                // type must be set before getData, because the presenter reads it through getType.
                // enableLoading undoes any disableLoading left from a filter that had reached its
                // last page.
                type = position;
                ptr.enableLoading();
                presenter.getData(true);
            }
        });

        initPtr();
    }

    private void initPtr() {
        integralDetailAdapter = new IntegralDetailAdapter(getViewContext());
        ptr.getPtrView().setAdapter(integralDetailAdapter);
        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout ptr) {
            }

            @Override
            public void onRefreshing(PtrFrameLayout ptr) {
                // Refreshes the layout reports as automatic are ignored here; only the others
                // reload from the first page.
                if (!ptr.isAutoRefresh()) {
                    IntegralDetailActivity.this.ptr.enableLoading();
                    presenter.getData(true);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        this.ptr.disableLoading();
    }

    @Override
    protected IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    public void renderList(boolean reload, List<IntegralDetailBean> list) {
        // A reload swaps out the whole list, while false appends; for example, a second page of 10
        // after 10 rows gives 20 rows.
        if (reload) {
            integralDetailAdapter.replaceAll(list);
        } else {
            integralDetailAdapter.addAll(list);
        }
    }

    @Override
    public int getType() {
        return type;
    }
}
