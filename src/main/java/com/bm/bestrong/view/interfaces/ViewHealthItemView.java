/*
 * Item display: the view reports isSport, supplies its AddProjectBean, renders one it is given,
 * and hears of deletion success.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.calmeto.base.BaseView;

public interface ViewHealthItemView extends BaseView {
    boolean isSport();

    AddProjectBean getProject();

    void renderProject(AddProjectBean project);

    void onDelSuccess();
}
