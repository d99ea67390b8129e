/*
 * Shows the current user's referral link as text and as a QR code, and lets the user copy it or
 * share it to WeChat chat, WeChat timeline, QQ or Qzone. init must run first: it builds url,
 * shareTitle and shareDesc, which the QR encoder and every share method read, and it creates the
 * WeChat and QQ API handles. All bound button clicks arrive in onViewClicked, which dispatches by
 * view id. QQ and Qzone outcomes return through onActivityResult to the shared MyIUiListener,
 * which shows a toast for success, failure or cancel.
 */
package com.bm.bestrong.view.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.ThreadManager;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.widget.SquareImageView;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.wxapi.Util;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Description :  我的分享
 */
public class MyShareActivity extends BaseActivity {
  @Bind(R.id.nav) NavBar nav;
  @Bind(R.id.iv_qr_code) SquareImageView ivQrCode;
  @Bind(R.id.tv_copy) TextView tvCopy;
  @Bind(R.id.tv_wechat) TextView tvWechat;
  @Bind(R.id.tv_friend) TextView tvFriend;
  @Bind(R.id.tv_sina) TextView tvSina;
  @Bind(R.id.tv_qq) TextView tvQq;
  @Bind(R.id.tv_qzone) TextView tvQzone;
  @Bind(R.id.tv_share_url) TextView tvShareUrl;

  /**
   * Side length in pixels of the square app-logo thumbnail attached to WeChat messages; the logo
   * is scaled to 150x150 before it is compressed into bytes.
   */
  private static final int THUMB_SIZE = 150;
  private String url;
  private String shareTitle;
  private String shareDesc;

  /**
   * Created and registered in init; weChatShare sends every request through it.
   */
  private IWXAPI api = null;
  /**
   * Created in init; shareToQQ and shareToQZone call it from a posted Runnable.
   */
  private Tencent mTencent;
  //QQ分享回调
  private MyIUiListener mIUiListener = new MyIUiListener();

  /**
   * No extras are needed, because init reads the user id from UserHelper itself.
   */
  public static Intent getLaunchIntent(Context context) {
    return new Intent(context, MyShareActivity.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ac_my_share;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    nav.setTitle("我的分享");
    // The current user's id goes into the recommendUserId query parameter, so the QR code, the
    // copied text and every share point to the same per-user link.
    url = "https://www.share.example/app/share/recommendApp?recommendUserId=" + UserHelper.getUserId();
    tvShareUrl.setText(url);
    shareTitle = "聚动圈-真实约运动平台";
    shareDesc = "超多运动达人都在使用的约运动App";
    // Must follow the assignment of url because Create2DCode encodes that field; 270 dp is
    // converted to pixels so the code is encoded at its displayed size instead of being scaled
    // afterwards.
    ivQrCode.setImageBitmap(Create2DCode(DisplayUtil.dip2px(getViewContext(),270)));
    //注册微信
    api = WXAPIFactory.createWXAPI(getViewContext(), "YOUR_WX_APP_ID");
    // The app is registered with the same id used to create the handle before any sendReq is made.
    api.registerApp("YOUR_WX_APP_ID");
    //注册QQ
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getViewContext());
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  /**
   * Encodes url as a square QR code about mwidth pixels on a side, using UTF-8 and a zero
   * quiet-zone margin so the modules reach the bitmap edges; returns null if encoding throws.
   */
  public Bitmap Create2DCode(int mwidth) {

    Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    hints.put(EncodeHintType.MARGIN, 0);
    //生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放
    BitMatrix matrix = null;
    try {
      // The writer scales modules to fill the requested size, and the result can be larger than
      // requested, which is why the width and height are read back from the matrix below.
      matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, mwidth, mwidth, hints);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (matrix == null) {
      return null;
    }

    //二维矩阵转化成像素信息数组
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // Row-major packing: the pixel at (x, y) sits at index y * width + x. For example, with width
    // 540, (3, 2) lands at 2 * 540 + 3 = 1083.
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (matrix.get(x, y)) {
          // Set modules become opaque black and unset ones opaque white, in the ARGB int form that
          // setPixels expects.
          pixels[y * width + x] = 0xff000000;
        } else {
          pixels[y * width + x] = 0xffffffff;
        }
      }
    }
    // ARGB_8888 matches the 32-bit ARGB ints in pixels; the stride passed to setPixels equals
    // width because the rows are packed with no padding.
    Bitmap mbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    //通过像素数组生成bitmap
    mbitmap.setPixels(pixels, 0, width, 0, 0, width, height);

    return mbitmap;
  }

  @OnClick({ R.id.tv_copy, R.id.tv_wechat, R.id.tv_friend, R.id.tv_sina, R.id.tv_qq, R.id.tv_qzone })
  public void onViewClicked(View view) {
    // The two WeChat buttons differ only in the scene constant: WXSceneSession sends to a chat and
    // WXSceneTimeline posts to the timeline.
    switch (view.getId()) {
      case R.id.tv_copy:
        clipboard();
        break;
      case R.id.tv_wechat:
        weChatShare(SendMessageToWX.Req.WXSceneSession);
        break;
      case R.id.tv_friend:
        weChatShare(SendMessageToWX.Req.WXSceneTimeline);
        break;
      case R.id.tv_sina:
        break;
      case R.id.tv_qq:
        shareToQQ();
        break;
      case R.id.tv_qzone:
        shareToQZone();
        break;
    }
  }

  private void clipboard() {
    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip carries url as plain text; "Label" is only the clip's user-visible description.
    ClipData mClipData = ClipData.newPlainText("Label", url);
    cm.setPrimaryClip(mClipData);
    ToastMgr.show("已复制");
  }

  private String buildTransaction(final String type) {
    // Produces a transaction tag such as "webpage" followed by the current time in milliseconds,
    // or the bare millisecond count when type is null, so each request carries a distinct
    // transaction value.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  private void weChatShare(int targetScene) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = shareTitle;
    msg.description = shareDesc;
    // The full-size logo is recycled once the scaled copy exists, because only the thumbnail's
    // bytes are sent.
    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
    bmp.recycle();
    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("webpage");
    req.message = msg;
    req.scene = targetScene;
    // Hands the request to the WeChat app; no response handling is done in this class.
    api.sendReq(req);
  }

  private void shareToQQ() {
    final Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", shareTitle);
    params.putString("summary", shareDesc);
    params.putString("targetUrl", url);
    params.putString("imageUrl", "http://images.example/res/5m4EczyXG7.png");
    // The SDK call is posted to the handler returned by ThreadManager.getMainHandler instead of
    // running inline.
    ThreadManager.getMainHandler().post(new Runnable() {
      @Override public void run() {
        mTencent.shareToQQ(MyShareActivity.this, params, mIUiListener);
      }
    });
  }

  private void shareToQZone() {
    final Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", shareTitle);
    params.putString("summary", shareDesc);
    params.putString("targetUrl", url);
    // Qzone takes the image as an ArrayList of URLs under the same "imageUrl" key that QQ uses for
    // a single string; here the list holds one URL.
    ArrayList<String> imgUrlList = new ArrayList<>();
    imgUrlList.add("http://images.example/res/5m4EczyXG7.png");
    params.putStringArrayList("imageUrl", imgUrlList);
    ThreadManager.getMainHandler().post(new Runnable() {
      @Override public void run() {
        mTencent.shareToQzone(MyShareActivity.this, params, mIUiListener);
      }
    });
  }

  //QQ分享网络返回回调Listener
  class MyIUiListener implements IUiListener {
    /**
     * Any completion counts as success, and the response object is not inspected.
     */
    @Override
    public void onComplete(Object o) {
      ToastMgr.show("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
      // The SDK's error message is logged before the generic failure toast is shown.
      Log.e("UiError", uiError.errorMessage);
      ToastMgr.show("分享失败");
    }

    @Override public void onCancel() {
      ToastMgr.show("已取消分享");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The superclass handler runs first so the base activity still sees every result before the QQ
    // SDK does.
    super.onActivityResult(requestCode, resultCode, data);
    //腾讯QQ回调这个方法
    Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    // Besides the general forwarding above, this specific request and result code combination is
    // also passed to handleResultData with the same listener.
    if (requestCode == 10100) {
      if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
        Tencent.handleResultData(data, mIUiListener);
      }
    }
  }
}
