/*
 * Loads the wallet's frequently asked questions when the presenter starts. It queries the
 * other-API by a fixed FAQ type name and hands the returned list to the view as its top FAQs.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.OtherApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.view.interfaces.WalletFAQView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

/**
 * 钱包常见问题
 */
public class WalletFAQPresenter extends BasePresenter<WalletFAQView> {

    private OtherApi api;

    @Override
    public void onStart() {
        this.api = getApi(OtherApi.class);
        getFaqs();
    }

    public void getFaqs(){
        view.showLoading();
        // The category is chosen by this exact name string, so editing the text changes which FAQs
        // are requested.
        api.findFaqByTypeName("钱包常见问题")
                .compose(new ResponseTransformer<BaseData<ListData<Faq>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Faq>>>(view) {

                    @Override
                    public void success(BaseData<ListData<Faq>> data) {
                        view.renderTopFaqs(data.data.list);
                    }
                });
    }
}
