/*
 * Lets the user take or pick one photo, shows it, and hands its local path to SubmitPhotoPresenter
 * when the upload button is tapped. init requests camera permission and records the answer in
 * hasPermission. Tapping the qualification row opens TakePhotoDialog; its camera and album choices
 * both open GalleryFinal with the same one-image config and pass the result to onChosen, which
 * stores the path, shows the image and enables upload. The presenter reads getPhoto and isEdit and
 * calls back renderPhoto and submitSuccess. After success the screen opens ViewPhotoActivity and
 * finishes with RESULT_OK.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.bm.bestrong.presenter.SubmitPhotoPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.SubmitPhotoView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class SubmitPhotoActivity extends BaseActivity<SubmitPhotoView, SubmitPhotoPresenter> implements SubmitPhotoView {
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_GALLERY = 2;

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    public static final String EXTRA_PHOTO = "EXTRA_PHOTO";
    /**
     * Set only by onChosen and never reset, so once a picture is picked the upload button stays
     * enabled.
     */
    private boolean imageChosen;
    /**
     * Local file path of the latest pick; upload passes whatever this holds, including null before
     * any pick.
     */
    private String imagePath;
    @Bind(R.id.ll_coaching_qualification)
    RelativeLayout llCoachingQualification;
    /**
     * Stays false until the permission request emits. While it is false, taking a photo only shows
     * a toast and returns.
     */
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SubmitPhotoActivity.class);
    }

    public static Intent getLaunchIntent(Context context, String photo) {
        return getLaunchIntent(context).putExtra(EXTRA_PHOTO, photo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_submit_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("照片");

        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        hasPermission = aBoolean;
                    }
                });
    }

    @Override
    protected SubmitPhotoPresenter createPresenter() {
        return new SubmitPhotoPresenter();
    }

    @OnClick(R.id.ll_coaching_qualification)
    public void onViewClicked() {
        TakePhotoDialog dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {

                // The toast says camera permission was refused and tells the user to grant it
                // under the system's app permission settings.
                if (!hasPermission) {
                    showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                    return;
                }

                // Both success callbacks go to onChosen without looking at the request code. A
                // failure leaves the current selection unchanged.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, setupFunctionConfig(), new GalleryFinal.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                        onChosen(resultList);
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onChooseAlbumClick() {

                // Uses the multi-select entry point, but the config caps selection at one image,
                // so onChosen's get(0) receives the only pick.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, setupFunctionConfig(), new GalleryFinal.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                        onChosen(resultList);
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Camera and album share this config: at most one image, with editing and cropping on and a
     * 9:16 width-to-height crop frame. The later setForceCrop(true) overrides the earlier false.
     */
    private static FunctionConfig setupFunctionConfig() {
        return new FunctionConfig.Builder()
                .setEnableCamera(false) //启用相机
                .setEnableEdit(true) //启用编辑功能
                .setEnablePreview(false)  //启用预览功能
                .setEnableRotate(false)  //启用旋转功能
                .setEnableCrop(true) //启用裁剪功能
                .setForceCrop(false)  //启用强制裁剪功能
                .setMutiSelectMaxSize(1)  //设置最大多选数
                .setForceCrop(true) //启用强制裁剪功能
                .setAspectX(9) //矩形宽比例
                .setAspectY(16)  //矩形高比例
                .build();   //配置功能
    }

    @OnClick(R.id.tv_upload)
    public void upload() {
        presenter.submit(imagePath);
    }

    /**
     * Returns the photo passed through getLaunchIntent(context, photo), or null when the plain
     * launch intent was used.
     */
    @Override
    public String getPhoto() {
        return getIntent().getStringExtra(EXTRA_PHOTO);
    }

    /**
     * Edit mode needs a non-empty photo extra; both null and "" count as a new submission.
     */
    @Override
    public boolean isEdit() {
        return !TextUtils.isEmpty(getPhoto());
    }

    /**
     * Takes a stored photo name, not a local path, and turns it into a full public-space URL
     * before loading it.
     */
    @Override
    public void renderPhoto(String photo) {
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPhoto, ImageUrl.getPublicSpaceCompleteUrl(photo));
    }

    /**
     * The dialog cannot be cancelled, so the user must press ok. Doing so opens the photo view,
     * sets RESULT_OK for the caller and closes this screen.
     */
    @Override
    public void submitSuccess() {
        new MaterialDialog.Builder(getViewContext())
                .title("上传成功")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(ViewPhotoActivity.getLaunchIntent(getViewContext()));
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    private void onChosen(List<PhotoInfo> resultList) {
        imageChosen = true;
        // Reads index 0, so the result list must hold at least one entry; any earlier pick is
        // replaced.
        imagePath = resultList.get(0).getPhotoPath();
        ivPhoto.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPhoto, imagePath);
        checkBtnStatus();
    }

    /**
     * The two background colours mark the enabled and disabled states of the upload button.
     */
    private void checkBtnStatus() {
        if (imageChosen) {
            tvUpload.setBackgroundColor(0xFF89C51C);
            tvUpload.setEnabled(true);
        } else {
            tvUpload.setBackgroundColor(0xFF9B9B9B);
            tvUpload.setEnabled(false);
        }
    }
}
