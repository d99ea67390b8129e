/*
 * A dialog that shows a share link built from the current user id, together with a QR code of that
 * link drawn with ZXing. Its copy and share buttons forward clicks to a caller-set listener. Views
 * are looked up and wired in onCreate, the window is sized to 80% of the screen width, and
 * setShareNum fills in a count text afterwards.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.UserHelper;
import com.calmeto.utils.DisplayUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class StartRoadShareDialog extends Dialog {
    private StartRoadShareDialogListener shareDialogListener;
    /**
     * Kept for reading display metrics in onCreate.
     */
    private Context context;

    private TextView tv_cancel;
    private TextView shareUrlView;
    private TextView copyView;
    private TextView shareNumView;
    private TextView wechatView;
    private TextView friendCircleView;
    private TextView sinaView;
    private TextView qqView;
    private TextView qzoneView;
    private ImageView ivQrCode;
    public StartRoadShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_start_road_share_dialog);

         // These fields are assigned only here, so setShareNum must not be called before the
         // dialog has been created, for example by show().
         tv_cancel = (TextView) findViewById(R.id.tv_cancel);
         ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
         shareUrlView = (TextView) findViewById(R.id.tv_share_url);
         copyView = (TextView) findViewById(R.id.tv_copy);
         shareNumView = (TextView) findViewById(R.id.tv_share_num);
         wechatView = (TextView) findViewById(R.id.tv_wechat);
         friendCircleView = (TextView) findViewById(R.id.tv_friend_circle);
         sinaView = (TextView) findViewById(R.id.tv_sina);
         qqView = (TextView) findViewById(R.id.tv_qq);
         qzoneView = (TextView) findViewById(R.id.tv_qzone);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用

        // Example: a 1080 px wide screen gives a dialog 864 px wide. Only the width is changed;
        // the other window attributes keep their current values.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The link is built once per onCreate from the user id held at that moment.
        String shareUrl = "https://www.app.example/xqyd-app/share/shareTwo?recommendUserId="+UserHelper.getUserId();
        // 文本框设置分享链接
        shareUrlView.setText(shareUrl);
        // 设置二维码
        ivQrCode.setImageBitmap(Create2DCode(DisplayUtil.dip2px(getContext(),120),shareUrl));

        // 复制分享链接
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onCopyClick();
                }
            }
        });
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onWechatShareClick();
                }
            }
        });
        friendCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onfriendCircleShareClick();
                }
            }
        });
        sinaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onSinaShareClick();
                }
            }
        });
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onQqShareClick();
                }
            }
        });
        qzoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareDialogListener != null) {
                    shareDialogListener.onQzoneShareClick();
                }
            }
        });

    }

    // 生成二维码
    private Bitmap Create2DCode(int mWidth, String url) {
        // Encodes with UTF-8 and no quiet zone, so the code fills the whole bitmap. Returns null
        // when encode throws.
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = null;
        try {
            matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, mWidth, mWidth, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (matrix == null) return null;
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major fill: index y × width + x, opaque black for set modules and opaque white
        // otherwise.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
    // 分享对话框点击事件
    public interface StartRoadShareDialogListener {
        void onCopyClick();// 点击复制
        void onWechatShareClick();// 点击微信分享
        void onfriendCircleShareClick();// 点击朋友圈分享
        void onSinaShareClick();// 点击新浪微博
        void onQqShareClick();// 点击QQ分享
        void onQzoneShareClick();// 点击QQ空间分享
    }

    // 设置分享dialog点击事件
    public void setStartRoadShareDialogListener(StartRoadShareDialogListener listener) {
        shareDialogListener = listener;
    }

    // 设置分享赚取奖励次数
    public void setShareNum(String num) {
        // Puts num inside a fixed sentence. It needs shareNumView, which onCreate assigns.
        shareNumView.setText("通过分享成功获利" + num + "次");
    }
}
