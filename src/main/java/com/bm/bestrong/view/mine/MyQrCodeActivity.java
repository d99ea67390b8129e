/*
 * Shows the signed-in user's avatar, nickname, coach badge, profile and a QR code built from the
 * user's qrcode text. init reads each value from UserHelper.getUser() and fills the bound views.
 * Create2DCode encodes the text with ZXing into a square black-on-white bitmap. The screen has no
 * presenter.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.widget.SquareImageView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.DisplayUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class MyQrCodeActivity extends BaseActivity {
    public static Intent getLaunchIntent(Context context){
        return new Intent(context,MyQrCodeActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_induce)
    TextView tvInduce;
    @Bind(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @Bind(R.id.iv_qr_code)
    SquareImageView ivQrCode;
    @Bind(R.id.iv_is_coach)
    ImageView ivIsCoach;

    /**
     * Binds the annotated fields to this activity's views after the base class has run its own
     * onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_qr_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nav.setTitle("我的二维码");
        GlideLoadUtil.loadWithDefaultCircle(getViewContext(),ivHead, ImageUrl.getPublicSpaceCompleteUrl(UserHelper.getUser().getAvatar()));
        tvName.setText(UserHelper.getUser().getNickName());
        // The badge is visible only when getIsCoach() is the string "1".
        ivIsCoach.setVisibility(UserHelper.getUser().getIsCoach().equals("1")?View.VISIBLE:View.GONE);
        tvInduce.setText("个人简介： "+UserHelper.getUser().getProfile());
        // The QR code side length is 275 converted by DisplayUtil.dip2px.
        ivQrCode.setImageBitmap(Create2DCode(DisplayUtil.dip2px(getViewContext(),275),UserHelper.getUser().getQrcode()));

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 生成二维码
     * @param mwidth	二维码边长
     * @param qr_url	二维码内容
     * @return 二维码图片，编码失败时为 null
     */
    public Bitmap Create2DCode(int mwidth, String qr_url) {
        Bitmap BitMap = null;
        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 asks ZXing for no quiet zone around the code, and the UTF-8 hint lets
        // non-ASCII text be encoded.
        hints.put(EncodeHintType.MARGIN, 0);
        Log.e("Tag", qr_url);
        BitMatrix matrix = null;
        try {
            matrix = new MultiFormatWriter().encode(qr_url,
                    BarcodeFormat.QR_CODE, mwidth, mwidth,hints);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Encoding failures are only printed, so callers get null and must handle it.
        if (matrix == null) {
            return null;
        }
        // The size is read from the matrix rather than taken as mwidth.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row by row: for a width of 3, module (x=1, y=2) goes to
                    // index 2*3+1 = 7. Set modules become opaque black and the others opaque
                    // white.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        // 生成二维图片
        BitMap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // setPixels copies the whole array with a stride of width, covering the bitmap from its
        // top-left corner.
        BitMap.setPixels(pixels, 0, width, 0, 0, width, height);

        return BitMap;
    }
}
