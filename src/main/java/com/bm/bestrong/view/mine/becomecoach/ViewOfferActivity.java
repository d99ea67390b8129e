/*
 * Shows the user's coach offer letter: renderOffer receives an Offer, loads its image, fills the
 * status text and shows controls chosen by the status string. Both the upload button for a failed
 * offer and the edit icon for an accepted one open SubmitOfferActivity for the same offer with
 * request code 0. onActivityResult closes this screen when that screen returns RESULT_OK.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Offer;
import com.bm.bestrong.presenter.ViewOfferPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.ViewOfferView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;

public class ViewOfferActivity extends BaseActivity<ViewOfferView, ViewOfferPresenter> implements ViewOfferView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_back_p)
    ImageView ivImage;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_protection)
    TextView tvProtection;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * The intent carries no extras, so the offer shown here is not passed in by the caller.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ViewOfferActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_offer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("聘书");
    }

    @Override
    protected ViewOfferPresenter createPresenter() {
        return new ViewOfferPresenter();
    }

    @Override
    public void renderOffer(final Offer offer) {
        // With an empty or null image the view keeps its layout drawable and gets no click
        // listener, so tapping it opens no preview.
        if (!TextUtils.isEmpty(offer.image)) {
            // The offer image is resolved with getPrivate, unlike the photo and feedback images,
            // which use the public-space URL; the same url is reused for the preview so both show
            // one address.
            final String url = ImageUrl.getPrivate(offer.image);
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.default_image)
                    .into(ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), url));
                }
            });
        }
        tvStatus.setText(offer.formatStatus());
        // Switching on a String throws when status is null, so status must be non-null here; any
        // value other than the three cases matches nothing and changes no views, like waiting.
        switch (offer.status) {
            case "waiting":
                //do nothing
                break;
            case "fail":
                tvProtection.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvUpload.setVisibility(View.VISIBLE);
                tvUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(SubmitOfferActivity.getLaunchIntent(getViewContext(), offer), 0);
                    }
                });
                break;
            case "success":
                nav.setRightIcon(R.mipmap.icon_display_album_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(SubmitOfferActivity.getLaunchIntent(getViewContext(), offer), 0);
                    }
                });
                break;
        }
    }

    /**
     * requestCode is not checked, since both launches use 0; any result other than RESULT_OK
     * leaves the screen open showing the offer as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
