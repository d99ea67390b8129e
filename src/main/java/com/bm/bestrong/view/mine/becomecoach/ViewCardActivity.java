/*
 * Shows a submitted work card with its image, status text and status-dependent actions.
 * renderWorkCard loads the card image, sets the status text, and, according to the status, offers
 * editing or resubmission through SubmitWorkCardActivity. Both launches use
 * startActivityForResult. A RESULT_OK return closes this screen, because on success the submit
 * screen opens a fresh ViewCardActivity itself.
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
import com.bm.bestrong.module.bean.WorkCard;
import com.bm.bestrong.presenter.ViewCardPresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.ImagePreviewActivity;
import com.bm.bestrong.view.interfaces.ViewCardView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;

public class ViewCardActivity extends BaseActivity<ViewCardView, ViewCardPresenter> implements ViewCardView {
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

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ViewCardActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_view_work_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("工作牌");
    }

    @Override
    protected ViewCardPresenter createPresenter() {
        return new ViewCardPresenter();
    }

    @Override
    public void renderWorkCard(final WorkCard card) {
        // With an empty image name nothing is loaded, and the image gets no preview click.
        if (!TextUtils.isEmpty(card.cardImg)) {
            // The image uses the private URL form; the same URL is opened full size in
            // ImagePreviewActivity.
            final String url = ImageUrl.getPrivate(card.cardImg);
            Glide.with(this).load(url).placeholder(R.mipmap.default_image).into(ivImage);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ImagePreviewActivity.getLaunchIntent(getViewContext(), url));
                }
            });
        }

        tvStatus.setText(card.formatStatus());

        // waiting changes nothing; success adds an edit icon to the nav bar; fail swaps the
        // protection note for the failure note and shows a resubmit button. Any other value leaves
        // the layout unchanged. A null status throws, since a switch on a String calls hashCode.
        switch (card.status) {
            case "waiting":
                break;
            case "success":
                nav.setRightIcon(R.mipmap.icon_display_album_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing the card puts SubmitWorkCardActivity into edit mode, because its
                        // isEdit checks for a non-null card.
                        startActivityForResult(SubmitWorkCardActivity.getLaunchIntent(getViewContext(), card), 0);
                    }
                });
                break;
            case "fail":
                tvProtection.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvUpload.setVisibility(View.VISIBLE);
                tvUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(SubmitWorkCardActivity.getLaunchIntent(getViewContext(), card), 0);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code and data are ignored, so any RESULT_OK closes this screen and leaves the
        // fresh one the submit screen started.
        if(resultCode == RESULT_OK){
            finish();
        }
    }
}
