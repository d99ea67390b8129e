package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface RunView extends BaseView {
    void renderTime(long currentTimeMillis, String run_time);

    void renderData(double kilo, String speed, int calories);

    /**
     * These getters let the caller read type, progress and target from the screen.
     */
    int getType();

    int getProgress();

    String getTarget();
}
