/*
 * Shows a health or sport item and deletes it. onStart renders the project the view supplies and
 * only then creates the coach API, so the delete methods need onStart to have run. Each delete
 * shows loading, sends the user token with the item type, and reports onDelSuccess when the server
 * answers with success.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ViewHealthItemView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ViewHealthItemPresenter extends BasePresenter<ViewHealthItemView> {

    private CoachApi api;

    @Override
    public void onStart() {
        // The item is shown from the view's own data before any network setup, so it needs no
        // request.
        view.renderProject(view.getProject());

        api = getApi(CoachApi.class);
    }

    public void delHealthItem(String healthType) {
        view.showLoading();
        api.delHealthItem(UserHelper.getUserToken(), healthType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // The response body is ignored; any successful answer counts as deleted.
                        ViewHealthItemPresenter.this.view.onDelSuccess();
                    }
                });
    }

    public void delSportItem(String sportType) {
        view.showLoading();
        // Same flow as delHealthItem, but it calls the sport-item endpoint with a sport type.
        api.delSportItem(UserHelper.getUserToken(), sportType)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        // Both delete paths report success through the same view callback.
                        ViewHealthItemPresenter.this.view.onDelSuccess();
                    }
                });
    }
}
