/*
 * Shows a paged news list for one type name, with pull-to-refresh, automatic load-more and a
 * collect toggle on each item. init attaches an IndustryInformationAdapter to the
 * PtrAutoLoadMoreLayout and asks DietPresenter.findByType for the first page. The presenter
 * answers through obtainNewsList, onLoadingCompleted, onAllPageLoaded and the two collect
 * callbacks. Every request passes typeName, so setTypeName must be called before init runs.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IndustryInformationAdapter;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.DietPresenter;
import com.bm.bestrong.view.interfaces.DietView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class DietFragment extends BaseFragment<DietView, DietPresenter> implements DietView {
    @Bind(R.id.ptr_diet)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrDiet;

    private IndustryInformationAdapter adapter;
    private String typeName;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_information_diet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new IndustryInformationAdapter(getViewContext());
        adapter.setOnNewsItemClickListener(new IndustryInformationAdapter.OnNewsItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                // The item's current collected flag picks the request. The position goes with it,
                // so the success callback updates that same row.
                if (!adapter.getItem(position).isCollected()) {
                    getPresenter().addCollection(adapter.getItem(position).getNewsId(), position);
                } else {
                    getPresenter().cancelCollect(adapter.getItem(position).getNewsId(), position);
                }
            }

            @Override
            public void onDetailClick(int position) {
                startActivity(IndustryInformationDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position).getNewsId()));
            }
        });
        ptrDiet.getPtrView().setAdapter(adapter);

        ptrDiet.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // false asks for the next page, which obtainNewsList appends.
                getPresenter().findByType(typeName, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Refreshes the frame starts automatically are skipped because init already asked
                // for the first page. Only manual pulls reload with true.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findByType(typeName, true);
                }
            }
        });

        getPresenter().findByType(typeName, true);
    }

    @Override
    protected DietPresenter createPresenter() {
        return new DietPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Ends the running refresh or load-more indicator.
        ptrDiet.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // After the last page, load-more is turned off, so scrolling to the bottom sends no
        // further findByType(typeName, false) requests.
        ptrDiet.disableLoading();
    }

    @Override
    public void obtainNewsList(List<HomePageDataBean.NewsBean> news, boolean isByRefresh) {
        // A refresh replaces all rows; a next page is appended after the existing ones.
        if (isByRefresh) {
            adapter.replaceAll(news);
        } else {
            adapter.addAll(news);
        }
    }

    @Override
    public void addCollectSuccess(int position) {
        ToastMgr.show("收藏成功");
        // The row is updated locally instead of reloaded. For example, a collectCount of 5 becomes
        // 6 and the item is flagged as collected, then notifyDataSetChanged redraws the list.
        adapter.getItem(position).collectCount++;
        adapter.getItem(position).setCollected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuccess(int position) {
        ToastMgr.show("已取消收藏");
        // Mirrors addCollectSuccess: the count drops by one and the flag is cleared on the same
        // position.
        adapter.getItem(position).collectCount--;
        adapter.getItem(position).setCollected(false);
        adapter.notifyDataSetChanged();
    }
}
