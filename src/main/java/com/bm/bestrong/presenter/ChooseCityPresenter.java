/*
 * Keeps the signed-in user's province, city and location-visibility flag in sync with the server.
 * On start it reads the stored user and shows those three values. Each setter sends all three
 * values through updateLocation: the changed value plus the user's current values for the other
 * two. Only after a successful response does it write the change into the user and persist it with
 * UserHelper.saveUser. All setters do nothing when no user was loaded.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseCityView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseCityPresenter extends BasePresenter<ChooseCityView>
{
    private UserApi userApi;
    /**
     * Loaded once in onStart. The setters read it to fill in the unchanged fields, so they cannot
     * do any work before onStart has run.
     */
    private User user;

    @Override
    public void onStart()
    {
        userApi = getApi(UserApi.class);
        user = UserHelper.getUser();
        // With no stored user nothing is rendered, and every setter later returns early.
        if (user != null)
            view.renderLocation(user.getProvince(), user.getCity(), user.isShowLocation());
    }

    public void setShowLocation(final boolean show)
    {
        if (user == null)
            return;
        view.showLoading();
        // The boolean is sent as 1 or 0. Province and city are re-sent from the cached user, so
        // only the visibility changes on the server.
        userApi.updateLocation(UserHelper.getUserToken(), user.getProvince(), user.getCity(), show ? 1 : 0)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData data)
                    {
                        // The cached user is changed only inside the success callback, so a failed
                        // request leaves local state as it was.
                        if (user != null)
                        {
                            // Store the same value that was sent to the server
                            user.setShowLocation(show ? 1 : 0);
                            UserHelper.saveUser(user);
                        }
                    }
                });
    }

    public void setProvince(final String province, final String city)
    {
        if (user == null)
            return;
        view.showLoading();
        // The current visibility value is re-sent unchanged; for example, a user whose flag is 1
        // who changes province sends 1 again.
        userApi.updateLocation(UserHelper.getUserToken(), province, city, user.getShowLocation())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData data)
                    {
                        if (user != null)
                        {
                            user.setProvince(province);
                            user.setCity(city);
                            UserHelper.saveUser(user);
                        }
                    }
                });
    }

    public void setCity(final String city)
    {
        if (user == null)
            return;
        view.showLoading();
        // Only the city changes here. Province and visibility are re-sent from the cached user,
        // and only the city is written locally on success.
        userApi.updateLocation(UserHelper.getUserToken(), user.getProvince(), city, user.getShowLocation())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view)
                {
                    @Override
                    public void success(BaseData data)
                    {
                        if (user != null)
                        {
                            user.setCity(city);
                            UserHelper.saveUser(user);
                        }
                    }
                });
    }
}
