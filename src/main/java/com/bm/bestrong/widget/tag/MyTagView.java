/*
 * Tag row built on TagLayout, where each MyTag becomes a grey TextView that keeps the MyTag as its
 * view tag. refreshTexts rebuilds every label from those tags and adds " ×" in delete mode. It
 * runs after tags are added and whenever the mode changes. In delete mode, tapping a label removes
 * its view.
 */
package com.bm.bestrong.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.widget.TagLayout;

import java.util.List;

/**
 * Wrapping row of MyTag labels. In delete mode each label shows a "×" and a tap removes it.
 */
public class MyTagView extends TagLayout {
    private boolean isDelete;

    public MyTagView(Context context) {
        super(context);
    }

    public MyTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTags(List<MyTag> tags) {
        for (MyTag tag : tags) {
            final TextView tv = new TextView(getContext());
            // refreshTexts reads the MyTag back from here, so every child of this layout must be a
            // TextView carrying a MyTag.
            tv.setTag(tag);
            tv.setTextColor(Color.parseColor("#666666"));
            // spacing comes from TagLayout. The padding is a full step at the sides and half a
            // step at the top and bottom.
            tv.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            tv.setBackgroundColor(Color.parseColor("#f2f2f2"));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler checks the mode when the tap happens, so labels added
                    // before delete mode is switched on can still be removed. Only the view is
                    // removed; callers are not told.
                    if (isDelete) removeView(tv);
                }
            });
            addView(tv);
        }
        refreshTexts();
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
        refreshTexts();
    }

    private void refreshTexts() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // For example, a tag with the content "Run" reads "Run ×" in delete mode and "Run"
            // otherwise.
            tv.setText(((MyTag) tv.getTag()).content + (isDelete ? " ×" : ""));
        }
    }
}
