package com.king.zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the camera device behind zxing-lite 1.x (stubs/; there is no camera under
 * Robolectric). The capture code opens it with a frame callback while its screen is in front and
 * closes it after. {@link #deliverFrame(Bitmap)} hands the open camera one preview frame, which
 * reaches the callback on the looper of the thread that opened it, as a real camera's preview
 * frames do. A frame given while no camera is open is dropped. The torch state is only kept.
 */
public class CameraManager {
    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private static CameraManager openCamera;

    private final FrameCallback callback;
    private final Handler handler = new Handler(Looper.myLooper());
    private boolean torch;

    private CameraManager(FrameCallback callback) {
        this.callback = callback;
    }

    public static CameraManager open(FrameCallback callback) {
        openCamera = new CameraManager(callback);
        return openCamera;
    }

    public void close() {
        if (openCamera == this) {
            openCamera = null;
        }
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    public static void deliverFrame(Bitmap frame) {
        CameraManager camera = openCamera;
        if (camera != null) {
            camera.handler.post(() -> {
                if (openCamera == camera) {
                    camera.callback.onFrame(frame);
                }
            });
        }
    }
}
