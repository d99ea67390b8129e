/*
 * Shows the user's collected news in a pull-to-refresh, auto-load-more list and lets each item be
 * collected or uncollected. init wires the adapter's click callbacks and the refresh and load
 * callbacks to the presenter. The presenter answers through the view methods here: renderData
 * fills the list, the empty-hint methods swap the list and the hint text, and the success
 * callbacks change one item in place. All of these use the adapter created in init, so init must
 * run before any presenter callback arrives.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IndustryInformationAdapter;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.CollectNewsPresenter;
import com.bm.bestrong.view.homepage.IndustryInformationDetailActivity;
import com.bm.bestrong.view.interfaces.CollectNewsView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CollectNewsFragment extends BaseFragment<CollectNewsView, CollectNewsPresenter> implements CollectNewsView {

    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private IndustryInformationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_collection_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new IndustryInformationAdapter(getViewContext());
        adapter.setOnNewsItemClickListener(new IndustryInformationAdapter.OnNewsItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                // The item's current collected flag picks the request: an uncollected item is
                // added and a collected one is cancelled. The position goes with the request so
                // the success callback updates the same row.
                if (adapter.getItem(position).isCollected() == false) {
                    getPresenter().addCollection(adapter.getItem(position).getNewsId(), position);
                } else {
                    getPresenter().cancelCollect(adapter.getItem(position).getNewsId(), position);
                }
            }

            @Override
            public void onDetailClick(int position) {
                startActivity(
                        IndustryInformationDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position).getNewsId()));
            }
        });
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout layout) {
                // getData(false) is the load-more request, as opposed to the refresh path's
                // getData(true).
                presenter.getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout layout) {
                // An automatically started refresh returns here without fetching. Only a user pull
                // re-enables load-more and requests with reload set, which makes renderData
                // replace the adapter's contents.
                if (layout.isAutoRefresh()) return;
                ptr.enableLoading();

                presenter.getData(true);
            }
        });
    }

    @Override
    protected CollectNewsPresenter createPresenter() {
        return new CollectNewsPresenter();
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
        // Turns off load-more after the last page, so reaching the end of the list stops
        // requesting data.
        ptr.disableLoading();
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
        ptr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyHint() {
        tvEmpty.setVisibility(View.VISIBLE);
        ptr.setVisibility(View.GONE);
        // The adapter is cleared as well, so old rows are not shown if hideEmptyHint brings the
        // list back before new data arrives.
        adapter.clear();
    }

    @Override
    public void renderData(List<HomePageDataBean.NewsBean> data, boolean reload) {
        // Every fetched item comes from the collection list, so each one is flagged collected
        // before display. Because of this, the first tap on an item cancels rather than adds.
        if (data != null && data.size() > 0) {
            for (HomePageDataBean.NewsBean bean : data) {
                bean.setCollected(true);
            }
        }
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void addCollectSuccess(int position) {
        ToastMgr.show("收藏成功");
        // Count and flag change locally instead of being refetched. For example, an item with
        // collectCount 4 shows 5 and collected after a successful add, then 4 and uncollected
        // after a cancel.
        adapter.getItem(position).collectCount++;
        adapter.getItem(position).setCollected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuccess(int position) {
        ToastMgr.show("已取消收藏");
        adapter.getItem(position).collectCount--;
        adapter.getItem(position).setCollected(false);
        adapter.notifyDataSetChanged();
    }
}
