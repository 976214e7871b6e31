/*
 * Text view that shows status text in one of two colors, depending on a flag. It has only the
 * (Context, AttributeSet) constructor used by layout inflation.
 */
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
     * Reads the default color and the status color from the StatusTextView attributes.
     */
    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusTextView);
        // Gray and blue are the fallbacks when the layout leaves an attribute unset.
        this.defaultTextColor = ta.getColor(R.styleable.StatusTextView_defaultTextColor, Color.GRAY);
        this.statusTextColor = ta.getColor(R.styleable.StatusTextView_statusTextColor, Color.BLUE);
        ta.recycle();
    }

    /**
     * Sets the text and color together, so the color always matches the flag: true uses
     * statusTextColor and false uses defaultTextColor.
     */
    public void setStatusText(@StringRes int resId, boolean isEnable) {
        super.setText(resId);
        super.setTextColor(isEnable ? this.statusTextColor : this.defaultTextColor);
    }
}
