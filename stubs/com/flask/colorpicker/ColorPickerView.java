// Stand-in for the colour picker library, which no registry here serves: a wheel of colour dots
// in `density` rings, hue round the wheel and lighter towards the middle. A touch selects the
// nearest dot and tells the listener.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /**
     * Only FLOWER is defined here, while the library's wheel type also offers CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Each dot's place as a fraction of the wheel's radius from its centre, and its colour.
    private final List<PointF> dots = new ArrayList<>();
    private final List<Integer> colours = new ArrayList<>();
    private int selected;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.DKGRAY);
        ring.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        dots.add(new PointF(0, 0));
        colours.add(Color.WHITE);
        for (int r = 1; r <= density; r++) {
            int count = 6 * r;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float radius = (float) r / density;
                dots.add(new PointF((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle))));
                colours.add(Color.HSVToColor(new float[]{360f * i / count, radius, 1f}));
            }
        }
        selected = colours.get(colours.size() - 6 * density);
        int size = Math.round(240 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selected;
    }

    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = wheelRadius();
        float dot = radius / (float) Math.sqrt(dots.size()) * 0.8f;
        for (int i = 0; i < dots.size(); i++) {
            paint.setColor(colours.get(i));
            float x = getWidth() / 2f + dots.get(i).x * radius, y = getHeight() / 2f + dots.get(i).y * radius;
            canvas.drawCircle(x, y, dot, paint);
            if (colours.get(i) == selected) {
                canvas.drawCircle(x, y, dot * 1.3f, ring);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = wheelRadius();
        if (radius <= 0) {
            return false;
        }
        float x = (event.getX() - getWidth() / 2f) / radius, y = (event.getY() - getHeight() / 2f) / radius;
        int nearest = 0;
        for (int i = 1; i < dots.size(); i++) {
            if (Math.hypot(dots.get(i).x - x, dots.get(i).y - y) < Math.hypot(dots.get(nearest).x - x, dots.get(nearest).y - y)) {
                nearest = i;
            }
        }
        if (colours.get(nearest) != selected) {
            selected = colours.get(nearest);
            invalidate();
            if (listener != null) {
                listener.onColorSelected(selected);
            }
        }
        return true;
    }
}
