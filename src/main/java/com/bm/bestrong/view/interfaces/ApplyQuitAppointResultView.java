/*
 * Result view for a quit request. It supplies date and candidate ids and renders time left and
 * detail.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointmentDetail;
import com.calmeto.base.BaseView;

public interface ApplyQuitAppointResultView extends BaseView {

    long getDateId();

    long getCandidateId();

    void renderCountTime(int minutesLeft);

    void renderData(AppointmentDetail appointmentDetail);

    /**
     * The request being cancelled is reported through its own callback.
     */
    void onCancelApplyQuitSuccess();
}
