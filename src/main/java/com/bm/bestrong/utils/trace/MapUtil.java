package com.bm.bestrong.utils.trace;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

import java.util.List;

/**
 * Draws a recorded track on the map of the trace screen.
 */
public class MapUtil {

    private static MapUtil instance = new MapUtil();

    private MapView mapView;
    private BaiduMap baiduMap;

    public static MapUtil getInstance() {
        return instance;
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.getLatitude(), traceLatLng.getLongitude());
    }

    /** Null when the location has no fix. */
    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        if (location == null || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void init(MapView view) {
        mapView = view;
        baiduMap = view.getMap();
        view.showZoomControls(false);
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void clear() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        baiduMap = null;
    }

    /**
     * Marks the start and the end (a bike for a ride) and joins the points; staticPlot also moves
     * the map onto the start. zIndex orders the overlays of this track above older ones.
     */
    public void drawHistoryTrack(List<LatLng> points, boolean staticPlot, int zIndex, boolean isRun) {
        if (baiduMap == null || points == null || points.isEmpty()) {
            return;
        }
        LatLng start = points.get(0);
        LatLng end = points.get(points.size() - 1);
        baiduMap.addOverlay(new MarkerOptions().position(start).icon(BitmapUtil.bmStart).zIndex(zIndex));
        baiduMap.addOverlay(new MarkerOptions().position(end)
                .icon(isRun ? BitmapUtil.bmEnd : BitmapUtil.bmRide).zIndex(zIndex));
        if (points.size() > 1) {
            baiduMap.addOverlay(new PolylineOptions().points(points).width(10)
                    .color(Color.rgb(0x2f, 0x9a, 0xf2)).zIndex(zIndex));
        }
        if (staticPlot) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(start, 17f));
        }
    }
}
