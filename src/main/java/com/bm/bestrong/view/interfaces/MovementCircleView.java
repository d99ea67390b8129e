/*
 * View contract declaring no methods beyond those of BaseView.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface MovementCircleView extends BaseView {
}
