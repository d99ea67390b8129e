package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.calmeto.base.BaseView;

/**
 * One success callback covers every outcome, and the int isAgree tells them apart.
 */
public interface ApplyQuitDetailView extends BaseView {

    ApplyQuitAppointBean getApplyQuitAppointBean();

    long getDateId();

    void onDealCancelApplySuccess(int isAgree);

    long getCandidateId();
}
