/*
 * Lists comments about a creator in a pull-to-refresh list that loads further pages at the end.
 * The creator id comes from the launch intent. Init, user refreshes, load-more and like results
 * all call presenter.getData with a reload flag: true for the first page, false for the next. The
 * presenter answers through obtainCommentList, the loading hooks and the empty-hint hooks. Like
 * and dislike taps pass the item's detail id and list position to the presenter.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CreatorCommentAdapter;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.presenter.CreatorCommentDetailPresenter;
import com.bm.bestrong.view.interfaces.CreatorCommentDetailView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CreatorCommentDetailActivity extends BaseActivity<CreatorCommentDetailView, CreatorCommentDetailPresenter> implements CreatorCommentDetailView {

    public final static String CREATOR_USER_ID = "CREATOR_USER_ID";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private CreatorCommentAdapter adapter;

    /**
     * The creator id is passed as a String and read back by getCreatorUserId.
     */
    public static Intent getLaunchIntent(Context context, String creatorId) {
        return new Intent(context, CreatorCommentDetailActivity.class)
                .putExtra(CreatorCommentDetailActivity.CREATOR_USER_ID, creatorId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_creator_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("评价详情");

        initPtr();
        presenter.getData(true, getCreatorUserId());
    }

    private void initPtr() {
        adapter = new CreatorCommentAdapter(getViewContext());
        adapter.setListener(new CreatorCommentAdapter.CreatorCommentClickListener() {
            @Override
            public void onAvatarClick(int position) {
                // Opens the commenter's personal detail screen, passing praiserId as a String.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).praiserId + ""));
            }

            @Override
            public void onItemLikeClick(int position) {
                CreatorCommentBean bean = adapter.getItem(position);
                // The like tap sends 0 and the anti-like tap sends 1 as the second argument. The
                // position is echoed back in likeOrUnlikeSuccess.
                presenter.likeUpOrDownDatePerson(bean.detailId, 0, position);
            }

            @Override
            public void onItemAntiLikeClick(int position) {
                CreatorCommentBean bean = adapter.getItem(position);
                presenter.likeUpOrDownDatePerson(bean.detailId, 1, position);
            }
        });
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Requests the next page with reload false, so obtainCommentList appends the
                // results.
                presenter.getData(false, getCreatorUserId());
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Automatic refreshes are skipped here. A user pull re-enables load-more, which
                // onAllPageLoaded may have turned off, and then reloads the first page.
                if (!frame.isAutoRefresh()) {
                    ptr.enableLoading();
                    presenter.getData(true, getCreatorUserId());
                }
            }
        });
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
        // Stops further load-more once the presenter reports no more pages. Only a manual refresh
        // turns it back on.
        ptr.disableLoading();
    }

    @Override
    public void showEmptyHint() {
        tvEmpty.setVisibility(View.VISIBLE);
        // Clears the rows so stale comments do not stay visible under the empty hint.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    protected CreatorCommentDetailPresenter createPresenter() {
        return new CreatorCommentDetailPresenter();
    }

    @Override
    public void obtainCommentList(List<CreatorCommentBean> list, boolean reload) {
        // reload true means a first-page result that replaces the list. false means a further page
        // to append.
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public String getCreatorUserId() {
        return getIntent().getStringExtra(CREATOR_USER_ID);
    }

    @Override
    public void likeOrUnlikeSuccess(int position) {
        // After a like or dislike the whole list reloads from the first page, not just the row at
        // position.
        presenter.getData(true, getCreatorUserId());
    }
}
