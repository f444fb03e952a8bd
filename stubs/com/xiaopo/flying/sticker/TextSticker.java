// Stand-in for the sticker library (see Sticker): a sticker that draws text in a box, in the
// largest size at which the text fits the box.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE = 6;
    final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        width = Math.round(240 * density);
        height = Math.round(96 * density);
        paint.setTextSize(height);
    }

    public void setText(String text) {
        this.text = text;
        layout = null;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        layout = null;
    }

    /**
     * Shrinks the text from the box's height until its lines fit the box and no word is wider
     * than the box.
     */
    public void resizeText() {
        float size = height;
        paint.setTextSize(size);
        layout = layout();
        while (size > MIN_TEXT_SIZE && (layout.getHeight() > height || widestWord() > width)) {
            size -= 1;
            paint.setTextSize(size);
            layout = layout();
        }
    }

    private float widestWord() {
        float widest = 0;
        for (String word : text.split("\\s+")) {
            widest = Math.max(widest, paint.measureText(word));
        }
        return widest;
    }

    private StaticLayout layout() {
        return new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
    }

    @Override
    void drawContent(Canvas canvas) {
        if (layout == null) {
            layout = layout();
        }
        canvas.save();
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }
}
