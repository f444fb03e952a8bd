// Stand-in for the sticker library (see Sticker): the view that holds the stickers. It draws them
// over its children; one finger drags the sticker under it. With configDefaultIcons() the chosen
// sticker gets a delete corner (a tap removes it) and a zoom corner (a drag scales it).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3;
    final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint zoomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private Sticker chosen;
    private boolean icons;
    private boolean locked;
    private int mode = NONE;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        deletePaint.setColor(Color.RED);
        zoomPaint.setColor(Color.BLUE);
    }

    /**
     * Puts the sticker in the middle of the view, shrunk to fit it, and makes it the chosen one.
     */
    public void addSticker(Sticker sticker) {
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        chosen = sticker;
        invalidate();
    }

    /**
     * Only delete and zoom corners are drawn here; the library's default icons also include a flip
     * icon at the top-right corner.
     */
    public void configDefaultIcons() {
        icons = true;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (chosen != null && icons && !locked) {
            float[] c = chosen.corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(c[0], c[1], iconRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], iconRadius, zoomPaint);
        }
    }

    /**
     * Only one finger is handled here; the library also scales and rotates the sticker under a
     * two-finger gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = down(x, y);
                lastX = x;
                lastY = y;
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    chosen.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM) {
                    // A drag on the zoom corner only scales the sticker about its centre here; the
                    // library's zoom icon rotates it as it scales.
                    PointF center = chosen.center();
                    float before = (float) Math.hypot(lastX - center.x, lastY - center.y);
                    float after = (float) Math.hypot(x - center.x, y - center.y);
                    if (before > 0 && after > 0) {
                        chosen.matrix.postScale(after / before, after / before, center.x, center.y);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return mode != NONE;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE && onIcon(x, y, 0)) {
                    stickers.remove(chosen);
                    chosen = null;
                }
                mode = NONE;
                invalidate();
                return true;
            default:
                return mode != NONE;
        }
    }

    // What a finger put down at (x, y) does: a corner of the chosen sticker, or the topmost
    // sticker under it, which becomes the chosen one.
    private int down(float x, float y) {
        if (chosen != null && icons) {
            if (onIcon(x, y, 0)) {
                return DELETE;
            }
            if (onIcon(x, y, 4)) {
                return ZOOM;
            }
        }
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                chosen = stickers.get(i);
                invalidate();
                return DRAG;
            }
        }
        return NONE;
    }

    private boolean onIcon(float x, float y, int corner) {
        float[] c = chosen.corners();
        return Math.hypot(x - c[corner], y - c[corner + 1]) <= iconRadius * 1.5f;
    }
}
