/*
 * Shows menu introduction cards in a recycler list, each with a cover, recommendation title, dish
 * name, description and a "current/total" page label. The total comes from dataCount, which the
 * caller sets separately through setDataCount, so it has to match the list size before the rows
 * bind. Card taps go to an optional listener with the row position, read back from the card's tag.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MenuIntroduceBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class MenuIntroduceAdapter extends RecyclerAdapter<MenuIntroduceBean> {
    private onMenuIntroduceClick onMenuIntroduceClick;

    public MenuIntroduceAdapter(Context context) {
        super(context, R.layout.item_food_and_drink);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuIntroduceBean item, int position) {

        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_cover), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));

        // In the page label the sum is evaluated before concatenation, so position 0 with a count
        // of 4 reads "1/4". If setDataCount was never called, the label reads "1/0".
        helper.setText(R.id.tv_title, item.getRecommendName())
                .setText(R.id.tv_menu_name, item.getCookname())
                .setText(R.id.tv_menu_introduce, item.getDescription())
                .setText(R.id.tv_page, position + 1 + "/" + dataCount)
                .setText(R.id.tv_menu_introduce, item.getDescription());

        CardView cardView = helper.getView(R.id.cardView);

        // The card's radius, elevation and padding are reapplied on every bind, in pixel values as
        // the CardView setters take them.
        cardView.setRadius(10);
        cardView.setCardElevation(10);
        cardView.setContentPadding(5, 5, 5, 5);
        cardView.setTag(position);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuIntroduceClick != null) {
                    onMenuIntroduceClick.onMenuIntroduceClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
    }


    private int dataCount;

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }


    public interface onMenuIntroduceClick {
        void onMenuIntroduceClick(int position);
    }


    public void setOnItemClickListener(MenuIntroduceAdapter.onMenuIntroduceClick onItemClick) {
        this.onMenuIntroduceClick = onItemClick;
    }

}
