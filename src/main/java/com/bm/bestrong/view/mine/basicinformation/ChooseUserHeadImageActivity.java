/*
 * Shows the signed-in user's current avatar and lets them replace it with a new photo from the
 * camera or the gallery, cropped to a square through GalleryFinal. The navigation bar's right
 * button opens a TakePhotoDialog that is built on the first tap and reused afterwards. Camera
 * permission is requested once in init, and the answer is cached in hasPermission for the camera
 * option to check. A chosen image is shown at once from its local path and then passed to the
 * presenter, which reports back through obtainStsToken and uploadSuccess.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ChooseUserHeadImagePresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ChooseUserHeadImageView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class ChooseUserHeadImageActivity extends BaseActivity<ChooseUserHeadImageView, ChooseUserHeadImagePresenter> implements ChooseUserHeadImageView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_user_head)
    RoundedImageView ivUserHead;

    /**
     * Built on the first tap of the menu button and kept for later taps, so its callbacks are
     * created once.
     */
    private TakePhotoDialog dialog;
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChooseUserHeadImageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_user_head_image;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        User user = UserHelper.getUser();
        // Without a stored user, the avatar view keeps whatever the layout gives it.
        if (user != null) {
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(), ivUserHead, ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()));
        }

        RxPermissions permissions = new RxPermissions(this);
        // The answer arrives asynchronously, so hasPermission stays false until the user responds.
        // Taking a photo reads it when tapped, not when the dialog is built.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
        nav.setTitle("个人头像");
        nav.setRightTextAndImage(R.mipmap.icon_recommend_menu, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                        @Override
                        public void onTakePhotoClick() {
                            // Covers both a refusal and a tap made before the permission answer
                            // arrives; the request is not repeated on this screen, so a denied
                            // user must grant it from system settings.
                            if (!hasPermission) {
                                showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                            } else {
                                // Request code 1 marks the camera and 2 the album; a limit of one
                                // keeps the result to a single square-cropped image.
                                GalleryFinal.openCamera(1, setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                    @Override
                                    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                        onAvatarChosen(resultList.get(0).getPhotoPath());
                                    }

                                    // On failure nothing happens, so the shown avatar stays as it
                                    // was.
                                    @Override
                                    public void onHandlerFailure(int requestCode, String errorMsg) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onChooseAlbumClick() {
                            // The gallery opens in multi-select mode, but setupFunctionConfig(1)
                            // caps it at one photo, which is why only the first result is used.
                            GalleryFinal.openGalleryMuti(2, setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    onAvatarChosen(resultList.get(0).getPhotoPath());
                                }

                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }
                    });
                }
                dialog.show();
            }
        });
    }

    @Override
    protected ChooseUserHeadImagePresenter createPresenter() {
        return new ChooseUserHeadImagePresenter();
    }

    /**
     * Turns off the picker's own camera button, since the dialog already offers the camera, and
     * turns on editing with a forced square crop, so the returned image is square; maxSize caps
     * how many can be picked.
     */
    public static FunctionConfig setupFunctionConfig(int maxSize) {
        return new FunctionConfig.Builder()
                .setEnableCamera(false)//设置开启拍照功能
                .setEnableEdit(true)//设置开启编辑功能
                .setEnablePreview(false)//设置开启预览功能
                .setEnableRotate(false)//设置开启旋转功能
                .setEnableCrop(true)//设置开启裁剪功能
                .setCropSquare(true)//设置裁剪为正方形
                .setForceCrop(true)//设置启用强制裁剪
                .setMutiSelectMaxSize(maxSize)//设置选择的最大数
                .build();
    }

    @Override
    public void obtainStsToken(StsTokenBean stsTokenBeanBaseData) {
        UserHelper.saveStsToken(stsTokenBeanBaseData);
    }

    @Override
    public void uploadSuccess() {

    }

    /**
     * Shows the local file first and then starts the upload, so the preview appears even if the
     * upload later fails.
     */
    private void onAvatarChosen(String path) {
        GlideLoadUtil.loadWithDefault(getViewContext(), ivUserHead, path);
        presenter.uploadAvatar(path);
    }
}
