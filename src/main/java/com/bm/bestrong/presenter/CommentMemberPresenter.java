/*
 * Presenter for rating another member of an appointment. On start it shows the target user's
 * nickname. submit sends the written comment with three scores through AppointApi.commentMember.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.CommentMemberView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class CommentMemberPresenter extends BasePresenter<CommentMemberView> {


    private AppointApi api;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        // The target user comes from the view. When getTarget() returns null, no name is rendered.
        User user = view.getTarget();
        if (user != null) {
            // isOwner() is passed along with the nickname, so the view can choose how to present
            // it.
            view.renderTargetName(view.isOwner(), user.getNickName());
        }
    }

    public void submit(String content, int fitnessScore, int enjoyableScore, int professionalScore) {
        // Empty or null content stops here with a toast prompt, before the loading indicator
        // appears or any request is sent.
        if (TextUtils.isEmpty(content)) {
            view.showToastMessage("请输入内容");
            return;
        }
        User user = view.getTarget();
        view.showLoading();
        // The date id comes from the view and the user id from getTarget(). onSuccess is called
        // only when the request succeeds.
        api.commentMember(UserHelper.getUserToken(), view.getDateId(),
                user.getUserId(), content, fitnessScore, enjoyableScore, professionalScore)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        getView().onSuccess();
                    }
                });
    }
}
