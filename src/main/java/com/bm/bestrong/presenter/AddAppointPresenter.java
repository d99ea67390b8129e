/*
 * Base class for the appointment wizard steps. On start it takes the appointment from the view and
 * renders it when editing. It also subscribes to ExitAddAppointEvent. Calling exit() on any step
 * broadcasts that event, and every step whose subscription is still live closes its view.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.view.interfaces.AddAppointView;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

public abstract class AddAppointPresenter<T extends AddAppointView> extends BasePresenter<T>{
    /**
     * Public and shared with subclasses, which fill in their own fields; subclasses call
     * super.onStart first so this is set before they use it.
     */
    public Appointment appointment;

    @Override
    public void onStart() {
        // May be null when the view has none; AddAppointTwoPresenter handles that case by creating
        // a new Appointment.
        appointment = view.getAppointment();
        if (view.isEdit()){
            view.renderInfo(appointment);
        }
        // The subscription is tied to this presenter's lifecycle, so only screens still alive
        // receive the exit event.
        RxBus.getDefault().toObservable(Events.ExitAddAppointEvent.class)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Events.ExitAddAppointEvent>() {
                    @Override
                    public void receive(Events.ExitAddAppointEvent data) {
                        view.finishView();
                    }
                });
    }

    public void exit(){
        // The broadcast also reaches this presenter's own subscription, so the calling screen
        // closes as well.
        RxBus.getDefault().send(new Events.ExitAddAppointEvent());
    }
}
