/*
 * Shows recipe search results with a cover from the public image space, a name and a description.
 * Tapping a row opens the recipe detail screen with the recipe name and the recipe id as text.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CookBookBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.menu.MenuDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ResultMenuAdapter extends QuickAdapter<CookBookBean> {

    public ResultMenuAdapter(Context context) {
        super(context, R.layout.item_result_menu);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CookBookBean item, int position) {
        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        // Name and description come straight from the bean, with no fallback for empty values.
        helper.setText(R.id.tv_menu_name, item.getCookname()).setText(R.id.tv_menu_introduce, item.getDescription());

        helper.setOnClickListener(R.id.ll_menu_book, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into text with + "", so id 12 is passed as "12".
                context.startActivity(MenuDetailActivity.getLauncher(context, item.getCookname(), item.getCookbookId() + ""));
            }
        });
    }
}
