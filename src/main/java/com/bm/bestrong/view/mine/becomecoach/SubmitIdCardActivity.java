/*
 * Collects a coach applicant's name, sex, ID number and two ID-card photos and hands them to
 * SubmitIdCardPresenter. Five boolean flags track which inputs are present. The text watchers, the
 * sex dialog and the photo callbacks each set one flag and call checkBtnStatus, which enables the
 * upload button only when all five hold. A card passed in the launch intent switches the screen
 * into edit mode, where every flag starts true. On a successful submit the screen opens
 * ViewIdCardActivity, reports RESULT_OK and closes.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.bm.bestrong.module.bean.IdCard;
import com.bm.bestrong.presenter.SubmitIdCardPresenter;
import com.bm.bestrong.utils.GalleryFinalUtils;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.SubmitIdCardView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.functions.Action1;

public class SubmitIdCardActivity extends BaseActivity<SubmitIdCardView, SubmitIdCardPresenter> implements SubmitIdCardView {

    public final static String EXTRA_CARD = "EXTRA_CARD";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_id_card)
    EditText tvIdCard;
    @Bind(R.id.iv_person)
    ImageView ivPerson;
    @Bind(R.id.ll_person)
    RelativeLayout llPerson;
    @Bind(R.id.iv_emblem)
    ImageView ivEmblem;
    @Bind(R.id.ll_emblem)
    RelativeLayout llEmblem;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Starts the screen with no card extra, so isEdit returns false and all five flags begin
     * false.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SubmitIdCardActivity.class);
    }

    /**
     * Attaches the card as a Serializable extra under EXTRA_CARD; getCard reads it back, and its
     * presence alone makes isEdit true.
     */
    public static Intent getLaunchIntent(Context context, IdCard card) {
        return new Intent(context, SubmitIdCardActivity.class).putExtra(EXTRA_CARD, card);
    }

    /**
     * Each flag covers one required input and checkBtnStatus ANDs all five, so clearing any one
     * again, for example emptying the name, disables upload.
     */
    private boolean nameFilled;
    private boolean sexFilled;
    private boolean cardFilled;
    private boolean facePicked;
    private boolean backPicked;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_submit_id_card;
    }

    /**
     * Set from the camera permission result in init. The pickers read it before opening the
     * camera.
     */
    private boolean hasPermission;

    @Override protected void init(Bundle savedInstanceState) {
        nav.setTitle("身份证");

        // An existing card is being edited, so every field counts as filled
        if (isEdit()) {
            nameFilled = true;
            sexFilled = true;
            cardFilled = true;
            facePicked = true;
            backPicked = true;
        }

        // The text watchers run on every change, including setText calls from renderIdCard, so a
        // rendered card also recomputes nameFilled and cardFilled.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats only zero length as empty, so a name of just spaces
                // still counts as filled.
                nameFilled = !TextUtils.isEmpty(s);
                checkBtnStatus();
            }
        });

        tvIdCard.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                cardFilled = !TextUtils.isEmpty(s);
                checkBtnStatus();
            }
        });

        // The permission result arrives asynchronously. Until it does, hasPermission stays false,
        // and tapping the camera option shows the denial toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission=aBoolean;
            }
        });
    }

    @Override protected SubmitIdCardPresenter createPresenter() {
        return new SubmitIdCardPresenter();
    }

    /**
     * Dispatches on the clicked view's id. The upload button forwards the current inputs to the
     * presenter; each photo row opens a camera-or-album dialog whose result goes to onFaceChosen
     * or onBackChosen.
     */
    @OnClick({ R.id.tv_upload, R.id.ll_person, R.id.ll_emblem }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                // facePath and backPath are set only by a new pick, so in edit mode an image that
                // was not replaced is submitted as null.
                presenter.submit(getText(tvName), getText(tvSex), getText(tvIdCard), facePath, backPath);
                break;
            case R.id.ll_person:
                TakePhotoDialog dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                    @Override
                    public void onTakePhotoClick() {

                        if(!hasPermission){
                            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                        }else {
                            // The camera uses request code 1 and the album 2; both pickers share
                            // the config returned by GalleryFinalUtils.setupFunctionConfig(1).
                            GalleryFinal.openCamera(1, GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    onFaceChosen(resultList);
                                }

                                // A failure leaves facePicked and facePath as they were.
                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onChooseAlbumClick() {

                        // The album route does not consult hasPermission; only the camera route is
                        // gated.
                        GalleryFinal.openGalleryMuti(2, GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int i, List<PhotoInfo> resultList) {
                                onFaceChosen(resultList);

                            }

                            @Override
                            public void onHandlerFailure(int i, String s) {

                            }
                        });
                    }
                });
                dialog.show();
                break;
            case R.id.ll_emblem:
                TakePhotoDialog dialog2 = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                    @Override
                    public void onTakePhotoClick() {
                        // This is the same gate as for the front photo, written as an early return
                        // instead of an else branch.
                        if(!hasPermission){
                            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                            return;
                        }
                        GalleryFinal.openCamera(1, GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                onBackChosen(resultList);
                            }

                            @Override
                            public void onHandlerFailure(int requestCode, String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void onChooseAlbumClick() {
                        GalleryFinal.openGalleryMuti(2, GalleryFinalUtils.setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int i, List<PhotoInfo> resultList) {
                                onBackChosen(resultList);

                            }

                            @Override
                            public void onHandlerFailure(int i, String s) {

                            }
                        });
                    }
                });
                dialog2.show();
                break;
        }
    }

    /**
     * Shows the two items with index 0 preselected; the callback maps index 0 or 1 to the matching
     * label in tvSex.
     */
    @OnClick(R.id.tv_sex) public void chooseSex() {
        new MaterialDialog.Builder(getViewContext()).title("请选择")
                .items("男", "女")
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // sexFilled is set before the switch, so any selection marks the field
                        // filled, even one whose index matches neither case.
                        sexFilled = true;
                        switch (which) {
                            case 0:
                                tvSex.setText("男");
                                break;
                            case 1:
                                tvSex.setText("女");
                                break;
                        }
                        checkBtnStatus();
                        // Returning true accepts the selection in the single-choice list.
                        return true;
                    }
                })
                .positiveText("确定")
                .show();
    }

    /**
     * Returns null when the activity was started through the one-argument getLaunchIntent.
     */
    @Override public IdCard getCard() {
        return (IdCard) getIntent().getSerializableExtra(EXTRA_CARD);
    }

    @Override public boolean isEdit() {
        return getCard() != null;
    }

    /**
     * Fills the form from an existing card. The two setText calls on the EditTexts fire their
     * watchers; tvSex has no watcher, so sexFilled keeps whatever init set. Each photo is loaded
     * through ImageUrl.getPrivate, and only when its key is non-empty.
     */
    @Override public void renderIdCard(IdCard card) {
        tvName.setText(card.idcardName);
        tvIdCard.setText(card.idcardNo);
        tvSex.setText(card.sex);
        if (!TextUtils.isEmpty(card.faceImg)) {
            Glide.with(this).load(ImageUrl.getPrivate(card.faceImg)).into(ivPerson);
        }
        if (!TextUtils.isEmpty(card.backImg)) {
            Glide.with(this).load(ImageUrl.getPrivate(card.backImg)).into(ivEmblem);
        }
    }

    @Override public void submitSuccess() {
        // The dialog cannot be cancelled, so the positive button is the only way out. That button
        // opens ViewIdCardActivity, sets RESULT_OK for the caller and then finishes this screen.
        new MaterialDialog.Builder(getViewContext()).title("上传成功，正在验证中")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(ViewIdCardActivity.getLaunchIntent(getViewContext()));
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

    /**
     * These hold the local file paths of newly picked photos and stay null until the matching
     * picker succeeds.
     */
    private String facePath;
    private String backPath;

    /**
     * Uses only the first photo in the result: it stores the path, makes the preview visible,
     * loads it and rechecks the button. onBackChosen does the same for the back image.
     */
    private void onFaceChosen(List<PhotoInfo> resultList) {
        facePicked = true;
        facePath = resultList.get(0).getPhotoPath();
        ivPerson.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivPerson, facePath);
        checkBtnStatus();
    }

    private void onBackChosen(List<PhotoInfo> resultList) {
        backPicked = true;
        backPath = resultList.get(0).getPhotoPath();
        ivEmblem.setVisibility(View.VISIBLE);
        GlideLoadUtil.loadWithDefault(getViewContext(), ivEmblem, backPath);
        checkBtnStatus();
    }

    /**
     * The first colour marks the enabled state and the second the disabled one. The button is both
     * recoloured and toggled, so its look matches whether it accepts clicks.
     */
    private void checkBtnStatus() {
        if (nameFilled && sexFilled && cardFilled && facePicked && backPicked) {
            tvUpload.setBackgroundColor(0xff89c51c);
            tvUpload.setEnabled(true);
        } else {
            tvUpload.setBackgroundColor(0xff9b9b9b);
            tvUpload.setEnabled(false);
        }
    }
}
