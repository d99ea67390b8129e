/*
 * Shows a short countdown in a custom DIN font, then posts the string KEY_COUNTDOWN_FINISH on
 * RxBus and closes itself. An Rx interval drives the count; it is observed on the main thread and
 * bound to the activity lifecycle so it stops at destroy. The activity creates no presenter.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CountdownActivity extends BaseActivity {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CountdownActivity.class);
    }

    private DownTimer downTimer;
    Typeface typeFace;

    @Bind(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_count_down;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Log.e("aaaaaaaaaaaaa","CountdownActivity init");

        // The font is loaded from the asset path and applied before the first number is shown.
        typeFace = Typeface.createFromAsset(getViewContext().getAssets(), "fonts/DINCondensed.ttf");
        tvNum.setTypeface(typeFace);

        // interval emits 0, 1, 2, ... one second apart, with the first value after one second, and
        // the map turns them into 2, 1, 0. tvNum shows 2 at one second and 1 at two seconds. At
        // three seconds the finish event is sent and the activity finishes. Before the first tick,
        // tvNum keeps its layout text.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return 2 - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        if (data == 0) {
                            RxBus.getDefault().send("KEY_COUNTDOWN_FINISH");
                            finish();
                        } else {
                            tvNum.setText(String.valueOf(data));
                        }
                    }
                });



    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaaaaaa","CountdownActivity onDestroy");
        super.onDestroy();
    }

    private final class DownTimer extends CountDownTimer {
        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("aaaaaaaaaa", millisUntilFinished + "");
            // Rounds the remaining time up to whole seconds. For example, 2500 ms left gives 2 + 1
            // = 3, and exactly 2000 ms also gives 3.
            long sec = (millisUntilFinished / 1000);
            String s = String.valueOf(sec + 1);
            tvNum.setText(s);

        }

        @Override
        public void onFinish() {
            RxBus.getDefault().send("KEY_COUNTDOWN_FINISH");
            finish();
        }

    }
}
