/*
 * Second wizard step for the appointment's core details. It shows the chosen type, or a hint when
 * none is set. It listens on RxBus for picked addresses and picked types. Before writing into the
 * shared appointment it checks the title, times, location and participant count. It can also fetch
 * a text page by type.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.R;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.AddAppointTwoView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

public class AddAppointTwoPresenter extends AddAppointPresenter<AddAppointTwoView> {
    private UserApi userApi;

    @Override
    public void onStart() {
        super.onStart();
        // userApi is assigned after super.onStart, so getPageByType works only once onStart has
        // run.
        userApi = getApi(UserApi.class);

        // The appointment from the view can be null. In that case a new one is created and the
        // hint text is shown in the hint colour instead of a type name.
        if (this.appointment != null) {
            // When an appointment exists, its appointType is dereferenced without a null check.
            view.renderTypeName(appointment.appointType.name, R.color.textColor_main);
        } else {
            appointment = new Appointment();
            view.renderTypeName("请选择约练类型", R.color.textColor_hint);
        }

        RxBus.getDefault().toObservable(Address.class)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Address>() {
                    @Override
                    public void receive(Address data) {
                        // The address is only rendered, not stored; its values reach the
                        // appointment later through onNext's parameters.
                        view.renderAddress(data);
                    }
                });

        RxBus.getDefault().toObservable(Appointment.class)
                .compose(bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Appointment>() {
                    @Override
                    public void receive(Appointment data) {
                        // Only the type is taken from the broadcast appointment; every other field
                        // of the shared appointment is kept.
                        appointment.appointType = data.appointType;
                        view.renderTypeName(appointment.appointType.name, R.color.textColor_main);
                    }
                });
    }

    public void onNext(String name, String startTime, String endTime, String address,
                       double lat, double lng, String count, int payType,float amount, String area) {
        if (TextUtils.isEmpty(name)) {
            view.showToastMessage("请输入主题");
        } else if (TextUtils.isEmpty(startTime)) {
            view.showToastMessage("请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            view.showToastMessage("请选择结束时间");
        }else if (lat == 0 && lng== 0){
            view.showToastMessage("请选择地点");
        } else if (TextUtils.isEmpty(count)) {
            view.showToastMessage("请输入需要的人数");
        } else {
            appointment.name = name;
            appointment.startTm = startTime;
            appointment.endTm = endTime;
            appointment.address = address;
            appointment.lat = lat;
            appointment.lng = lng;
            // count must be a decimal integer string: "5" becomes 5, while a non-numeric value
            // makes Integer.valueOf throw NumberFormatException, since only emptiness was checked.
            appointment.count = Integer.valueOf(count);
            // payType, amount and area are stored as given, without validation.
            appointment.setPayType(payType);
            appointment.amount =amount;
            appointment.area = area;

            if (view.isEdit()){
                view.edit(appointment);
            }else {
                view.nextStep(appointment);
            }
        }
    }

    public void getPageByType(String page) {
        // The server's string payload is forwarded to obtainPage as it is, with no null check.
        userApi.findPageByType(page)
                .compose(new ResponseTransformer<BaseData<String>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        getView().obtainPage(stringBaseData.data);
                    }
                });
    }
}
