/*
 * Matches the user's phone book against the server and follows or unfollows the contacts it
 * returns. Both APIs are fetched in onViewAttach. follow and unFollow carry the list position
 * through the request untouched, so the view can update that row when the call succeeds. Every
 * request is bound to the presenter's lifecycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ContactsInfo;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MailListFriendView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

import java.util.List;

public class MailListFriendPresenter extends BasePresenter<MailListFriendView> {

    private CourseApi courseApi;
    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        courseApi = getApi(CourseApi.class);
        circleApi = getApi(CircleApi.class);
    }

    public void uploadPhoneBook(List<String> list){
        // The list comes before the token here, the opposite order from the other calls.
        courseApi.uploadPhoneBook(list,UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<ContactsInfo>>>(view){
                    @Override
                    public void success(BaseData<PageListData<ContactsInfo>> pageListDataBaseData) {
                        // The inner list is passed on without any null check, unlike the
                        // checkListNotNull guard used elsewhere.
                        getView().obtainResult(pageListDataBaseData.data.list);
                    }
                });
    }

    public void follow(long otherId,int position){
        circleApi.follow(UserHelper.getUserToken(),otherId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData baseData) {
                        // If the list changes while the request is in flight, the stored position
                        // may point to a different row.
                        getView().followSuccess(position);
                    }
                });
    }

    public void unFollow(long otherId,int position){
        circleApi.unFollow(UserHelper.getUserToken(),otherId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view){
                    @Override
                    public void success(BaseData baseData) {
                        getView().unFollowSuccess(position);
                    }
                });
    }
    @Override
    public void onStart() {

    }
}
