/*
 * Screen that is shown over the keyguard and closed by a rightward swipe. init sets the window
 * flags, and the back key is swallowed. onTouchEvent compares the press and release points.
 * onDestroy posts "KEY_SHOW_LOCATION_GO_UNLOCK" on RxBus so subscribers learn the screen is gone.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.bm.bestrong.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.rxbus.RxBus;

public class LockScreenActivity extends BaseActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LockScreenActivity.class);
    }
    /**
     * Touch-down and touch-up coordinates, in pixels, kept between the two events.
     */
    float x1 = 0;
     float x2 = 0;
     float y1 = 0;
     float y2 = 0;
    private  int distance = 200;//滑动距离

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // These flags let the window appear above the lock screen and dismiss a non-secure
        // keyguard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction()==MotionEvent.ACTION_DOWN){ //手指按下 记录x y点坐标
            x1 = event.getX();
            y1 = event.getY();
        }

        if(event.getAction()==MotionEvent.ACTION_UP) {//手指离开触发事件
            x2 = event.getX();
            y2 = event.getY();
            // The checks run in order, with vertical before horizontal. A diagonal swipe from
            // (0,0) to (300,300) has y2-y1 = 300 > 200, so it counts as down and does not finish
            // the activity. Moves under 200 in every direction do nothing.
            if(y1 - y2 > distance) { //向上滑动
                Log.e("Tag", "up");
            } else if(y2 - y1 > distance) { //向下滑动
                Log.e("Tag", "down");
            } else if(x1 - x2 > distance) { //向左滑动
                Log.e("Tag", "left");
            } else if(x2 - x1 > distance) { //向右滑动
                finish();
                Log.e("Tag", "right");
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is sent on every destroy, including one started by the system, not only after the
        // swipe.
        RxBus.getDefault().send("KEY_SHOW_LOCATION_GO_UNLOCK");
    }
}
