/*
 * Lists the user's collected circle posts in a paging pull-to-refresh list, where each row can be
 * collected, uncollected, liked or unliked in place. The fragment is its own refresh and load
 * callback. A user pull calls getData(true), and reaching the end calls getData(false). The
 * presenter answers through renderData, the empty-hint methods and the success callbacks; these
 * adjust counters on the item at the given position and then redraw. An RxBus subscription applies
 * comment and like counts posted for a parentPosition, the same position that is handed to
 * DynamicDetailActivity when a row is opened.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CollectCircleAdapter;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.presenter.CollectCirclePresenter;
import com.bm.bestrong.view.interfaces.CollectCircleView;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CollectCircleFragment extends BaseFragment<CollectCircleView, CollectCirclePresenter>
        implements CollectCircleView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private CollectCircleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_collcet_circle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxBus();

        adapter = new CollectCircleAdapter(getViewContext());

        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(this);

        // Each action reads the row at the given position and passes that position on, so the
        // matching success callback updates the same row.
        adapter.setOnCircleItemClickListener(new CollectCircleAdapter.OnCircleItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                // The current collected flag chooses between uncollect and collect. renderData
                // marks every loaded row as collected, so a first tap uncollects. userId is turned
                // into a String by string concatenation.
                if (adapter.getItem(position).getCollected())
                    getPresenter().unCollectCircle(adapter.getItem(position).getCircleId(), adapter.getItem(position).getUserId() + "", position);
                else
                    getPresenter().collectCircle(adapter.getItem(position).getCircleId(), adapter.getItem(position).getUserId() + "", position);
            }

            @Override
            public void onAvatarClick(int position) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).getUserId() + ""));
            }

            @Override
            public void onDetailClick(int position) {
                // The row position goes to the detail screen, and bus events later refer back to
                // it as parentPosition.
                startActivity(DynamicDetailActivity.getLaunchIntent(
                        getViewContext(),
                        adapter.getItem(position).getCircleId(),
                        "" + adapter.getItem(position).getUserId(),
                        position
                ));
            }

            @Override
            public void onLikeClick(int position) {
                // The liked flag chooses unlike or like, in the same way as the collect toggle.
                if (adapter.getItem(position).isLiked())
                    getPresenter().unlikeCircle(adapter.getItem(position).getCircleId(), adapter.getItem(position).getUserId() + "", position);
                else
                    getPresenter().likeCircle(adapter.getItem(position).getCircleId(), adapter.getItem(position).getUserId() + "", position);
            }
        });
    }

    private void initRxBus() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so events stop
        // reaching a destroyed view.
        RxBus.getDefault().toObservable(CommentCountBean.class,"KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<CommentCountBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<CommentCountBean>() {
                    @Override
                    public void receive(CommentCountBean data) {
                        // -1 means "leave unchanged", and each count is applied on its own. For
                        // example, commentCount 3 with praiseCount -1 only sets the comment count
                        // of row parentPosition to 3.
                        if(data.commentCount!=-1){
                            adapter.getItem(data.parentPosition).setCommentCount(data.commentCount);
                            adapter.notifyDataSetChanged();
                        }
                        // The liked flag is copied together with the praise count, so the heart
                        // and the number stay in agreement.
                        if(data.praiseCount!=-1){
                            adapter.getItem(data.parentPosition).setThumbsupCount(data.praiseCount);
                            adapter.getItem(data.parentPosition).setLiked(data.praise);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected CollectCirclePresenter createPresenter() {
        return new CollectCirclePresenter();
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
    public void onLoading(PtrFrameLayout frame) {
        presenter.getData(false);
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
        adapter.clear();
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Unlike the action list, an automatic refresh here neither turns loading back on nor
        // fetches; only a user pull does both.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getData(true);
        }
    }

    @Override
    public void renderData(List<CircleBean> data, boolean reload) {
        // Every row is marked collected because this list shows only collected posts, so each
        // row's toggle starts in the collected state.
        for (CircleBean bean : data) {
            bean.setCollected(true);
        }
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void collectSuccess(int position) {
        ToastMgr.show("收藏成功");

        // The counter is adjusted locally instead of reloading, so position must still point at
        // the item the request was made for.
        adapter.getItem(position).collectCount++;
        adapter.getItem(position).setCollected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unCollectSuccess(int position) {
        ToastMgr.show("已取消收藏");

        // An uncollected post stays in the list until the next refresh, shown as not collected
        // with its count lowered by one.
        adapter.getItem(position).collectCount--;
        adapter.getItem(position).setCollected(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void likeSuccess(int position) {
        ToastMgr.show("点赞成功");

        // Like count and flag are changed locally, the same way as for collecting.
        adapter.getItem(position).thumbsupCount++;
        adapter.getItem(position).setLiked(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unlikeSuccess(int position) {
        ToastMgr.show("已取消点赞");

        // The unliked row stays in place, with the count lowered by one and the flag cleared.
        adapter.getItem(position).thumbsupCount--;
        adapter.getItem(position).setLiked(false);
        adapter.notifyDataSetChanged();
    }
}
