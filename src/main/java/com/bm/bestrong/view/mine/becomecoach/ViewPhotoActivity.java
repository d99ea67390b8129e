/*
 * Shows the user's photo: renderPhoto loads it from the public-space URL into the image, makes the
 * image open ImagePreviewActivity, and adds an edit icon that opens SubmitPhotoActivity with the
 * current photo. When that screen returns RESULT_OK, onActivityResult closes this one.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ViewPhotoPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.ViewPhotoView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;

public class ViewPhotoActivity extends BaseActivity<ViewPhotoView, ViewPhotoPresenter> implements ViewPhotoView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_back_p)
    ImageView ivPhoto;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ViewPhotoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("照片");
    }

    @Override
    protected ViewPhotoPresenter createPresenter() {
        return new ViewPhotoPresenter();
    }

    @Override
    public void renderPhoto(final String photo) {
        // With an empty or null photo nothing is loaded and the image gets no click listener, but
        // the edit icon below is still added so a photo can be submitted.
        if (!TextUtils.isEmpty(photo)) {
            final String url = ImageUrl.getPublicSpaceCompleteUrl(photo);
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.default_image)
                    .into(ivPhoto);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), url));
                }
            });
        }
        nav.setRightIcon(R.mipmap.icon_display_album_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photo is passed as received, so it may be empty or null here.
                startActivityForResult(SubmitPhotoActivity.getLaunchIntent(getViewContext(), photo), 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored; any result other than RESULT_OK keeps this screen open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
