/*
 * Last step of the appointment wizard. It checks the description, real name and phone in that
 * order and stops at the first failure. It then stores the name and phone through AppointHelper
 * and writes all three into the shared appointment. Finally it either saves the edit or moves on.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.utils.ValidationUtil;
import com.bm.bestrong.view.interfaces.AddAppointFourView;

public class AddAppointFourPresenter extends AddAppointPresenter<AddAppointFourView>{

    @Override
    public void onStart() {
        super.onStart();
    }

    public void next(String desc, String realName, String phone){
        if (TextUtils.isEmpty(desc)){
            view.showToastMessage("请填写本次活动介绍");
        }else if (TextUtils.isEmpty(realName)){
            view.showToastMessage("请填写您的真实姓名");
        }else if (TextUtils.isEmpty(phone)){
            view.showToastMessage("请填写您的电话号码");
        }else if (!ValidationUtil.validatePhoneWithToast(phone)){ }
        else {
            AppointHelper.AppointApplyInfo info = new AppointHelper.AppointApplyInfo(realName, phone);
            // The applicant's name and phone are stored before the appointment is updated and
            // before the view moves on.
            AppointHelper.saveAppointApplyInfo(info);

            appointment.desc = desc;
            appointment.realName = realName;
            appointment.phone = phone;

            // In edit mode the completed appointment goes to view.edit; otherwise it is passed to
            // the next wizard step.
            if (view.isEdit()){
                view.edit(appointment);
            }else {
                view.nextStep(appointment);
            }
        }
    }
}
