/*
 * Fragment counterpart of the base screen. onCreateView inflates and binds the layout.
 * onViewCreated creates and attaches the presenter, calls init, then starts the presenter.
 * onResume and onDestroyView forward to the presenter. Loading is delegated to the hosting
 * activity. getViewContext returns that activity, which is null while the fragment is detached.
 */
package com.calmeto.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmeto.api.ResponseTransformer;
import com.calmeto.utils.ToastMgr;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import rx.Observable;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends RxFragment implements BaseView {

    protected T presenter;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    // May return null for screens without a presenter.
    protected abstract T createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the freshly inflated root before it is returned, so the fields are set by
        // the time onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createPresenter is called again each time the view is recreated, and its result replaces
        // the field.
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked under erasure, so a subclass must itself implement V.
            presenter.attachView((V) this);
        }
        init(savedInstanceState);
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resumeView();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView(); // views stay bound: screens keep listeners that read them after a tab switch
    }

    public T getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    public void showToast(String message) {
        ToastMgr.show(message);
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    // Loading is shown by the hosting activity's dialog.
    @Override
    public void showLoading() {
        // Does nothing when the fragment is detached (getActivity is null, so instanceof is false)
        // or the host is not a BaseView.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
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

    protected <X> Observable.Transformer<X, X> bind() {
        return new ResponseTransformer<X>(this.<X>bindToLifecycle());
    }
}
