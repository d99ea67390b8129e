/*
 * Adds nothing to BasePaginationView; the pagination contract alone defines it.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BasePaginationView;

public interface ReduceWeightView extends BasePaginationView {

}
