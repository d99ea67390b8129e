/*
 * Binds each training project to a cell with its cover image, its motion name, and a selected or
 * unselected check background chosen by the item's isSelect flag. It uses the same two icons as
 * the category list. The adapter never changes isSelect itself, so the selection must be updated
 * on the items and the list rebound.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * <pre>
 *     desc   : 训练中心项目列表
 * </pre>
 */
public class TrainingProgramAdapter extends QuickAdapter<TrainingProgramBean> {

    public TrainingProgramAdapter(Context context) {
        super(context, R.layout.item_training_program);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TrainingProgramBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_project_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_project_name, item.getMotionName())
                .setBackgroundRes(R.id.iv_isSelect, item.isSelect ? R.mipmap.icon_train_category_choose : R.mipmap.icon_train_category_choose_none);
    }
}
