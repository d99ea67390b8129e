/*
 * Reads a latitude, longitude and optional name from its launch intent and centres the Baidu map
 * on that point at zoom 16. It draws a route-end marker there and, when a name was given, the name
 * as a text overlay. The MapView's resume, pause and destroy calls are forwarded from the
 * activity's own lifecycle.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;

/**
 * Shows one place on the map: centred on it, with a marker and its name.
 */
public class LocationOnMapActivity extends AppBaseActivity {
    private static final String EXTRA_LAT = "EXTRA_LAT";
    private static final String EXTRA_LNG = "EXTRA_LNG";
    private static final String EXTRA_NAME = "EXTRA_NAME";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.map)
    MapView mapView;

    /**
     * The only code here that sets the extras. An intent without them puts the point at 0,0 and
     * shows the default title.
     */
    public static Intent getLauncher(Context context, double lat, double lng, String name) {
        return new Intent(context, LocationOnMapActivity.class)
                .putExtra(EXTRA_LAT, lat).putExtra(EXTRA_LNG, lng).putExtra(EXTRA_NAME, name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_location_on_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // A missing name falls back to the generic title "位置" and also skips the text overlay
        // below.
        nav.setTitle(name == null ? "位置" : name);
        LatLng point = new LatLng(getIntent().getDoubleExtra(EXTRA_LAT, 0), getIntent().getDoubleExtra(EXTRA_LNG, 0));
        BaiduMap map = mapView.getMap();
        // The marker and the label are both placed at this same point, so the label sits on the
        // marker at the centre of the view.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16f));
        map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_route_end)));
        if (name != null) {
            // Font size 32 in a dark grey given as opaque ARGB 0xFF282828.
            map.addOverlay(new TextOptions().fontSize(32).fontColor(0xFF282828).text(name).position(point));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the activity's own onDestroy runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
