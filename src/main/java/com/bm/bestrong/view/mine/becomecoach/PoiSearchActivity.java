/*
 * Address picker backed by one PoiSearch instance whose single listener serves both kinds of
 * search. When a location is known, init starts a nearby search around it; a search action in the
 * keyword box starts a city search. Each result turns the places that have coordinates into
 * Address rows and replaces the adapter's contents. The confirm button returns the adapter's
 * selected row, and onDestroy releases the search object.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.PoiAddressAdapter;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.presenter.PoiSearchPresenter;
import com.bm.bestrong.view.interfaces.PoiSearchView;
import com.bm.bestrong.widget.navi.NavBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a gym address: lists places near the current position, searches the current city for a
 * keyword, and returns the chosen row as an Address under EXTRA_ADDRESS.
 */
public class PoiSearchActivity extends AppBaseActivity<PoiSearchView, PoiSearchPresenter> implements PoiSearchView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.list)
    ListView list;

    /**
     * Holds both the rows and the user's selection; confirm reads the selection from here.
     */
    private PoiAddressAdapter adapter;
    /**
     * Results from the nearby and city searches both arrive in the listener set in init.
     */
    private PoiSearch poiSearch;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PoiSearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_poi_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择地址");
        nav.setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Address address = adapter.getSelected();
                // Confirm without a selected row only shows a toast and keeps the screen open.
                if (address == null) {
                    showToast("请选择地址");
                    return;
                }
                // The caller reads the picked Address under this key.
                setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_ADDRESS", address));
                finish();
            }
        });
        adapter = new PoiAddressAdapter(getViewContext());
        list.setAdapter(adapter);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Every result, including an empty or failed one, hides the loading indicator that
                // the search call showed.
                hideLoading();
                List<Address> addresses = new ArrayList<>();
                // A null result or null POI list leaves the list empty, so the adapter is cleared.
                if (result != null && result.getAllPoi() != null) {
                    for (PoiInfo p : result.getAllPoi()) {
                        // Places without coordinates are dropped, since each Address is built from
                        // latitude and longitude.
                        if (p.location == null) continue;
                        addresses.add(new Address(p.name, p.address, p.location.latitude, p.location.longitude));
                    }
                }
                adapter.replaceAll(addresses);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action, or on Enter (IME_NULL) only for its
                // key-down event or a null event, so one hardware Enter press starts only one
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    String key = getText(etSearch);
                    if (key.length() == 0) {
                        showToast("请输入搜索关键字");
                    } else {
                        showLoading();
                        // Without a known location the city is passed as "".
                        poiSearch.searchInCity(new PoiCitySearchOption().city(location() == null ? "" : location().getCity()).keyword(key)
                                .isReturnAddr(true).pageCapacity(100));
                    }
                }
                // Returning true consumes every editor action, including those that start no
                // search.
                return true;
            }
        });
        // With no location there is no nearby search, and the list stays empty until a keyword
        // search.
        if (location() == null) return;
        showLoading();
        // Radius 10 * 1000 = 10000 metres around the current position, with the fixed keyword and
        // up to 100 results per page.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(location().getLatitude(), location().getLongitude()))
                .keyword("健身").radius(10 * 1000).pageCapacity(100));
    }

    private BDLocation location() {
        // Read from the App each time rather than cached, so each call sees the App's current
        // location.
        return App.getInstance().getLocation();
    }

    @Override
    protected void onDestroy() {
        // Null when init did not create it.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected PoiSearchPresenter createPresenter() {
        return new PoiSearchPresenter();
    }
}
