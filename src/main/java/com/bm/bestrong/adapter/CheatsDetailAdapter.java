/*
 * Binds CheatsBean detail items into rows that hold a JZVideo player, its thumbnail and a title.
 * The player gets a paid video URL built through VideoUrl. Pressing the start button runs the
 * player's own start handling and then routes its fullscreen button to SingleVideoPlayActivity
 * with the same URL and the cover. A private helper builds a prompt whose confirm button opens
 * BuyCheatsActivity.
 */
package com.bm.bestrong.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.VideoUrl;
import com.bm.bestrong.view.course.SingleVideoPlayActivity;
import com.bm.bestrong.view.course.cheats.BuyCheatsActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CheatsDetailAdapter extends QuickAdapter<CheatsBean.EsotericaDetailListBean> {
    public CheatsDetailAdapter(Context context) {
        super(context, R.layout.item_cheats_detail);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CheatsBean.EsotericaDetailListBean item, int position) {
        // Declared final so the click listeners below can reach the player.
        final JZVideoPlayerStandard standard = helper.getView(R.id.videoplayer);
        // The player gets the paid URL when there is a video URL, otherwise an empty source.
        if (!TextUtils.isEmpty(item.getVedioUrl())) {
            standard.setUp(VideoUrl.getPrivatePayVideoUrl(context, item.getVedioUrl()), 1, "");
        } else {
            // An empty source is set so a recycled player does not keep the previous row's video
            // URL.
            standard.setUp("", 1, "");
        }
        standard.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegating to the player's onClick keeps its default start behaviour. The
                // fullscreen override is installed only after this press, so until then the
                // fullscreen button keeps the player's own handling.
                standard.onClick(standard.startButton);

                standard.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is rebuilt from getVedioUrl when clicked, rather than read back
                        // from the player.
                        context.startActivity(SingleVideoPlayActivity.getLaunchIntent(context, VideoUrl.getPrivatePayVideoUrl(context, item.getVedioUrl()), ImageUrl.getPublicSpaceCompleteUrl(item.getVedioImg())));

                    }
                });
            }
        });
        GlideLoadUtil.loadWithDefaultPlaceholder(context, standard.thumbImageView,
                ImageUrl.getPublicSpaceCompleteUrl(item.getVedioImg()));
        // A null title shows as empty text.
        if (item.getTitle() != null) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
    }

    /**
     * Builds and shows a dialog: the positive button opens BuyCheatsActivity, and the negative
     * button has a null listener, so it only dismisses.
     */
    private void AlertBuyDialog() {
        new AlertDialog.Builder(context).setTitle("提示").setMessage("您尚未购买秘笈，视频无法播放").setPositiveButton("去购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(BuyCheatsActivity.getLaunchIntent(context));
            }
        }).setNegativeButton("取消", null).show();
    }
}
