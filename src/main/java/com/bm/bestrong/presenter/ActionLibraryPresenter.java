/*
 * Backs the action library screen. On start it loads banner ads and the coach list as two
 * independent requests. Keyword searches of the library are paginated on top of PagePresenter's
 * page state. Each search page is handed to PaginationSubscriber, which gets the total page count
 * and the item list from the callbacks defined here. The rows themselves go to the view together
 * with the refresh flag.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.SportLibraryBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ActionLibraryView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ActionLibraryPresenter extends PagePresenter<ActionLibraryView> {
    private CourseApi courseApi;


    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // courseApi is only set here, so every request method depends on the view being attached
        // first.
        courseApi = getApi(CourseApi.class);
    }

    @Override
    public void onStart() {
        // The two calls do not depend on each other and may complete in either order.
        getMotionBanner();
        findMotionCoach();
    }

    public void getMotionLibrary(String keyword, boolean refresh) {
        // A request is sent only when doPagination allows it. getPageNo and getPageSize are read
        // afterwards, so they reflect whatever page state doPagination left for this refresh or
        // load-more call.
        if (doPagination(refresh)) {
            if (refresh) {
                // The loading indicator is shown only for a refresh, not when loading further
                // pages.
                view.showLoading();
            }
            // The fourth argument is always the fixed string "key", whatever keyword is passed.
            courseApi.findMotionLibraryList(getPageNo(), getPageSize(), keyword, "key")
                    .compose(new ResponseTransformer<BaseData<PageListData<SportLibraryBean>>>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<SportLibraryBean>>>(view, this, refresh) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<SportLibraryBean>> pageListDataBaseData) {
                            getView().obtainMotionLibrary(pageListDataBaseData.data.list, refresh);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<SportLibraryBean>> pageListDataBaseData, boolean dataNotNull) {
                            // The response's totalPage is what PaginationSubscriber receives as
                            // its condition.
                            return pageListDataBaseData.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<SportLibraryBean>> pageListDataBaseData, boolean dataNotNull) {
                            // When dataNotNull is false, null is returned instead of touching
                            // data.list.
                            return dataNotNull ? pageListDataBaseData.data.list : null;
                        }
                    });
        }
    }


    /**
     * 获取轮播图广告
     */
    public void getMotionBanner() {
        courseApi.getMotionBanner()
                .compose(new ResponseTransformer<BaseData<PageListData<CourseBannerBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<CourseBannerBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CourseBannerBean>> courseBannerBeanPageListData) {
                        // data is dereferenced before the list check, so only the list, not data
                        // itself, is guarded by checkListNotNull.
                        if (checkListNotNull(courseBannerBeanPageListData.data.list)) {
                            getView().obtainBannerList(courseBannerBeanPageListData.data.list);
                        }
                    }
                });
    }

    public void findMotionCoach() {
        courseApi.findMotionCoach(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<MotionCoachBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<MotionCoachBean>>(view) {
                    @Override
                    public void success(BaseData<MotionCoachBean> baseData) {
                        // Goes through the view field directly, and forwards data.list without any
                        // null or empty check.
                        view.obtainMotionCoach(baseData.data.list);
                    }
                });
    }


}
