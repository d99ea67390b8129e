/*
 * Checks that the comment text is not empty and then sends it for the date id that the view
 * supplies, calling onSuccess on the view once the request succeeds.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AppointCommentView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AppointCommentPresenter extends BasePresenter<AppointCommentView> {
    private AppointApi api;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
    }

    public void submit(String content) {
        // isEmpty is true for both null and zero-length text, so neither reaches the api; the user
        // gets a toast instead and no loading is shown.
        if (TextUtils.isEmpty(content)) {
            view.showToastMessage("请输入评价内容");
        } else {
            view.showLoading();
            api.commentAppoint(UserHelper.getUserToken(), view.getDateId(), content)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData data) {
                            view.onSuccess();
                        }
                    });
        }
    }
}
