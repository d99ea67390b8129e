package com.calmeto.base;

import android.os.Bundle;
import android.view.View;

// A fragment told when it becomes visible to the user (e.g. as a ViewPager page).
public abstract class LazyFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    protected abstract void onVisible();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            onVisible();
        }
    }
}
