/*
 * Takes the list of cookbook types as ClassifiedMenuBean items.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface ClassifiedMenuView extends BaseView {

    void obtainCookbookTypesList(List<ClassifiedMenuBean> datas);
}
