package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for zxing-lite 1.x's ViewfinderView (stubs/; the library is not on Maven Central). The
 * real one draws the scan frame over the camera preview; this one is a plain, empty view.
 */
public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
