package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * After a clear the view gets the message to show, then works out the cache size again.
 */
public interface CacheManagerView extends BaseView {

    void refreshCacheSize(String message);
}
