/*
 * Paged presenter for the skill view that makes no requests; onStart does nothing.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.SkillView;
import com.calmeto.pagination.presenter.PagePresenter;

public class SkillPresenter extends PagePresenter<SkillView> {

    public SkillPresenter() {
    }

    @Override
    public void onStart() {

    }

}
