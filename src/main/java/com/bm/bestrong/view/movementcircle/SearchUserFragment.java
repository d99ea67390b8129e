/*
 * Lists the current user's fans or followed users as pick targets; setFansPage chooses which list.
 * Tapping a row posts that user on RxBus and closes the hosting activity. init builds the list and
 * requests the first page. Refresh and load-more both go through getData with reload true or
 * false, and SearchUserPresenter replies through obtainFansList or obtainFollowList plus the
 * paging callbacks.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SearchMasterResultAdapter;
import com.bm.bestrong.module.bean.SearchMasterResultBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.SearchUserPresenter;
import com.bm.bestrong.view.interfaces.SearchUserView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 搜索我的关注/粉丝用户
 */
public class SearchUserFragment extends BaseFragment<SearchUserView, SearchUserPresenter> implements SearchUserView {

    /**
     * 是否是粉丝页
     */
    private boolean isFansPage;

    @Bind(R.id.ptr_user)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrUser;

    private SearchMasterResultAdapter adapter;


    /**
     * Must be called before init runs, because init's first getData reads this flag; left unset it
     * is false, which loads the follow list.
     */
    public void setFansPage(boolean fansPage) {
        isFansPage = fansPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new SearchMasterResultAdapter(getContext());
        // The follow toggle is hidden; rows here are only for picking.
        adapter.setShowAddLike(false);
        adapter.setFollowClick(new SearchMasterResultAdapter.onFansClick() {
            @Override
            public void onItemClick(int position) {
                User user = adapter.getItem(position);
                // The picked user is marked as a coach when getIsCoach equals "1".
                SearchMasterResultBean searchBean = new SearchMasterResultBean(user.getAvatar(), user.getNickName(), user.getIsCoach().equals("1"), user.getUserId());
                RxBus.getDefault().send(searchBean);
                // Finishes the whole hosting activity after the pick, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onFollowClick(int position) {

            }
        });
        ptrUser.getPtrView().setAdapter(adapter);
        ptrUser.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Automatic refreshes send nothing; the first page comes from the getData(true)
                // call at the end of init.
                if (!frame.isAutoRefresh()) {
                    getData(true);
                }
            }
        });
        // Runs after the adapter and callbacks are in place, so the reply has a list to fill.
        getData(true);
    }

    /**
     * reload true requests the first page, which replaces the rows; false requests the next page,
     * which is appended.
     */
    private void getData(boolean reload) {
        if (isFansPage) {
            getPresenter().getMyFans(reload);
        } else {
            getPresenter().getMyFollow(reload);
        }
    }

    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrUser.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrUser.disableLoading();
    }

    @Override
    public void obtainFansList(List<User> data, boolean reload) {
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void obtainFollowList(List<User> data, boolean reload) {
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }
}
