/*
 * Loads the course list tied to a push id and gives it to the view. CourseApi is set in
 * onViewAttach, so findListByPushId needs an attached view. onStart does nothing, so the caller
 * must start the load itself.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.IntroduceCourseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class IntroduceCoursePresenter extends BasePresenter<IntroduceCourseView> {

    private CourseApi courseApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        courseApi = getApi(CourseApi.class);
    }
    public void findListByPushId(long pushId){
        // The literal string "key" is sent as the third argument unchanged.
        courseApi.findListByPushId(UserHelper.getUserToken(),pushId,"key")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<NewToLearnBean.ListBean>>>(){
                    @Override
                    public void success(BaseData<PageListData<NewToLearnBean.ListBean>> pageListDataBaseData) {
                        // obtainPushList runs only when checkListNotNull accepts the list.
                        if(checkListNotNull(pageListDataBaseData.data.list)) {
                            getView().obtainPushList(pageListDataBaseData.data.list);
                        }
                    }
                });
    }
    @Override
    public void onStart() {


    }
}
