/*
 * Shows a swipeable, zoomable preview of one or more image URLs passed in the launch Intent, with
 * a dark background, a transparent nav bar titled by page and a menu that saves the current image
 * to external storage. The launch helpers put the URL list and the start index into extras, and
 * getData and getInitPosition read them back for the base class. init sets the title from those
 * extras and wires the menu icon to a bottom dialog, and onPageChanged keeps the title in step
 * with the visible page.
 */
package com.bm.bestrong.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.BottomMenuDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;
import com.calmeto.views.zoom.BaseMultiZoomImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseMultiZoomImageActivity {
    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    public static final String EXTRA_INIT_POSITION = "EXTRA_INIT_POSITION";

    public static final String VIEW_USER_AVATAR = "VIEW_USER_AVATAR";//是否是查看用户头像

    /**
     * The cast needs a List implementation that is Serializable, such as ArrayList, because
     * getData reads the list back with getSerializableExtra.
     */
    public static Intent getLaunchIntent(Context ctx, List<String> imageUrl, int position) {
        Intent i = new Intent(ctx, ImagePreviewActivity.class);
        i.putExtra(EXTRA_IMAGES, (Serializable) imageUrl);
        i.putExtra(EXTRA_INIT_POSITION, position);
        return i;
    }

    public static Intent getLaunchIntent(Context ctx, String imageUrl) {
        List<String> images = new ArrayList<>();
        images.add(imageUrl);
        return getLaunchIntent(ctx, images, 0);
    }

    /**
     * Works like the single-URL launch but also flags the avatar view, which replaces the page
     * counter title with a fixed avatar title.
     */
    public static Intent getLaunchIntent(Context ctx, String imageUrl, boolean isViewUserAvatar) {
        Intent i = new Intent(ctx, ImagePreviewActivity.class);
        i.putExtra(VIEW_USER_AVATAR, isViewUserAvatar);
        List<String> images = new ArrayList<>();
        images.add(imageUrl);
        i.putExtra(EXTRA_IMAGES, (Serializable) images);
        i.putExtra(EXTRA_INIT_POSITION, 0);
        return i;
    }

    @Bind(R.id.nav)
    NavBar nav;

    private BottomMenuDialog dialog;
    private boolean isViewUserAvatar = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_image_preview;
    }

    @Override
    protected boolean showIndicators() {
        return false;
    }

    @Override
    protected View getIndicator() {
        return null;
    }

    @Override
    protected ViewGroup getIndicatorContainer() {
        return null;
    }

    @Override
    protected List<String> getData() {
        return (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGES);
    }

    @Override
    protected int getInitPosition() {
        return getIntent().getIntExtra(EXTRA_INIT_POSITION, 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        parent.setBackgroundColor(0xff282828);

        nav.setTransparent();

        isViewUserAvatar = getIntent().getBooleanExtra(VIEW_USER_AVATAR, false);
        if(!isViewUserAvatar){
            // Titles are 1-based: start position 0 of 5 images shows "1/5".
            nav.setTitle((getInitPosition() + 1) + "/" + getCount());
        }else {
            nav.setTitle("头像");
        }

        nav.setRightIcon(R.mipmap.icon_recommend_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned a few lines below, and the listener reads it only on a click,
                // after init has finished.
                dialog.show();
            }
        });
        dialog = new BottomMenuDialog(this);
        List<String> menus = new ArrayList<>();
        menus.add("保存到手机");
        dialog.setMenu(menus);
        dialog.setCallback(new BottomMenuDialog.Callback() {
            @Override
            public void onMenuClick(int position) {
                // The menu has one entry, so any position saves the image currently shown.
                saveImageToSdCard(getCurrentBitmap());
            }
        });
    }

    @Override
    protected void onPageChanged(int current, int total) {
        nav.setTitle((current + 1) + "/" + total);
    }

    private void saveImageToSdCard(Bitmap bitmap) {
        // Saves into a bestrong folder at the external storage root, as a JPEG at quality 100
        // named by the current time in milliseconds.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "bestrong";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片保存失败");
            // Returning here skips the success toast, and the finally block still closes the
            // stream.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        showToast("图片已保存至" + storePath + "文件夹下");
    }
}
