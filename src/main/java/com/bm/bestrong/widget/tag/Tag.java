package com.bm.bestrong.widget.tag;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One label of a TagView with its look: background, text size (sp), corner radius (px), text colour.
 */
public class Tag {
    public String text;
    public Drawable background;
    public float tagTextSize = 14f;
    public float radius;
    public int tagTextColor = Color.parseColor("#666666");

    public Tag(String text) {
        this.text = text;
    }
}
