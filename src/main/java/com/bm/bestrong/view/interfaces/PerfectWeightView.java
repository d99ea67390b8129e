/*
 * Declares nothing beyond BaseView, serving only as a distinct view type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface PerfectWeightView extends BaseView {

}
