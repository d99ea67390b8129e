/*
 * Lists menu categories, each as a title above a non-scrolling grid of its child categories. Every
 * bind builds a fresh ClassifiedMenuGridAdapter for that row's children. A tap on a child reports
 * that child's name and its id, as a string, through ActionOnClickLister.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingGridView;

public class ClassifiedMenuAdapter extends QuickAdapter<ClassifiedMenuBean> {
	/**
	 * Public, and also set by setActionOnClickLister. It may be null, in which case grid taps are
	 * ignored.
	 */
	public ActionOnClickLister lister;

	public ClassifiedMenuAdapter(Context context) {
		super(context, R.layout.item_classified_menu);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, ClassifiedMenuBean item, int position) {
		/**
		 * 分类标题的边距，第一个分类顶部距离更大
		 */
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.tv_classified_name).getLayoutParams();
		// For example, on a density 2 screen the first title gets 40px above and the others 20px,
		// with 40px below each.
		params.setMargins(0, DisplayUtil.dip2px(context, position == 0 ? 20 : 10), 0, DisplayUtil.dip2px(context, 20));
		helper.getView(R.id.tv_classified_name).setLayoutParams(params);

		helper.setText(R.id.tv_classified_name, item.getTypeName());
		// A new adapter is built on each bind; null children leave it empty.
		final ClassifiedMenuGridAdapter adapter = new ClassifiedMenuGridAdapter(context);
		if (item.children != null)
			adapter.replaceAll(item.children);
		helper.setAdapter(R.id.gv_classified, adapter);

		NoScrollingGridView gv_classified = helper.getView(R.id.gv_classified);

		gv_classified.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The inner position is the tapped cell's index in this row's grid and is looked
				// up in this row's own adapter.
				if (lister != null) {
					lister.action(adapter.getItem(position).getTypeName(), adapter.getItem(position).getTypeId() + "");
				}
			}
		});

	}

	public void setActionOnClickLister(ActionOnClickLister lister) {
		this.lister = lister;
	}

	public interface ActionOnClickLister {
		void action(String typeName, String typeId);
	}

}
