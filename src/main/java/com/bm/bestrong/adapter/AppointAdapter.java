/*
 * Binds appointment cards: creator nickname, avatar and coach badge, shortened name and address,
 * start time with weekday, distance from the device's last known location, price and payment icon,
 * type icon and three crown ratings. The location is read from the App singleton at bind time, so
 * distances change only when rows are bound again. Two private helpers turn coordinates into a
 * kilometre string and reformat the start time, and each returns an empty string when it lacks
 * data, which leaves its text view blank.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppointAdapter extends QuickAdapter<AppointmentDetail> {

    public AppointAdapter(Context context) {
        super(context, R.layout.item_appoint);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, AppointmentDetail item, int position) {
        String name = item.detail.name;
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 12-character
        // name shows 10 characters and the dots; the address below uses the same rule at 16.
        if (item.detail.name.length() > 10) {
            name = item.detail.name.substring(0, 10) + "...";
        }

        helper.setText(R.id.tv_nickname, item.creater.getNickName())
                .setVisible(R.id.iv_coach, item.creater.isCoach())
                .setText(R.id.tv_app_name, name)
                .setText(R.id.tv_date, formatString(item.detail.startTm));
        String addr = item.detail.address;
        if (item.detail.address.length() > 16) {
            addr = item.detail.address.substring(0, 16) + "...";
        }
        helper.setText(R.id.tv_address, addr);

        // selfPoint stays null while no location is known, and getDistance then returns an empty
        // string.
        LatLng selfPoint = null;
        if (App.getInstance().getLocation() != null) {
            selfPoint = new LatLng(App.getInstance().getLocation().getLatitude(),
                    App.getInstance().getLocation().getLongitude());
        }
        LatLng targetPoint = new LatLng(item.detail.lat, item.detail.lng);
        helper.setText(R.id.tv_address_distance, getDistance(selfPoint, targetPoint));

        // The payment type "free" hides the price view; any other type shows the amount with a ¥
        // prefix.
        String aString = item.detail.payType.equals("free") ? "" : "¥" + item.detail.amount;
        helper.setVisible(R.id.tv_pay_type, !item.detail.payType.equals("free"))
                .setText(R.id.tv_pay_type, aString)
                .setTextColor(R.id.tv_pay_type, context.getResources().getColor(item.detail.getPaymentTextColor()));
        helper.setImageResource(R.id.iv_pay_type, item.detail.getPaymentDrawableRes());

        ImageView ivType = helper.getView(R.id.iv_type);
        GlideLoadUtil.loadWithSquare(context, ivType, ImageUrl.getPublicSpaceCompleteUrl(item.detail.getType().colorfulIconRes));

        ImageView mAvatar = helper.getView(R.id.iv_avatar);
        // The avatar is center-cropped and then made oval, with a circular placeholder while it
        // loads.
        Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.creater.getAvatar()))
                .placeholder(R.mipmap.placeholder_circle)
                .transform(new CenterCrop(context), new RoundedTransformationBuilder().oval(true).build(context))
                .into(mAvatar);

        SmallCrownRatingBar r1 = helper.getView(R.id.rb1);
        SmallCrownRatingBar r2 = helper.getView(R.id.rb2);
        SmallCrownRatingBar r3 = helper.getView(R.id.rb3);
        // Praise scores are cast to int, which drops any fraction, so 4.7 shows as 4 crowns; with
        // no praise, every bar shows 5.
        if (item.praise != null) {
            r1.setRating((int) item.praise.zhenshidu);
            r2.setRating((int) item.praise.shoushidu);
            r3.setRating((int) item.praise.zhuanyedu);
        } else {
            r1.setRating(5);
            r2.setRating(5);
            r3.setRating(5);
        }
    }

    /**
     * DistanceUtil returns metres, so dividing by 1000 and formatting to two decimals gives
     * kilometres, e.g. 1234.5 m becomes "1.23km".
     */
    private String getDistance(LatLng latLng, LatLng latLng1) {
        String distance = "";
        if (latLng != null && latLng1 != null) {
            double meter = DistanceUtil.getDistance(latLng, latLng1);
            DecimalFormat df = new DecimalFormat("0.00");
            distance = df.format(meter / 1000) + "km";
        }
        return distance;
    }

    /**
     * Parses the time as "yyyy-MM-dd HH:mm" and reformats it with the short weekday name between
     * date and time, in the Chinese locale. A string that fails to parse yields an empty result
     * instead of an exception.
     */
    private String formatString(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String result = "";
        if (date == null) {
            result = "";
        } else {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd E HH:mm", Locale.CHINA);
            result = sdf2.format(date);
        }
        return result;
    }
}
