/*
 * Lists the user's feedback entries under two tabs, replied and not replied, in a paged
 * pull-to-refresh list. The presenter is asked for data with a reload flag: true from a tab switch
 * or a manual pull, false from load-more at the list end. getType exposes the selected tab index,
 * and rows come back through renderData. Loading, empty-state and last-page callbacks toggle the
 * spinner, the empty hint and further paging. Tapping a row opens FeedbackDetailActivity with that
 * row's item id.
 */
package com.bm.bestrong.view.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.FeedbackAdapter;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.presenter.FeedbackListPresenter;
import com.bm.bestrong.view.interfaces.FeedbackListView;
import com.bm.bestrong.widget.HorizontalMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.Arrays;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackListView, FeedbackListPresenter>
        implements FeedbackListView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.menu)
    HorizontalMenu menu;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<ListView> ptr;
    @Bind(R.id.tv_empty)
    TextView empty;
    /**
     * The order fixes the values getType returns: 0 for the first tab (replied), 1 for the second
     * (not replied).
     */
    private String[] types = {"已回复", "未回复"};
    private FeedbackAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的反馈");
        menu.setBackgroundResource(R.drawable.sort_item_bg_white);
        menu.setSimpleMenu(Arrays.asList(types), 40);
        menu.setCallBack(new HorizontalMenu.CallBack() {
            @Override
            public void onCall(HorizontalMenu menu, int position, long id) {
                // Switching tabs re-enables paging and reloads from the first page for the newly
                // selected type.
                ptr.enableLoading();
                presenter.getData(true);
            }
        });
        adapter = new FeedbackAdapter(this);
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(this);
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id is passed as the feedback id that the detail screen reads
                // back from EXTRA_ID.
                startActivity(FeedbackDetailActivity.getLaunchIntent(getViewContext(), adapter.getItemId(position)));
            }
        });
    }

    @Override
    protected FeedbackListPresenter createPresenter() {
        return new FeedbackListPresenter();
    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    /**
     * Finishing a page load only stops the spinner; paging stays enabled until onAllPageLoaded.
     */
    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops load-more calls until a manual refresh or a tab switch re-enables them.
        ptr.disableLoading();
    }

    @Override
    public void showEmptyHint() {
        empty.setVisibility(View.VISIBLE);
        ptr.setVisibility(View.GONE);
        // Clearing the adapter drops the rows of the previous tab or query, so they are not shown
        // again when hideEmptyHint brings the list back.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        empty.setVisibility(View.GONE);
        ptr.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Refreshes the frame reports as automatic start no fetch here; any other refresh
        // re-enables paging, since onAllPageLoaded may have turned it off, and reloads from the
        // first page.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getData(true);
        }
    }

    @Override
    public int getType() {
        return menu.getPosition();
    }

    @Override
    public void renderData(List<Feedback> feedback, boolean reload) {
        // reload true hands the page to replaceAll, as after a tab switch or pull; false hands it
        // to addAll after a load-more, so it follows the rows already shown.
        if (reload) {
            adapter.replaceAll(feedback);
        } else {
            adapter.addAll(feedback);
        }
    }
}
