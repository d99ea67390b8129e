/*
 * Extends the appointment view with showing a preview and a publish callback carrying the
 * Appointment.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Appointment;

public interface AppointPreviewView extends AddAppointView {

    void preview(Appointment appointment);

    void onPublishSuccess(Appointment data);
}
