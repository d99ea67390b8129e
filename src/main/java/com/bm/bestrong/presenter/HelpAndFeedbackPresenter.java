/*
 * Loads the FAQs of one fixed type on start and passes the list to the view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.OtherApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.view.interfaces.HelpAndFeedbackView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

public class HelpAndFeedbackPresenter extends BasePresenter<HelpAndFeedbackView> {
    private OtherApi api;

    @Override
    public void onStart() {
        api = getApi(OtherApi.class);

        getTopFaqs();
    }

    public void getTopFaqs() {
        view.showLoading();
        // The FAQ type is selected by this literal name, not by an id.
        api.findFaqByTypeName("热点问题")
                .compose(new ResponseTransformer<BaseData<ListData<Faq>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Faq>>>(view) {
                    @Override
                    public void success(BaseData<ListData<Faq>> data) {
                        // The list goes to the view without a null check on data.
                        view.renderTopFaqs(data.data.list);
                    }
                });
    }
}
