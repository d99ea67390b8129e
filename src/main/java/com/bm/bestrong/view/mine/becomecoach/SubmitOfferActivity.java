/*
 * Lets an applicant pick one offer-letter photo by camera or album and submit its path through
 * SubmitOfferPresenter. onChosen records the path, shows the preview and calls checkBtnStatus,
 * which enables upload once an image has been chosen. An Offer passed in the launch intent marks
 * edit mode, and renderOffer shows its stored image. A successful submit opens ViewOfferActivity,
 * reports RESULT_OK and closes.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Offer;
import com.bm.bestrong.presenter.SubmitOfferPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.SubmitOfferView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class SubmitOfferActivity extends BaseActivity<SubmitOfferView, SubmitOfferPresenter> implements SubmitOfferView {

    public final static String EXTRA_OFFER = "EXTRA_OFFER";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_appointment_letter)
    ImageView ivPhoto;
    @Bind(R.id.ll_appointment_letter)
    RelativeLayout llAppointmentLetter;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SubmitOfferActivity.class);
    }

    /**
     * Builds on the plain intent and adds the offer as a Serializable extra. getOffer reads it
     * back, and isEdit is true only when it is present.
     */
    public static Intent getLaunchIntent(Context context, Offer offer) {
        return getLaunchIntent(context).putExtra(EXTRA_OFFER, offer);
    }

    /**
     * Set only by onChosen and never cleared, so once an image is picked, upload stays enabled.
     */
    private boolean imageChosen;
    /**
     * Set from the camera permission result in init. The camera option checks it first.
     */
    private boolean hasPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_appointment_letter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("聘书");

        // The camera permission result arrives asynchronously. hasPermission is false until it
        // reports back, so an early camera tap shows the denial toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission=aBoolean;
            }
        });
    }

    @Override
    protected SubmitOfferPresenter createPresenter() {
        return new SubmitOfferPresenter();
    }

    @OnClick(R.id.ll_appointment_letter)
    public void onViewClicked() {
        TakePhotoDialog dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {

                if(!hasPermission){
                    showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                }else {
                    // The camera uses request code 1 and the album 2. Both share
                    // setupFunctionConfig, and failures are ignored, which leaves any previous
                    // choice intact.
                    GalleryFinal.openCamera(1, setupFunctionConfig(), new GalleryFinal.OnHandlerResultCallback() {
                        @Override
                        public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                            onChosen(resultList);
                        }

                        @Override
                        public void onHandlerFailure(int requestCode, String errorMsg) {

                        }
                    });
                }
            }

            @Override
            public void onChooseAlbumClick() {
                // The album route is not gated on hasPermission.
                GalleryFinal.openGalleryMuti(2, setupFunctionConfig(), new GalleryFinal.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int i, List<PhotoInfo> resultList) {
                        onChosen(resultList);

                    }

                    @Override
                    public void onHandlerFailure(int i, String s) {

                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Builds a single-photo picker config: no camera inside the picker, no editing, preview,
     * rotation or cropping, and at most one selected image. Because of that limit, the first entry
     * that onChosen reads is the only one.
     */
    private static FunctionConfig setupFunctionConfig() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setEnableCamera(false);
        builder.setEnableEdit(false);
        builder.setEnablePreview(false);
        builder.setEnableRotate(false);
        builder.setEnableCrop(false);
        builder.setForceCrop(false);
        builder.setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = builder.build();
        return functionConfig;
    }

    @OnClick(R.id.tv_upload)
    public void upload() {
        // Passes imagePath, which is null unless a photo was picked on this screen. This includes
        // edit mode, where renderOffer shows only the stored image.
        presenter.submit(imagePath);
    }

    @Override
    public Offer getOffer() {
        return (Offer) getIntent().getSerializableExtra(EXTRA_OFFER);
    }

    @Override
    public boolean isEdit() {
        return getOffer() != null;
    }

    @Override
    public void renderOffer(Offer offer) {
        // Unlike the ID-card screen, this loads the image through
        // ImageUrl.getPublicSpaceCompleteUrl.
        GlideLoadUtil.loadWithDefault(getViewContext(),ivPhoto, ImageUrl.getPublicSpaceCompleteUrl(offer.image));
    }

    @Override
    public void submitSuccess() {
        // The dialog is non-cancellable, so the positive button is the only exit. It opens
        // ViewOfferActivity before setting RESULT_OK and finishing.
        new MaterialDialog.Builder(getViewContext()).title("上传成功，正在验证中")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(ViewOfferActivity.getLaunchIntent(getViewContext()));
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Local path of the picked photo; null until onChosen runs.
     */
    private String imagePath;

    /**
     * Takes the first photo's path, reveals and loads the preview, then rechecks the button.
     */
    private void onChosen(List<PhotoInfo> resultList) {
        imageChosen = true;
        imagePath = resultList.get(0).getPhotoPath();
        ivPhoto.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPhoto, imagePath);
        checkBtnStatus();
    }

    private void checkBtnStatus() {
        // The first colour marks the enabled state and the second the disabled one.
        if (imageChosen) {
            tvUpload.setBackgroundColor(0xff89c51c);
            tvUpload.setEnabled(true);
        } else {
            tvUpload.setBackgroundColor(0xff9b9b9b);
            tvUpload.setEnabled(false);
        }
    }
}
