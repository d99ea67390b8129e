/*
 * Shows who liked one appointment, identified by the id stored in the launch intent. A user
 * pull-to-refresh or a scroll to the end asks the presenter for the first or the next page. The
 * presenter reports back through obtainLikedList, onLoadingCompleted, onAllPageLoaded and the
 * empty-hint methods. The list adapter is created in init, so those callbacks rely on init having
 * run before any data arrives. Tapping a row opens that user's profile.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CircleLikeListAdapter;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.presenter.CreatorLikeListPresenter;
import com.bm.bestrong.view.interfaces.CreatorLikeListView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 点赞列表
 */
public class CreatorLikeListActivity extends BaseActivity<CreatorLikeListView, CreatorLikeListPresenter>
        implements CreatorLikeListView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private CircleLikeListAdapter listAdapter;
    /**
     * The launch intent stores the id under this key, and getDateId reads it back from the same
     * key.
     */
    public static final String EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID";

    public static Intent getLaunchIntent(Context context, Long dateId) {
        return new Intent(context, CreatorLikeListActivity.class).putExtra(EXTRA_APPOINTMENT_ID, dateId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_creator_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("点赞列表");
        initPtr();
    }

    /**
     * The click handler reads the row straight from the adapter, so the position must match the
     * adapter's current data.
     */
    private void initPtr() {
        listAdapter = new CircleLikeListAdapter(getViewContext());
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The user id is turned into a string by concatenating it with an empty string, as
                // the profile launcher expects text.
                startActivity(PersonalDetailActivity.getLauncher(
                        getViewContext(), listAdapter.getItem(position).getUserId() + ""));
            }
        });
        ptr.getPtrView().setAdapter(listAdapter);
        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // An automatic refresh returns here without a request, so only a pull by the user
                // reloads page one.
                if (frame.isAutoRefresh()) return;
                // Load-more is switched back on first because onAllPageLoaded may have turned it
                // off during an earlier pass.
                ptr.enableLoading();
                // True marks a refresh, so obtainLikedList replaces the rows instead of appending
                // them.
                presenter.getDateLikeList(true, getDateId());
            }

            @Override
            public void onLoading(PtrFrameLayout frame) {
                // False asks for the next page, which obtainLikedList appends.
                presenter.getDateLikeList(false, getDateId());
            }
        });
    }

    @Override
    protected CreatorLikeListPresenter createPresenter() {
        return new CreatorLikeListPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Ends whichever refresh or load-more indicator is running.
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptr.disableLoading();
    }

    @Override
    public void showEmptyHint() {
        tvEmpty.setVisibility(View.VISIBLE);
        // Clearing the adapter keeps stale rows from an earlier load out of view behind the hint.
        listAdapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public Long getDateId() {
        // Returns -1 when the intent carries no id.
        return getIntent().getLongExtra(EXTRA_APPOINTMENT_ID, -1);
    }

    @Override
    public void obtainLikedList(List<LikedBean> data, boolean isRefresh) {
        // A refresh result replaces every row; a page result is added after the existing ones.
        if (isRefresh) listAdapter.replaceAll(data);
        else
            listAdapter.addAll(data);
    }

}
