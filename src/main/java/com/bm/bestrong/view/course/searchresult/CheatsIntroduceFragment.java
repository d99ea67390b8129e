/*
 * Shows one CheatsBean entry as a card with the author's avatar and name, a cover image, the first
 * prize line and up to three experience lines. The bean must be given through setCheatsBean before
 * init runs, because init reads it at once and the click listener reads it again later. Tapping
 * the card opens CheatsDetailActivity only when the bean's hasAuth is above zero.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.cheats.CheatsDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.CircleImageView;

/**
 * 单个秘籍项目介绍
 */
public class CheatsIntroduceFragment extends BaseFragment {

    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_cheats)
    TextView tvCheats;
    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.ll_cheat_root)
    LinearLayout rootLayout;

    private CheatsBean cheatsBean;

    public void setCheatsBean(CheatsBean cheatsBean) {
        this.cheatsBean = cheatsBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_cheats_introduce;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // CardView's setters take pixel values, so this sets a radius of 8 and an elevation of 10
        // pixels.
        cardView.setRadius(8);
        cardView.setCardElevation(10);
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivHead, ImageUrl.getPublicSpaceCompleteUrl(cheatsBean.getAvatar()));
        tvName.setText(cheatsBean.getNickName());
        // The cover is loaded only when the bean has one; otherwise the image view is left
        // unchanged.
        if (cheatsBean.getCoverImg() != null) {
            GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), ivImage, ImageUrl.getPublicSpaceCompleteUrl(cheatsBean.getCoverImg()));
        }
        if (cheatsBean.prizeList != null && cheatsBean.prizeList.size() > 0) {
            tvIntroduce.setText(cheatsBean.prizeList.get(0));
        }
        if (cheatsBean.experienceList != null && cheatsBean.experienceList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // The loop stops at three entries even if there are more, so five entries show only
            // the first three, each ending in a newline.
            for (int i = 0; i < cheatsBean.experienceList.size() && i < 3; i++) {
                sb.append(cheatsBean.experienceList.get(i) + "\n");
            }
            tvCheats.setText(sb.toString());
        }
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hasAuth of zero or below shows a permission toast and returns without opening
                // the detail page.
                if (cheatsBean.hasAuth <= 0) {
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                    return;
                }
                startActivity(CheatsDetailActivity.getLaunchIntent(getViewContext(), cheatsBean.getEsotericaId() + ""));
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, since all the data comes from the bean.
        return null;
    }
}
