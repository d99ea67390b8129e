/*
 * Shows one income ranking in a pull-to-refresh list that loads more rows on scroll; the creation
 * argument fixes which ranking type is requested. init connects the list to an adapter and hands
 * refresh and load-more gestures to the presenter. The presenter answers through the view methods
 * with each page, a completion signal and an end-of-data signal. A reload page replaces the rows,
 * while later pages are appended.
 */
package com.bm.bestrong.view.course.cheats;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.InComeListAdapter;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.presenter.CheatsIncomePresenter;
import com.bm.bestrong.view.interfaces.CheatsIncomeView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CheatsInComeRankFragment extends BaseFragment<CheatsIncomeView, CheatsIncomePresenter> implements CheatsIncomeView{

    @Bind(R.id.ptr_income)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrIncome;
    private InComeListAdapter adapter;
    private int inComeType;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_income_rank;
    }

    /**
     * The type travels in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(int inComeType){
        CheatsInComeRankFragment fragment = new CheatsInComeRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("inComeType", inComeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to type 1 when the argument is missing, the same type the total-income screen
        // always requests.
        inComeType = getArguments().getInt("inComeType", 1);
        adapter = new InComeListAdapter(getViewContext());
        adapter.setUseNormalCount(true);
        ptrIncome.getPtrView().setAdapter(adapter);
        ptrIncome.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {

            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findIncomePage(inComeType, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // An automatic refresh sends no request; only a manual pull reloads, and the first
                // page comes from the direct call at the end of init.
                if(!frame.isAutoRefresh())
                    getPresenter().findIncomePage(inComeType, true);
            }
        });

        getPresenter().findIncomePage(inComeType, true);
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
        // Turns off load-more, so scrolling to the end stops asking for further pages.
        ptrIncome.disableLoading();
    }

    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {
        // reload true replaces the shown rows, for example after a pull; false appends the page
        // below the existing rows.
        if(reload) {
            adapter.replaceAll(list);
        }else
            adapter.addAll(list);
    }
}
