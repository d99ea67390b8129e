/*
 * Lets the user set a province and city, either by hand through bottom pickers or by tapping a
 * located position, and toggles whether their location is shown. init reads the show-location flag
 * from the launch intent, then registers a listener on the application's LocationService and
 * starts it. The listener turns a received location into a tappable "province city" label. Tapping
 * that label saves both names and closes the screen. Each choice goes straight to
 * ChooseCityPresenter; onDestroy unregisters the listener and stops the service.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.presenter.ChooseCityPresenter;
import com.bm.bestrong.utils.CityHelper;
import com.bm.bestrong.utils.LocationService;
import com.bm.bestrong.view.interfaces.ChooseCityView;
import com.bm.bestrong.widget.BottomDataPicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity<ChooseCityView, ChooseCityPresenter>
        implements ChooseCityView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_province_city)
    TextView tvProvinceCity;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.sw_show_location)
    SwitchButton swShowLocation;
    @Bind(R.id.ll_province)
    LinearLayout llProvince;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.tv_city)
    TextView tvCity;

    /**
     * Key of a boolean extra; init treats it as true when the extra is absent.
     */
    public static final String SHOW_LOCATION = "SHOW_LOCATION";

    public static Intent getLaunchIntent(Context context, boolean showLocation) {
        return new Intent(context, ChooseCityActivity.class)
                .putExtra(ChooseCityActivity.SHOW_LOCATION, showLocation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置城市");
        // The switch is inverted: checked means the location is hidden. With the default true the
        // switch starts unchecked. renderLocation and the click handler apply the same negation.
        swShowLocation.setChecked(!getIntent().getBooleanExtra(SHOW_LOCATION, true));
        //初始化百度定位
        locationService = ((App) getApplication()).locationService;
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        locationService.start();
    }

    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter();
    }

    @Override
    protected void onDestroy() {
        // locationService is only assigned in init, so the null check covers an activity destroyed
        // before init ran.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    private LocationService locationService;
    private ArrayList<String> province;
    private ArrayList<String> city;
    private BottomDataPicker picker;

    @OnClick({R.id.ll_city, R.id.sw_show_location, R.id.ll_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                showCity();
                break;
            case R.id.sw_show_location:
                // Negates the switch state, so the presenter receives true when the location
                // should be shown.
                presenter.setShowLocation(!swShowLocation.isChecked());
                break;
            case R.id.ll_province:
                showProvince();
                break;
        }
    }

    @Override
    public void renderLocation(String provinceStr, String cityStr, boolean showLocation) {
        // Empty values keep the current labels, but the switch is always overwritten from
        // showLocation.
        if (!TextUtils.isEmpty(provinceStr)) {
            tvProvince.setText(provinceStr);

        }
        if (!TextUtils.isEmpty(cityStr)) {
            tvCity.setText(cityStr);
        }
        swShowLocation.setChecked(!showLocation);
    }

    /**
     * 显示省
     */
    private void showProvince() {
        // Province names are read from CityHelper only once and reused later, while a new picker
        // is created on every call.
        if (province == null) {
            List<City> cities = CityHelper.getProvinces(getViewContext());
            province = new ArrayList<>();
            for (int i = 0; i < cities.size(); i++) {
                province.add(cities.get(i).getCityName());
            }
        }
        picker = new BottomDataPicker(getViewContext(), new BottomDataPicker.onNumSelected() {
            @Override
            public void onTimeSelect(String num) {
                tvProvince.setText(num);
                // If CityHelper returns null, city, tvCity and the presenter stay unchanged even
                // though tvProvince already shows the new name. Otherwise the first city of the
                // list becomes the selection, and both names go to setProvince in one call.
                List<City> cities = CityHelper.getCityByProvinces(num, getViewContext());
                if (cities != null) {
                    city = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {
                        city.add(cities.get(i).name);
                    }
                    tvCity.setText(city.get(0));
                    presenter.setProvince(num, city.get(0));
                }
            }
        });
        picker.showAtBottom(nav);
        picker.setData(province);
        picker.setTitle("省份");
    }

    /**
     * 显示城市
     */
    private void showCity() {
        // The province picker opens instead when no usable province is set. That covers an empty
        // label, the literal "省份" (the same text as the province picker's title), or a name for
        // which CityHelper returns no cities.
        if (TextUtils.isEmpty(tvProvince.getText().toString())) {
            showProvince();
            return;
        } else if (tvProvince.getText().toString().equals("省份")) {
            showProvince();
            return;
        }
        List<City> cities = CityHelper.getCityByProvinces(getText(tvProvince), getViewContext());
        if (cities == null) showProvince();
        else {
            city = new ArrayList<>();
            for (int i = 0; i < cities.size(); i++) {
                city.add(cities.get(i).name);
            }
            picker = new BottomDataPicker(getViewContext(),
                    new BottomDataPicker.onNumSelected() {
                        @Override
                        public void onTimeSelect(String num) {
                            tvCity.setText(num);
                            presenter.setCity(num);
                        }
                    });
            picker.showAtBottom(nav);
            picker.setData(city);
            // Unlike the province picker, the city picker preselects index 0, the first city of
            // the list.
            picker.setDefault(0);
            picker.setTitle("城市");
        }
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            /**
             * 百度定位
             */
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                final String s1, s2;
                // A trailing 省 or 市 is dropped, so a name ending in that character loses exactly
                // one character and any other name passes through unchanged.
                if (location.getProvince().endsWith("省")) {
                    s1 = location.getProvince().substring(0, location.getProvince().length() - 1);
                } else {
                    s1 = location.getProvince();
                }
                if (location.getCity().endsWith("市")) {
                    s2 = location.getCity().substring(0, location.getCity().length() - 1);
                } else {
                    s2 = location.getCity();
                }
                tvProvinceCity.setText(s1 + " " + s2);
                // s1 and s2 are final, so the listener keeps this location's names. A tap saves
                // them, mirrors them into both labels and closes the screen.
                tvProvinceCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setProvince(s1, s2);
                        tvProvince.setText(s1);
                        tvCity.setText(s2);

                        finish();
                    }
                });
            }

            // Any non-null result stops the service, so a server error also ends locating without
            // updating the label.
            if (location != null) {
                locationService.stop(); //定位成功就停止定位
            }
        }
    };
}
