/*
 * Paged IndustryInformationBean results. The empty case uses its own no-argument callback, while
 * filled lists arrive with an isRefresh flag for reload versus next page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.IndustryInformationBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultInformationView extends BasePaginationView {
    void obtainDataIsNull();

    void obtainInformationList(List<IndustryInformationBean> informationBeanList, boolean isRefresh);
}
