/*
 * Item form: the view reports whether it is editing and whether the item is a sport, supplies and
 * renders an AddProjectBean, and hears of success.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.calmeto.base.BaseView;

public interface SubmitHealthItemView extends BaseView {
    boolean isEdit();

    boolean isSport();

    AddProjectBean getProject();

    void renderProject(AddProjectBean project);

    void submitSuccess();
}
