/*
 * Loads the user's gyms from CoachApi every time the view resumes and renders them with the
 * default gym first. The api is created in onStart, and onViewResume depends on it being set by
 * then.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Gym;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.GymView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

import java.util.Collections;
import java.util.Comparator;

public class GymPresenter extends BasePresenter<GymView> {
    private CoachApi api;

    @Override
    public void onStart() {
        api = getApi(CoachApi.class);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        getData();
    }

    public void getData() {
        view.showLoading();
        api.getGym(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<ListData<Gym>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<Gym>>>(view) {
                    @Override
                    public void success(BaseData<ListData<Gym>> data) {
                        // When the data or list is missing or empty, nothing is rendered and the
                        // view keeps what it showed before.
                        if (checkDataNotNull(data) && checkListNotNull(data.data.list)) {
                            // default gym first
                            Collections.sort(data.data.list, new Comparator<Gym>() {
                                @Override
                                public int compare(Gym o1, Gym o2) {
                                    // Orders by isDefault descending, so larger values come first.
                                    // Collections.sort is stable, so ties keep their order. For
                                    // example, isDefault values 0, 1, 0 become 1, 0, 0, with the
                                    // two 0 entries in their original order.
                                    if (o1.isDefault > o2.isDefault) return -1;
                                    return o1.isDefault < o2.isDefault ? 1 : 0;
                                }
                            });
                            view.renderGyms(data.data.list);
                        }
                    }
                });
    }
}
