/*
 * Read-only tag row built on TagLayout, with one TextView per Tag using that tag's text, size in
 * sp, colour and padding based on spacing. addTags replaces all current tags; addAllTags appends
 * to them. The background comes from the tag, or is a plain GradientDrawable, and gets the tag's
 * corner radius whenever it is a GradientDrawable.
 */
package com.bm.bestrong.widget.tag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.bm.bestrong.widget.TagLayout;

import java.util.List;

/**
 * Wrapping row of read-only tags, each a TextView styled from its Tag. A GradientDrawable
 * background takes the tag's corner radius.
 */
public class TagView extends TagLayout {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTags(List<Tag> tags) {
        removeAllViews();
        addAllTags(tags);
    }

    public void addAllTags(List<Tag> tags) {
        int padH = spacing, padV = spacing / 2;
        for (Tag tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
            tv.setTextColor(tag.tagTextColor);
            tv.setPadding(padH, padV, padH, padV);
            // The background is copied through its constant state and mutated, so setting the
            // radius does not change other views that share the same drawable.
            Drawable bg = tag.background == null ? new GradientDrawable() : tag.background.getConstantState().newDrawable().mutate();
            // Backgrounds of any other type keep their own shape, and radius is ignored for them.
            if (bg instanceof GradientDrawable) ((GradientDrawable) bg).setCornerRadius(tag.radius);
            tv.setBackground(bg);
            addView(tv);
        }
    }
}
