/*
 * Paged AppointmentDetail results. obtainDataIsNull covers the no-data case, and obtainAppointList
 * carries a list plus an isRefresh flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointmentDetail;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultAppointView extends BasePaginationView {
    void obtainDataIsNull();
    void obtainAppointList(List<AppointmentDetail> appointmentDetailList, boolean isRefresh);
}
