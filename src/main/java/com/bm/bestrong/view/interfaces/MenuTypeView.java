package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.GoalBean;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface MenuTypeView extends BasePaginationView {
    /**
     * Goals and menu types come back through separate callbacks, neither with a reload flag.
     */
    void obtainGoal(List<GoalBean> list);

    void obtainResult(List<MenuTypeBean> list);

}
