/*
 * Draws a ring with a progress arc and centred text, fitted into the largest square centred in the
 * view; setText and setRotateAngle just store the value and invalidate, so onDraw always paints
 * from the current fields.
 */
package com.tallatia.poloprintpro.templates;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dial: a grey ring, an arc of rotateAngle degrees from the top, and a text in the middle.
 */
public class RoundRatioBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String text = "";
    /**
     * Sweep in degrees from 12 o'clock, drawn clockwise; 90 fills a quarter and 360 the whole
     * ring.
     */
    private int rotateAngle;

    public RoundRatioBar(Context context) {
        this(context, null);
    }

    public RoundRatioBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setColor(Color.rgb(0xE6, 0x51, 0x00));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.GRAY);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the oval's edge, so insetting by its whole width keeps it inside
        // the view; a 200x100 view with a 6 px stroke gives size 100 and bounds from 56,6 to
        // 144,94.
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(bounds, ringPaint);
        canvas.drawArc(bounds, -90, rotateAngle, false, arcPaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to centre the glyphs; ascent -15 and descent 4 put it 5.5 px below the middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
