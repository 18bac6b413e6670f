/*
 * Static float and int helpers for offset-based truncation, clamping and min/max; the private
 * constructor keeps the class from being instantiated.
 */
package app.bitmap;

/**
 * 一些数学计算相关的方法工具类
 */

public class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float v) {
        // Adding 16384 before the int cast makes truncation act as floor for v above -16384: 2.7
        // gives 2, and -2.3 goes to 16381.7, then 16381, then -3.
        return (int) (v + 16384.0) - 16384;
    }

    public static int floorToInt(float v) {
        // The offset just below 16385 moves any fractional value up to the next integer: 2.3 gives
        // 3, while 2.0 stays 2.
        return (int) (v + (16384.999999999996)) - 16384;
    }

    public static float clampFloat(float v, float min, float max) {
        if (v <= min) {
            return min;
        }

        if (v >= max) {
            return max;
        }

        return v;
    }

    public static float max(float a, float b) {
        return (a > b) ? a : b;
    }

    public static int max(int a, int b) {
        return (a > b) ? a : b;
    }

    public static float min(float a, float b) {
        return (a < b) ? a : b;
    }

    public static int min(int a, int b) {
        return (a < b) ? a : b;
    }

    public static int clampInt(int v, int min, int max) {
        if (v <= min) {
            return min;
        }

        if (v >= max) {
            return max;
        }

        return v;
    }

    private static final int INT_OFFSET = 16384;
    private static final double DOUBLE_OFFSET = 16384.0;
    private static final double ROUND_OFFSET = 16384.999999999996;
}
