/*
 * Fills MyQrCodeActivity's seven view fields from a source view: the navigation bar, avatar, name,
 * profile text, personal-info row, QR image and coach badge. bind looks each one up by id as a
 * required view, casts it to the field's type and assigns it. unbind sets all seven back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.SquareImageView;
import com.bm.bestrong.widget.navi.NavBar;

public class MyQrCodeActivity$$ViewBinder<T extends com.bm.bestrong.view.mine.MyQrCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, so the
        // layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_induce, "field 'tvInduce'");
        target.tvInduce = finder.castView(view, R.id.tv_induce, "field 'tvInduce'");
        view = finder.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo'");
        target.llPersonInfo = finder.castView(view, R.id.ll_person_info, "field 'llPersonInfo'");
        // castView casts to the field's declared type, so iv_qr_code must be a SquareImageView.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
        target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.iv_is_coach, "field 'ivIsCoach'");
        target.ivIsCoach = finder.castView(view, R.id.iv_is_coach, "field 'ivIsCoach'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the views be released along with the activity.
        target.nav = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvInduce = null;
        target.llPersonInfo = null;
        target.ivQrCode = null;
        target.ivIsCoach = null;
    }
}
