/*
 * Screen listing selected topics in a pull-to-refresh list with auto load-more. init wires the
 * adapter, item taps and the refresh and load callbacks. Those callbacks ask
 * SelectedTopicsPresenter for a page, passing true on refresh and false on load-more, and the
 * presenter answers through the SelectedTopicsView methods below. obtainTopicList replaces or
 * appends rows according to its flag. onAllPageLoaded switches load-more off until the next
 * refresh turns it back on.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SelectedTopicAdapter;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.presenter.SelectedTopicsPresenter;
import com.bm.bestrong.view.interfaces.SelectedTopicsView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 精选话题
 */
public class SelectedTopicsActivity extends BaseActivity<SelectedTopicsView, SelectedTopicsPresenter>
        implements SelectedTopicsView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_topics)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrTopics;
    private SelectedTopicAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SelectedTopicsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_selected_topics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("话题精选");
        adapter = new SelectedTopicAdapter(getViewContext());
        ptrTopics.getPtrView().setAdapter(adapter);
        ptrTopics.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the topic id and the topic are read from the row at the tapped position and
                // passed to TopicDetailActivity.
                startActivity(TopicDetailActivity.getLaunchIntent(getViewContext(),
                        adapter.getItem(position).getTopicId(), adapter.getItem(position).getTopic()));
            }
        });
        ptrTopics.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().getMoreHomeTopic(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Re-enables load-more, which onAllPageLoaded may have disabled on the previous
                // pass, so a refreshed list can page again.
                ptrTopics.enableLoading();
                // Only a refresh that is not automatic sends the request from here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().getMoreHomeTopic(true);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the refresh header; hideLoading and onLoadingCompleted both end it with
        // complete().
        ptrTopics.setRefreshing();

    }

    @Override
    public void hideLoading() {
        ptrTopics.complete();
    }

    @Override
    protected SelectedTopicsPresenter createPresenter() {
        return new SelectedTopicsPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        ptrTopics.disableLoading();
    }

    @Override
    public void obtainTopicList(boolean reload, List<SelectedTopicBean> data) {
        // A true flag swaps out the whole list, as after a pull refresh; false appends the next
        // page below the current rows.
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);

        }
    }
}
