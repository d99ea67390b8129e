/*
 * Paged appointment list with filters: it renders the option lists and hands back the chosen
 * filters as ints and a date string.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface AppointmentView extends BasePaginationView {

    /**
     * Unlike the other paged views here, reload comes before the list.
     */
    void renderData(boolean reload, List<AppointmentDetail> appointmentList);

    void renderSexs(List<String> list);

    void renderAreas(List<String> list);

    void renderPayTypes(List<String> list);

    void renderTypes(List<AppointType> types);

    int getSex();

    int getArea();

    int getPayType();

    int getType();

    String getDate();
}
