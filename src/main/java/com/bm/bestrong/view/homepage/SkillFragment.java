/*
 * Fragment for the skill category page. It inflates fr_information_skill and creates a
 * SkillPresenter, but init and the SkillView callbacks for load completion and last page are
 * empty, so nothing is requested or shown here.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.SkillPresenter;
import com.bm.bestrong.view.interfaces.SkillView;
import com.calmeto.base.BaseFragment;

/**
 * 技能分类
 */
public class SkillFragment extends BaseFragment<SkillView, SkillPresenter> implements SkillView {


    @Override
    protected int getLayoutId() {
        return R.layout.fr_information_skill;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    @Override
    protected SkillPresenter createPresenter() {
        return new SkillPresenter();
    }

}
