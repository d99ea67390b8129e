/*
 * Counts elapsed seconds on an RxJava one-second interval. Each tick goes to a Callback on the
 * Android main thread, both as a count and as HH:mm:ss text from TimeUtil.secToTime. The count
 * lives in the time field and survives pause and stop. resume just starts a new interval, so
 * counting continues where it left off. Instances come only from the get factory.
 */
package com.bm.bestrong.utils;

import com.calmeto.subscriber.RxBusSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 计时器,开始计时
 *         停止计时
 *         暂停计时
 *         恢复计时
 *         当前时间
 */
public class Timer {

    private Subscription subscription;
    private long time = 0;
    private Callback mCallback;

    public interface Callback {
        void onTick(long timeInSeconds, String formatTime);
    }

    private Timer(Callback callback) {
        this.mCallback = callback;
    }

    public static Timer get(Callback callback) {
        return new Timer(callback);
    }

    public void start() {
        // The first tick arrives one second after start. The count comes from the time field, not
        // from the interval's own value, so a new subscription does not reset it.
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Func1<Long, String>() {

                    @Override
                    public String call(Long increaseTime) {
                        ++time;
                        return TimeUtil.secToTime(time);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        if (mCallback != null) {
                            mCallback.onTick(time, data);
                        }
                    }
                });
    }

    public void pause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        // Like pause, this keeps the accumulated seconds, and getTime still returns them
        // afterwards.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 获取当前时间
     *
     * @return 已计时的秒数
     */
    public long getTime() {
        return time;
    }

}
