/*
 * Candidate picker. Callers read the Appointment from it, and it renders the candidates and the
 * appointment detail.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.calmeto.base.BaseView;

import java.util.List;

public interface ChooseMemberView extends BaseView {

    Appointment getAppointment();

    void renderData(List<CandidateDetail> candidateList);

    /**
     * A successful pick is reported by list position.
     */
    void onPickCandidateSuccess(int position);

    void renderDetail(AppointmentDetail appointment);
}
