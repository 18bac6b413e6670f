/*
 * Immutable fractional width and height; toString joins the float texts with x, so 2.5 by 4 prints
 * 2.5x4.0.
 */
package com.valvotra.app.localprint.model.print;

/**
 * A size in fractional pixels (or points).
 */
public class Dimension2DF {
    public final float width;
    public final float height;

    public Dimension2DF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
