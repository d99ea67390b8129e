/*
 * Fragment that inflates fr_information_reduce_weight and creates a ReduceWeightPresenter. init
 * and the two paging callbacks from ReduceWeightView have empty bodies, so it shows only its
 * layout.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ReduceWeightPresenter;
import com.bm.bestrong.view.interfaces.ReduceWeightView;
import com.calmeto.base.BaseFragment;

public class ReduceWeightFragment extends BaseFragment<ReduceWeightView, ReduceWeightPresenter>
        implements ReduceWeightView {
    @Override
    protected int getLayoutId() {
        return R.layout.fr_information_reduce_weight;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected ReduceWeightPresenter createPresenter() {
        return new ReduceWeightPresenter();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }
}
