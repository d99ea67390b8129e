/*
 * Paged CookBookBean results, with a no-data callback apart from the list callback and its
 * isRefresh flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CookBookBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultMenuView extends BasePaginationView {
    void obtainDataIsNull();
    void obtainCookBookList(List<CookBookBean> cookBookBean, boolean isRefresh);
}
