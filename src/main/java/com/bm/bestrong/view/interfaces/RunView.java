/*
 * Renders run time and data, with speed passed as a preformatted String. The view exposes its
 * type, progress and target values.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface RunView extends BaseView {
    void renderTime(long elapsedSeconds, String formattedTime);

    void renderData(double kilo, String speed, int calories);

    int getType();

    int getProgress();

    String getTarget();
}
