/*
 * Finds places for the address picker with the Baidu map SDK and keeps a list of recently chosen
 * addresses. onStart loads the saved list, getNearbyPoi searches around the view's current
 * location and registers the result listener, and search runs a keyword search in the current city
 * through the same PoiSearch. Each result callback replaces data, which chooseAddress reads by
 * position. A chosen address goes to the front of the recent list, gets its district by reverse
 * geocoding, and is then posted on RxBus and to the view. The recent list is saved when the view
 * detaches.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.view.interfaces.SearchAddressView;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressPresenter extends BasePresenter<SearchAddressView> {

    /**
     * Preferences key under which the recent addresses are stored as a list.
     */
    public static final String KEY_ADDRESS_CACHE = "KEY_ADDRESS_CACHE";

    private PoiSearch poiSearch;
    private GeoCoder geo;

    /**
     * Starts true and is set false by the first non-empty keyword search; nothing here sets it
     * back. While it is true, results are shown below the recent addresses.
     */
    private boolean beforeKeywordSearch = true;
    /**
     * Rows last given to renderAddress, recent entries included; null until the first result
     * arrives.
     */
    private List<Address> data;
    private List<Address> cache;

    @Override
    public void onStart() {
        initCache();
    }

    /**
     * cache starts as an empty list so later code needs no null check, and then receives any
     * stored list.
     */
    private void initCache() {
        cache = new ArrayList<>();
        List<Address> addresses = PreferencesHelper.getData(KEY_ADDRESS_CACHE, List.class, Address.class);
        if (addresses != null) {
            cache.addAll(addresses);
        }
    }

    /**
     * 搜索附近运动场
     */
    public void getNearbyPoi() {
        view.renderCity(City.format(view.getBDLocation().getCity()));
        view.showLoading();

        // One PoiSearch is created on first use and then shared by both searches.
        if (poiSearch == null)
            poiSearch = PoiSearch.newInstance();
        // The listener is attached here and not in search, which reuses the same PoiSearch, so
        // keyword results arrive through this listener too.
        poiSearch.setOnGetPoiSearchResultListener(listener());
        // Nearby search around the located point with the sport keyword, radius 10 * 1000 = 10000
        // and at most 100 results per page.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(view.getBDLocation().getLatitude(), view.getBDLocation().getLongitude()))
                .keyword("运动")
                .radius(10 * 1000)
                .pageCapacity(100));
    }

    /**
     * 搜索
     */
    public void search(String key) {
        // A null or empty key does nothing and leaves beforeKeywordSearch unchanged.
        if (!TextUtils.isEmpty(key)) {
            beforeKeywordSearch = false;
            view.showLoading();

            if (poiSearch == null)
                poiSearch = PoiSearch.newInstance();
            // Searches the same formatted city that getNearbyPoi shows, asks for addresses and at
            // most 100 results.
            poiSearch.searchInCity(new PoiCitySearchOption()
                    .city(City.format(view.getBDLocation().getCity()))
                    .keyword(key)
                    .isReturnAddr(true)
                    .pageCapacity(100));
        }
    }

    /**
     * 选择地址
     */
    public void chooseAddress(int position) {
        // position indexes data as last rendered. With two recent entries shown first, position 2
        // is the first search result.
        final Address address = data.get(position);

        //缓存地址
        putCache(address);

        //获取区
        getAreaName(address);
    }

    /**
     * 根据经纬度获取区名
     */
    private void getAreaName(final Address address) {
        // Loading stays visible until the reverse geocode callback hides it.
        view.showLoading();

        if (geo == null)
            geo = GeoCoder.newInstance();

        //根据经纬度获取区域名
        geo.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Loading is hidden on every callback, but the address is only delivered when the
                // lookup succeeds.
                view.hideLoading();

                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // This same object was just placed in cache, so the list saved at detach also
                    // carries the area.
                    address.area = result.getAddressDetail().district;
                    RxBus.getDefault().send(address);
                    view.onAddressChosen(address);
                }
            }
        });
        geo.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(address.lat, address.lng)));
    }

    @Override
    protected void onViewDetach() {
        super.onViewDetach();
        if (cache != null && cache.size() > 0) {
            PreferencesHelper.saveData(KEY_ADDRESS_CACHE, cache);
        }
    }

    /**
     * 保存缓存
     */
    private void putCache(Address address) {
        // Entries with the same name are removed before the address is re-added at index 0. For
        // example, choosing B in [A, B, C] gives [B, A, C].
        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).name.equals(address.name)) {
                cache.remove(i);
            }
        }
        cache.add(0, address);
    }

    /**
     * 搜索结果监听
     */
    private OnGetPoiSearchResultListener listener() {
        return new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                view.hideLoading();
                List<PoiInfo> info = result.getAllPoi();
                List<Address> addresses = new ArrayList<>();

                // -1 means the section is absent. Before any keyword search, with 2 recent
                // entries, headerIndex is 0 and nearbyIndex is 2. With none, headerIndex is -1 and
                // nearbyIndex is 0.
                int headerIndex = -1;
                int nearbyIndex = -1;
                if (beforeKeywordSearch) {
                    if (cache.size() > 0) {
                        headerIndex = 0;
                    }
                    nearbyIndex = cache.size();
                    addresses.addAll(cache);
                }

                if (info != null) {
                    for (PoiInfo p : info) {
                        // POIs without a location are skipped, because Address and the later
                        // reverse geocode need lat and lng.
                        if (p.location == null) continue;
                        addresses.add(new Address(p.name, p.address, p.location.latitude, p.location.longitude));
                    }
                }
                // data is replaced as a whole, so positions from earlier renders no longer apply.
                data = addresses;
                view.renderAddress(addresses, headerIndex, nearbyIndex);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
    }
}
