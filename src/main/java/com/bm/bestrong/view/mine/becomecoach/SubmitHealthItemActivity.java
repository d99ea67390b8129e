/*
 * Lets a user pick one photo for a sport or fitness project, preview it and submit its local path
 * through the presenter. The project and the sport flag travel in the launch intent and are read
 * again from it on each access. A camera permission request starts in init, and its answer is
 * stored when it arrives. Camera and gallery picks both lead to one handler that records the path,
 * shows the preview and enables upload.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.presenter.SubmitHealthItemPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.SubmitHealthItemView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class SubmitHealthItemActivity extends BaseActivity<SubmitHealthItemView, SubmitHealthItemPresenter> implements SubmitHealthItemView {

    public static final String EXTRA_IS_SPORT = "EXTRA_IS_SPORT";
    public static final String EXTRA_ITEM = "EXTRA_ITEM";

    /**
     * Puts the project in as a serializable extra, alongside the flag that picks sport or fitness
     * wording.
     */
    public static Intent getLaunchIntent(Context context, AddProjectBean project, boolean isSport) {
        return new Intent(context, SubmitHealthItemActivity.class)
                .putExtra(EXTRA_ITEM, project)
                .putExtra(EXTRA_IS_SPORT, isSport);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_item)
    ImageView ivItem;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Local file path of the chosen photo. It stays null until a pick succeeds, and upload hands
     * it to the presenter.
     */
    private String imagePath;
    private boolean imageChosen;
    /**
     * Stays false until the permission request reports a grant; the camera option is gated on it.
     */
    private boolean hasPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_health_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title and the shown type both switch on the same flag: a sport project shows its
        // sport type, any other its health type.
        nav.setTitle(isSport() ? "运动项目" : "健身项目");
        tvName.setText(isSport() ? getProject().getSportType() : getProject().getHealthType());
        // The answer comes later through the subscription, so until then hasPermission is still
        // false.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        hasPermission = aBoolean;
                    }
                });    }

    @Override
    protected SubmitHealthItemPresenter createPresenter() {
        return new SubmitHealthItemPresenter();
    }

    @Override
    public boolean isSport() {
        // A missing extra defaults to true, so an intent without the flag is treated as a sport
        // project.
        return getIntent().getBooleanExtra(EXTRA_IS_SPORT, true);
    }

    @Override
    public AddProjectBean getProject() {
        return (AddProjectBean) getIntent().getSerializableExtra(EXTRA_ITEM);
    }

    @Override
    public boolean isEdit() {
        // Counts as editing only when a project was passed and it already holds a non-empty img.
        return getProject() != null && !TextUtils.isEmpty(getProject().img);
    }

    @Override
    public void renderProject(AddProjectBean bean) {
        // The stored img is turned into a full public URL before loading, whereas onChosen loads a
        // local path directly.
        GlideLoadUtil.loadWithDefault(getViewContext(), ivItem, ImageUrl.getPublicSpaceCompleteUrl(bean.img));
    }

    @Override
    public void submitSuccess() {
        // Not cancelable, so the positive button is the only way out; it opens the items list,
        // sets RESULT_OK and finishes.
        new MaterialDialog.Builder(getViewContext())
                .title("上传成功，正在验证中")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(HealthItemsActivity.getLaunchIntent(getViewContext(), isSport()));
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }
                )
                .show();
    }

    @OnClick(R.id.ll_work_card)
    public void showDialog() {
        TakePhotoDialog dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {
                // If the permission answer was a denial or has not come back yet, only a toast is
                // shown.
                if(!hasPermission) {
                    showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                    return ;
                }
                // Request code 1 marks a camera capture and 2 a gallery pick. Both successes go to
                // onChosen, and failures change nothing.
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

            @Override
            public void onChooseAlbumClick() {
                GalleryFinal.openGalleryMuti(2, setupFunctionConfig(), new GalleryFinal.OnHandlerResultCallback() {

                    @Override
                    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        onChosen(resultList);
                    }

                    @Override
                    public void onHandlerFailure(int reqeustCode, String errorMsg) {
                    }
                });
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_upload)
    public void upload() {
        presenter.submit(imagePath);
    }

    /**
     * 配置galleryFinal
     */
    private static FunctionConfig setupFunctionConfig() {
        // Camera, edit, preview, rotate and crop are turned off and at most one image may be
        // selected, so a result holds the single photo that onChosen reads.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(false)
                .setEnablePreview(false)
                .setEnableRotate(false)
                .setEnableCrop(false)
                .setForceCrop(false)
                .setMutiSelectMaxSize(1)
                .build();
        return functionConfig;
    }

    private void onChosen(List<PhotoInfo> resultList) {
        imageChosen = true;
        // Only the first entry is used, which matches the single-selection limit.
        imagePath = resultList.get(0).getPhotoPath();
        ivItem.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivItem, imagePath);
        checkBtnStatus();
    }

    private void checkBtnStatus() {
        // The button's color and enabled state follow imageChosen. Nothing clears that flag, so
        // after a pick the button stays enabled.
        if (imageChosen) {
            tvUpload.setBackgroundColor(0xff89c51c);
            tvUpload.setEnabled(true);
        } else {
            tvUpload.setBackgroundColor(0xff9b9b9b);
            tvUpload.setEnabled(false);
        }
    }

}
