/*
 * Base screen that ties a presenter to the activity lifecycle and provides the BaseView behaviour.
 * onCreate registers the activity with AppManager, inflates and binds the layout, then creates and
 * attaches the presenter before calling init. It starts the presenter only after init, so init can
 * already use the presenter and onStart sees a fully set-up screen. onResume and onDestroy forward
 * to the presenter, and onDestroy also closes the loading dialog, unbinds views and unregisters
 * the activity. The loading dialog is created lazily and reused.
 */
package com.calmeto.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calmeto.api.ResponseTransformer;
import com.calmeto.common.AppManager;
import com.calmeto.utils.ToastMgr;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import rx.Observable;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {

    protected T presenter;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    // May return null for screens without a presenter.
    protected abstract T createPresenter();

    protected boolean injectFonts() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy; AppManager keeps this activity on its stack
        // until then.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Runs after setContentView because binding looks the fields up in the inflated layout.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked under erasure, so a subclass must itself implement V; after
            // this call the presenter's view field points at this activity.
            presenter.attachView((V) this);
        }
        init(savedInstanceState);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resumeView();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismisses a still-showing dialog so it does not outlive the destroyed window.
        hideLoading();
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public T getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void showToast(String message) {
        ToastMgr.show(message);
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Built on the first request and then reused. hideLoading reads the field directly, so hiding
     * never creates a dialog.
     */
    protected ProgressDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        return loadingDialog;
    }

    @Override
    public void showLoading() {
        // Skips an activity that is finishing, whose window may already be going away.
        if (!isFinishing()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String message) {
        showToast(message);
    }

    // Screens with an empty-state view override these two.
    @Override
    public void showEmptyHint() {
    }

    @Override
    public void hideEmptyHint() {
    }

    // Lifecycle binding plus io/main-thread scheduling, for RxBus streams.
    protected <X> Observable.Transformer<X, X> bind() {
        return new ResponseTransformer<X>(this.<X>bindToLifecycle());
    }
}
