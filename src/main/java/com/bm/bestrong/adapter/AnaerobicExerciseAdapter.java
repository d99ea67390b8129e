/*
 * Shows one day's strength-training records, one row per motion. Each row has the motion's name,
 * sets, repetitions, weight and slot time as text, with unit suffixes on the numbers, and the
 * cover image loaded from its public-space URL.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AnaerobicExerciseAdapter extends QuickAdapter<OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean> {

    public AnaerobicExerciseAdapter(Context context) {
        super(context, R.layout.item_anaerobic_exercise);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean item, int position) {

        helper.setText(R.id.tv_action_name, item.getMotionName())
                .setText(R.id.tv_group, item.getGroupNum() + "组")
                .setText(R.id.tv_times, item.getTimeNum() + "次")
                .setText(R.id.tv_weight, item.getPowerLevel() + "磅")
                .setText(R.id.tv_time, "" + item.getSlotTime());

        ImageView mImageView = helper.getView(R.id.iv_image);
        GlideLoadUtil.loadWithDefault(context, mImageView, ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
    }

}
