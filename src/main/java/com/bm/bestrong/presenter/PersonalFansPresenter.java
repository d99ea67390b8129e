/*
 * Serves a list of a given user's fans or followed users through CoachFansView. hisFans and
 * hisFollow page through that user's fans or follows, while follow and unFollow act on one listed
 * user and report back its list position. Both list methods deliver pages through the same
 * view.obtainUser callback and take the page number and size from the inherited PagePresenter. The
 * CoachApi and CircleApi handles are created on attach, and every method dereferences them.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CoachFansView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class PersonalFansPresenter extends PagePresenter<CoachFansView> {
    private CoachApi coachApi;
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        coachApi = getApi(CoachApi.class);
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     * Only requests when doPagination(reload) allows it. Each returned page goes to
     * view.obtainUser with the same reload flag.
     */
    public void hisFans(String userId, final boolean reload) {
        if (doPagination(reload)) {
            coachApi.hisFans(UserHelper.getUserToken(), userId, getPageNo(), getPageSize()).compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle())).subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                @Override
                protected void onDataNotNull(BaseData<PageListData<User>> pageListDataBaseData) {
                    view.obtainUser(pageListDataBaseData.data.list, reload);
                }

                @Override
                protected Object getCondition(BaseData<PageListData<User>> pageListDataBaseData, boolean isNotNull) {
                    // The response's totalPage is the condition the paging subscriber receives.
                    return pageListDataBaseData.data.totalPage;
                }

                @Override
                protected List getListResult(BaseData<PageListData<User>> pageListDataBaseData, boolean isNotNull) {
                    // Returns null instead of the list when isNotNull is false.
                    return isNotNull ? pageListDataBaseData.data.list : null;
                }
            });
        }
    }

    /**
     * Same flow as hisFans but against hisFollow. Because both methods use getPageNo and
     * view.obtainUser, results reach the view with no marker of which list they belong to.
     */
    public void hisFollow(String userId, final boolean reload) {
        if (doPagination(reload)) {
            coachApi.hisFollow(UserHelper.getUserToken(), userId, getPageNo(), getPageSize()).compose(new ResponseTransformer<BaseData<PageListData<User>>>(bindToLifeCycle())).subscribe(new PaginationSubscriber<BaseData<PageListData<User>>>(view, this, reload) {
                @Override
                protected void onDataNotNull(BaseData<PageListData<User>> pageListDataBaseData) {
                    view.obtainUser(pageListDataBaseData.data.list, reload);
                }

                @Override
                protected Object getCondition(BaseData<PageListData<User>> pageListDataBaseData, boolean isNotNull) {
                    return pageListDataBaseData.data.totalPage;
                }

                @Override
                protected List getListResult(BaseData<PageListData<User>> pageListDataBaseData, boolean isNotNull) {
                    return isNotNull ? pageListDataBaseData.data.list : null;
                }
            });
        }
    }

    /**
     * position is returned unchanged through followSuccess so the view can update that row; the
     * request itself needs only the user id.
     */
    public void follow(long userId, final int position) {
        circleApi.follow(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().followSuccess(position);
            }
        });
    }

    /**
     * Mirrors follow, reporting through unFollowSuccess with the same position.
     */
    public void unFollow(long userId, final int position) {
        circleApi.unFollow(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().unFollowSuccess(position);
            }
        });
    }
}
