package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for zxing-lite 1.x's DecodeFormatManager (stubs/; the library is not on Maven
 * Central): the sets of barcode formats a scan can be limited to.
 */
public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.singleton(BarcodeFormat.QR_CODE);

    private DecodeFormatManager() {
    }
}
