/*
 * Lists the quit requests for one appointment, with pull-to-refresh and automatic paging, and
 * opens the detail screen for a tapped row. A refresh asks the presenter for a reload, and
 * reaching the end asks for the next page. The presenter answers through obtainApplyList,
 * obtainDataIsNull, onLoadingCompleted and onAllPageLoaded. The appointment id comes from the
 * launch intent and is forwarded to the detail screen together with the tapped bean.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ApplyQuitListAdapter;
import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.bm.bestrong.presenter.ApplyQuitListPresenter;
import com.bm.bestrong.view.interfaces.ApplyQuitListView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ApplyQuitListActivity extends BaseActivity<ApplyQuitListView,ApplyQuitListPresenter> implements ApplyQuitListView {

    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";

    public static Intent getLaunchIntent(final Context context, long dateId){
        return new Intent(context,ApplyQuitListActivity.class)
                .putExtra(EXTRA_DATE_ID,dateId);
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;

    private ApplyQuitListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_quit_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("退出申请");
        initPtr();
    }

    private void initPtr(){
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // false means the presenter appends the next page rather than starting over.
                getData(false);
            }
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Re-enables load-more, because onAllPageLoaded may have switched it off during
                // the previous pass.
                ptr.enableLoading();
                // Only a refresh that is not automatic fetches from this callback; an automatic
                // refresh sends no request from here.
                if(!frame.isAutoRefresh()){
                    getData(true);
                }
            }
        });
        adapter = new ApplyQuitListAdapter(this);
        ptr.getPtrView().setAdapter(adapter);
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed straight to the adapter, and the item it returns
                // becomes the detail screen's extra along with this screen's date id.
                startActivity(ApplyQuitDetailActivity.getLaunchIntent(
                        getViewContext(),
                        getDateId(),
                        adapter.getItem(position)));
            }
        });
    }

    private void getData(boolean reload){
        presenter.pageApplyCancelCandidateList(reload);
    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.refreshComplete();
    }

    @Override
    protected ApplyQuitListPresenter createPresenter() {
        return new ApplyQuitListPresenter();
    }

    @Override
    public long getDateId() {
        return getIntent().getLongExtra(EXTRA_DATE_ID,0);
    }

    @Override
    public void obtainApplyList(List<ApplyQuitAppointBean> list, boolean reload) {
        // A reload replaces every row, so a pull after three loaded pages leaves only the fresh
        // first page; otherwise the new page is appended.
        if(reload){
            adapter.replaceAll(list);
        }else{
            adapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        // Clears the rows and notifies the list, so an empty result removes items left from
        // earlier loads.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingCompleted() {
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // After this call onLoading is not triggered again until the next refresh calls
        // enableLoading.
        ptr.disableLoading();
    }
}
