/*
 * Renders a ranked income list in which each row shows an avatar, name, amount and one-based rank.
 * The top three rows get a larger avatar and their own text colours. Tapping an avatar opens the
 * person's detail screen using the item's user id. getCount caps the list at five rows until
 * setUseNormalCount(true) is called, and the same flag switches the row background colour in
 * convert. The setter does not refresh the list itself.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.CircleImageView;

public class InComeListAdapter extends QuickAdapter<InComeBean> {

    /**
     * These field initialisers read the inherited context after the superclass constructor
     * returns, so they depend on that constructor having stored it. The sizes are converted from
     * 45 and 35 dp into pixels for the current screen density.
     */
    private int largeAvatarSize = DisplayUtil.dip2px(context, 45);
    private int normalAvatarSize = DisplayUtil.dip2px(context, 35);
    private LinearLayout.LayoutParams largeParams = new LinearLayout.LayoutParams(largeAvatarSize, largeAvatarSize);
    /**
     * Both layout-param objects are single instances shared by every row that uses them, so
     * changing one resizes all matching avatars at once.
     */
    private LinearLayout.LayoutParams normalParams;

    public boolean useNormalCount = false;

    public InComeListAdapter(Context context) {
        super(context, R.layout.item_income);
        // The left, top and bottom margins are converted from dp, while the right margins, 5 here
        // and 15 below, are raw pixel values.
        largeParams.setMargins(DisplayUtil.dip2px(context, 20), DisplayUtil.dip2px(context, 10), 5, DisplayUtil.dip2px(context, 10));
        normalParams = new LinearLayout.LayoutParams(normalAvatarSize, normalAvatarSize);
        normalParams.setMargins(DisplayUtil.dip2px(context, 25), DisplayUtil.dip2px(context, 10), 15, DisplayUtil.dip2px(context, 10));
    }

    @Override
    public int getCount() {
        // With the cap on, 3 items report 3 and 8 items report 5.
        return useNormalCount ? super.getCount() : (getData().size() <= 5 ? super.getCount() : 5);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final InComeBean item, int position) {
        // The background is set on every bind so that recycled rows pick up the current value of
        // useNormalCount.
        helper.setBackgroundColor(R.id.ll_income_root, useNormalCount ? context.getResources().getColor(R.color.login_background_color) : context.getResources().getColor(R.color.activity_background_color2));
        helper.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_money, item.amount + "元");

        CircleImageView avatarView = helper.getView(R.id.iv_avatar);
        GlideLoadUtil.loadWithDefaultCircle(context, avatarView, ImageUrl.getPublicSpaceCompleteUrl(item.avatar));
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // opens the user it currently shows. The numeric id is turned into a string for the
        // launcher.
        helper.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, "" + item.userId));
            }
        });
        // Rank text is one-based, so position 0 shows 1.
        helper.setText(R.id.tv_level, "" + (position + 1));

        // Every branch sets the avatar layout params and both text colours, so a recycled row
        // never keeps an earlier position's size or colour.
        switch (position) {
            case 0:
                avatarView.setLayoutParams(largeParams);
                helper.setTextColor(R.id.tv_level, context.getResources().getColor(R.color.red));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.red));
                break;
            case 1:
                avatarView.setLayoutParams(largeParams);
                helper.setTextColor(R.id.tv_level, context.getResources().getColor(R.color.in_come_today_color_1));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.in_come_today_color_1));
                break;
            case 2:
                avatarView.setLayoutParams(largeParams);
                helper.setTextColor(R.id.tv_level, context.getResources().getColor(R.color.in_come_today_color_2));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.in_come_today_color_2));
                break;
            default:
                // Positions from 3 onward, reachable under the five-row cap or with it lifted, use
                // the smaller avatar and white text.
                avatarView.setLayoutParams(normalParams);
                helper.setTextColor(R.id.tv_level, context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.white));
                break;
        }

    }

    public void setUseNormalCount(boolean useNormalCount) {
        this.useNormalCount = useNormalCount;
    }
}
