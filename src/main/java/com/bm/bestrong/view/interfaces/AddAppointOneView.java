/*
 * Extends the shared appointment view with rendering appointment types and reading back the
 * selected one.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointType;

import java.util.List;

public interface AddAppointOneView extends AddAppointView {

    void renderTypes(List<AppointType> types);

    AppointType getSelectType();
}
