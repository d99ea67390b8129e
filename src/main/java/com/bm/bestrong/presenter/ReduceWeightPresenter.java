/*
 * Holds only PagePresenter's paging state for its view; onStart is empty and no requests are sent.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.ReduceWeightView;
import com.calmeto.pagination.presenter.PagePresenter;

/**
 * 减脂课程
 */

public class ReduceWeightPresenter extends PagePresenter<ReduceWeightView> {
	@Override
	public void onStart() {}
}
