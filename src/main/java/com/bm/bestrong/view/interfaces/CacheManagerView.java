package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The cache size reaches the view as a String.
 */
public interface CacheManagerView extends BaseView {

    void refreshCacheSize(String size);
}
