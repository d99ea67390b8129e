/*
 * Adds no methods, so it takes the BasePaginationView contract as is.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BasePaginationView;

public interface BodyBuildingView extends BasePaginationView {
}
