// Stand-in for the collage views library, which no registry here serves: the photo's touch
// listener. One finger moves the view, two fingers pinch-scale it; after each change the frame,
// the sticker view and the toolbar are brought to the front, so they stay above the photo.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.xiaopo.flying.sticker.StickerView;

public class MultiTouchListener implements View.OnTouchListener {
    private final ImageView frame;
    private final StickerView stickerView;
    private final Toolbar tool;
    private float lastX, lastY, lastSpan;
    private boolean anchored;

    public MultiTouchListener(ImageView frame, StickerView stickerView, Toolbar tool) {
        this.frame = frame;
        this.stickerView = stickerView;
        this.tool = tool;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchor(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the first one: take its place afresh on the next move
                lastSpan = 0;
                anchored = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(view, event);
                    if (lastSpan > 0 && span > 0) {
                        view.setScaleX(view.getScaleX() * span / lastSpan);
                        view.setScaleY(view.getScaleY() * span / lastSpan);
                    }
                    lastSpan = span;
                } else {
                    if (anchored) {
                        // Raw coordinates: the view's own ones move with it
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    anchor(event);
                }
                frame.bringToFront();
                stickerView.bringToFront();
                tool.bringToFront();
                break;
        }
        return true;
    }

    private void anchor(MotionEvent event) {
        lastX = event.getRawX();
        lastY = event.getRawY();
        anchored = true;
    }

    // The distance between the first two fingers on the screen; the view's own coordinates are
    // scaled with it.
    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
