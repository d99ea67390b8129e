/*
 * Shows the completed-training records of one course in a pull-to-refresh list that loads more
 * pages automatically. The presenter fetches pages through findFinishTrainList(reload, courseId)
 * and hands them back through obtainFinishTrainList, which either replaces or extends the
 * adapter's data. Taps on an item open a profile, a chat or a detail screen, or ask the presenter
 * to follow or like, and each success reloads the list from the start. setCourseId and
 * setCourseName must be called before init runs, because init hands the name to the adapter and
 * starts the first load with the id.
 */
package com.bm.bestrong.view.course.course;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TrainCompleteAdapter;
import com.bm.bestrong.module.bean.CommentCountBean;
import com.bm.bestrong.module.bean.TrainCompleteBean;
import com.bm.bestrong.presenter.TrainCompletePresenter;
import com.bm.bestrong.view.interfaces.TrainCompleteView;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class TrainCompleteFragment extends BaseFragment<TrainCompleteView, TrainCompletePresenter> implements TrainCompleteView {
    @Bind(R.id.ptr_train_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrTrainList;

    private TrainCompleteAdapter adapter;
    private String mCourseName;
    private long mCourseId;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_trainning_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fragment that the system re-creates gets its course back from its saved state.
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            mCourseId = savedInstanceState.getLong("courseId");
            mCourseName = savedInstanceState.getString("courseName");
        }
        // The subscriber reads the adapter field only when an event arrives, so subscribing before
        // the adapter exists is fine as long as no event is delivered in between.
        initRxBus();
        adapter = new TrainCompleteAdapter(getViewContext());
        // A null or empty name leaves the adapter without a course name.
        if (!TextUtils.isEmpty(mCourseName)) {
            adapter.setCourseName(mCourseName);
        }
        adapter.setOnCircleItemClickListener(new TrainCompleteAdapter.OnCircleItemClickListener() {
            @Override
            public void onAvatorClick(int position) {
                // The numeric user id is turned into a String by appending an empty string.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).circle.getUserId() + ""));
            }

            @Override
            public void onFollowClick(int position) {
                // The item's current follow flag decides whether to follow or unfollow. The
                // position travels to the success callback, but both success handlers reload the
                // whole list instead of using it.
                if (!adapter.getItem(position).circle.isIsFollow()) {
                    getPresenter().follow(adapter.getItem(position).circle.getUserId(), position);
                } else {
                    getPresenter().unFollow(adapter.getItem(position).circle.getUserId(), position);
                }
            }

            @Override
            public void onChatChick(int position) {
                // The conversation title reads "Chat with <nickname>".
                RongIM.getInstance().startConversation(getViewContext(), Conversation.ConversationType.PRIVATE, adapter.getItem(position).circle.getUserId() + "", "与" + adapter.getItem(position).circle.getNickName() + "的聊天");
            }

            @Override
            public void onDetailClick(int position) {
                startActivity(DynamicDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position).circle.getCircleId(), adapter.getItem(position).circle.getUserId() + "", position));
            }

            @Override
            public void onLikeClick(int position) {
                // The like action toggles the state: a liked circle is unliked, otherwise it is
                // liked.
                if (adapter.getItem(position).circle.isLiked()) {
                    getPresenter().unlikeCircle(adapter.getItem(position).circle.getCircleId(), adapter.getItem(position).circle.getUserId() + "");
                } else {
                    getPresenter().likeCircle(adapter.getItem(position).circle.getCircleId(), adapter.getItem(position).circle.getUserId() + "");
                }
            }
        });
        ptrTrainList.getPtrView().setAdapter(adapter);
        ptrTrainList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A refresh turns load-more back on, since onAllPageLoaded turned it off after the
                // last page.
                ptrTrainList.enableLoading();
                // An automatic refresh sends no request here; only a refresh the user starts
                // reloads from the first page.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findFinishTrainList(true, mCourseId);
                }
            }

            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Passing false asks for the next page, which obtainFinishTrainList appends.
                getPresenter().findFinishTrainList(false, mCourseId);
            }
        });
        // The first load uses mCourseId, which stays 0 if neither setCourseId nor a saved state
        // gave a value.
        getPresenter().findFinishTrainList(true, mCourseId);
    }

    // Counts of -1 mean the value did not change on the detail screen.
    private void initRxBus() {
        // The tag must match the one the sender posts with, or no events arrive.
        RxBus.getDefault().toObservable(CommentCountBean.class, "KEY_DYNAMIC_PARENT_POSITION")
                .compose(this.<CommentCountBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<CommentCountBean>() {
                    @Override
                    public void receive(CommentCountBean data) {
                        // The comment count and the praise data are applied separately, and each
                        // one only when it differs from -1.
                        if (data.commentCount != -1) {
                            adapter.getItem(data.parentPosition).circle.setCommentCount(data.commentCount);
                            adapter.notifyDataSetChanged();
                        }
                        if (data.praiseCount != -1) {
                            adapter.getItem(data.parentPosition).circle.setThumbsupCount(data.praiseCount);
                            // The liked flag is updated together with the count so the like toggle
                            // works on fresh state.
                            adapter.getItem(data.parentPosition).circle.setLiked(data.praise);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected TrainCompletePresenter createPresenter() {
        return new TrainCompletePresenter();
    }


    @Override
    public void onLoadingCompleted() {
        // Ends whichever indicator is showing, refresh or load-more.
        ptrTrainList.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further onLoading calls until the next refresh enables loading again.
        ptrTrainList.disableLoading();
    }

    @Override
    public void obtainFinishTrainList(List<TrainCompleteBean> list, boolean reload) {
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void followSuccess(int position) {
        ToastMgr.show("关注成功");
        // The list is reloaded from the first page so the new follow state comes from the server;
        // the position is ignored.
        getPresenter().findFinishTrainList(true, mCourseId);
    }

    @Override
    public void unFollowSuccess(int position) {
        ToastMgr.show("取消关注成功");
        getPresenter().findFinishTrainList(true, mCourseId);
    }

    @Override
    public void likeSuccess() {
        ToastMgr.show("点赞成功");
        // Like and unlike also reload the whole list rather than patching one item.
        getPresenter().findFinishTrainList(true, mCourseId);
    }

    @Override
    public void unlikeSuccess() {
        ToastMgr.show("取消点赞成功");
        getPresenter().findFinishTrainList(true, mCourseId);
    }

    /**
     * Takes effect only if called before init hands the name to the adapter.
     */
    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    /**
     * Must be called before init, which starts the first load with this id.
     */
    public void setCourseId(long courseId) {
        mCourseId = courseId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in init when the system re-creates the fragment.
        outState.putLong("courseId", mCourseId);
        outState.putString("courseName", mCourseName);
    }
}
