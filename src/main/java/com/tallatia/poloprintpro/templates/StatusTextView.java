package com.tallatia.poloprintpro.templates;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallatia.poloprintpro.R;

public class StatusTextView extends AppCompatTextView {
    private int statusTextColor;
    private int defaultTextColor;

    /**
     * Reads the attributes by position: index 0 is the default color and index 1 is the status
     * color. Reordering the styleable attributes swaps the two colors.
     */
    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusTextView);
        this.defaultTextColor = ta.getColor(0, Color.GRAY);
        this.statusTextColor = ta.getColor(1, Color.BLUE);
        ta.recycle();
    }

    /**
     * Sets the text and its color together, using the status color when enabled and the default
     * color otherwise.
     */
    public void setStatusText(@StringRes int resId, boolean isEnable) {
        super.setText(resId);
        super.setTextColor(isEnable ? this.statusTextColor : this.defaultTextColor);
    }
}
