/*
 * Shows album photos in a grid that works in two modes switched by setEdit. Outside edit mode a
 * tap opens ImagePreviewActivity at that photo with full URLs for all photos. In edit mode a tap
 * toggles the photo's selection in a position-keyed map and redraws, showing a delete marker on
 * selected photos. getSelectedIds turns the selected positions into photo ids, and clearIndex
 * empties the selection.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Photo;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisplayAlbumAdapter extends QuickAdapter<Photo> {

    private boolean edit = false;
    /**
     * Selection by adapter position; a position never tapped reads as false.
     */
    private SparseBooleanArray index = new SparseBooleanArray();

    /**
     * Redraws every row so delete markers appear or vanish with the mode.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public DisplayAlbumAdapter(Context context) {
        super(context, R.layout.item_display_album);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Photo item, final int position) {
        GlideLoadUtil.loadWithSquare(context, (ImageView) helper.getView(R.id.iv_image),
                ImageUrl.getPublicSpaceCompleteUrl(item.photo));

        // The position is kept as a keyed tag on the image and read back in the handler; the
        // delete marker shows only in edit mode for a selected position.
        helper.setTag(R.id.iv_image, R.id.gv_tag, position)
                .setOnClickListener(R.id.iv_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag(R.id.gv_tag);

                        if (edit) {
                            // Flips the flag and redraws, so tapping position 3 twice leaves it
                            // unselected with its marker hidden.
                            index.put(position, !index.get(position));
                            notifyDataSetChanged();
                        } else {
                            context.startActivity(ImagePreviewActivity.getLaunchIntent(context
                                    , convertData(), position));
                        }
                    }
                })
                .setVisible(R.id.delete, edit && index.get(position));

    }

    /**
     * Walks all stored keys and keeps only those still true; taps on 2, 5 and 2 again leave {2:
     * false, 5: true}, giving only the photo id of item 5.
     */
    public List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < index.size(); i++) {
            int key = index.keyAt(i);
            // get the selection flag by the key.
            boolean select = index.get(key);

            if (select)
                ids.add(getItem(key).photoId);
        }
        return ids;
    }

    /**
     * Expands every photo path in the data to a full URL, in list order, so the preview index
     * matches the tapped position.
     */
    private List<String> convertData() {
        List<String> urls = new ArrayList<>();
        for (Photo p : data)
            urls.add(ImageUrl.getPublicSpaceCompleteUrl(p.photo));
        return urls;
    }

    /**
     * Empties the selection, so getSelectedIds returns an empty list until photos are tapped again
     * in edit mode.
     */
    public void clearIndex(){
        index.clear();
    }
}
