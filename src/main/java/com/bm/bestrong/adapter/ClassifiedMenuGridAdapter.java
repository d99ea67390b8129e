/*
 * Fills one grid cell with a child category's cover with rounded corners, its name and its dish
 * count shown as "共N道".
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ClassifiedMenuGridAdapter extends QuickAdapter<ClassifiedMenuBean> {
	public ClassifiedMenuGridAdapter(Context context) {
		super(context, R.layout.item_classified_menu_grid);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, ClassifiedMenuBean item, int position) {
		ImageView imageView = helper.getView(R.id.iv_image);
		// The cover path becomes a full URL and is loaded with a corner value of 5.
		GlideLoadUtil.loadWithDefaultWithCorner(context, imageView, ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()),5);
		helper.setText(R.id.tv_menu_name, item.getTypeName()).setText(R.id.tv_count, "共" + item.getCount() + "道");

		CardView cardView = helper.getView(R.id.cardView);
		// The card radius is 2dp converted to pixels on each bind.
		cardView.setRadius(DisplayUtil.dip2px(context, 2));
	}
}
