/*
 * Presenter for the paged list of users who liked an appointment. onStart creates the api and
 * loads the first page for view.getDateId(). getDateLikeList then pages through
 * AppointApi.getDateLikeList.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.CreatorLikeListView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class CreatorLikeListPresenter extends PagePresenter<CreatorLikeListView> {

    private AppointApi api;

    @Override
    public void onStart() {
        api=getApi(AppointApi.class);
        // The api must exist before this first load, which is why it is created on the line above.
        getDateLikeList(true,view.getDateId());
    }

    public void getDateLikeList(final boolean reload,Long dateId){
        // An id of -1 is treated as invalid: a toast is shown, and neither a pagination step nor a
        // request happens.
        if (dateId==-1L){
            ToastMgr.show("无效的约练");
        }else{
            if (doPagination(reload)){
                // No user token is sent, and unlike the other lists here, no loading indicator is
                // shown.
                api.getDateLikeList( dateId,getPageNo(),getPageSize())
                        .compose(new ResponseTransformer<BaseData<PageListData<LikedBean>>>(bindToLifeCycle()))
                        .subscribe(new PaginationSubscriber<BaseData<PageListData<LikedBean>>>(view,this,reload) {
                            @Override
                            protected void onDataNotNull(BaseData<PageListData<LikedBean>> list) {
                                // reload tells the view whether to replace or append the liked
                                // users.
                                getView().obtainLikedList(list.data.list,reload);
                            }

                            @Override
                            protected Object getCondition(BaseData<PageListData<LikedBean>> list, boolean dataIsNotNull) {
                                return list.data.totalPage;
                            }

                            @Override
                            protected List getListResult(BaseData<PageListData<LikedBean>> list, boolean dataIsNotNull) {
                                // Returns null when the response carried no data.
                                return dataIsNotNull?list.data.list:null;
                            }
                        });
            }

        }
    }
}
