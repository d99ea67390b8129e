/*
 * Saves a BodyInfo to the server through UserApi.updateBodyInfo. On success it marks the locally
 * cached user as having body data before telling the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PerfectTargetView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class PerfectTargetPresenter extends BasePresenter<PerfectTargetView> {
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // userApi is obtained on attach rather than in onStart, and saveData dereferences it.
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {

    }

    public void saveData(BodyInfo info) {
        view.showLoading();
        // Sends the token followed by eleven BodyInfo fields by position, so their order must
        // match updateBodyInfo's parameter order. info is dereferenced directly.
        userApi.updateBodyInfo(
                UserHelper.getUserToken(),
                info.height,
                info.weight,
                info.waistline,
                info.hipline,
                info.bodyIndex,
                info.fatRate,
                info.basalMeta,
                info.moistureContent,
                info.whr,
                info.healthBasis,
                info.healthGoal
        ).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData o) {
                        // The cached user gets hasBodydata "1" and is saved before
                        // view.saveSuccess, so whatever the view does next already sees the flag.
                        User user = UserHelper.getUser();
                        user.setHasBodydata("1");
                        UserHelper.saveUser(user);
                        view.saveSuccess();
                    }
                });
    }
}
