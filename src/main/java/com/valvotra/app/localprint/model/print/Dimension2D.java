/*
 * Immutable whole-pixel width and height; toString joins them with x, so width 300 and height 200
 * print 300x200.
 */
package com.valvotra.app.localprint.model.print;

/**
 * A size in whole pixels.
 */
public class Dimension2D {
    public final int width;
    public final int height;

    public Dimension2D(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
