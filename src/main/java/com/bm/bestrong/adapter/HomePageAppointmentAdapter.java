/*
 * Fills home page appointment cards with the creator's avatar, name and coach badge, plus the
 * appointment's name, time, address and payment badge. Tapping a card opens AppointDetailActivity
 * for that appointment. The creater and detail objects are read on every bind, so both must be
 * present on each item.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HomePageAppointmentAdapter extends QuickAdapter<AppointmentDetail> {
    public HomePageAppointmentAdapter(Context context) {
        super(context, R.layout.item_home_page_appointment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final AppointmentDetail item, int position) {
        // The avatar is loaded with square corners (radius argument 3) from the complete
        // public-space URL built from the creator's avatar path.
        GlideLoadUtil.loadWithSquareCorner(context, (ImageView) helper.getView(R.id.iv_cover),
                ImageUrl.getPublicSpaceCompleteUrl(item.creater.getAvatar()),3);
        helper.setText(R.id.tv_appoint_name,item.detail.name)
                .setText(R.id.tv_appoint_time,item.detail.startTm)
                .setText(R.id.tv_appoint_address,item.detail.address)
                .setText(R.id.tv_username,item.creater.getNickName())
                .setVisible(R.id.iv_coach,item.creater.isCoach())
                .setOnClickListener(R.id.ll_appointment_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(AppointDetailActivity.getLaunchIntent(context,item.detail));
                    }
                });
        // A payType of exactly "free" hides the price and leaves the text empty. Any other payType
        // shows "¥" plus the amount, so an amount of 50 shows "¥50".
        String pay = item.detail.payType.equals("free") ? "" : "¥" + item.detail.amount;
        helper.setVisible(R.id.tv_pay_type,!item.detail.payType.equals("free"))
                .setText(R.id.tv_pay_type,pay)
                .setTextColor(R.id.tv_pay_type,context.getResources().getColor(item.detail.getPaymentTextColor()));
        helper.setImageResource(R.id.iv_pay_type,item.detail.getPaymentDrawableResHome());
    }
}
