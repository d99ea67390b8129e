/*
 * The view supplies an id, a run flag, a start time and a TraceResult, and renders the trace as a
 * list of Baidu LatLng points.
 */
package com.bm.bestrong.view.interfaces;

import com.baidu.mapapi.model.LatLng;
import com.bm.bestrong.module.bean.TraceResult;
import com.calmeto.base.BaseView;

import java.util.List;

public interface TraceView extends BaseView {
    long getId();

    boolean isRun();

    long getStartTime();

    void renderTrace(List<LatLng> tracePoints);

    TraceResult getResult();
}
