/*
 * Keeps the tags of added tabs in order so an index can be turned into a tag, and routes
 * setCurrentTab through the interceptor before a switch. A refused switch leaves the current tab
 * as it was and is reported instead.
 */
package com.calmeto.views.tab;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** FragmentTabHost whose tab switches (by click or by code) can be refused by a TabChangeInterceptor. */
public class InterceptedFragmentTabHost extends FragmentTabHost {
    private final List<String> tags = new ArrayList<>();
    private TabChangeInterceptor interceptor;

    public InterceptedFragmentTabHost(Context context) {
        super(context);
    }

    public InterceptedFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, android.os.Bundle args) {
        // Recorded before super.addTab, because adding a tab can select the first tab through
        // setCurrentTab, which then needs the tag in the list.
        tags.add(tabSpec.getTag());
        super.addTab(tabSpec, clss, args);
    }

    public void setTabChangeInterceptor(TabChangeInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setCurrentTab(int index) {
        // Indices outside the tags list skip the interceptor and go straight to the normal switch.
        if (interceptor != null && index >= 0 && index < tags.size() && !interceptor.canTab(tags.get(index))) {
            interceptor.onTabIntercepted(tags.get(index));
            return;
        }
        super.setCurrentTab(index);
    }
}
