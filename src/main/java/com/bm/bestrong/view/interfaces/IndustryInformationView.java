/*
 * View contract receiving the available types as a ListData that wraps MapData entries.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MapData;
import com.calmeto.base.BaseView;

public interface IndustryInformationView extends BaseView {
    void obtainTypes(ListData<MapData> listData);
}
