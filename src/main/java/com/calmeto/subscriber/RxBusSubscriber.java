/*
 * Event-bus subscriber that passes each event to receive. Completion is ignored, and errors are
 * only logged, which ends the subscription.
 */
package com.calmeto.subscriber;

import android.util.Log;

import rx.Subscriber;

// Receives RxBus events; errors are logged.
public abstract class RxBusSubscriber<T> extends Subscriber<T> {

    public abstract void receive(T data);

    @Override
    public void onNext(T t) {
        receive(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBusSubscriber", "event stream failed", e);
    }
}
