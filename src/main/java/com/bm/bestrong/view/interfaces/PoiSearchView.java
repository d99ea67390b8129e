/*
 * Declares no methods of its own; BaseView supplies the whole contract.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface PoiSearchView extends BaseView {
}
