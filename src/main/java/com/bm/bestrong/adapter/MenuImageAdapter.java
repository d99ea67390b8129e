/*
 * Fills a recycler list with dish tiles showing a square cover, a name and the energy, and reports
 * a tap on a tile to an optional listener as that tile's position. The position travels through
 * the container's view tag, so the click handler reads the row the view was last bound to.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.DishBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class MenuImageAdapter extends RecyclerAdapter<DishBean> {

    public MenuImageAdapter(Context context) {
        super(context, R.layout.item_menu_image_name);
    }
    /**
     * Optional listener; taps are ignored while it is null.
     */
    private onMenuImageClick click;


    public void setOnMenuClickListener(onMenuImageClick click) {
        this.click = click;
    }
    @Override
    protected void convert(BaseAdapterHelper helper, DishBean item, int position) {
        GlideLoadUtil.loadWithSquare(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_menu_name, item.getCookname());
        helper.setText(R.id.tv_cal, item.getEnergy() + "Kcal");
        // Stored as a boxed Integer tag and parsed back from its string form on click, so row 3 is
        // delivered as 3.
        helper.setTag(R.id.ll_container,position);
        helper.setOnClickListener(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click!=null){
                    click.onMenuImageClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
    }

    public interface onMenuImageClick{
        void onMenuImageClick(int position);
    }
}
