/*
 * Lists income entries of type 2 with pull-to-refresh and automatic load-more. The initial load
 * and each pull call findIncomePage(2, true), and loading more calls it with false. Results come
 * back through obtainIncomeList, after which onLoadingCompleted ends the indicator and
 * onAllPageLoaded stops further loading.
 */
package com.bm.bestrong.view.course.cheats;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.InComeTodayAdapter;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.presenter.CheatsIncomePresenter;
import com.bm.bestrong.view.interfaces.CheatsIncomeView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 秘籍 今日收益榜
 */
public class CheatsInComeFragment extends BaseFragment<CheatsIncomeView, CheatsIncomePresenter> implements CheatsIncomeView {
    @Bind(R.id.ptr_income)  PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrIncome;

    private InComeTodayAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new InComeTodayAdapter(getViewContext());
        adapter.setUseNormalCount(true);
        ptrIncome.getPtrView().setAdapter(adapter);
        ptrIncome.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findIncomePage(2, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A refresh started automatically sends no request from here; init requests the
                // first page itself.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findIncomePage(2, true);
                }
            }
        });
        getPresenter().findIncomePage(2, true);
    }

    @Override
    protected CheatsIncomePresenter createPresenter() {
        return new CheatsIncomePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrIncome.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Once every page is loaded, load-more is switched off on the layout.
        ptrIncome.disableLoading();
    }

    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {
        // reload true replaces all rows, while false appends the page; the type argument is not
        // used.
        if (reload) {
            adapter.replaceAll(list);
        }else{
            adapter.addAll(list);
        }
    }
}
