// Stand-in for the Baidu search SDK's GeoCoder: a reverse lookup asks the place service stand-in (PoiSearch.places:
// the backend stand-in's gyms) for the place nearest to the point, off the main thread, and answers the listener on
// the main looper with that place's district; RESULT_NOT_FOUND when there is no place, NETWORK_ERROR when the
// service can't be reached.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (l == null) return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result;
                try {
                    JSONArray near = PoiSearch.places("lat=" + option.location.latitude + "&lng=" + option.location.longitude + "&pageSize=1");
                    if (near.length() == 0) {
                        result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
                    } else {
                        JSONObject place = near.getJSONObject(0);
                        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
                        detail.district = place.isNull("district") ? null : place.getString("district");
                        result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, detail);
                    }
                } catch (Exception e) {
                    result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
                }
                final ReverseGeoCodeResult answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        l.onGetReverseGeoCodeResult(answer);
                    }
                });
            }
        }).start();
        return true;
    }
}
