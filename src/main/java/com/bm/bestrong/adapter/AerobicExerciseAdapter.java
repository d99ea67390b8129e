/*
 * Lists one day's aerobic records grouped by consecutive body part. A row shows the group header
 * with the body part and record time only when it starts a new body part, and every row shows
 * distance with a kilometre suffix and calories with a kilocalorie suffix.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AerobicExerciseAdapter extends QuickAdapter<OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean> {

    public AerobicExerciseAdapter(Context context) {
        super(context, R.layout.item_aerobic_exercise);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean item, int position) {

        // Position 0 always opens a group. Later rows compare their body-part id with the previous
        // row's, so ids 3, 3, 5 put headers on rows 0 and 2 only. Otherwise the header is hidden
        // explicitly, because a recycled row may still show it.
        if (position == 0) {
            helper.setVisible(R.id.ll_header, true);
            helper.setText(R.id.tv_anaerobic_exercise, "有氧运动:" + item.getBodyPart());
            helper.setText(R.id.tv_time, item.getTrainRecondTime());
        } else {
            if (item.getBodypartId() != getData().get(position - 1).getBodypartId()) {
                helper.setVisible(R.id.ll_header, true);
                helper.setText(R.id.tv_anaerobic_exercise, "有氧运动:" + item.getBodyPart());
                helper.setText(R.id.tv_time, item.getTrainRecondTime());
            } else {
                helper.setVisible(R.id.ll_header, false);
            }
        }
        helper.setText(R.id.tv_distance,item.getDistance()+"公里")
                .setText(R.id.tv_kcal, item.getCalories()+"千卡");
    }

}
