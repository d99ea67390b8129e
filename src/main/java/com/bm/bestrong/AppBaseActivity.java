package com.bm.bestrong;

import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * Activity基类
 */
public abstract class AppBaseActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity<V, T> {
}
