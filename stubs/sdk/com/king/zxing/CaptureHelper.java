/*
 * Decodes camera frames for a scan screen: onResume opens the camera with this helper as its frame
 * callback and onPause closes it, so the torch button and onPause need onResume to have run first.
 * Each frame is cropped to a centred square of side min(width, height) times framingRectRatio. For
 * example, 640x480 at ratio 0.8 gives side 384 at (128, 48). A frame that is not read is tried
 * once more with inverted luminance when that option is set.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for zxing-lite 1.x's CaptureHelper (stubs/; the library is not on Maven Central). While
 * its activity is resumed it takes the camera's frames (camera.CameraManager), decodes the
 * framing square in their middle with zxing core, and on the first code read finishes the
 * activity with RESULT_OK and the text in the extra "SCAN_RESULT". The beep, the vibration, the
 * torch's light-sensor mode and vertical codes (QR codes read in any orientation) need a device
 * or other formats: those settings are only kept.
 */
public class CaptureHelper implements CameraManager.FrameCallback {
    private static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private CameraManager camera;
    private boolean playBeep;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private Collection<BarcodeFormat> decodeFormats;
    private float framingRectRatio = 1f;
    private FrontLightMode frontLightMode;
    private float tooDarkLux;
    private float brightEnoughLux;
    private boolean supportLuminanceInvert;

    public CaptureHelper(Activity activity, View ivTorch) {
        this.activity = activity;
        ivTorch.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            camera.setTorch(v.isSelected());
        });
    }

    public void onResume() {
        camera = CameraManager.open(this);
    }

    public void onPause() {
        camera.close();
    }

    @Override
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        int side = (int) (Math.min(width, height) * framingRectRatio);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels)
                .crop((width - side) / 2, (height - side) / 2, side, side);
        Result result = decode(source);
        if (result == null && supportLuminanceInvert) {
            result = decode(source.invert());
        }
        if (result != null) {
            camera.close();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, result.getText()));
            activity.finish();
        }
    }

    private Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        }
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper framingRectRatio(float framingRectRatio) {
        this.framingRectRatio = framingRectRatio;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode frontLightMode) {
        this.frontLightMode = frontLightMode;
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        this.tooDarkLux = tooDarkLux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }
}
