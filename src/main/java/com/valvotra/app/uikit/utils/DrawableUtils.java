/*
 * Builds drawables for views. One helper wraps text in a TextDrawable sized and coloured by the
 * caller. The other assembles a BackgroundDrawable from fill, corner radius, border and shadow
 * settings and installs it as a view's background.
 */
package com.valvotra.app.uikit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.valvotra.app.uikit.view.drawable.BackgroundDrawable;
import com.valvotra.app.uikit.view.drawable.TextDrawable;

public class DrawableUtils {
    /**
     * Returns a new TextDrawable on every call, with the text, size and colour passed straight
     * through.
     */
    public static Drawable createBackgroundDrawable(Context context, String iconText,
                                                  int width, int height, int color) {
        TextDrawable mDrawable = new TextDrawable(context,
                iconText, width, height, color);
        return mDrawable;
    }

    public static void applyBackground(View v, int fillColor, int radius, int borderWidth, int borderColor, int shadowColor) {
        final BackgroundDrawable drawable = new BackgroundDrawable.Builder()
                .setFillColor(fillColor)
                .setRadius(radius)
                .setBorderWidth(borderWidth)
                .setBorderColor(borderColor)
                .setShadowColor(shadowColor)
                .build();

        // Switches the whole view to a software layer before the background is set; this stays in
        // effect on the view after the call returns.
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ViewCompat.setBackground(v, drawable);
    }
}
