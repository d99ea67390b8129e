/*
 * Shows one topic's header (cover, title, join count, text) above a pull-to-refresh,
 * auto-load-more list of posts under that topic, sorted by hot or newest. `init` reads the intent
 * extras, builds the nav bar, header and list, subscribes to RxBus events, then asks the presenter
 * for the topic and for the first hot page. The presenter reports back through the
 * `TopicDetailView` callbacks, which change adapter items by position. The sort tabs exist twice,
 * in the scrolling header and in the pinned `llTip` bar, and `switchHot`/`switchNew` keep both in
 * step while setting the shared `sort` used by every fetch. A scroll listener rebuilds the scroll
 * offset to fade in the nav bar and show the pinned tabs once the header is scrolled past.
 */
package com.bm.bestrong.view.homepage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CircleListAdapter;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.presenter.TopicDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.TopicDetailView;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.OnScrollListener;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Serves as its own view: presenter results arrive through the overridden callbacks further down.
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailView, TopicDetailPresenter> implements TopicDetailView {
    /**
     * 最热/最新
     */
    private String sort = "hot";  // hot/createTm

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;
    @Bind(R.id.tv_selected1)
    TextView tvSelected1;
    @Bind(R.id.v_selected_line1)
    View vSelectedLine1;
    @Bind(R.id.tv_new1)
    TextView tvNew1;
    @Bind(R.id.tv_new_line1)
    View tvNewLine1;
    @Bind(R.id.tv_join_topic)
    TextView tvJoinTopic;
    @Bind(R.id.ptr_topic_circle)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrTopicCircle;

    private String topic;
    private long topicId;
    private View headView;
    private HeaderViewHolder viewHolder;
    private CircleListAdapter listAdapter;

    /**
     * `mCurrentFirstVisibleItem` and `recordSp` hold the ListView index of the first visible row
     * and, per index, that row's last seen height and top. The header counts as index 0.
     */
    private int mCurrentFirstVisibleItem = 0;
    private SparseArray recordSp = new SparseArray(0);

    /**
     * `init` reads both extras back. The topic text is passed bare, and `init` wraps it in '#'.
     */
    public static Intent getLaunchIntent(Context context, long id, String topic) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("KEY_TOPIC_ID", id);
        intent.putExtra("KEY_TOPIC", topic);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_topic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // For example, "run" becomes "#run#". A missing extra yields "#null#" through string
        // concatenation.
        topic = "#" + getIntent().getStringExtra("KEY_TOPIC") + "#";
        // The id is -1 when the extra is absent.
        topicId = getIntent().getLongExtra("KEY_TOPIC_ID", -1L);
        initStatusBar();
        // The header must be inflated before `initListView` adds it to the list, and `switchHot`
        // writes to header views, so it must come after both.
        initHeaderView();
        initListView();
        initRxBus();
        getPresenter().findTopicById(topic, topicId);
        switchHot();
    }

    private void initListView() {
        listAdapter = new CircleListAdapter(getViewContext());
        // Each callback looks up the item by position when the click happens. The follow and like
        // handlers only send the request; the adapter changes later, in the success callbacks.
        listAdapter.setOnCircleItemClickListener(new CircleListAdapter.OnCircleItemClickListener() {
            @Override
            public void onAvatarClick(int position) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), "" + listAdapter.getItem(position).getUserId()));
            }

            @Override
            public void onChatChick(int position) {
                // Opens a private chat keyed by the poster's user id, with the title
                // "与<nickname>的聊天".
                RongIM.getInstance().startConversation(getViewContext(), Conversation.ConversationType.PRIVATE,
                        listAdapter.getItem(position).getUserId() + "", "与" + listAdapter.getItem(position).getNickName() + "的聊天");
            }

            @Override
            public void onDetailClick(int position) {
                startActivity(DynamicDetailActivity.getLaunchIntent(TopicDetailActivity.this,
                        listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position));
            }

            @Override
            public void onFollowClick(int position) {
                // The current follow flag decides whether to follow or unfollow. The flag flips
                // only in `followSuccess`/`unFollowSuccess`.
                boolean isFollow = listAdapter.getItem(position).isIsFollow();
                if (isFollow) {
                    getPresenter().unFollow(listAdapter.getItem(position).getUserId(), position);
                } else {
                    getPresenter().follow(listAdapter.getItem(position).getUserId(), position);
                }
            }

            @Override
            public void onLikeClick(int position) {
                if (listAdapter.getItem(position).isLiked()) {
                    getPresenter().unlikeCircle(listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position);
                } else {
                    getPresenter().likeCircle(listAdapter.getItem(position).getCircleId(), listAdapter.getItem(position).getUserId() + "", position);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The post is removed only after the user confirms. The negative button has no
                // listener and just dismisses the dialog.
                new AlertDialog.Builder(getViewContext())
                        .setTitle("提示")
                        .setMessage("确定删除此动态吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getPresenter().removeCircle(listAdapter.getItem(position).getCircleId(), position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        // Pull tuning for the refresh layout: the header is held 265 px down while loading, the
        // pull must reach twice the header height to refresh, and drag resistance is 1.2.
        ptrTopicCircle.setOffsetToKeepHeaderWhileLoading(265);
        ptrTopicCircle.setRatioOfHeaderHeightToRefresh(2.0f);
        ptrTopicCircle.setResistance(1.2f);
        // The header is added before `setAdapter`, the order ListView needs for header views.
        ptrTopicCircle.getPtrView().addHeaderView(headView);
        ptrTopicCircle.getPtrView().setAdapter(listAdapter);
        ptrTopicCircle.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Load-more asks for the next page with the current sort; `reload=false` makes
                // `obtainCircleList` append.
                getPresenter().findCircleByTopicId(topic, topicId, sort, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A refresh turns load-more back on after `onAllPageLoaded` switched it off. Only
                // a user pull starts a fetch here; an automatic refresh does not start a second
                // one.
                ptrTopicCircle.enableLoading();
                if (!frame.isAutoRefresh()) {
                    getPresenter().findCircleByTopicId(topic, topicId, sort, true);
                }
            }
        });

        ptrTopicCircle.setOnScrollListener(new OnScrollListener<ListView>() {
            @Override
            public void onScroll(ListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible child's height and top are stored under its position, so
                // `getScrollY` can later add up the heights of rows above it. `append` replaces
                // any earlier entry for that key.
                mCurrentFirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecord();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);

                    int h = getScrollY();

                    // A value of 0 means the view was not yet measured, so the height is read on
                    // the first scroll with a measured child and then cached.
                    if (navBarHeight == 0) {
                        navBarHeight = nav.getMeasuredHeight();
                    }

                    if (backgroundImageHeight == 0) {
                        backgroundImageHeight = viewHolder.llTop.getMeasuredHeight();
                    }
                    // 计算颜色比例
                    float ratio = h / ((float) backgroundImageHeight - navBarHeight);
                    if (ratio < 0)
                        ratio = 0;
                    if (ratio <= 1) {
                        nav.setBackgroundAlpha((int) (ratio * 255));
                        llTip.setVisibility(View.GONE);
                    } else {
                        nav.setBackgroundAlpha(255);
                        llTip.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    private int navBarHeight = 0;
    private int backgroundImageHeight = 0;

    /**
     * Estimates the list's scroll offset as the sum of recorded heights of rows above the first
     * visible one, minus that row's top, which is ≤ 0 when it is partly off screen. For example, a
     * 600 px header recorded and row 1 with top -40 gives 640. Rows never recorded add nothing.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            ItemRecord itemRecord = (ItemRecord) recordSp.get(i);
            if (null != itemRecord) {
                height += itemRecord.height;
            }
        }
        ItemRecord itemRecord = (ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
        if (null == itemRecord) {
            itemRecord = new ItemRecord();
        }
        return height - itemRecord.top;
    }

    /**
     * One row's measured height and top, as stored in `recordSp`.
     */
    class ItemRecord {
        int height = 0;
        int top = 0;
    }

    private void initStatusBar() {
        nav.setNavBackground(R.mipmap.general_nav_bg);
        // Alpha 0 lets the cover image show through until the scroll listener raises it.
        nav.setBackgroundAlpha(0);
        nav.setTitle("话题");
    }

    private void initHeaderView() {
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_topic_detail_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }


    /**
     * Three subscriptions share one tag and are told apart by event type. A `String` resets to hot
     * and scrolls to the top, a `CommentCountBean` patches the counts of one item, and an
     * `Integer` removes an item. `bindToLifecycle` ends each subscription with the activity.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        switchHot();
                        ptrTopicCircle.getPtrView().smoothScrollToPosition(0);
                    }
                });

        RxBus.getDefault().toObservable(CommentCountBean.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<CommentCountBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<CommentCountBean>() {
                    @Override
                    public void receive(CommentCountBean data) {
                        // -1 in either count means that count did not change, so its update is
                        // skipped.
                        if (data.commentCount != -1) {
                            listAdapter.getItem(data.parentPosition).setCommentCount(data.commentCount);
                            listAdapter.notifyDataSetChanged();
                        }
                        if (data.praiseCount != -1) {
                            listAdapter.getItem(data.parentPosition).setThumbsupCount(data.praiseCount);
                            // The like flag is taken from the event together with the new praise
                            // count.
                            listAdapter.getItem(data.parentPosition).setLiked(data.praise);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                });

        RxBus.getDefault().toObservable(Integer.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        // The integer is used as the adapter position to remove.
                        listAdapter.remove(data.intValue());
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected TopicDetailPresenter createPresenter() {
        return new TopicDetailPresenter();
    }

    /**
     * Handles the pinned tab bar's tabs and the join button; the header's own tabs go through
     * `HeaderViewHolder`.
     */
    @OnClick({R.id.tv_join_topic, R.id.ll_selected1, R.id.ll_new1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 热门
            case R.id.ll_selected1:
                switchHot();
                break;
            // 最新
            case R.id.ll_new1:
                switchNew();
                break;
            // 参加此话题
            case R.id.tv_join_topic:
                // Starts post creation with the '#'-wrapped topic and its id.
                startActivity(NewDynamicActivity.getLaunchIntent(getViewContext(), topic, topicId));
                break;
        }
    }

    /**
     * Highlights "hot" in both tab bars, sets `sort`, turns load-more back on and reloads from
     * page one. `switchNew` mirrors this with "createTm".
     */
    private void switchHot() {
        viewHolder.tvSelected.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvSelected1.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewHolder.vSelectedLine.setVisibility(View.VISIBLE);
        vSelectedLine1.setVisibility(View.VISIBLE);
        viewHolder.tvNew.setTextColor(getResources().getColor(R.color.white));
        tvNew1.setTextColor(getResources().getColor(R.color.white));
        viewHolder.tvNewLine.setVisibility(View.INVISIBLE);
        tvNewLine1.setVisibility(View.INVISIBLE);
        sort = "hot";
        ptrTopicCircle.enableLoading();
        getPresenter().findCircleByTopicId(topic, topicId, sort, true);
    }

    private void switchNew() {
        viewHolder.tvNew.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvNew1.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewHolder.tvNewLine.setVisibility(View.VISIBLE);
        tvNewLine1.setVisibility(View.VISIBLE);
        viewHolder.tvSelected.setTextColor(getResources().getColor(R.color.white));
        tvSelected1.setTextColor(getResources().getColor(R.color.white));
        viewHolder.vSelectedLine.setVisibility(View.INVISIBLE);
        vSelectedLine1.setVisibility(View.INVISIBLE);
        sort = "createTm";
        ptrTopicCircle.enableLoading();
        getPresenter().findCircleByTopicId(topic, topicId, sort, true);
    }

    @Override
    public void obtainTopicDetail(SelectedTopicBean data) {
        // The cover path is turned into a full URL before loading, with the default placeholder
        // shown meanwhile.
        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), viewHolder.ivImageBackground, ImageUrl.getPublicSpaceCompleteUrl(data.coverImg));
        viewHolder.tvTopicTitle.setText(data.title);
        // Shows the join count as "已申请N人".
        viewHolder.tvJoinNum.setText("已申请" + data.joinCount + "人");
        viewHolder.tvTopic.setText(data.topic);
        viewHolder.tvTopicContent.setText(data.content);
    }

    @Override
    public void obtainCircleList(List<CircleBean> list, boolean reload) {
        // `reload` is true for a refresh or a sort switch (replace the list) and false for
        // load-more (append).
        if (reload) {
            listAdapter.replaceAll(list);
        } else {
            listAdapter.addAll(list);
        }
    }

    @Override
    public void showEmptyHint() {
        listAdapter.clear();
    }

    @Override
    public void followSuccess(int position) {
        ToastMgr.show("关注成功");
        long userId = listAdapter.getItem(position).getUserId();
        // All posts by the same user are updated, since one user can have several posts in the
        // list.
        refreshFollowState(userId, true);
    }

    @Override
    public void unFollowSuccess(int position) {
        ToastMgr.show("已取消关注");
        long userId = listAdapter.getItem(position).getUserId();
        refreshFollowState(userId, false);
    }

    private void refreshFollowState(long userId, boolean isFollow) {
        // With an empty list the loop and the redraw are skipped.
        if (listAdapter.getCount() > 0) {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                if (userId == listAdapter.getItem(i).getUserId()) {
                    listAdapter.getItem(i).setIsFollow(isFollow);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void likeSuccess(int position) {
        ToastMgr.show("点赞成功");
        // The count is changed on the item field directly and not re-fetched from the server.
        listAdapter.getItem(position).thumbsupCount++;
        listAdapter.getItem(position).setLiked(true);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void unlikeSuccess(int position) {
        ToastMgr.show("已取消点赞");
        listAdapter.getItem(position).thumbsupCount--;
        listAdapter.getItem(position).setLiked(false);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeCircleSuccess(int position) {
        ToastMgr.show("已删除当前动态");
        listAdapter.remove(position);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The presenter's loading state is shown as the pull-to-refresh header.
        ptrTopicCircle.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrTopicCircle.refreshComplete();
    }

    @Override
    public void onLoadingCompleted() {
        // This ends the current load-more cycle without disabling further loads.
        ptrTopicCircle.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until the next refresh or sort switch calls enableLoading.
        ptrTopicCircle.disableLoading();
    }


    /**
     * A non-static inner class, so its tab handler can call the activity's
     * `switchHot`/`switchNew`.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.iv_image_background)
        ImageView ivImageBackground;
        @Bind(R.id.tv_selected)
        TextView tvSelected;
        @Bind(R.id.v_selected_line)
        View vSelectedLine;
        @Bind(R.id.tv_new)
        TextView tvNew;
        @Bind(R.id.tv_new_line)
        View tvNewLine;
        @Bind(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @Bind(R.id.tv_join_num)
        TextView tvJoinNum;
        @Bind(R.id.tv_topic)
        TextView tvTopic;
        @Bind(R.id.tv_topic_content)
        TextView tvTopicContent;

        public HeaderViewHolder(View view) {
            super(view);
        }


        /**
         * The header's own tabs, which lead to the same sort switch as the pinned bar.
         */
        @OnClick({R.id.ll_selected, R.id.ll_new})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                // 热门
                case R.id.ll_selected:
                    switchHot();
                    break;
                // 最新
                case R.id.ll_new:
                    switchNew();
                    break;
            }
        }
    }


}
