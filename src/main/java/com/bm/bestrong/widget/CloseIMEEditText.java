package com.bm.bestrong.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.rxbus.RxBus;

/**
 * An edit text that takes the back key before the soft keyboard does: it hides the keyboard itself
 * and broadcasts EVENT_BACK_PRESSED on RxBus. Any code that subscribes to that tag can react to
 * the user leaving input this way.
 */
public class CloseIMEEditText extends AppCompatEditText {

    public static final String EVENT_BACK_PRESSED = "EVENT_BACK_PRESSED";

    public CloseIMEEditText(Context context) {
        super(context);
    }

    public CloseIMEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseIMEEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only an uncanceled key release is handled; the key press goes to the default path, so
        // each back press yields one event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            IMEUtil.closeIME(this, getContext());
            // The payload is a fresh empty Object; subscribers rely only on the string tag.
            RxBus.getDefault().send(new Object(), EVENT_BACK_PRESSED);
            // Returning true consumes the key, so neither the keyboard nor the activity also
            // treats it as a back press.
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

}
