/*
 * Base for presenters. It holds the attached view and exposes hooks that the base activity and
 * fragment reach through the package-private attachView, resumeView and detachView. It also gives
 * subclasses API services from ApiFactory, and lifecycle transformers taken from the view when the
 * view is an Rx activity or support fragment.
 */
package com.calmeto.base;

import android.content.Context;

import com.calmeto.api.ApiFactory;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public abstract class BasePresenter<V extends BaseView> {

    /**
     * Set by attachView and not cleared by detachView, so it still refers to the view after
     * detach.
     */
    protected V view;

    // Called once by the activity/fragment after init().
    public abstract void onStart();

    protected void onViewAttach() {
    }

    protected void onViewResume() {
    }

    protected void onViewDetach() {
    }

    void attachView(V view) {
        this.view = view;
        onViewAttach();
    }

    void resumeView() {
        onViewResume();
    }

    void detachView() {
        onViewDetach();
    }

    public V getView() {
        return view;
    }

    /**
     * Before attachView the view is null, and this throws NullPointerException.
     */
    public Context getContext() {
        return view.getViewContext();
    }

    protected <A> A getApi(Class<A> api) {
        return ApiFactory.getFactory().create(api);
    }

    // Ties a stream to the view's lifecycle (activity or support fragment).
    protected <X> Observable.Transformer<X, X> bindToLifeCycle() {
        if (view instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) view).bindToLifecycle();
        }
        if (view instanceof RxFragment) {
            return ((RxFragment) view).bindToLifecycle();
        }
        // Any other kind of view gets a pass-through transformer, so the stream is not bound to a
        // lifecycle.
        return same();
    }

    protected <X> Observable.Transformer<X, X> bindUntilEvent(ActivityEvent event) {
        if (view instanceof RxAppCompatActivity) {
            return ((RxAppCompatActivity) view).bindUntilEvent(event);
        }
        // A fragment view cannot take an ActivityEvent, so it falls back to binding to its whole
        // lifecycle.
        return bindToLifeCycle();
    }

    private static <X> Observable.Transformer<X, X> same() {
        return new Observable.Transformer<X, X>() {
            @Override
            public Observable<X> call(Observable<X> observable) {
                return observable;
            }
        };
    }
}
