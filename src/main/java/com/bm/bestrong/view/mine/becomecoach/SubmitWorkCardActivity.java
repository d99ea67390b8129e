/*
 * Lets the user take or pick one work-card image and hands its local path to WorkCardPresenter for
 * upload. init requests camera permission into hasPermission. Tapping the work-card row opens
 * TakePhotoDialog, and either choice opens GalleryFinal with a one-image config whose result goes
 * to onChosen, which stores the path, shows the image and enables upload. The presenter reads
 * getWorkCard and isEdit and calls back renderWorkCard and submitSuccess. On success the screen
 * opens ViewCardActivity and finishes with RESULT_OK, which ViewCardActivity uses to close itself
 * when it launched this screen for a result.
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
import com.bm.bestrong.module.bean.WorkCard;
import com.bm.bestrong.presenter.WorkCardPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.WorkCardView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class SubmitWorkCardActivity extends BaseActivity<WorkCardView, WorkCardPresenter> implements WorkCardView {
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_GALLERY = 2;

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_work_card)
    ImageView ivPhoto;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Intent key for a serialized WorkCard; its presence switches the screen to edit mode.
     */
    public static final String EXTRA_CARD = "EXTRA_CARD";
    /**
     * Set only in onChosen and never cleared, so upload stays enabled after the first pick.
     */
    private boolean imageChosen;
    /**
     * Local path of the latest pick, passed unchanged to the presenter, or null if nothing was
     * picked yet.
     */
    private String imagePath;
    @Bind(R.id.ll_work_card)
    RelativeLayout llWorkCard;
    /**
     * Stays false until the permission request emits. While it is false, taking a photo only shows
     * a toast and returns.
     */
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SubmitWorkCardActivity.class);
    }

    /**
     * Edit entry point used by ViewCardActivity; the card must be Serializable to travel in the
     * intent and is read back by getWorkCard.
     */
    public static Intent getLaunchIntent(Context context, WorkCard card) {
        return getLaunchIntent(context).putExtra(EXTRA_CARD, card);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_work_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("工作牌");

        // Requested once per init; the subscriber stores true or false in hasPermission when the
        // answer arrives.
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
    protected WorkCardPresenter createPresenter() {
        return new WorkCardPresenter();
    }

    @OnClick(R.id.ll_work_card)
    public void onViewClicked() {
        TakePhotoDialog dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {
                if (!hasPermission) {
                    showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                    return;
                }

                // The request code is not checked in either callback, and a failure keeps the
                // previous selection.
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
                // The multi-select picker is limited to one image by the config below.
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
     * Unlike the photo screen, editing, cropping and forced cropping are all off, so the work card
     * is uploaded as picked or shot, with at most one image.
     */
    private static FunctionConfig setupFunctionConfig() {
        return new FunctionConfig.Builder()
                .setEnableCamera(false) //启用相机
                .setEnableEdit(false) //启用编辑功能
                .setEnablePreview(false)  //启用预览功能
                .setEnableRotate(false)  //启用旋转功能
                .setEnableCrop(false) //启用裁剪功能
                .setForceCrop(false)  //启用强制裁剪功能
                .setMutiSelectMaxSize(1)  //设置最大多选数
                .build();   //配置功能
    }

    @OnClick(R.id.tv_upload)
    public void upload() {
        presenter.submit(imagePath);
    }

    @Override
    public WorkCard getWorkCard() {
        // Returns null when the screen was opened without a card.
        return (WorkCard) getIntent().getSerializableExtra(EXTRA_CARD);
    }

    @Override
    public boolean isEdit() {
        // A null card means a new submission; any card passed in means editing.
        return getWorkCard() != null;
    }

    @Override
    public void renderWorkCard(WorkCard card) {
        // Loads the stored image name through the public-space URL, while ViewCardActivity shows
        // the same card through the private URL form.
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPhoto, ImageUrl.getPublicSpaceCompleteUrl(card.cardImg));
    }

    @Override
    public void submitSuccess() {
        // The title tells the user the card was uploaded and is being verified; the dialog cannot
        // be cancelled, so ok is the only way on.
        new MaterialDialog.Builder(getViewContext())
                .title("上传成功，正在验证中")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(ViewCardActivity.getLaunchIntent(getViewContext()));
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    private void onChosen(List<PhotoInfo> resultList) {
        imageChosen = true;
        // Takes index 0, so at least one result is required; a new pick replaces the old path.
        imagePath = resultList.get(0).getPhotoPath();
        ivPhoto.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPhoto, imagePath);
        checkBtnStatus();
    }

    /**
     * The two background colours mark the enabled and disabled upload states.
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
