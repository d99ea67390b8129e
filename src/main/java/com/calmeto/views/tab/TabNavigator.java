/*
 * Sets up the tab host with a container, then adds one tab per fragment class, taking the tag,
 * indicator view and arguments at the same position from the content. The host is kept so an
 * interceptor can be attached afterwards.
 */
package com.calmeto.views.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TabWidget;

/** Fills an InterceptedFragmentTabHost with the fragments, tags and tab views of a TabNavigatorContent. */
public class TabNavigator {

    public interface TabNavigatorContent {
        Bundle getArgs(int position);

        Class[] getFragmentClasses();

        String[] getTabTags();

        View getTabView(int position);
    }

    private InterceptedFragmentTabHost tabHost;

    public void setup(Activity activity, InterceptedFragmentTabHost tabHost, TabNavigatorContent content,
                      FragmentManager manager, int containerId) {
        this.tabHost = tabHost;
        tabHost.setup(activity, manager, containerId);
        tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        Class[] classes = content.getFragmentClasses();
        String[] tags = content.getTabTags();
        // The loop runs over the classes, so the tags array must be at least as long or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < classes.length; i++) {
            tabHost.addTab(tabHost.newTabSpec(tags[i]).setIndicator(content.getTabView(i)), classes[i], content.getArgs(i));
        }
    }

    public void setTabChangeInterceptor(TabChangeInterceptor interceptor) {
        // Works only after setup, which stores the host; before it tabHost is null.
        tabHost.setTabChangeInterceptor(interceptor);
    }
}
