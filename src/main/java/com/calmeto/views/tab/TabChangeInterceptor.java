package com.calmeto.views.tab;

/** Asked before a tab switch; a refused switch is reported to onTabIntercepted instead. */
public interface TabChangeInterceptor {
    boolean canTab(String tabId);

    void onTabIntercepted(String tabId);
}
