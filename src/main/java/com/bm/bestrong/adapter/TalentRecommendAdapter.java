/*
 * Binds each recommended user to a card row showing a round avatar, a follow or unfollow label, a
 * possibly shortened nickname, the profile text, a coach badge and fixed card styling. A tap on
 * the follow label reports the row position to the onAddClickListener registered through
 * setOnHideClickListener. With no listener registered, the tap does nothing.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.TalentRecommendBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 达人推荐适配器
 * </pre>
 */
public class TalentRecommendAdapter extends QuickAdapter<TalentRecommendBean> {

    private onAddClickListener listener;
    /**
     * Matches a single character in the CJK ideograph range U+4E00 to U+9FA5. It is used only to
     * decide whether a nickname gets shortened.
     */
    private String regex = "[\\u4e00-\\u9fa5]";

    public TalentRecommendAdapter(Context context) {
        super(context, R.layout.item_talent_recommendation);
    }

    public void setOnHideClickListener(onAddClickListener ls) {
        this.listener = ls;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TalentRecommendBean item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));

        // isFriend picks the label: true shows "取消关注" (unfollow) and false shows "+关注" (follow).
        if(item.isIsFriend()){
            helper.setText(R.id.tv_add_friend, "取消关注");
        }else{
            helper.setText(R.id.tv_add_friend, "+关注");
        }

        Pattern pattern = Pattern.compile(regex);
        // A name is cut only if it contains at least one CJK ideograph and is longer than five
        // chars. A 7-char Chinese name becomes its first five chars plus "...", while a 12-letter
        // Latin name is shown whole.
        helper.setText(R.id.tv_name, pattern.matcher(item.getNickName()).find() && item.getNickName().length() > 5 ? item.getNickName().substring(0, 5) + "..." : item.getNickName());
        helper.setText(R.id.tv_introduce, item.getProfile());

        helper.setVisible(R.id.iv_is_coach, item.getIsCoach().equals("1"));

        CardView cardView = helper.getView(R.id.cardView);
        cardView.setRadius(8);
        cardView.setCardElevation(5);
        cardView.setContentPadding(5, 5, 5, 5);

        // The row position is stored as the view's tag and parsed back on click, so the listener
        // gets the position this row was last bound to.
        helper.setTag(R.id.tv_add_friend, position)
                .setOnClickListener(R.id.tv_add_friend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onAddClick(Integer.parseInt(v.getTag().toString()));
                    }
                });
    }


    public interface onAddClickListener {
        void onAddClick(int position);
    }
}
