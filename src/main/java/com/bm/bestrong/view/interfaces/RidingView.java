/*
 * Renders ride time as seconds plus text, and distance, speed as a double, and calories.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface RidingView extends BaseView {
    void renderTime(long elapsedSeconds, String formattedTime);

    void renderData(double kilo, double speed, int calories);
}
