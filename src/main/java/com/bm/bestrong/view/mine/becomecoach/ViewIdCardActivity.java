/*
 * Displays the user's identity-card record once it arrives through renderIdCard. It fills in name,
 * sex and number, loads both card photos from private image URLs and sets the status text. The
 * status decides which edit entry appears, if any. Either entry opens the submit screen for a
 * result, and an OK result closes this screen. Tapping a loaded photo opens a full-screen preview
 * of the same URL.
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
import com.bm.bestrong.module.bean.IdCard;
import com.bm.bestrong.presenter.ViewIdCardPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.ViewIdCardView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;

/**
 * Shows the submitted identity card and its review status; a failed card can be uploaded again,
 * an accepted one edited from the nav bar.
 */
public class ViewIdCardActivity extends AppBaseActivity<ViewIdCardView, ViewIdCardPresenter> implements ViewIdCardView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.iv_person)
    ImageView ivPerson;
    @Bind(R.id.iv_emblem)
    ImageView ivEmblem;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Takes no extras, so everything the screen shows comes in later through renderIdCard.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ViewIdCardActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_id_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("身份证");
    }

    @Override
    protected ViewIdCardPresenter createPresenter() {
        return new ViewIdCardPresenter();
    }

    /**
     * Hides the loading indicator before filling the views with the card's data.
     */
    @Override
    public void renderIdCard(final IdCard idCard) {
        hideLoading();
        tvName.setText(idCard.idcardName);
        tvSex.setText(idCard.sex);
        tvIdCard.setText(idCard.idcardNo);
        showImage(ivPerson, idCard.faceImg);
        showImage(ivEmblem, idCard.backImg);
        tvStatus.setText(idCard.formatStatus());
        // Both entry points share one listener, so a retry and an edit open the same submit screen
        // pre-filled with this card. It uses request code 0, which onActivityResult never checks.
        View.OnClickListener edit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SubmitIdCardActivity.getLaunchIntent(getViewContext(), idCard), 0);
            }
        };
        // Only FAIL shows the failure note and the upload button, and only SUCCESS adds the edit
        // icon to the nav bar. Any other status adds no edit entry on this screen.
        if (IdCard.FAIL.equals(idCard.status)) {
            tvFail.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setOnClickListener(edit);
        } else if (IdCard.SUCCESS.equals(idCard.status)) {
            nav.setRightIcon(R.mipmap.icon_display_album_edit, edit);
        }
    }

    /**
     * An empty path leaves the view with its layout image and no click handler, so there is
     * nothing to preview. Otherwise the stored path is turned into a private URL once, and that
     * same URL is used both for loading (with a placeholder while Glide loads) and for the
     * preview.
     */
    private void showImage(ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) return;
        final String url = ImageUrl.getPrivate(path);
        Glide.with(this).load(url).placeholder(R.mipmap.default_image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), url));
            }
        });
    }

    /**
     * super isn't called here. Any result other than RESULT_OK, including a cancel, leaves this
     * screen open and unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful re-submit opens a fresh view screen itself.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
