package com.bm.bestrong.presenter;

import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.view.interfaces.AddAppointOneView;

import java.util.List;

/**
 * First wizard step: shows the available appointment types and starts a new Appointment for the
 * type the user picks.
 */
public class AddAppointOnePresenter extends AddAppointPresenter<AddAppointOneView>{
    /**
     * Filled in onStart; buildAppointment indexes into it in the same order the view was given.
     */
    private List<AppointType> types;

    @Override
    public void onStart() {
        super.onStart();
        types = AppointHelper.getTypes();

        view.renderTypes(types);
    }

    public void buildAppointment(int index){
        Appointment appointment = new Appointment();
        // index must be within the types list passed to renderTypes. A fresh local Appointment is
        // built here, not the inherited field.
        appointment.appointType = types.get(index);

        view.nextStep(appointment);
    }
}
