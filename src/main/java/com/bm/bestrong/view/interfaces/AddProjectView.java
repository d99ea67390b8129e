/*
 * Takes a list of AddProjectBean items through its single callback, obtainHeathItems.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AddProjectBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface AddProjectView extends BaseView{

    void obtainHeathItems( List<AddProjectBean> results);
}
