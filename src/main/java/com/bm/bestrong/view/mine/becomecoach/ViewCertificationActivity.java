/*
 * Read-only view of a coaching certificate. init sets only the title; the content appears when
 * renderCertification is called. That method fills the texts, loads each image that has a path
 * with a tap-to-preview handler, and picks an edit route by status: the upload button for FAIL, a
 * nav-bar icon for SUCCESS, neither otherwise. Both routes open the submit screen for a result,
 * and RESULT_OK closes this screen.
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

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Certification;
import com.bm.bestrong.presenter.ViewCertificationPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.ViewCertificationView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;

/**
 * Shows the submitted coaching certificate (name, sex, grade, number, both images) and its review
 * status; a failed one can be uploaded again, an accepted one edited from the nav bar.
 */
public class ViewCertificationActivity extends AppBaseActivity<ViewCertificationView, ViewCertificationPresenter> implements ViewCertificationView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.tv_coach_no)
    TextView tvCoachNo;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.iv_other_image)
    ImageView ivOtherImage;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ViewCertificationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_certification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // No loading or presenter call is made here; content comes only through
        // renderCertification.
        nav.setTitle("资格证书");
    }

    @Override
    protected ViewCertificationPresenter createPresenter() {
        return new ViewCertificationPresenter();
    }

    @Override
    public void renderCertification(final Certification certification) {
        // Hides the loading indicator before filling the views.
        hideLoading();
        tvName.setText(certification.coachName);
        tvSex.setText(certification.sex);
        tvGrade.setText(certification.grade);
        tvCoachNo.setText(certification.coachNo);
        showImage(ivImage, certification.image);
        showImage(ivOtherImage, certification.otherImage);
        tvStatus.setText(certification.formatStatus());
        // One listener serves both the upload button and the nav-bar icon; it passes the current
        // certificate to the submit screen with request code 0.
        View.OnClickListener edit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SubmitCertificationActivity.getLaunchIntent(getViewContext(), certification), 0);
            }
        };
        // Calling equals on the constant keeps a null status from throwing; such a certificate, or
        // any status other than FAIL and SUCCESS, gets no edit route.
        if (Certification.FAIL.equals(certification.status)) {
            tvFail.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setOnClickListener(edit);
        } else if (Certification.SUCCESS.equals(certification.status)) {
            nav.setRightIcon(R.mipmap.icon_display_album_edit, edit);
        }
    }

    private void showImage(ImageView imageView, String path) {
        // With an empty path the view keeps its layout image and gets no click handler.
        if (TextUtils.isEmpty(path)) return;
        // The URL is built once and used for both loading and the full-screen preview.
        final String url = ImageUrl.getPrivate(path);
        Glide.with(this).load(url).placeholder(R.mipmap.default_image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), url));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful re-submit opens a fresh view screen itself.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
