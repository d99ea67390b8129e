/*
 * Connects the banner library's ImageLoader to GlideLoadUtil, casting each path to String, so any
 * other path type throws ClassCastException.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, imageView, (String) path);
    }

}
