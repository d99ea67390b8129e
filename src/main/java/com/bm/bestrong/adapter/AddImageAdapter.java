/*
 * Fills a photo grid where each PhotoInfo shows its local photo with a delete button, and a null
 * entry acts as the add-photo tile with the delete button hidden. Deleting is not done here: taps
 * on the delete button are passed by position to a listener the owner registers, and the adapter's
 * data stays unchanged.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bumptech.glide.Glide;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AddImageAdapter extends QuickAdapter<PhotoInfo> {

    private onDeleteClickListener deleteListener;
    /**
     * Zero means no custom add icon has been set, so the default add-image mipmap is used.
     */
    private int iconAddPhoteRes = 0;

    public AddImageAdapter(Context context) {
        super(context, R.layout.item_feedback_image);

    }

    @Override
    protected void convert(BaseAdapterHelper helper, PhotoInfo item, int position) {
        if (item != null) {
            GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_image), item.getPhotoPath());
            helper.setVisible(R.id.iv_delete, true);
        } else {
            Glide.with(context).load(iconAddPhoteRes == 0 ? R.mipmap.icon_add_image : iconAddPhoteRes
            ).into((ImageView) helper.getView(R.id.iv_image));
            helper.setVisible(R.id.iv_delete, false);
        }

        // The position is stored as the delete view's tag on every bind because rows are recycled,
        // and the click handler reads it back. A reused view therefore reports the row it
        // currently shows, not the one it was first made for.
        helper.setTag(R.id.iv_delete, position)
                .setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered, a delete tap does nothing.
                        if (deleteListener != null) {
                            deleteListener.onDeleteClick(Integer.parseInt(v.getTag().toString()));
                        }
                    }
                });
    }

    public void setOnDeleteClickListener(onDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setIconAddPhoteRes(int src) {
        iconAddPhoteRes = src;
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int position);
    }
}
