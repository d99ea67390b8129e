/*
 * Lists user search results with a circular avatar from the public image space and a nickname.
 * Tapping a row opens that user's personal detail screen.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ResultUserAdapter extends QuickAdapter<User> {


    public ResultUserAdapter(Context context) {
        super(context, R.layout.item_result_user);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final User item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setOnClickListener(R.id.ll_user, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric user id is passed as text built with + "", so 42 becomes "42".
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.getUserId() + ""));
            }
        });
    }
}
