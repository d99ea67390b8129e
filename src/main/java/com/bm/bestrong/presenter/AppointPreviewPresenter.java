/*
 * Shows a draft appointment for review and publishes it, using the appointment field from
 * AddAppointPresenter. onStart runs the parent's start, sets the api and previews that
 * appointment; edit replaces it and previews again. publish turns the appointment into a request
 * body made of the detail plus a filter condition, then reports the created appointment to the
 * view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.App;
import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointCondition;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AppointPreviewView;
import com.calmeto.api.ResponseTransformer;

public class AppointPreviewPresenter extends AddAppointPresenter<AppointPreviewView> {
    private AppointApi api;

    @Override
    public void onStart() {
        super.onStart();
        api = getApi(AppointApi.class);
        view.preview(appointment);
    }

    public void edit(Appointment appointment) {
        this.appointment = appointment;
        view.preview(appointment);
    }

    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * Request body for publish: dateDetail carries the appointment itself, and dateCondition
     * carries the filter values copied out of it.
     */
    public class AppointBody {
        public Appointment dateDetail;
        public AppointCondition dateCondition;
    }

    public void publish() {
        view.showLoading();
        AppointBody body = new AppointBody();
        // itemId is taken from the chosen type's id just before sending, so appointType must be
        // set by then.
        appointment.itemId = appointment.appointType.id;
        // city is overwritten with the current location's city when a location is available.
        if (App.getInstance().getLocation() != null) {
            appointment.city = City.format(App.getInstance().getLocation().getCity());
        }
        body.dateDetail = appointment;
        body.dateCondition = new AppointCondition();
        // The condition is built from the appointment's own filter fields; for example, ageLow and
        // ageHigh become minAge and maxAge.
        body.dateCondition.gender = appointment.gender;
        body.dateCondition.maxAge = appointment.ageHigh;
        body.dateCondition.minAge = appointment.ageLow;
        body.dateCondition.maxHeight = appointment.heightHigh;
        body.dateCondition.minHeight = appointment.heightLow;
        body.dateCondition.distance = appointment.distant;
        api.publish(UserHelper.getUserToken(), body)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Appointment>>(view) {
                    @Override
                    public void success(BaseData<Appointment> data) {
                        view.onPublishSuccess(data.data);
                    }
                });
    }
}
