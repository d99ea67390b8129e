/*
 * Screen where the user picks a certification photo and a second photo, then passes both to
 * SubmitCoachingQualificationPresenter for upload. init requests camera permission. Each image row
 * opens a TakePhotoDialog, and its camera or album choice sends the picked photo to onFirstChosen
 * or onSecondChosen. Those methods store the path, set a chosen flag, preview the image and
 * refresh the upload button. getCertification, isEdit, renderCertification and submitSuccess
 * implement SubmitCoachingQualificationView. On confirmation, submitSuccess opens
 * ViewCertificationActivity and closes this screen with RESULT_OK.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.Manifest;
import android.app.Activity;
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

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Certification;
import com.bm.bestrong.presenter.SubmitCoachingQualificationPresenter;
import com.bm.bestrong.utils.GalleryFinalUtils;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.SubmitCoachingQualificationView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class SubmitCertificationActivity extends BaseActivity<SubmitCoachingQualificationView, SubmitCoachingQualificationPresenter>
        implements SubmitCoachingQualificationView {

    /**
     * Intent key holding a Serializable Certification; its presence is what makes isEdit return
     * true.
     */
    public static final String EXTRA_CERT = "EXTRA_CERT";

    /**
     * Code 1 is used for every camera call and code 2 for every album call, in both rows. The row
     * a photo lands in is decided by which callback instance receives it, not by these codes.
     */
    private static final int TAKE_REQUEST_CODE_1 = 1;
    private static final int TAKE_REQUEST_CODE_2 = 2;

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_coaching_qualification)
    ImageView ivCoachingQualification;
    @Bind(R.id.iv_other)
    ImageView ivOther;
    @Bind(R.id.ll_other)
    RelativeLayout llOther;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Local file paths of the picked photos. They stay null until the matching row gets a photo
     * and are passed to the presenter unchanged.
     */
    private String imagePath;
    private String imagePathOther;
    /**
     * Set to true once a photo is picked for the matching row and never reset on this screen. The
     * presenter receives them next to the paths.
     */
    private boolean imageChosen = false;
    private boolean imageOtherChosen = false;
    /**
     * Stays false until the asynchronous permission answer arrives, so a camera tap before the
     * user responds shows the denial toast.
     */
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SubmitCertificationActivity.class);
    }

    /**
     * Used to edit an existing record; the certification travels as a Serializable extra and is
     * read back by getCertification.
     */
    public static Intent getLaunchIntent(Context context, Certification certification) {
        return new Intent(context, SubmitCertificationActivity.class).putExtra(EXTRA_CERT, certification);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_submit_coaching_qualification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("教练资格证");

        // The result arrives asynchronously and overwrites hasPermission. A later grant or denial
        // is picked up by the next camera tap, because the flag is checked at tap time.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> hasPermission = aBoolean);
    }

    @Override
    protected SubmitCoachingQualificationPresenter createPresenter() {
        return new SubmitCoachingQualificationPresenter();
    }

    /**
     * Both rows build the same kind of dialog and differ only in the target method: the
     * certification row routes results to onFirstChosen, the other row to onSecondChosen.
     */
    @OnClick({R.id.ll_coaching_qualification, R.id.ll_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coaching_qualification:
                TakePhotoDialog dialog1 = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                    @Override
                    public void onTakePhotoClick() {
                        if (!hasPermission) {
                            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                        } else {
                            // Runs only after permission was granted. On success the photo list
                            // goes to onFirstChosen, which fills the certification slot.
                            GalleryFinal.openCamera(TAKE_REQUEST_CODE_1,
                                    GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                        @Override
                                        public void onHandlerSuccess(int requestCode, List<PhotoInfo> list) {
                                            SubmitCertificationActivity.this.onFirstChosen(list);
                                        }

                                        // A failed or cancelled pick leaves the current path, flag
                                        // and preview unchanged.
                                        @Override
                                        public void onHandlerFailure(int requestCode, String errorMsg) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onChooseAlbumClick() {
                        // Album picking uses the same config as the camera and also feeds
                        // onFirstChosen.
                        GalleryFinal.openGalleryMuti(TAKE_REQUEST_CODE_2,
                                GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                    @Override
                                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> list) {
                                        SubmitCertificationActivity.this.onFirstChosen(list);
                                    }

                                    @Override
                                    public void onHandlerFailure(int requestCode, String errorMsg) {

                                    }
                                });
                    }

                });
                dialog1.show();
                break;

            // This row's album option calls GalleryFinal without checking hasPermission.
            case R.id.ll_other:
                TakePhotoDialog dialog2 = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                    @Override
                    public void onTakePhotoClick() {
                        if (!hasPermission) {
                            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                            return;
                        }
                        // Reached only when hasPermission is true, because the early return above
                        // stops the denied case.
                        GalleryFinal.openCamera(TAKE_REQUEST_CODE_1,
                                GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                    @Override
                                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> list) {
                                        SubmitCertificationActivity.this.onSecondChosen(list);
                                    }

                                    @Override
                                    public void onHandlerFailure(int requestCode, String errorMsg) {

                                    }
                                });
                    }

                    @Override
                    public void onChooseAlbumClick() {
                        GalleryFinal.openGalleryMuti(TAKE_REQUEST_CODE_2,
                                GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                    @Override
                                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> list) {
                                        SubmitCertificationActivity.this.onSecondChosen(list);
                                    }

                                    @Override
                                    public void onHandlerFailure(int requestCode, String errorMsg) {

                                    }
                                });
                    }

                });
                dialog2.show();
                break;
        }
    }

    @Override
    public Certification getCertification() {
        // Returns null when the activity was started with the no-certification getLaunchIntent.
        return (Certification) getIntent().getSerializableExtra(EXTRA_CERT);
    }

    @Override
    public boolean isEdit() {
        return getCertification() != null;
    }

    @Override
    public void renderCertification(Certification certification) {
        // Both the image and the target view are chosen by isCertification(). For example, when it
        // is true, certification.image is loaded into ivCoachingQualification; when it is false,
        // otherImage goes into ivOther. The path is passed through ImageUrl.getPrivate first.
        Glide.with(this).load(ImageUrl.getPrivate(certification.isCertification() ? certification.image : certification.otherImage))
                .into(certification.isCertification() ? ivCoachingQualification : ivOther);
    }

    @Override
    public void submitSuccess() {
        // The dialog cannot be cancelled, so the user must press the positive button. That button
        // opens ViewCertificationActivity, then sets RESULT_OK and finishes, so the caller gets a
        // success result.
        new MaterialDialog.Builder(getViewContext())
                .title("上传成功，正在验证中")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(ViewCertificationActivity.getLaunchIntent(getViewContext()));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).show();
    }

    @OnClick(R.id.tv_upload)
    public void submit() {
        // Both paths and both flags are forwarded as they stand; a path is still null if its row
        // was never filled.
        presenter.submit(imagePath, imagePathOther, imageChosen, imageOtherChosen);
    }

    private void onFirstChosen(List<PhotoInfo> photoList) {
        imageChosen = true;
        // Only the first entry of the list is used, so the list must hold at least one photo or
        // get(0) throws.
        imagePath = photoList.get(0).getPhotoPath();
        GlideLoadUtil.loadWithDefault(getViewContext(), ivCoachingQualification, imagePath);
        checkBtnStatus();
    }

    private void onSecondChosen(List<PhotoInfo> photoList) {
        imageOtherChosen = true;
        imagePathOther = photoList.get(0).getPhotoPath();
        GlideLoadUtil.loadWithDefault(getViewContext(), ivOther, imagePathOther);
        checkBtnStatus();
    }

    /**
     * Only imageChosen decides the state: after a first-row pick the button gets one colour and is
     * enabled, otherwise another colour and disabled. A pick in the second row alone leaves the
     * state unchanged.
     */
    private void checkBtnStatus() {
        if (imageChosen) {
            tvUpload.setBackgroundColor(0xff89c51c);
            tvUpload.setEnabled(true);
        } else {
            tvUpload.setBackgroundColor(0xff9b9b9b);
            tvUpload.setEnabled(false);
        }
    }
}
