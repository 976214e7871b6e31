/*
 * Sets up the library's capture screen to decode only QR code formats, with beep, vibration,
 * vertical-code and inverted-luminance support, a framing rectangle at 0.8 ratio and automatic
 * front light. The layout and torch view ids are supplied through the overridden getters.
 */
package com.tallatia.poloprintpro.ui.printer.add_printer;

import android.os.Bundle;
import android.view.View;

import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.camera.FrontLightMode;
import com.tallatia.poloprintpro.R;
import com.tallatia.poloprintpro.databinding.ActivityQrScanBinding;

public class QRScanActivity extends CaptureActivity{
    private ActivityQrScanBinding mbinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = ActivityQrScanBinding.inflate(getLayoutInflater());
        // tooDarkLux at 45 and brightEnoughLux at 100 are the light-level thresholds that AUTO
        // front-light mode works with.
        getCaptureHelper()
                .playBeep(true)
                .vibrate(true)
                .supportVerticalCode(true)
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .framingRectRatio(0.8f)
                .frontLightMode(FrontLightMode.AUTO)
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                .supportLuminanceInvert(true);
    }

    public void onClick(View view) {
        // Only the view with id iv_back is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public int getIvTorchId() {
        return R.id.ivTorch;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_scan;
    }
}
