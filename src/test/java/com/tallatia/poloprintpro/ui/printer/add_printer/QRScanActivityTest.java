/*
 * Launches QRScanActivity alone, feeds the camera stub one frame holding a QR code, and expects
 * the activity to finish with the code's text.
 */
package com.tallatia.poloprintpro.ui.printer.add_printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.camera.CameraManager;
import com.tallatia.poloprintpro.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QRScanActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void qrCodeInCameraFrameFinishesWithItsText() throws Exception {
        QRScanActivity scan = (QRScanActivity) host.launch(QRScanActivity.class);
        BitMatrix code = new QRCodeWriter().encode("SN123456", BarcodeFormat.QR_CODE, 400, 400);
        // Pixels are row-major: index i is x = i % 400, y = i / 400, so i = 401 is (1, 1).
        int[] pixels = new int[400 * 400];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
        }
        CameraManager.deliverFrame(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
        // 200 ms of host time lets the frame be decoded and the activity finish; the text must
        // come back as RESULT_OK with the extra SCAN_RESULT.
        host.run(Duration.ofMillis(200));
        assertTrue(scan.isDestroyed());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SN123456", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
