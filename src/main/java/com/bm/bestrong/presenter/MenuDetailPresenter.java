/*
 * Fetches one menu's detail by id on demand. onStart does nothing, so the view must call findById
 * itself, after onViewAttach has created the MenuApi client.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MenuDetailBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.MenuDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class MenuDetailPresenter extends BasePresenter<MenuDetailView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }

    @Override
    public void onStart() {
    }

    public void findById(String id) {
        // Loading is shown before the request is sent. The subscriber is given the view, and
        // obtainDetail runs only when the response data passes checkDataNotNull.
        getView().showLoading();
        menuApi.findById(id)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<MenuDetailBean>>(view) {
                    @Override
                    public void success(BaseData<MenuDetailBean> menuDetailBeanBaseData) {
                        if (checkDataNotNull(menuDetailBeanBaseData)) {
                            getView().obtainDetail(menuDetailBeanBaseData.data);
                        }
                    }
                });
    }
}
