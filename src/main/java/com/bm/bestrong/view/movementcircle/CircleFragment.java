/*
 * Shows the movement circle feed: a pull-to-refresh list with auto load-more, a header grid of
 * category icons, All/Coach/Talent tabs and a follow-only toggle. circleType, userType,
 * onlySeeFollow and sortType are shared filter state. Each filter change writes one of them and
 * then calls getData(true), which reads the current location and asks CirclePresenter for a fresh
 * list. The presenter answers through the CircleView callbacks, which replace or append rows or
 * patch single rows after follow, like or delete. RxBus subscriptions bound to the fragment
 * lifecycle let other screens trigger a reload, switch tabs, or update or remove a row by its
 * position.
 */
package com.bm.bestrong.view.movementcircle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CircleIconAdapter;
import com.bm.bestrong.adapter.CircleListAdapter;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.presenter.CirclePresenter;
import com.bm.bestrong.view.interfaces.CircleView;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 运动圈Fragment
 */
public class CircleFragment extends BaseFragment<CircleView, CirclePresenter> implements CircleView {

    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.ll_all)
    ViewGroup llAll;
    @Bind(R.id.ll_coach)
    ViewGroup llCoach;
    @Bind(R.id.ll_talent)
    ViewGroup llTalent;
    @Bind(R.id.iv_check)
    ImageView ivCheck;
    @Bind(R.id.iv_add)
    ImageView ivAdd;

    private View header;
    private ViewHolder holder;
    private CircleListAdapter listAdapter;

    private boolean onlySeeFollow;  //是否只看你关注的
    /**
     * Defaults are the Nearby category, all users and createTm sorting; sortType is not reassigned
     * anywhere in this class.
     */
    private CircleType circleType = CircleType.Nearby;
    private UserType userType = UserType.All;
    private SortType sortType = SortType.CareteTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_circle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initPtr creates holder and listAdapter, initIcons needs holder's grid,
        // and showAll's request delivers its results into listAdapter.
        initPtr();
        initIcons();
        initRxBus();
        showAll();
    }

    @Override
    protected CirclePresenter createPresenter() {
        return new CirclePresenter();
    }

    //初始化PullToRefreshView
    private void initPtr() {
        initHeaderView();
        initListView();
    }

    private void initHeaderView() {
        // The holder binds gvClassification from this header, so the header must be inflated
        // before initIcons sets the grid's adapter.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_circle_dynamic, null);
        holder = new ViewHolder(header);
    }

    private void initListView() {
        ptr.getPtrView().addHeaderView(header);
        ptr.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // A load-more passes reload=false, so obtainCircleList appends the next results
                // instead of replacing the list.
                getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Load-more is re-enabled on every pull because onAllPageLoaded turns it off after
                // the last page. Data is fetched here only when the refresh is not an auto
                // refresh.
                ptr.enableLoading();
                if (!frame.isAutoRefresh()) getData(true);
            }
        });
        listAdapter = new CircleListAdapter(getActivity());
        listAdapter.setOnCircleItemClickListener(new CircleListAdapter.OnCircleItemClickListener() {
            @Override
            public void onAvatarClick(int position) {
                //头像点击事件
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(),
                        listAdapter.getItem(position).getUserId() + ""));
            }

            @Override
            public void onChatChick(int position) {
                //私聊
                RongIM.getInstance().startConversation(getViewContext(), Conversation.ConversationType.PRIVATE,
                        listAdapter.getItem(position).getUserId() + "",
                        "与" + listAdapter.getItem(position).getNickName() + "的聊天");
            }

            @Override
            public void onDetailClick(int position) {
                //转Dynamic页面点击事件
                startActivity(DynamicDetailActivity.getLaunchIntent(getViewContext(),
                        listAdapter.getItem(position).getCircleId(),
                        listAdapter.getItem(position).getUserId() + "",
                        position));

            }

            @Override
            public void onFollowClick(int position) {
                //关注点击事件
                if (!listAdapter.getItem(position).isIsFollow()) {
                    getPresenter().follow(listAdapter.getItem(position).getUserId(), position);

                } else {
                    getPresenter().unFollow(listAdapter.getItem(position).getUserId(), position);

                }
            }

            @Override
            public void onLikeClick(int position) {
                // 点赞点击事件
                if (listAdapter.getItem(position).isLiked()) {
                    getPresenter().unlikeCircle(listAdapter.getItem(position).getCircleId(),
                            listAdapter.getItem(position).getUserId() + "", position);
                } else {
                    getPresenter().likeCircle(listAdapter.getItem(position).getCircleId(),
                            listAdapter.getItem(position).getUserId() + "", position);
                }
            }

            @Override
            public void onDeleteClick(int position) {

                // The delete request is sent only after the user confirms; removeCircleSuccess
                // later removes the row at the same position.
                new AlertDialog.Builder(getViewContext()).setTitle("提示")
                        .setMessage("确定删除此动态吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().removeCircle(listAdapter.getItem(position).getCircleId(), position);
                            }
                        }).setNegativeButton("取消", null)
                        .show();

            }
        });
        ptr.getPtrView().setAdapter(listAdapter);
    }

    @Override
    public void showLoading() {
        // This shows the refresh indicator; hideLoading ends it with refreshComplete.
        ptr.setRefreshing();

    }

    @Override
    public void hideLoading() {
        ptr.refreshComplete();
    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class)
                .compose(this.<String>bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                // Plain String events act as keys. One switches to the Talent tab, which also
                // reloads. The other reloads the list and scrolls back to the top. Any other
                // string is ignored.
                switch (data) {
                    case "KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE_CHANGE_TO_RECOMMEND":
                        showTalent();
                        break;
                    case "KEY_CIRCLE_DATA_HAS_CHANGED":
                        getData(true);
                        ptr.getPtrView().smoothScrollToPosition(0);
                        break;
                }
            }
        });
        RxBus.getDefault().toObservable(CommentCountBean.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<CommentCountBean>bindToLifecycle()).subscribe(new RxBusSubscriber<CommentCountBean>() {
            @Override
            public void receive(CommentCountBean data) {
                // A value of -1 means that field is unchanged. For example, commentCount 5 with
                // praiseCount -1 updates only the comment count of the row at parentPosition.
                if (data.commentCount != -1) {
                    listAdapter.getItem(data.parentPosition).setCommentCount(data.commentCount);
                    listAdapter.notifyDataSetChanged();
                }
                if (data.praiseCount != -1) {
                    listAdapter.getItem(data.parentPosition).setThumbsupCount(data.praiseCount);
                    listAdapter.getItem(data.parentPosition).setLiked(data.praise);
                    listAdapter.notifyDataSetChanged();
                }

            }
        });
        RxBus.getDefault().toObservable(Integer.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<Integer>bindToLifecycle()).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void receive(Integer data) {
                // An Integer posted under the same key as the count updates is the position of a
                // post deleted elsewhere, and that row is removed here.
                listAdapter.remove(data.intValue());
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化Icons标签
    private void initIcons() {
        CircleIconAdapter iconAdapter = new CircleIconAdapter(getViewContext(), new CircleIconAdapter.Callback() {
            @Override
            public void onClick(int position) {
                // Grid indices follow CircleType declaration order, from 0 Nearby to 7 Bike. Any
                // other index keeps the current category but still reloads.
                switch (position) {
                    case 0:
                        circleType = CircleType.Nearby;
                        break;
                    case 1:
                        circleType = CircleType.Hot;
                        break;
                    case 2:
                        circleType = CircleType.Muscle;
                        break;
                    case 3:
                        circleType = CircleType.Fat;
                        break;
                    case 4:
                        circleType = CircleType.Ass;
                        break;
                    case 5:
                        circleType = CircleType.Power;
                        break;
                    case 6:
                        circleType = CircleType.Run;
                        break;
                    case 7:
                        circleType = CircleType.Bike;
                        break;
                }
                getData(true);
            }
        });
        holder.gvClassification.setAdapter(iconAdapter);
    }

    //获取数据
    private void getData(boolean reload) {
        // Latitude and longitude stay null when App has no location, and are passed to findCircles
        // as null; lon is passed before lat.
        Double lat = null;
        Double lon = null;
        if (App.getInstance().getLocation() != null) {
            lat = App.getInstance().getLocation().getLatitude();
            lon = App.getInstance().getLocation().getLongitude();
        }
        // reload is handed back in obtainCircleList, where true replaces the rows and false
        // appends them.
        getPresenter().findCircles(circleType, lon, lat, userType, onlySeeFollow, sortType, reload);

    }

    //点击全部
    @OnClick(R.id.ll_all)
    public void showAll() {
        // Each tab highlights itself and dims the other two before setting userType and reloading;
        // the All tab's UserType value is null.
        setNavTextStatus(llAll, true);
        setNavTextStatus(llCoach, false);
        setNavTextStatus(llTalent, false);
        userType = UserType.All;
        getData(true);
    }

    //点击教练
    @OnClick(R.id.ll_coach)
    public void showCoach() {
        setNavTextStatus(llAll, false);
        setNavTextStatus(llCoach, true);
        setNavTextStatus(llTalent, false);
        userType = UserType.Coach;
        getData(true);
    }


    //点击达人
    @OnClick(R.id.ll_talent)
    public void showTalent() {
        setNavTextStatus(llAll, false);
        setNavTextStatus(llCoach, false);
        setNavTextStatus(llTalent, true);
        userType = UserType.Talent;
        getData(true);
    }


    //只看你关注的
    @OnClick(R.id.ll_check)
    public void checkOrNot() {
        // The check icon's visibility holds the toggle state: after flipping it, VISIBLE means
        // show only followed users.
        ivCheck.setVisibility(ivCheck.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        onlySeeFollow = ivCheck.getVisibility() == View.VISIBLE;
        getData(true);
    }

    //设置按钮的点击状态
    private void setNavTextStatus(ViewGroup parent, boolean show) {
        ((TextView) parent.getChildAt(0)).setTextColor(show ? 0xFF98C448 : 0xFFDDDDDD);
        // parent's child 0 must be a TextView, coloured green when selected and grey otherwise,
        // and child 1 is an indicator shown only when selected.
        parent.getChildAt(1).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //点击 发布动态
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        startActivity(NewDynamicActivity.getLaunchIntent(getViewContext()));
    }

    /**
     * Each constant carries a label that toString returns, and the declaration order matches the
     * grid indices used in initIcons.
     */
    public enum CircleType {
        Nearby("附近"),
        Hot("热门"),
        Muscle("增肌"),
        Fat("减脂"),
        Ass("美臀"),
        Power("力量"),
        Run("跑步"),
        Bike("骑行");

        private String value;

        CircleType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum UserType {
        /**
         * All carries null, so its toString returns null.
         */
        All(null),
        Coach("教练"),
        Talent("达人");

        private String value;

        UserType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * toString returns each constant's sort key string rather than the constant name.
     */
    public enum SortType {  //排序类型
        Hot("hot"),
        CareteTime("createTm");

        private String value;

        SortType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @Override
    public void onLoadingCompleted() {
        ptr.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until the next pull-to-refresh calls enableLoading.
        ptr.disableLoading();
    }

    @Override
    public void obtainCircleList(List<CircleBean> list, boolean reload) {
        // reload=true replaces all rows, for example after a filter change, while reload=false
        // appends the next results.
        if (reload) {
            listAdapter.replaceAll(list);
        } else {
            listAdapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        // An empty result clears the old rows instead of leaving them on screen.
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void followSuccess(int position) {
        ToastMgr.show("关注成功");
        long userId = listAdapter.getItem(position).getUserId();
        // The userId is read from the tapped row, but refreshFollowState applies the new state to
        // every row by that user.
        refreshFollowState(userId, true);
    }

    @Override
    public void unFollowSuccess(int position) {
        ToastMgr.show("已取消关注");
        long userId = listAdapter.getItem(position).getUserId();
        refreshFollowState(userId, false);
    }

    private void refreshFollowState(long userId, boolean isFollow) {
        // Every row is checked, and each one whose userId matches gets the new flag, so three
        // posts by one user all switch together. notifyDataSetChanged runs once after the loop,
        // and not at all on an empty list.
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
        // The count is updated locally instead of reloading: one more like, and the liked flag is
        // set; unlikeSuccess does the reverse.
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
        // The row is removed by position and the list is then redrawn.
        listAdapter.remove(position);
        listAdapter.notifyDataSetChanged();
    }

    class ViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.gv_classification)
        NoScrollingGridView gvClassification;

        ViewHolder(View view) {
            super(view);
        }
    }
}
