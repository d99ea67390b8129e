/*
 * A recycler grid of menu categories that shows each cover and name; a null entry becomes a "more"
 * cell with no cover. Every cell, the "more" cell included, reports its position to the one item
 * listener.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class ClassificationMenuAdapter extends RecyclerAdapter<ClassifiedMenuBean> {
    private onItemClickListener onItemClickListene;

    public ClassificationMenuAdapter(Context context) {
        super(context, R.layout.item_classification_menu);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ClassifiedMenuBean item, int position) {
        // A real item gets a square cover from its full URL and its name framed by " · ".
        if (item != null) {
            GlideLoadUtil.loadWithSquare(context, (ImageView) helper.getView(R.id.iv_cover), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
            helper.setText(R.id.tv_menu_name, "· " + item.getTypeName() + " ·");
            helper.setVisible(R.id.iv_cover, true);
            helper.setVisible(R.id.ll_more, false);
        } else {
            helper.setVisible(R.id.iv_cover, item != null);
            helper.setVisible(R.id.ll_more, item != null ? false : true);
        }

        // The position is stored as a tag and parsed back on tap. Taps are dropped while no
        // listener is set.
        helper.setTag(R.id.rl_container, position)
                .setOnClickListener(R.id.rl_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListene != null) {
                            onItemClickListene.onItemClick(Integer.parseInt(v.getTag().toString()));
                        }
                    }
                });
    }

    public void setOnItemClickListene(onItemClickListener onItemClickListene) {
        this.onItemClickListene = onItemClickListene;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
