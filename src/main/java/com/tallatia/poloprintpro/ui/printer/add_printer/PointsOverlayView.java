/*
 * Draws a filled yellow circle of radius 10 at each point passed to setPoints, above whatever the
 * base View draws. All three constructors call init, so the paint is ready however the view is
 * created.
 */
package com.tallatia.poloprintpro.ui.printer.add_printer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PointsOverlayView extends View {

    private Paint paint;
    PointF[] points;
    public PointsOverlayView(Context context) {
        super(context);
        init();

    }

    public PointsOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointsOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPoints(PointF[] points) {
        this.points = points;
        // invalidate schedules a redraw so new points appear; passing null makes draw skip the
        // circles.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (points != null) {
            for (PointF point : points) {
                // Coordinates are used as given, in this view's pixels, with no scaling.
                canvas.drawCircle(point.x, point.y, 10, paint);
            }
        }
    }
}
