/*
 * Provides a fixed set of eight circle category icons, each with a normal image, a selected image
 * and a label. The icon at the stored selected index shows its selected image. A tap on any item
 * moves the selection there, redraws the list and then reports the position to the Callback.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CircleIconAdapter extends QuickAdapter<CircleIconAdapter.Icon> {

    private Callback callback;
    /**
     * Starts at 0, so the first icon added below is highlighted before any tap.
     */
    private int selected = 0;

    public CircleIconAdapter(Context context, Callback callback) {
        super(context, R.layout.item_homepage_classification);
        this.callback = callback;

        // The order of these adds fixes the positions passed to Callback.onClick; position 0 is
        // this first icon and 7 is the last.
        add(new Icon(R.mipmap.circle_near_g, R.mipmap.circle_near_s, "附近"));
        add(new Icon(R.mipmap.circle_hot_g, R.mipmap.circle_hot_s, "热门"));
        add(new Icon(R.mipmap.circle_muscle_g, R.mipmap.circle_muscle_s, "增肌"));
        add(new Icon(R.mipmap.circle_fit_g, R.mipmap.circle_fit_s, "减脂"));
        add(new Icon(R.mipmap.circle_bottom_g, R.mipmap.circle_bottom_s, "美臀"));
        add(new Icon(R.mipmap.circle_power_g, R.mipmap.circle_power_s, "力量"));
        add(new Icon(R.mipmap.circle_run_g, R.mipmap.circle_run_s, "跑步"));
        add(new Icon(R.mipmap.circle_cycle_g, R.mipmap.circle_cycle_s, "骑行"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Icon item, final int position) {
        helper.setText(R.id.tv_classification, item.name)
                .setImageResource(R.id.iv_image, selected == position ? item.selectedRes : item.res)
                .setOnClickListener(R.id.parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is stored and the list redrawn before the callback runs,
                        // so the new highlight is already in place when the callback handles the
                        // position.
                        selected = position;
                        notifyDataSetChanged();
                        if(callback != null) {
                            callback.onClick(position);
                        }
                    }
                });
    }

    /**
     * A non-static inner class, so each Icon holds a reference to the adapter that created it.
     */
    public class Icon {

        public int res;
        public int selectedRes;
        public String name;

        public Icon(int res, int selectedRes, String name) {
            this.res = res;
            this.selectedRes = selectedRes;
            this.name = name;
        }
    }

    public interface Callback {

        void onClick(int position);
    }
}
