/*
 * Collects feedback text and up to nine photos, then submits them through the presenter. The
 * grid's data list holds PhotoInfo entries plus one null that works as the add cell: tapping it
 * opens a dialog to take a photo or pick from the album. If photos are chosen, submitting first
 * asks the presenter for an STS token, and its arrival in obtainStsToken stores the token and
 * passes the photo paths to presenter.compress. Without photos, submitting calls
 * presenter.feedback(null) directly. onSuccess then toasts and closes the screen.
 */
package com.bm.bestrong.view.mine.setting;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AddImageAdapter;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.presenter.FeedBackPresenter;
import com.bm.bestrong.utils.GalleryFinalUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.FeedBackView;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.NoScrollingGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FeedBackActivity extends BaseActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_suggestion)
    EditText etSuggestion;
    @Bind(R.id.gv_album)
    NoScrollingGridView gvAlbum;
    @Bind(R.id.tv_submit)
    LinearLayout tvSubmit;

    private AddImageAdapter addImageAdapter;
    private TakePhotoDialog dialog;
    /**
     * Set by the permission callback and read only when the user chooses to take a photo.
     */
    private boolean hasPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_feed_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("意见反馈");

        addImageAdapter = new AddImageAdapter(getViewContext());
        // The grid starts with only the null placeholder, so it first shows a single add cell.
        addImageAdapter.getData().add(null);
        gvAlbum.setAdapter(addImageAdapter);
        addImageAdapter.setOnDeleteClickListener(new AddImageAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                // Example: with nine photos and no placeholder, deleting one leaves eight entries
                // without a null, so the placeholder is added back; with eight photos plus a
                // placeholder, deleting one leaves the null in place.
                addImageAdapter.remove(pos);
                // restore the "add" placeholder only if it is not already there
                if (addImageAdapter.getData().size() == 8 && !addImageAdapter.getData().contains(null)) {
                    addImageAdapter.add(null);
                }
                addImageAdapter.notifyDataSetChanged();
            }
        });

        RxPermissions permissions = new RxPermissions(this);
        // Asked once when the screen opens. hasPermission stays false until the result arrives,
        // and it gates taking a photo.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });

        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the null add cell opens the dialog; taps on photo cells do nothing here.
                if (addImageAdapter.getItem(position) == null) {
                    dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                        @Override
                        public void onTakePhotoClick() {
                            if (!hasPermission) {
                                showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                                return;
                            }
                            // Data size counts the placeholder, which the +1 cancels. Example:
                            // three photos plus the placeholder give size 4, so 9 - 4 + 1 = 6 more
                            // photos are allowed.
                            int maxsize = 9 - addImageAdapter.getData().size() + 1;
                            GalleryFinal.openCamera(1, GalleryFinalUtils.setupFunctionConfig(maxsize), new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    addSelectImage(resultList);
                                }

                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }

                        @Override
                        public void onChooseAlbumClick() {
                            // Uses the same limit as the camera path, so an album pick cannot push
                            // the grid past nine photos.
                            int maxsize = 9 - addImageAdapter.getData().size() + 1;
                            GalleryFinal.openGalleryMuti(2, GalleryFinalUtils.setupFunctionConfig(maxsize), new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    addSelectImage(resultList);
                                }

                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Example: six photos plus three new ones make nine entries, so no placeholder is added back
     * and the grid has no add cell until a photo is deleted.
     */
    private void addSelectImage(List<PhotoInfo> img) {
        // The placeholder is removed first so that new photos are added before the placeholder is
        // put back at the end.
        removeEmpty();
        addImageAdapter.getData().addAll(img);
        if (addImageAdapter.getData().size() < 9) {
            addImageAdapter.getData().add(null);
        }
        addImageAdapter.notifyDataSetChanged();
    }

    private void removeEmpty() {
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) == null) {
                addImageAdapter.getData().remove(i);
            }
        }
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {

        // TextUtils.isEmpty is true for both null and an empty string, and in either case nothing
        // is sent.
        if (TextUtils.isEmpty(getContent())) {
            ToastMgr.show("请输入意见或反馈");
            return;
        }

        // getChooseFiles skips the null placeholder, so a grid showing only the add cell goes
        // straight to feedback without a token.
        if (getChooseFiles().size() > 0) {
            presenter.getStsToken();
        } else {
            presenter.feedback(null);
        }
    }

    @Override
    public void obtainStsToken(StsTokenBean data) {
        // This is the second step of a photo submission, reached after onViewClicked asks for a
        // token. The token is saved before compression of the chosen paths begins.
        UserHelper.saveStsToken(data);
        presenter.compress(getChooseFiles());
    }

    @Override
    public String getContent() {
        // Implements the view contract, so the presenter can read the current text as well as
        // onViewClicked.
        return getText(etSuggestion);
    }

    @Override
    public void onSuccess() {
        showToastMessage("提交成功");
        finish();
    }

    /**
     * Returns paths in grid order, leaving out the null placeholder; an empty list means no photos
     * were chosen.
     */
    private List<String> getChooseFiles() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < addImageAdapter.getData().size(); i++) {
            if (addImageAdapter.getData().get(i) != null) {
                images.add(addImageAdapter.getData().get(i).getPhotoPath());
            }
        }
        return images;
    }

}
