/*
 * Binds each training category to a cell showing its icon through the placeholder loader and its
 * body-part name. A chosen or unchosen check background is picked from the item's isSelect flag.
 * The adapter only reads isSelect, so changing the selection is up to whoever owns the items,
 * followed by a rebind.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.TrainingCategoryBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * <pre>
 *     desc   : 训练中心分类列表
 * </pre>
 */
public class TrainingCategoryAdapter extends QuickAdapter<TrainingCategoryBean> {

    public TrainingCategoryAdapter(Context context) {
        super(context, R.layout.item_training_category);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TrainingCategoryBean item, final int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getIcon()));
        helper.setText(R.id.tv_action_name, item.getBodypart())
                .setBackgroundRes(R.id.iv_isSelect, item.isSelect ? R.mipmap.icon_train_category_choose : R.mipmap.icon_train_category_choose_none);
    }
}
