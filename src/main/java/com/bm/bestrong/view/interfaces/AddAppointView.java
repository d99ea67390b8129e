/*
 * Shared base for the numbered AddAppoint views and AppointPreviewView. It renders and hands back
 * an Appointment, reports edit mode, and moves on or finishes.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Appointment;
import com.calmeto.base.BaseView;

public interface AddAppointView extends BaseView {

    void edit(Appointment appointment);

    void renderInfo(Appointment appointment);

    boolean isEdit();

    Appointment getAppointment();

    void nextStep(Appointment appointment);

    void finishView();
}
