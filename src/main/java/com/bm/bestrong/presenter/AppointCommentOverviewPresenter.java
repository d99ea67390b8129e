/*
 * On each resume, loads the comment overview for the id that the view holds. It counts how many
 * candidates have given praise and passes that count and the total number of candidates to
 * renderOverview. The api is set in onStart, and getData shows loading before it sends the
 * request.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CommentOverview;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AppointCommentOverviewView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AppointCommentOverviewPresenter  extends BasePresenter<AppointCommentOverviewView> {
    private AppointApi api;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
    }

    @Override
    protected void onViewResume() {
        getData();
    }

    public void getData() {
        view.showLoading();
        api.getCommentOverview(UserHelper.getUserToken(), view.getId())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<CommentOverview>>(view) {
                    @Override
                    public void success(BaseData<CommentOverview> data) {
                        // Counts the candidates whose hasPraise is set: three candidates with two
                        // praised give renderOverview(data, 2, 3). A null or empty candidate list
                        // gives 0 of 0.
                        if (data.data.candidates != null && data.data.candidates.size() > 0) {
                            int count = 0;
                            for (User user : data.data.candidates) {
                                if (user.hasPraise) {
                                    count++;
                                }
                            }
                            view.renderOverview(data.data, count, data.data.candidates.size());
                        } else {
                            view.renderOverview(data.data, 0, 0);
                        }
                    }
                });
    }
}
