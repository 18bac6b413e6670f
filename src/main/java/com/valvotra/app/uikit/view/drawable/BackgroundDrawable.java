/*
 * Draws a rounded rectangle filled in one colour, optionally stroked with a border, with a shadow
 * blurred around the fill through the fill paint's shadow layer. The Builder collects int settings
 * with defaults and hands them to the private constructor, which sets up the two paints once. draw
 * only computes the inset rectangle from the current bounds.
 */
package com.valvotra.app.uikit.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A rounded card background: fill, optional border and a soft shadow around it (the shadow is drawn
 * with a shadow layer, so the view needs a software layer).
 */
public class BackgroundDrawable extends Drawable {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float borderWidth;
    private final float shadowRadius;

    private BackgroundDrawable(Builder b) {
        radius = b.radius;
        borderWidth = b.borderWidth;
        shadowRadius = b.shadowRadius;
        fill.setColor(b.fillColor);
        // The shadow has zero offset, so it spreads evenly on all sides; with a radius of 0 no
        // layer is set.
        if (shadowRadius > 0) {
            fill.setShadowLayer(shadowRadius, 0, 0, b.shadowColor);
        }
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(b.borderColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        RectF r = new RectF(getBounds());
        // Insets by the shadow radius plus half the border, since a stroke is centred on the edge.
        // Bounds of 100x60 with shadow 8 and border 2 give the rect (9, 9, 91, 51).
        r.inset(shadowRadius + borderWidth / 2f, shadowRadius + borderWidth / 2f);
        canvas.drawRoundRect(r, radius, radius, fill);
        // A zero-width stroke would still draw a hairline, so the border is skipped when its width
        // is 0.
        if (borderWidth > 0) {
            canvas.drawRoundRect(r, radius, radius, border);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        border.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        border.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Corners and shadow leave transparent pixels, so the drawable never reports itself as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Defaults are a white fill, square corners, no border and no shadow, with a shadow colour of
     * black at alpha 60 should a shadow radius be set.
     */
    public static class Builder {
        private int fillColor = Color.WHITE;
        private int radius;
        private int borderWidth;
        private int borderColor = Color.TRANSPARENT;
        private int shadowRadius;
        private int shadowColor = Color.argb(60, 0, 0, 0);

        public Builder setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public BackgroundDrawable build() {
            return new BackgroundDrawable(this);
        }
    }
}
