/*
 * Drives a filtered, paged list of appointments. onStart sets the api and a default city of "全国".
 * It then listens on RxBus for city selections, which store the city and reload, and for
 * successful new appointments, which reload, and finally loads the first page. The get* filter
 * methods build the option lists the view shows and keep them in fields. getData maps the view's
 * selected indices back to values through those same lists, so the lists must not change between
 * rendering and querying. Subscriptions are bound to the presenter lifecycle.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.App;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.utils.CityHelper;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AppointmentView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class AppointmentPresenter extends PagePresenter<AppointmentView> {
    private AppointApi api;
    private String city;
    private List<String> areas;
    private List<AppointType> types;
    private List<String> sexs;
    private List<String> payTypes;

    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        // getData sends this "全国" default as an empty city string.
        city = "全国";
        RxBus.getDefault().toObservable(Events.CitySelectEvent.class)
                .compose(AppointmentPresenter.this.<Events.CitySelectEvent>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        city = data.city;
                    }
                });

        RxBus.getDefault().toObservable(Events.AddAppointSuccessEvent.class)
                .compose(AppointmentPresenter.this.<Events.AddAppointSuccessEvent>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Events.AddAppointSuccessEvent>() {
                    @Override
                    public void receive(Events.AddAppointSuccessEvent data) {
                        getData(true);
                    }
                });

        RxBus.getDefault().toObservable(Events.CitySelectEvent.class)
                .compose(AppointmentPresenter.this.<Events.CitySelectEvent>bindToLifeCycle())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        getData(true);
                    }
                });
        getData(true);
    }

    public void getAreas() {
        // Areas are looked up for the current city. The list always starts with "不限" at index 0
        // and "附近" at index 1, followed by the area names, so index 2 is the first area returned.
        List<City> area = CityHelper.searchArea(city);
        areas = new ArrayList<>();
        areas.add("不限");
        areas.add("附近");
        if(area!= null) {
            for(City city : area) {
                areas.add(city.name);
            }
        }
        view.renderAreas(areas);
    }

    public void getTypes() {
        // The filter's list starts with "不限" at index 0, as the sex and pay-type lists do.
        types = AppointHelper.getTypes();
        // The placeholder carries only a name; getData never reads it, because it uses types only
        // for an index above 0.
        AppointType all = new AppointType();
        all.name = "不限";
        types.add(0, all);
        view.renderTypes(types);
    }

    public void getSexs() {
        sexs = AppointHelper.getSexs();
        view.renderSexs(sexs);
    }

    public void getPayTypes() {
        payTypes = AppointHelper.getPayTypes();
        view.renderPayTypes(payTypes);
    }

    public void getData(boolean reload) {
        if(doPagination(reload)) {
            if(reload) {
                view.showLoading();
            }
            String sArea = null, sType = null, sSex = null, sPayType = null;
            Double lat = null, lng = null;
            // Area index 0 sends no area filter. Index 1 sends the current latitude and longitude
            // when a location is known. Any higher index sends that entry's name; for example,
            // index 2 sends the first area from CityHelper. If areas were never loaded, no area is
            // sent.
            if(view.getArea() > 0) {
                if(view.getArea() == 1) {
                    if(App.getInstance().getLocation() != null) {
                        lat = App.getInstance().getLocation().getLatitude();
                        lng = App.getInstance().getLocation().getLongitude();
                    }
                } else {
                    if(areas != null){
                        sArea = areas.get(view.getArea());
                    }
                }
            }
            if(types != null && view.getType() > 0) {
                sType = types.get(view.getType()).name;
            }
            // Sex is sent as the index itself in text form; for example, index 2 sends "2".
            if(sexs != null && view.getSex() > 0) {
                sSex = view.getSex() + "";
            }
            if(payTypes != null && view.getPayType() > 0) {
                // Index 0 is the "不限" entry, so the view index is shifted down by one before
                // conversion; index 1 becomes pay type 0.
                sPayType = Appointment.getPayTypeFromInt(view.getPayType() - 1);
            }

            String s;
            // Only "全国" is replaced by an empty string; any other city is sent as it is.
            if("全国".equals(city)) {
                s = "";
            } else {
                s = city;
            }
            api.getAppoints(UserHelper.getUserToken(), s, sArea, sType, sSex, sPayType, view.getDate(), lat, lng,
                    getPageNo(), getPageSize()).compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new PaginationSubscriber<BaseData<PageListData<AppointmentDetail>>>(view, this, reload) {
                        @Override
                        protected void onDataNotNull(BaseData<PageListData<AppointmentDetail>> data) {
                            view.renderData(reload, data.data.list);
                        }

                        @Override
                        protected Object getCondition(BaseData<PageListData<AppointmentDetail>> data, boolean dataNotNull) {
                            // totalPage is the condition value the pagination subscriber receives.
                            return data.data.totalPage;
                        }

                        @Override
                        protected List getListResult(BaseData<PageListData<AppointmentDetail>> data, boolean dataNotNull) {
                            // Null is returned when the data is empty.
                            return dataNotNull ? data.data.list : null;
                        }
                    });
        }
    }
}
