/*
 * Manages the user's paged notice list and the actions on it: marking one notice read, deleting
 * some, deleting all, and reading all. Listing goes through doPagination and a
 * PaginationSubscriber, starting with a first-page load on start. The action calls build a
 * ResponseSubscriber without the view, and none of them shows loading or reloads the list. On
 * success they only call the matching view callback, so the view must update its own rows.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Notice;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.NoticeView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class NoticePresenter extends PagePresenter<NoticeView> {
    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData(true);
    }

    /**
     * true restarts from the first page with the loading indicator; false fetches the next page if
     * doPagination allows one.
     */
    public void getData(boolean reload) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
            api.findNotice(UserHelper.getUserToken(), getPageNo(), getPageSize())
                    .compose(new ResponseTransformer<BaseData<PageListData<Notice>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<Notice>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<Notice>> data) {
                            view.renderData(reload, data.data.list);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<Notice>> data, boolean dataNotNull) {
                            // The total page count tells the subscriber when paging ends.
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<Notice>> data, boolean dataNotNull) {
                            // Null when the response had no data.
                            return dataNotNull ? data.data.list : null;
                        }
                    });
        }
    }

    /**
     * The response is ignored: success does nothing and the view is not told.
     */
    public void updateReadStatus(Long messageId) {
        api.updateRead(UserHelper.getUserToken(), messageId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {

                    }
                });
    }

    /**
     * 删除一条或多条
     * @param position 列表中的位置
     * @param ids 通知id
     */
    public void deleteNotice(final int position, String ids) {
        api.deleteNotice(UserHelper.getUserToken(), ids)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        view.deleteNoticeSuccess(position);
                    }
                });
    }

    /**
     * 删除所有通知
     */
    public void deleteAllNotice() {
        api.deleteAllNotice(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The list is not reloaded here; clearing it is up to the view callback.
                        view.deleteAllNoticeSuccess();
                    }
                });
    }

    /**
     * 阅读所有通知
     */
    public void readAllNotice() {
        api.readAllNotice(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Only the view callback runs; read states in the loaded list are not
                        // changed here.
                        view.readAllNoticeSuccess();
                    }
                });
    }
}
