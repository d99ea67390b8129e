/*
 * Presenter for a paged list of comments about one user, loaded from
 * AppointApi.findUserPraiseByPage, with a like or unlike action on each item. The api is created
 * in onViewAttach, and onStart is empty. So the first page arrives only when the view calls
 * getData.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CreatorCommentDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class CreatorCommentDetailPresenter extends PagePresenter<CreatorCommentDetailView> {

    private AppointApi api;
    @Override
    protected void onViewAttach() {
        // The api is created at attach time, so getData and likeUpOrDownDatePerson need only an
        // attached view.
        api=getApi(AppointApi.class);
    }

    @Override
    public void onStart() {

    }


    /**
     * userId is not stored, so every page request needs the same id. The loading indicator appears
     * only for a reload, so fetching further pages shows none.
     */
    public void getData(final boolean reload, String userId){
        if (doPagination(reload)){
            if (reload){

                view.showLoading();
            }
        api.findUserPraiseByPage(UserHelper.getUserToken(), userId, getPageNo(), getPageSize())
                .compose(new ResponseTransformer<BaseData<PageListData<CreatorCommentBean>>>(bindToLifeCycle()))
                .subscribe(new PaginationSubscriber<BaseData<PageListData<CreatorCommentBean>>>(view,this,reload) {
                    @Override
                    protected void onDataNotNull(BaseData<PageListData<CreatorCommentBean>> pageListDataBaseData) {
                        // reload tells the view whether to replace or append these comments.
                        getView().obtainCommentList(pageListDataBaseData.data.list,reload);
                    }

                    @Override
                    protected Object getCondition(BaseData<PageListData<CreatorCommentBean>> pageListDataBaseData, boolean dataIsNotNull) {
                        return pageListDataBaseData.data.totalPage;
                    }

                    @Override
                    protected List getListResult(BaseData<PageListData<CreatorCommentBean>> pageListDataBaseData, boolean dataIsNotNull) {
                        // Returns null when the response carried no data.
                        return dataIsNotNull?pageListDataBaseData.data.list:null;
                    }
                });

        }

    }

    /**
     * islike is forwarded unchanged with detailId. Both directions report through the same
     * likeOrUnlikeSuccess(position), so the view must track which one it asked for.
     */
    public void likeUpOrDownDatePerson(long detailId , int islike, final int position){
        api.likeUpOrDownDatePerson(UserHelper.getUserToken(), detailId, islike)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        CreatorCommentDetailPresenter.this.getView().likeOrUnlikeSuccess(position);
                    }
                });
    }
}
