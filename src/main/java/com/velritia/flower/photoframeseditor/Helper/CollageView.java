/*
 * Draws an image view with a white stroked rectangle on top of the image, inset from the view's
 * edges. The two-argument constructor, which is the one used when inflating from a layout, also
 * sets an 8-pixel padding on every side. Every constructor reaches the three-argument one, and
 * that constructor builds the border paint.
 */
package com.velritia.flower.photoframeseditor.Helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CollageView extends AppCompatImageView {
    /**
     * Inset in pixels. It is used both as the view padding and as the offset of the border
     * rectangle.
     */
    private static final int PADDING = 8;
    private static final float STROKE_WIDTH = 8f;
    private Paint mBorderPaint;

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        setPadding(PADDING, PADDING, PADDING, PADDING);
    }

    public CollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBorderPaint();
    }

    private void initBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn after super.onDraw so the border sits over the image. For a 200 by 100 view the
        // rectangle runs from (8,8) to (192,92).
        canvas.drawRect(PADDING, PADDING, getWidth() - PADDING, getHeight() - PADDING, mBorderPaint);
    }
}
