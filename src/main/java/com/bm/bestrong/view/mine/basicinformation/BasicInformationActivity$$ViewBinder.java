/*
 * Connects the basic-information screen's layout views to the fields and click handler of
 * BasicInformationActivity. bind looks up each view by its resource id, casts it to the field's
 * type and stores it on the target. Every tappable row, plus the avatar image and the two
 * change-avatar views, gets a debouncing listener that forwards to the same onViewClicked, which
 * then branches on the view id. unbind later clears only the stored field references, so views
 * must not be used through those fields once it has run.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * Typed to BasicInformationActivity or a subclass so that it can write straight into the
 * activity's package-visible fields.
 */
public class BasicInformationActivity$$ViewBinder<T extends BasicInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is consumed immediately
    // by castView and, where needed, setOnClickListener before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent
    // from source, and the quoted description is what that error message names; castView likewise
    // fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The description mentions both the field and the method because this view is stored and also
    // receives the click listener below.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // A debouncing listener suppresses rapid repeated taps, so a double tap starts one screen
    // instead of two; every listener just passes the clicked view on, leaving the decision to
    // onViewClicked's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_head_image, "field 'tvChangeHeadImage' and method 'onViewClicked'");
    target.tvChangeHeadImage = finder.castView(view, R.id.tv_change_head_image, "field 'tvChangeHeadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image, the change-avatar text and this icon all share one handler and reach the
    // same case in onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_change_head_image, "field 'ivChangeHeadImage' and method 'onViewClicked'");
    target.ivChangeHeadImage = finder.castView(view, R.id.iv_change_head_image, "field 'ivChangeHeadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Value text views such as this one are stored only for renderUserInfo to fill; the
    // surrounding row layout, not the text, takes the tap.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a listener like the others, but the handler's switch decides what, if
    // anything, a tap on it does.
    view = finder.findRequiredView(source, R.id.ll_material_certification, "field 'llMaterialCertification' and method 'onViewClicked'");
    target.llMaterialCertification = finder.castView(view, R.id.ll_material_certification, "field 'llMaterialCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = finder.castView(view, R.id.ll_introduce, "field 'llIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three album thumbnails get no listener; renderUserInfo shows and fills them, and a tap
    // anywhere on the album row is caught by the layout bound next.
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.iv_image2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.iv_image3, "field 'ivImage3'");
    target.ivImage3 = finder.castView(view, R.id.iv_image3, "field 'ivImage3'");
    view = finder.findRequiredView(source, R.id.ll_album, "field 'llAlbum' and method 'onViewClicked'");
    target.llAlbum = finder.castView(view, R.id.ll_album, "field 'llAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'");
    target.tvMobilePhone = finder.castView(view, R.id.tv_mobile_phone, "field 'tvMobilePhone'");
    view = finder.findRequiredView(source, R.id.ll_mobile_phone, "field 'llMobilePhone' and method 'onViewClicked'");
    target.llMobilePhone = finder.castView(view, R.id.ll_mobile_phone, "field 'llMobilePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_third_account, "field 'tvThirdAccount'");
    target.tvThirdAccount = finder.castView(view, R.id.tv_third_account, "field 'tvThirdAccount'");
    // Last binding: the row for changing the third-party account, whose text view was bound just
    // above.
    view = finder.findRequiredView(source, R.id.ll_change_third_account, "field 'llChangeThirdAccount' and method 'onViewClicked'");
    target.llChangeThirdAccount = finder.castView(view, R.id.ll_change_third_account, "field 'llChangeThirdAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses bind by nulling each field it set, in the same order; listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // Nulling drops the activity's references to views so that nothing reads them after teardown.
    target.nav = null;
    target.ivHead = null;
    target.tvChangeHeadImage = null;
    target.ivChangeHeadImage = null;
    target.tvName = null;
    target.llName = null;
    target.llMaterialCertification = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvIntroduce = null;
    target.llIntroduce = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.llAlbum = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvMobilePhone = null;
    target.llMobilePhone = null;
    target.tvThirdAccount = null;
    target.llChangeThirdAccount = null;
  }
}
