/*
 * Requests the current user's food guide plan each time the presenter starts and passes it to the
 * view. The MenuApi client comes from onViewAttach, and the request carries the stored user token.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ConfigCbPlanBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MenuGuideView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class MenuGuidePresenter extends BasePresenter<MenuGuideView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }

    @Override
    public void onStart() {
        getFoodGuides();
    }

    public void getFoodGuides() {
        menuApi.getFoodGuides(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ConfigCbPlanBean>>(view) {
                    @Override
                    public void success(BaseData<ConfigCbPlanBean> configCbPlanBeanBaseData) {
                        // A response whose data fails checkDataNotNull is dropped; the view is not
                        // told, so it keeps any plan it already shows.
                        if (checkDataNotNull(configCbPlanBeanBaseData)) {
                            getView().obtainMenuData(configCbPlanBeanBaseData.data);
                        }
                    }
                });
    }

}
