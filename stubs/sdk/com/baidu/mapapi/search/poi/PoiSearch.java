// Stand-in for the Baidu search SDK's PoiSearch: asks the place service stand-in (place/search under the
// bestrong.api.root setting: the backend stand-in's gyms) by keyword and city or circle, off the main
// thread, and answers the listener on the main looper; RESULT_NOT_FOUND with no places when none match,
// NETWORK_ERROR when the service can't be reached.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * A null city or keyword is sent as an empty value here, where the Baidu SDK throws
     * IllegalArgumentException.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        return search("keyword=" + enc(option.keyword) + "&city=" + enc(option.city) + "&pageSize=" + option.pageCapacity);
    }

    /**
     * A null location fails here with NullPointerException rather than the Baidu SDK's
     * IllegalArgumentException, and a null keyword is sent as empty.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        return search("keyword=" + enc(option.keyword) + "&lat=" + option.location.latitude + "&lng=" + option.location.longitude
                + "&radius=" + option.radius + "&pageSize=" + option.pageCapacity);
    }

    private static String enc(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // The places the service finds for the query; shared with the GeoCoder stand-in.
    public static JSONArray places(String query) throws Exception {
        try (InputStream in = new URL(System.getProperty("bestrong.api.root") + "place/search?" + query).openStream();
             Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next()).getJSONArray("data");
        }
    }

    private boolean search(final String query) {
        final OnGetPoiSearchResultListener l = listener;
        if (l == null) return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result;
                try {
                    JSONArray data = places(query);
                    List<PoiInfo> places = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject p = data.getJSONObject(i);
                        PoiInfo info = new PoiInfo();
                        info.name = p.getString("name");
                        info.address = p.getString("address");
                        info.location = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                        places.add(info);
                    }
                    result = places.isEmpty() ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null) : new PoiResult(SearchResult.ERRORNO.NO_ERROR, places);
                } catch (Exception e) {
                    result = new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
                }
                final PoiResult answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        l.onGetPoiResult(answer);
                    }
                });
            }
        }).start();
        return true;
    }
}
