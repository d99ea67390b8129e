/*
 * Checks each edit of an amount field against the whole text it would produce and rejects the edit
 * entirely if that text breaks the rule.
 */
package com.bm.bestrong.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an amount field take only a number up to maxValue with at most pointLength decimals.
 */
public class EditInputFilter implements InputFilter {

    private int maxValue = Integer.MAX_VALUE;
    private int pointLength = 2;

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // A leading digit is required and the dot may end the text, so with pointLength 2 "12."
        // passes while ".5" and "12.345" fail; what passes is then compared to maxValue.
        if (!Pattern.matches("^\\d+(\\.\\d{0," + pointLength + "})?$", result)
                || Double.parseDouble(result) > maxValue) {
            // Returning the replaced span keeps the old text; null accepts the edit.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
