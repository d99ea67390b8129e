/*
 * Backs a grid of picked images with a size cap, where each ChosenImageFile cell shows either its
 * loaded image or an add tile. Each cell's remove button carries its position as a tag. Clicking
 * it drops that item, and when the chosen count has reached maxSize it first adds an empty
 * placeholder so an add tile comes back.
 */
package com.bm.bestrong.utils.updateImages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bm.bestrong.R;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class ChooseImageAdapter extends QuickAdapter<ChosenImageFile> implements View.OnClickListener {

    private int maxSize;

    public ChooseImageAdapter(Context context, int layoutResId, int maxSize) {
        super(context, layoutResId);
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ChosenImageFile item, int position) {
        helper.setVisible(R.id.iv_selected, item.chosen)
                .setTag(R.id.iv_selected, position)
                .setOnClickListener(R.id.iv_selected, this);

        // An item with neither a URL nor a local image is drawn as the add tile.
        if (TextUtils.isEmpty(item.imageUrl) && item.image == null) {
            helper.setVisible(R.id.iv_add, true);
            helper.setVisible(R.id.iv_image, false);
        } else {
            helper.setVisible(R.id.iv_add, false);
            helper.setVisible(R.id.iv_image, true);
        }

        if (item.chosen) {
            DrawableRequestBuilder builder;
            // Items from an existing set load by URL, the others from the local image, and both
            // are scaled to 720x720 and center-cropped.
            if (item.fromSet) {
                builder = Glide.with(context).load(item.imageUrl).override(720, 720)
                        .transform(new BitmapTransformation[]{new CenterCrop(context)});
            } else {
                builder = Glide.with(context).load(item.image).override(720, 720)
                        .transform(new BitmapTransformation[]{new CenterCrop(context)});
            }
            helper.setImageBuilder(R.id.iv_image, builder);
        }
    }

    public int getChosenCount() {
        int chosenCount = 0;
        for (ChosenImageFile datum : data)
            if (datum.chosen) chosenCount++;
        return chosenCount;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // Example: with maxSize 3 and three chosen images, removing one first adds an empty
        // placeholder, which leaves two images and the placeholder.
        if (getChosenCount() == maxSize)
            add(ChosenImageFile.emptyInstance());
        remove(position);
    }

    @Override
    public List<ChosenImageFile> getData() {
        return data;
    }
}
