/*
 * Collects an appeal for one date: a written reason, with a live character count, and up to nine
 * photos taken with the camera or picked from the gallery. On submit, if photos are chosen, the
 * presenter first fetches a storage token. obtainStsToken then uploads the files, and the upload
 * result comes back over the RxBus into buildRequestData. With no photos, buildRequestData is
 * called at once with no images. pushApply reports back through onApplySuccess or onApplyFail. In
 * the grid's data a null entry is the "add photo" tile, kept last while fewer than nine photos are
 * chosen.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AddImageAdapter;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UploadResultBean;
import com.bm.bestrong.presenter.DisagreeAppointPresenter;
import com.bm.bestrong.utils.GalleryFinalUtils;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.DisagreeAppointView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 异议申诉表单
 */
public class DisagreeAppointActivity extends BaseActivity<DisagreeAppointView, DisagreeAppointPresenter>
        implements DisagreeAppointView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_font)
    TextView tvFont;
    @Bind(R.id.gv_album)
    NoScrollingGridView gvAlbum;
    private AddImageAdapter addImageAdapter;
    private TakePhotoDialog dialog;
    @Bind(R.id.iv_add_image)
    ImageView ivAddImage;
    /**
     * Set to true once the token arrives and again when the request is sent; cleared on success,
     * on failure and when the reason is empty. Submit taps are ignored while it is true.
     */
    private boolean isPublishing = false;
    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";
    private boolean hasPermission;

    public static Intent getLaunchIntent(Context context, long dateId) {
        return new Intent(context, DisagreeAppointActivity.class)
                .putExtra(EXTRA_DATE_ID, dateId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_disagree_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNavBar();
        initImage();
        initRxBus();

        // The permission result arrives asynchronously. Until it does, hasPermission stays false
        // and taking a photo only shows the toast.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                DisagreeAppointActivity.this.hasPermission = aBoolean;
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 37 typed characters show as "37/100"; the count is only displayed
                // and no limit is enforced here.
                tvFont.setText(String.valueOf(s.length() + "/100"));
            }
        });
    }

    private void initNavBar() {
        nav.setTitle("申诉");
        nav.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPublishing) {
                    // The null tile is not counted, so this checks for real photos; with any, a
                    // token is needed before uploading.
                    if (getChooseFiles().size() > 0) {
                        showLoading();
                        presenter.getStsToken();
                    } else {
                        buildRequestData(null);
                    }
                }
            }
        });
        // Back is replaced by a cancel text that closes the form and discards its input.
        nav.hideBack();
        nav.showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initImage() {
        addImageAdapter = new AddImageAdapter(getViewContext());
        addImageAdapter.setIconAddPhoteRes(R.mipmap.icon_appoint_disagree_upload);
        // The grid starts with only the null add tile, and tapping a null item opens the photo
        // dialog.
        addImageAdapter.getData().add(null);
        gvAlbum.setAdapter(addImageAdapter);
        addImageAdapter.setOnDeleteClickListener(new AddImageAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // With nine photos there is no null tile, and deleting one leaves eight entries,
                // so the tile is appended; with fewer, the tile is already in the list.
                addImageAdapter.remove(position);
                // restore the add slot only if it is not already present
                if (addImageAdapter.getData().size() == 8 && !addImageAdapter.getData().contains(null)) {
                    addImageAdapter.add(null);
                }
                addImageAdapter.notifyDataSetChanged();
            }
        });
        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (addImageAdapter.getItem(position) == null) {
                    showDialog();
                }
            }
        });
    }

    /**
     * For example, three photos plus the tile, with five more picked, become eight photos; that is
     * under nine, so the tile is added back. With six picked there are nine photos and no tile.
     */
    private void addSelectImage(List<PhotoInfo> img) {
        removeEmpty();
        addImageAdapter.getData().addAll(img);
        if (addImageAdapter.getData().size() < 9) {
            addImageAdapter.getData().add(null);
        }
        addImageAdapter.notifyDataSetChanged();
    }

    /**
     * Takes out the null tile so new photos land after the existing ones and the tile can be
     * re-added last.
     */
    private void removeEmpty() {
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) == null) {
                addImageAdapter.getData().remove(i);
            }
        }
    }

    /**
     * The paths collected here are both the upload list and the check that decides whether
     * submitting needs a token.
     */
    private List<String> getChooseFiles() {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) != null) {
                files.add(addImageAdapter.getData().get(i).getPhotoPath());
            }
        }
        return files;
    }

    /**
     * Each upload result on the bus hides the loading view and passes the returned image addresses
     * into the request.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(UploadResultBean.class)
                .compose(this.<UploadResultBean>bind())
                .subscribe(new RxBusSubscriber<UploadResultBean>() {
                    @Override
                    public void receive(UploadResultBean data) {
                        Log.e("Tag", data.results.size() + "");
                        hideLoading();
                        buildRequestData(data);
                    }
                });
    }

    @OnClick({R.id.iv_add_image})
    public void onViewClicked() {
        showDialog();
    }

    @Override
    protected DisagreeAppointPresenter createPresenter() {
        return new DisagreeAppointPresenter();
    }

    @Override
    public long getDateId() {
        // Returns 0 when the intent carries no id.
        return getIntent().getLongExtra(EXTRA_DATE_ID, 0);
    }

    @Override
    public void onApplySuccess() {
        // Opens the result screen for the same date and closes this form, so back does not return
        // to the submitted form.
        isPublishing = false;
        startActivity(ApplyDisagreeResultActivity.getLaunchIntent(this, getDateId()));
        finish();
    }

    @Override
    public void onApplyFail() {
        ToastMgr.show("提交失败，请重试...");
        isPublishing = false;
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // Set before the upload starts, so taps during the upload do not start another submission.
        isPublishing = true;
        UserHelper.saveStsToken(data);
        showLoading();
        UploadUtils.uploadFiles(getChooseFiles(), getViewContext());
    }

    private void showDialog() {
        dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
            @Override
            public void onTakePhotoClick() {
                if (!hasPermission) {
                    showToast("相机权限被禁止获取,"+"请前往设置-应用-权限进行设置");
                } else {
                    // The cap counts the null tile as an entry: starting from just the tile it is
                    // 9 - 1 + 1 = 9, and with three photos plus the tile it is 9 - 4 + 1 = 6,
                    // keeping the total at nine.
                    GalleryFinal.openCamera(
                            1,
                            GalleryFinalUtils.setupFunctionConfig(9 - addImageAdapter.getData().size() + 1),
                            new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    // The first successful pick swaps the large add image for the
                                    // grid; later picks skip this swap.
                                    if (ivAddImage.getVisibility() == View.VISIBLE) {
                                        ivAddImage.setVisibility(View.GONE);
                                        gvAlbum.setVisibility(View.VISIBLE);
                                    }
                                    addSelectImage(resultList);
                                }

                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {
                                }
                            });
                }
            }

            @Override
            public void onChooseAlbumClick() {
                // The gallery uses the same cap as the camera, so multiple selection cannot go
                // past nine photos.
                GalleryFinal.openGalleryMuti(
                        2,
                        GalleryFinalUtils.setupFunctionConfig(9 - addImageAdapter.getData().size() + 1),
                        new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                if (ivAddImage.getVisibility() == View.VISIBLE) {
                                    ivAddImage.setVisibility(View.GONE);
                                    gvAlbum.setVisibility(View.VISIBLE);
                                }
                                addSelectImage(resultList);
                            }

                            @Override
                            public void onHandlerFailure(int requestCode, String errorMsg) {
                            }
                        });
            }
        });
        dialog.show();
        dialog.setDialogTakePhotoText("拍摄");
    }

    private void buildRequestData(UploadResultBean results) {

        // With an empty reason nothing is sent, and isPublishing is cleared.
        if (TextUtils.isEmpty(etDesc.getText())) {
            ToastMgr.show("请填写申诉原因");
            isPublishing = false;
        } else {
            // The addresses are joined with commas: ["a"] gives "a", ["a","b","c"] gives "a,b,c",
            // and no result or a null list gives an empty string.
            StringBuffer imagesBuffer = new StringBuffer("");
            if (results != null) {
                List<String> images = results.results;
                if (images != null) {
                    int size = images.size();
                    if (size == 1) {
                        imagesBuffer.append(images.get(0));
                    } else if (size > 1) {
                        for (int i = 0; i < size; i++) {
                            if (i != size - 1)
                                imagesBuffer.append(images.get(i) + ",");
                            else
                                imagesBuffer.append(images.get(i));
                        }
                    }
                }
            }
            // Set before the request is sent and cleared only by onApplySuccess or onApplyFail.
            isPublishing = true;
            presenter.pushApply(getDateId(), etDesc.getText().toString(), imagesBuffer.toString());
        }
    }

}
