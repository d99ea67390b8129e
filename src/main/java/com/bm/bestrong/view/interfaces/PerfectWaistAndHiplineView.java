/*
 * Adds no methods to BaseView; it only gives this screen its own type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface PerfectWaistAndHiplineView extends BaseView {

}
