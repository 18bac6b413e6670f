package app.bitmap;

/**
 * Sizes for rendering a page into a target area: fit scales the source so that it lies wholly
 * inside the target, keeping its aspect ratio.
 */
public final class ScaleCalculator {

    private ScaleCalculator() {
    }

    public static ScaledSize fit(float srcWidth, float srcHeight, float targetWidth, float targetHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ScaledSize(0F, 0F);
        }
        float scale = Math.min(targetWidth / srcWidth, targetHeight / srcHeight);
        return new ScaledSize(srcWidth * scale, srcHeight * scale);
    }

    public static final class ScaledSize {
        private final float width;
        private final float height;

        public ScaledSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /** A size in whole pixels; never below 1 so a bitmap can be made of it. */
    public static final class PixelSize {
        private final int width;
        private final int height;

        public PixelSize(int width, int height) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
