/*
 * Lists requests to quit an appointment. Each row takes the requester's circular avatar, coach
 * badge and gender icon from item.user, and the real name, reason and request time from
 * item.candidate. No click handling is attached.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ApplyQuitListAdapter extends QuickAdapter<ApplyQuitAppointBean> {

    public ApplyQuitListAdapter(Context context) {
        super(context, R.layout.item_apply_quit);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ApplyQuitAppointBean item, int position) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        GlideLoadUtil.loadWithDefaultCircle(context, imageView, ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()));
        helper.setText(R.id.tv_real_name, item.candidate.realName)
                .setText(R.id.tv_apply_reason, "申请原因：" + item.candidate.reason)
                .setText(R.id.tv_apply_time, "申请时间：" + item.candidate.applyCancelTm)
                .setVisible(R.id.iv_coach, item.user.isCoach());

        ImageView ivGenderView = helper.getView(R.id.iv_gender);
        // Any user not reported as male gets the female icon.
        ivGenderView.setImageResource(item.user.isMale() ? R.mipmap.male : R.mipmap.female);
    }
}
