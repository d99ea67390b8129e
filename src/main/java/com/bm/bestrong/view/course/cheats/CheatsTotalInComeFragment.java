/*
 * Shows the total income list in a pull-to-refresh list that loads more rows on scroll, and always
 * requests income type 1. The presenter answers refreshes and page loads through the view
 * callbacks. Those callbacks stop the loading indicator, turn off further loading, or fill the
 * adapter.
 */
package com.bm.bestrong.view.course.cheats;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.InComeAllAdapter;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.presenter.CheatsIncomePresenter;
import com.bm.bestrong.view.interfaces.CheatsIncomeView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CheatsTotalInComeFragment extends BaseFragment<CheatsIncomeView, CheatsIncomePresenter> implements CheatsIncomeView{

    @Bind(R.id.ptr_income)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrIncome;
    private InComeAllAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new InComeAllAdapter(getViewContext());
        adapter.setUseNormalCount(true);
        ptrIncome.getPtrView().setAdapter(adapter);
        ptrIncome.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {

            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findIncomePage(1, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // An automatic refresh sends no request; the first page is requested directly at
                // the end of init, so only a manual pull fetches again.
                if(!frame.isAutoRefresh())
                    getPresenter().findIncomePage(1, true);
            }
        });

        getPresenter().findIncomePage(1, true);
    }

    @Override
    protected CheatsIncomePresenter createPresenter() {
        return new CheatsIncomePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Ends the refresh or load-more animation once a page request finishes.
        ptrIncome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrIncome.disableLoading();
    }

    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {
        // A reload swaps in the new rows; otherwise the page is appended after the rows already
        // shown.
        if(reload)
            adapter.replaceAll(list);
        else
            adapter.addAll(list);
    }
}
