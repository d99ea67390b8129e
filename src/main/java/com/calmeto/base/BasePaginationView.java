/*
 * View contract for paged lists, adding load-finished and no-more-pages callbacks.
 */
package com.calmeto.base;

public interface BasePaginationView extends BaseView {

    void onLoadingCompleted();

    void onAllPageLoaded();
}
