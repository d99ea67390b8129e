/*
 * Attendance view for one date id. It renders the detail and the candidate team check.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateTeamCheckBean;
import com.calmeto.base.BaseView;

public interface AttendanceView extends BaseView {

    long getDateId();

    void renderData(AppointmentDetail appointmentDetail);

    /**
     * Each sign-in way has its own success callback, and done has another.
     */
    void onSignInByLauncherSuccess();

    void onSignInByCandidateSuccess();

    void onSignInByCandidateReplaceSuccess();

    void onDoneSuccess();

    void renderCandidateTeamIsCheck(CandidateTeamCheckBean candidateTeamCheckBean);
}
