/*
 * Binds each points-mall good to a row with cover image, title, point cost and a struck-through
 * market price, and gates selection on the user's point total. The host sets the total with
 * setTotalIntegral and a listener with setOnSelectClickListener; convert reads both when it binds
 * a row, and the click handler reads them again when tapped. The listener only receives the
 * clicked position, so toggling isSelect and refreshing is up to the caller. getSelectedGoods
 * later collects the flagged items.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.IntegralMallBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品的展示
 */
public class IntegralMallAdapter extends QuickAdapter<IntegralMallBean.IntegralMall> {
    private OnSelectClickListener selectClickListener;
    /**
     * Point balance compared against each item's requiredIntegral; a total of zero counts as not
     * enough for every item, even one that costs 0.
     */
    private float totalIntegral;

    public IntegralMallAdapter(Context context) {
        super(context, R.layout.i_integral_mall);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final IntegralMallBean.IntegralMall item, final int position) {
        GlideLoadUtil.loadWithSquareCorner(context, (ImageView) helper.getView(R.id.iv_cover), ImageUrl.getPublicSpaceCompleteUrl(item.image), 8);
        helper.setText(R.id.tv_good_name, item.title)
                .setText(R.id.tv_integral_cost, item.requiredIntegral + "聚动币");

        TextView tvPrice = helper.getView(R.id.tv_good_price);
        tvPrice.setText(new SpanUtils()
                .setStrikethrough()
                .append("¥" + item.marketPrice)
                .setStrikethrough()
                .create()
        );

        // Same test as the click handler below: with a total of 50, an item costing 80 shows the
        // label and a disabled checkbox, while an item costing 50 does not.
        helper.setVisible(R.id.tv_integral_not_enough, totalIntegral == 0 || !(totalIntegral >= item.requiredIntegral));
        ImageView imgSelect = helper.getView(R.id.iv_select);
        imgSelect.setEnabled(totalIntegral != 0 && totalIntegral >= item.requiredIntegral);
        imgSelect.setImageResource(item.isSelect ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_none);

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalIntegral == 0 || !(totalIntegral >= item.requiredIntegral)) {
                    ToastMgr.show("您的聚动币不足");
                    return;
                }
                if (selectClickListener != null)
                    selectClickListener.onSelectClick(position);
            }
        });

        // Rows are handled in index pairs: each even index shows the vertical divider, and the
        // horizontal divider is hidden for the final pair. With 5 items, index 4 tests 4 < 3,
        // which is false; with 4 items, indexes 2 and 3 both fail.
        helper.setVisible(R.id.divider_vertical, position % 2 == 0);
        boolean isShowDividerHorizontal;
        if (position % 2 == 0) {
            isShowDividerHorizontal = position < getCount() - 2;
        } else {
            isShowDividerHorizontal = position < getCount() - 1;
        }
        helper.setVisible(R.id.divider_horizontal, isShowDividerHorizontal);
    }

    public void setOnSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    /**
     * Scans every row in adapter order; returns an empty list when nothing is flagged or the
     * adapter is empty.
     */
    public List<IntegralMallBean.IntegralMall> getSelectedGoods() {
        List<IntegralMallBean.IntegralMall> goodList = new ArrayList<>();
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                if (getItem(i).isSelect)
                    goodList.add(getItem(i));
            }
        }
        return goodList;
    }

    /**
     * Visible rows keep their label and checkbox state until they are rebound, though the click
     * check reads the new value at once.
     */
    public void setTotalIntegral(float totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int position);
    }
}
