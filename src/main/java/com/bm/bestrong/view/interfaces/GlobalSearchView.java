/*
 * View contract receiving a list of hot search strings.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

import java.util.List;

public interface GlobalSearchView extends BaseView{
    void  obtainHotSearchWork(List<String> stringList);
}
