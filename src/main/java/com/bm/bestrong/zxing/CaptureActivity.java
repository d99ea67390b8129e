/*
 * QR scanning screen. Camera preview runs while the activity is resumed and stops when it pauses.
 * Each frame's luminance goes to a zxing QRCodeReader; the first frame that decodes stops the
 * preview and sends the text to CapturePresenter.findByQrCode. The presenter answers through
 * obtainQrUser, which opens that user's page when a user is found and always closes the scanner.
 */
package com.bm.bestrong.zxing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.QrUser;
import com.bm.bestrong.presenter.CapturePresenter;
import com.bm.bestrong.view.interfaces.CaptureView;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR scan screen: decodes the camera's preview frames with zxing until a code is read, then opens the
 * page of the user the code belongs to (CapturePresenter.findByQrCode).
 */
public class CaptureActivity extends AppBaseActivity<CaptureView, CapturePresenter> implements CaptureView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    private final CameraManager camera = new CameraManager();
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Frames that hold no readable code throw ReaderException and are skipped, so scanning
     * continues until one frame decodes.
     */
    private final CameraManager.PreviewCallback decoder = new CameraManager.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, int width, int height) {
            try {
                String code = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
                // The preview stops before the lookup, so later frames cannot start a second
                // search.
                camera.stopPreview();
                getPresenter().findByQrCode(code);
            } catch (ReaderException e) {
                // no code in this frame: wait for the next one
            } finally {
                // The reader is reset after every frame, successful or not, so no state carries
                // over into the next decode.
                reader.reset();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_capture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("扫一扫");
        tvHint.setText("将二维码放入框内，即可自动扫描");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts again on every resume, so coming back from another screen rescans.
        camera.startPreview(decoder);
    }

    @Override
    protected void onPause() {
        // The preview stops before the superclass pauses the activity.
        camera.stopPreview();
        super.onPause();
    }

    @Override
    protected CapturePresenter createPresenter() {
        return new CapturePresenter();
    }

    @Override
    public void obtainQrUser(QrUser user) {
        if (user != null) {
            // The user id is turned into a string for the launcher.
            startActivity(PersonalDetailActivity.getLauncher(getViewContext(), user.userId + ""));
        }
        // The screen closes whether or not a user was found.
        finish();
    }
}
