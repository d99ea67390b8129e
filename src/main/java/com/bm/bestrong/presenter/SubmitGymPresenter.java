/*
 * Edits one gym entry. onStart takes the view's Gym or an empty new one, and setAddress fills it
 * from a picked address. submit validates the entry and sends updateGym, while delete sends
 * deleteGym; each reports success back to the view. The gym field is shared by every method, so
 * onStart must run first.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.CoachApi;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Gym;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.SubmitGymView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class SubmitGymPresenter extends BasePresenter<SubmitGymView> {

    private Gym gym;
    private CoachApi api;

    @Override
    public void onStart() {
        this.api = getApi(CoachApi.class);

        this.gym = view.getGym();
        if (this.gym != null) {
            view.renderGym(this.gym);
        } else {
            // Without a gym from the view, an empty one is used so that setAddress and submit have
            // an object to fill.
            this.gym = new Gym();
        }
    }

    public void setAddress(Address address) {
        gym.setAddress(address);
        view.renderGym(gym);
    }

    public void submit(String description, boolean isDefault) {

        // The description is checked first, then that a gym name and address were chosen; either
        // failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(description)) {
            view.showToastMessage("请输入健身房");
            return;
        }

        if (TextUtils.isEmpty(gym.name) || TextUtils.isEmpty(gym.address)) {
            view.showToastMessage("请选择健身房");
            return;
        }

        view.showLoading();

        // isDefault goes out as 1 or 0; the address and coordinates come from gym, not from the
        // typed description.
        api.updateGym(UserHelper.getUserToken(), gym.id, isDefault ? 1 : 0, description, gym.address, gym.lat, gym.lng)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.submitSuccess();
                    }
                });
    }

    public void delete() {
        view.showLoading();

        // Deletes by gym.id; when the view gave no gym, this is the id of the empty Gym made in
        // onStart.
        api.deleteGym(UserHelper.getUserToken(), gym.id)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.deleteSuccess();
                    }
                });
    }
}
