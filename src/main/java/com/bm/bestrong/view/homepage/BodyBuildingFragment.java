/*
 * Fragment shell that gives BaseFragment a layout resource and a new BodyBuildingPresenter. Its
 * init hook and both loading callbacks from BodyBuildingView are empty, so it shows the static
 * layout and starts no loading of its own.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.BodyBuildingPresenter;
import com.bm.bestrong.view.interfaces.BodyBuildingView;
import com.calmeto.base.BaseFragment;

/*健身*/

public class BodyBuildingFragment extends BaseFragment<BodyBuildingView, BodyBuildingPresenter>
        implements BodyBuildingView {
    @Override
    protected int getLayoutId() {
        return R.layout.fr_information_bodybuilding;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected BodyBuildingPresenter createPresenter() {
        return new BodyBuildingPresenter();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }


}
