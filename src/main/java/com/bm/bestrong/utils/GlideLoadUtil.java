/*
 * Static helpers that load an image URL or drawable resource id into an ImageView with Glide, each
 * with its own placeholder, error image and shape. An empty or null URL, or a resource id of 0,
 * skips the request and loads the matching default mipmap instead. The circle and corner variants
 * apply CenterCrop followed by a rounded transformation and turn off animation.
 */
package com.bm.bestrong.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class GlideLoadUtil {

    /**
     * Unlike the other URL helpers, this one sets no placeholder or error image.
     */
    public static void loadWithDefault(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url)
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image).into(view);
    }

    /**
     * Uses default_image as both placeholder and error image. It caches the transformed result on
     * disk through DiskCacheStrategy.RESULT. GlideImageLoader loads banner images through this
     * method.
     */
    public static void loadWithDefaultPlaceholder(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image).into(view);
    }

    /**
     * Same fallback images as loadWithDefaultPlaceholder, but it center-crops and leaves disk
     * caching at Glide's default.
     */
    public static void loadWithDefaultCenterCrop(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image).into(view);
    }

    /**
     * Overload for a resource id; 0 counts as no image and falls back to default_image.
     */
    public static void loadWithDefault(Context context, ImageView view, int drawable) {
        if (drawable != 0)
            Glide.with(context).load(drawable).centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image).into(view);
    }

    /**
     * CenterCrop runs before the oval rounding, so the image is cropped to fill the view before it
     * is cut to a circle. placeholder_circle covers the loading, error and empty cases.
     */
    public static void loadWithDefaultCircle(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.placeholder_circle)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedTransformationBuilder()
                            .oval(true)
                            .build(context)})
                    .error(R.mipmap.placeholder_circle)
                    .dontAnimate()
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.placeholder_circle).into(view);
    }

    /**
     * Overload of the circle loader for a resource id; an id of 0 loads placeholder_circle
     * directly.
     */
    public static void loadWithDefaultCircle(Context context, ImageView view, int drawable) {
        if (drawable != 0)
            Glide.with(context).load(drawable)
                    .placeholder(R.mipmap.placeholder_circle)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedTransformationBuilder()
                            .oval(true)
                            .build(context)})
                    .error(R.mipmap.placeholder_circle)
                    .dontAnimate()
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.placeholder_circle).into(view);
    }

    /**
     * corner goes through DisplayUtil.dip2px before it becomes the radius. The rounding is applied
     * after the crop.
     */
    public static void loadWithDefaultWithCorner(Context context, ImageView view, String url, int corner) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.mipmap.default_image)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedTransformationBuilder()
                            .cornerRadius(DisplayUtil.dip2px(context, corner))
                            .build(context)})
                    .error(R.mipmap.default_image)
                    .dontAnimate()
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image).into(view);
    }

    /**
     * Sets no error image, so only the placeholder uses default_image_s.
     */
    public static void loadWithSquareCorner(Context context, ImageView view, String url, int corner) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.default_image_s)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedTransformationBuilder()
                            .cornerRadius(DisplayUtil.dip2px(context, corner))
                            .build(context)})
                    .dontAnimate()
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image_s).into(view);
    }

    /**
     * Square default image for placeholder, error and empty URL, with the transformed result
     * cached on disk.
     */
    public static void loadWithSquare(Context context, ImageView view, String url) {
        if (!TextUtils.isEmpty(url))
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.default_image_s)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.default_image_s)
                    .into(view);
        else
            Glide.with(context).load(R.mipmap.default_image_s).into(view);
    }

    /**
     * Sets no placeholder while loading; a failed load shows placeholder_circle.
     */
    public static void loadWithLocalRes(Context context, ImageView view, int drawable) {
        if (drawable != 0) {
            Glide.with(context).load(drawable)
                    .error(R.mipmap.placeholder_circle)
                    .into(view);
        } else
            Glide.with(context).load(R.mipmap.placeholder_circle).into(view);
    }
}
