/*
 * openIME focuses the view first, because the input method shows the keyboard for the focused
 * view. closeIME hides it through the view's window token, so any view in the same window works.
 */
package com.calmeto.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Shows or hides the soft keyboard for a view.
public class IMEUtil {

    public static void openIME(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeIME(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
