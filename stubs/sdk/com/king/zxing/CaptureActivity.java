package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for zxing-lite 1.x's CaptureActivity (stubs/; the library is not on Maven Central). It
 * shows the layout getLayoutId(), lets the view getIvTorchId() switch the torch, and scans through
 * its CaptureHelper while resumed. The first code read finishes it with RESULT_OK and the code's
 * text in the extra "SCAN_RESULT".
 */
public abstract class CaptureActivity extends AppCompatActivity {
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper(this, findViewById(getIvTorchId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        mCaptureHelper.onPause();
        super.onPause();
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    public abstract int getIvTorchId();

    public abstract int getLayoutId();
}
