/*
 * Edits the birthday, kept as a single "year-month" string. onStart splits the cached user's value
 * on "-" and renders the first two parts, or two empty strings when there is no user or no
 * birthday. update checks year then month, sends the joined string as the birthday profile field
 * and, on success, writes it back into the cached user.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseBirthdayView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ChooseBirthdayPresenter extends BasePresenter<ChooseBirthdayView> {
    private UserApi userApi;
    private User user;

    @Override
    public void onStart() {
        userApi = getApi(UserApi.class);
        user = UserHelper.getUser();
        if (user != null && !TextUtils.isEmpty(user.getBirthday())) {
            // For "1990-05", tmp is {"1990", "05"}, giving year 1990 and month 05.
            String[] tmp = user.getBirthday().split("-");
            view.renderBirthDay(tmp[0], tmp[1]);
        } else {
            view.renderBirthDay("", "");
        }
    }

    public void update(final String year, final String month) {
        if (TextUtils.isEmpty(year)) {
            view.showToastMessage("请选择年份");
            return;
        }

        if (TextUtils.isEmpty(month)) {
            view.showToastMessage("请选择月份");
            return;
        }

        view.showLoading();
        // The string is built the same way here and in the success callback; for example, year
        // "1990" and month "5" give "1990-5".
        userApi.updateProfile(UserHelper.getUserToken(), "birthday", year + "-" + month)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        if (user != null) {
                            user.setBirthday(year + "-" + month);
                            UserHelper.saveUser(user);
                        }

                        view.updateSuccess();
                    }
                });
    }
}
