/*
 * Checks the name and phone a user enters to join an appointment, saves them locally and registers
 * the user as a candidate. The API is fetched in onStart, so next must not run before it. The
 * appointment's dateId is read from the view. The candidate returned by the server goes back to
 * the view.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.view.interfaces.JoinAppointView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class JoinAppointPresenter extends BasePresenter<JoinAppointView> {

    private AppointApi api;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
    }

    /**
     * The checks run in order (empty name, empty phone, phone format) and only the first failure
     * is reported. ValidationUtil shows its own toast when the format check fails.
     */
    public void next(String realName, String phone) {
        if (TextUtils.isEmpty(realName)) {
            view.showToastMessage("请填写姓名");
        } else if (TextUtils.isEmpty(phone)) {
            view.showToastMessage("请填写电话");
        } else if(ValidationUtil.validatePhoneWithToast(phone)) {

            AppointHelper.AppointApplyInfo applyInfo = new AppointHelper.AppointApplyInfo(realName, phone);

            // The info is saved before the request is sent, so it stays saved even if the request
            // then fails.
            AppointHelper.saveAppointApplyInfo(applyInfo);
            view.showLoading();
            api.addCandidate(UserHelper.getUserToken(), view.getAppointment().dateId, phone, realName)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<Candidate>>(view) {
                        @Override
                        public void success(BaseData<Candidate> data) {
                            view.addCandidateSuccess(data.data);
                        }
                    });
        }

    }
}
