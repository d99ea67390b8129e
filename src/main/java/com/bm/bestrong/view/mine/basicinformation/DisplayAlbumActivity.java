/*
 * Shows the user's album photos in a pull-to-refresh grid, lets the user add photos up to a total
 * of nine, and offers an edit mode for choosing photos to delete. The refresh layout drives
 * paging: a manual pull asks the presenter to reload, and scrolling to the end asks for the next
 * page. The presenter answers through renderAlbums, the empty-hint methods and onAllPageLoaded.
 * currentCount follows every rendered page, so add() can block a tenth photo and size the album
 * picker. The edit flag keeps the adapter, the bottom bars and the back button in step.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DisplayAlbumAdapter;
import com.bm.bestrong.module.bean.Photo;
import com.bm.bestrong.presenter.DisplayAlbumPresenter;
import com.bm.bestrong.view.interfaces.DisplayAlbumView;
import com.bm.bestrong.widget.ConfirmDialog;
import com.bm.bestrong.widget.TakePhotoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DisplayAlbumActivity extends BaseActivity<DisplayAlbumView, DisplayAlbumPresenter> implements DisplayAlbumView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<GridView> ptr;

    private DisplayAlbumAdapter adapter;
    private TakePhotoDialog dialog;

    /**
     * True while the grid is in selection mode; only toggleEditStatus changes it, and it updates
     * the adapter and bars at the same time.
     */
    private boolean edit = false;
    private ConfirmDialog confirmDialog;
    private boolean hasPermission;
    /**
     * Number of photos rendered across all loaded pages; the nine-photo cap is checked against it.
     */
    private int currentCount = 0;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, DisplayAlbumActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_display_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("展示相册");
        nav.setRightIcon(R.mipmap.icon_display_album_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditStatus();
            }
        });
        nav.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new DisplayAlbumAdapter(getViewContext());
        // The refresh layout wraps a GridView, which receives the adapter.
        ptr.getPtrView().setAdapter(adapter);
        // From here on, pulls and scrolling call onRefreshing and onLoading below.
        ptr.setRefreshLoadCallback(this);
        RxPermissions permissions = new RxPermissions(this);
        // Asked once on entry; hasPermission stays false until the answer arrives, and the camera
        // option reads it at tap time.
        permissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasPermission = aBoolean;
            }
        });
    }

    @Override
    protected DisplayAlbumPresenter createPresenter() {
        return new DisplayAlbumPresenter();
    }

    /**
     * Example: a reload with 6 photos sets currentCount to 6, and a further page of 2 raises it to
     * 8, which leaves room for one more photo.
     */
    @Override
    public void renderAlbums(boolean reload, List<Photo> albums) {
        // Reset when the grid is replaced, added to when a further page is appended.
        if (reload) {
            currentCount = albums.size();
            adapter.replaceAll(albums);
        } else {
            currentCount += albums.size();
            adapter.addAll(albums);
        }
    }

    @Override
    public void clearSelectIndex() {
        adapter.clearIndex();
    }

    @OnClick(R.id.tv_upload)
    public void add() {
        // At nine photos no dialog is shown; below that, the reused dialog opens.
        if (currentCount == 9) {
            ToastMgr.show("最多上传9张照片");
        } else {
            if (dialog == null) {
                dialog = new TakePhotoDialog(getViewContext(), new TakePhotoDialog.onDialogClick() {
                    @Override
                    public void onTakePhotoClick() {
                        if (!hasPermission) {
                            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
                        } else {
                            // The camera returns a single photo, which fits because add() only
                            // opens the dialog while the count is below nine.
                            GalleryFinal.openCamera(1, setupFunctionConfig(1), new GalleryFinal.OnHandlerResultCallback() {
                                @Override
                                public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    onAvatarChosen(resultList);
                                }

                                @Override
                                public void onHandlerFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onChooseAlbumClick() {
                        // The limit is read when the option is tapped, not when the dialog was
                        // built, so it reflects pages rendered since then; with 7 photos shown, at
                        // most 2 can be picked.
                        GalleryFinal.openGalleryMuti(2, setupFunctionConfig(9 - currentCount), new GalleryFinal.OnHandlerResultCallback() {
                            @Override
                            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                                // All picked paths are sent in one upload.
                                onAvatarChosen(resultList);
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

    }

    @OnClick(R.id.ll_delete)
    public void delete() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getViewContext(), new ConfirmDialog.OnDialogClick() {
                @Override
                public void onConfirmClick() {
                    // The selection is read when the user confirms, so it includes changes made
                    // after the dialog was first built.
                    presenter.deletePhotos(adapter.getSelectedIds());
                }
            });
        }
        confirmDialog.show();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; a second press closes the screen.
        if (edit) {
            toggleEditStatus();
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more calls; a manual refresh turns loading back on in onRefreshing.
        ptr.disableLoading();
    }

    @Override
    public void showEmptyHint() {
        tvEmpty.setVisibility(View.VISIBLE);
        // Clearing the adapter keeps old photos from showing beside the hint.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Passing false asks for the next page rather than a reload.
        presenter.getPhotos(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Refreshes started automatically do nothing here; a user pull turns load-more back on and
        // reloads the album.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getPhotos(true);
        }
    }

    /**
     * Unlike the avatar picker, this config applies no editing or cropping, so photos are uploaded
     * as picked; maxSize caps how many the album lets the user select.
     */
    public static FunctionConfig setupFunctionConfig(int maxSize) {
        return new FunctionConfig.Builder()
                .setEnableCamera(false)//设置开启拍照功能
                .setEnableEdit(false)//设置开启编辑功能
                .setEnablePreview(false)//设置开启预览功能
                .setEnableRotate(false)//设置开启旋转功能
                .setEnableCrop(false)//设置开启裁剪功能
                .setCropSquare(false)//设置裁剪为正方形
                .setMutiSelectMaxSize(maxSize)//设置选择的最大数
                .build();
    }

    /**
     * Flips the flag, tells the adapter the new mode, and shows exactly one of the delete bar and
     * the upload button.
     */
    private void toggleEditStatus() {
        edit = !edit;
        adapter.setEdit(edit);
        if (edit) {
            llDelete.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.GONE);
        } else {
            llDelete.setVisibility(View.GONE);
            tvUpload.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Collects the file paths in the order the picker returned them and hands the whole list to
     * the presenter.
     */
    private void onAvatarChosen(List<PhotoInfo> info) {
        List<String> path = new ArrayList<>();
        for (PhotoInfo pi : info) {
            path.add(pi.getPhotoPath());
        }
        presenter.upload(path);
    }
}
