/*
 * Wizard step that records participant filters: gender, age range, height range and distance. The
 * values are written into the shared appointment without range checks, then either saved as an
 * edit or passed to the next step.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.AddAppointThreeView;

public class AddAppointThreePresenter extends AddAppointPresenter<AddAppointThreeView>{

    @Override
    public void onStart() {
        super.onStart();
    }

    public void next(int sex, int ageLow, int ageHigh, int hLow, int hHigh, int showDistance){
        // Gender goes through setGender, while the range values are assigned directly to the
        // fields.
        appointment.setGender(sex);
        appointment.ageLow = ageLow;
        appointment.ageHigh =  ageHigh;
        appointment.heightLow = hLow;
        appointment.heightHigh = hHigh;
        appointment.distant = showDistance;

        if (view.isEdit()){
            view.edit(appointment);
        }else {
            view.nextStep(appointment);
        }
    }

}
