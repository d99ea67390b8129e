/*
 * Single callback that passes a list of MenuTypeBean items to the view, with no pagination.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.MenuTypeBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface RecommendDietView extends BaseView {
    void obtainData(List<MenuTypeBean> menuTypeBeanList);
}
