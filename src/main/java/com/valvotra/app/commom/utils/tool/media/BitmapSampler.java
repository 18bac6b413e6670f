/*
 * Picks bitmap decode sample sizes from image bounds, a target size or a pixel budget, and clamps
 * them to the device's OpenGL maximum texture size. calculateInSampleSize reads bounds through
 * ImageBounds and hands them to computeSampleSize. fitToMaxTexture gets the limit from
 * getMaxTextureSize, which keeps it in a static field, and rounds its result up with
 * nextPowerOfTwo.
 */
package com.valvotra.app.commom.utils.tool.media;

import android.opengl.GLES10;

public class BitmapSampler {

	private static int maxTextureSize = -1;

	public static int calculateInSampleSize(String filePath, int inputSampleSize) {
		final int[] bounds = ImageBounds.getImageSize(filePath);
		return computeSampleSize(bounds[0], bounds[1], inputSampleSize);
	}

	public static int computeSampleSize(int width, int height, int sampleSize) {
		if (width <= 0 || height <= 0) {
			return 1;
		}

		// Treats sampleSize as a pixel budget: 4000x3000 with 1000000 gives sqrt(12), truncated to
		// 3.
		int size = (int) Math.sqrt((float) (width * height) / sampleSize);
		return size < 1 ? 1 : size;
	}

	public static int computeFitSampleSize(int outWidth, int outHeight,
			int providedWidth, int providedHeight) {
		if (outWidth <= 0 || outHeight <= 0) {
			return 1;
		}

		if (providedWidth <= 0 && providedHeight <= 0) {
			return 1;
		}

		// A missing side is derived from the other side and the source aspect ratio: 4000x3000
		// fitted to height 600 gives width 800, and both rounded ratios are then 5.
		if (providedWidth <= 0) {
			providedWidth = (int) ((float) (outWidth * providedHeight)
					/ outHeight + 0.5f);
		} else if (providedHeight <= 0) {
			providedHeight = (int) ((float) (outHeight * providedWidth)
					/ outWidth + 0.5f);
		}

		int inSampleSize = 1;

		if (outHeight > providedHeight || outWidth > providedWidth) {
			final int widthRatio = Math.round((float) outHeight
					/ (float) providedHeight);
			final int heightRatio = Math.round((float) outWidth
					/ (float) providedWidth);
			inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
			if (inSampleSize == 0) {
				inSampleSize = 1;
			}
			float totalPixels = outWidth * outHeight;
			final float totalReqPixelsCap = providedWidth * providedHeight * 2;
			// Keeps raising the sample until the sampled pixel count is at most twice the
			// requested area; in the example 12000000/25 is already under 960000, so 5 stands.
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}

	public static final int fitToMaxTexture(int sampleSize, int width,
			int height) {
		final int max = getMaxTextureSize();
		if (max > 0 && (width > sampleSize || height > sampleSize)) {
			// Example: width 5000, max 2048, starting at 1, stops at 3, which nextPowerOfTwo turns
			// into 4.
			while (height / (float) sampleSize > max
					|| width / (float) sampleSize > max) {
				sampleSize++;
			}
			return nextPowerOfTwo(sampleSize);
		}
		return sampleSize;
	}

	public static final int getMaxTextureSize() {
		if (maxTextureSize > 0) {
			return maxTextureSize;
		} else {
			final int[] result = new int[1];
			GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, result, 0);
			// A result of 0 is stored but fails the > 0 test, so the query repeats on the next
			// call.
			return maxTextureSize = result[0];
		}
	}

	private static final int nextPowerOfTwo(int n) {
		// Powers of two and 0 pass through; otherwise 3 shifts to zero in two steps, giving 1 << 2
		// = 4.
		if ((n & (n - 1)) == 0) {
			return n;
		}
		int highestOneBit = 0;
		while (n > 0) {
			n >>= 1;
			highestOneBit++;
		}
		return 1 << highestOneBit;
	}

}
