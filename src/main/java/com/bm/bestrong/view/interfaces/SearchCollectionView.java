/*
 * The view reports its position, hears of a successful search, and renders search history strings.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

import java.util.List;

public interface SearchCollectionView extends BaseView {
    int getPosition();
    void searchSuccess();
    void renderHistory(List<String> searchHistoryList);
}
