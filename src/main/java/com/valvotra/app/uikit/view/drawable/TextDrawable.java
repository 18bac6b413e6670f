package com.valvotra.app.uikit.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A text (e.g. an icon-font glyph or a short label) drawn centred in {@code color}, with an
 * intrinsic size of {@code width} x {@code height} pixels; the text fills most of the height.
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawable(Context context, String text, int width, int height, int color) {
        this.text = text == null ? "" : text;
        this.width = width;
        this.height = height;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 0.8f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float baseline = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
