/*
 * Shows cheats entries in a pull-to-refresh list that loads more items automatically, and opens a
 * detail screen for a tapped entry. The presenter owns paging: findEsotericaList(true) asks for a
 * fresh first page, and false asks for the next page. Results come back through
 * obtainEsotericaList, and onLoadingCompleted and onAllPageLoaded pass loading state on to the
 * layout.
 */
package com.bm.bestrong.view.course.cheats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CheatsAdapter;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.DanmakuBean;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.MillionaireBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.presenter.CheatsPresenter;
import com.bm.bestrong.view.interfaces.CheatsView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CheatsActivity extends BaseActivity<CheatsView, CheatsPresenter> implements CheatsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_cheats)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCheats;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CheatsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cheats;
    }

    /**
     * Created in init before the list, the click handler or the callbacks use it, so those paths
     * depend on init having run first.
     */
    private CheatsAdapter adapter;
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("秘籍心得");
        adapter = new CheatsAdapter(getViewContext());
        ptrCheats.getPtrView().setAdapter(adapter);
        ptrCheats.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry id is turned into a string by concatenation before it is handed to the
                // detail screen, so an id of 42 is passed as "42".
                startActivity(CheatsDetailActivity.getLaunchIntent(getViewContext(), "" + adapter.getItem(position).getEsotericaId()));
            }
        });
        ptrCheats.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findEsotericaList(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Refreshes started automatically are ignored; only a pull by the user reloads the
                // first page, and the first load comes from the direct call at the end of init.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findEsotericaList(true);
                }
            }
        });
        // The first load requests a reload, so whatever the adapter holds is replaced, not
        // appended to.
        getPresenter().findEsotericaList(true);
    }

    @Override
    protected CheatsPresenter createPresenter() {
        return new CheatsPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrCheats.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns off further load-more requests once the presenter reports that no pages remain.
        ptrCheats.disableLoading();
    }

    /**
     * This screen shows only the entry list, so this callback and the millionaire, income, STS
     * token, success-times and danmaku callbacks below have empty bodies.
     */
    @Override
    public void obtainMillionaireData(MillionaireBean data) {
    }

    @Override
    public void obtainEsotericaList(List<CheatsBean> list, boolean reload) {
        // A reload, whether at start or from a pull, swaps out the whole list; a load-more adds
        // the new page after the existing items.
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {

    }

    @Override
    public void obtainStsToken(StsTokenBean data) {

    }

    @Override
    public void obtainSuccessTimes(String times) {

    }

    @Override
    public void obtainDanmaku(DanmakuBean danmaku) {

    }
}
