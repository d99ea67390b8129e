/*
 * Shows the user's collected actions in a pull-to-refresh list that loads more pages at the end.
 * CollectActionPresenter fetches the data and answers through renderData and the loading and
 * empty-hint callbacks. A user pull restarts paging with getData(true), while reaching the end
 * asks for the next page with getData(false). onAllPageLoaded turns end loading off until the next
 * refresh turns it back on. Tapping an item opens its detail only when its hasAuth is positive;
 * otherwise a toast is shown.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CollectActionAdapter;
import com.bm.bestrong.module.bean.ActionCollectBean;
import com.bm.bestrong.presenter.CollectActionPresenter;
import com.bm.bestrong.view.course.course.ActionDetailActivity;
import com.bm.bestrong.view.interfaces.CollectActionView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class CollectActionFragment extends BaseFragment<CollectActionView, CollectActionPresenter> implements CollectActionView {
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<ListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private CollectActionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_collect_action;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new CollectActionAdapter(getViewContext());

        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Loading is turned back on for every refresh, even an automatic one, because an
                // earlier onAllPageLoaded may have switched it off.
                ptr.enableLoading();
                // An automatic refresh requests nothing here; only a pull by the user asks for the
                // first page.
                if (!frame.isAutoRefresh())
                    getPresenter().getData(true);
            }
        });
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A hasAuth of 0 or below blocks the detail screen and shows the permission toast
                // instead.
                if(adapter.getItem(position).hasAuth<=0){
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                }else {
                    startActivity(ActionDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position).motionId));
                }
            }
        });
    }

    @Override
    protected CollectActionPresenter createPresenter() {
        return new CollectActionPresenter();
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
        ptr.disableLoading();
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
        ptr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyHint() {
        // Hides the list and clears the adapter, so old rows do not come back the next time the
        // list is shown.
        tvEmpty.setVisibility(View.VISIBLE);
        ptr.setVisibility(View.GONE);
        adapter.clear();
    }

    @Override
    public void renderData(List<ActionCollectBean> data, boolean reload) {
        // reload true replaces the rows with a fresh first page; false appends the next page.
        if (reload)
            adapter.replaceAll(data);
        else
            adapter.addAll(data);
    }
}
