/*
 * View contract that supplies the Appointment and receives the Candidate added once adding
 * succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.Candidate;
import com.calmeto.base.BaseView;

public interface JoinAppointView extends BaseView {
    Appointment getAppointment();

    void addCandidateSuccess(Candidate candidate);
}
