package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 我的约课
 */
public interface MyAppointView extends BasePaginationView {
    /**
     * The presenter reads the position from the view; reload comes first in renderData.
     */
    int getPosition();

    void renderData(boolean reload, List<Appointment> appointmentList);

    void renderDetail(AppointmentDetail detail);
}
