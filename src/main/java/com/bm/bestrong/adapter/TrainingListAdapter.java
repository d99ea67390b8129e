/*
 * Lists the users behind training tips, each row showing a round avatar, the nickname and a coach
 * badge. A tap anywhere on the row opens that user's personal detail screen.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.TrainingListBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * <pre>
 * desc   : 训练tips列表适配器
 * </pre>
 */
public class TrainingListAdapter extends QuickAdapter<TrainingListBean> {

    public TrainingListAdapter(Context context) {
        super(context, R.layout.item_trainning_list);
    }

    @Override protected void convert(BaseAdapterHelper helper, final TrainingListBean item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView)helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.avatar));
        helper.setText(R.id.tv_name, item.nickName);
        // Calling equals on the "1" literal means a null coach flag hides the badge instead of
        // throwing.
        helper.setVisible(R.id.iv_coach, "1".equals(item.getIsCoach()));

        helper.setOnClickListener(R.id.ll_training_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is passed as a string. The final item captured here is the one this
                // row was bound to, and a later bind replaces the listener.
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.getUserId() + ""));
            }
        });
    }
}
