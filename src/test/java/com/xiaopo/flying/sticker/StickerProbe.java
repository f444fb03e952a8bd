package com.xiaopo.flying.sticker;

import android.text.TextPaint;

import java.util.List;

/**
 * Lets the app's tests see what the sticker stand-in holds.
 */
public final class StickerProbe {
    private StickerProbe() {
    }

    public static List<Sticker> stickers(StickerView view) {
        return view.stickers;
    }

    public static String text(TextSticker sticker) {
        return sticker.text;
    }

    public static TextPaint paint(TextSticker sticker) {
        return sticker.paint;
    }
}
