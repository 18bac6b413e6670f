package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.valvotra.app.localprint.enums.exception.PrintServerExceptionCodeEnum;
import com.valvotra.app.localprint.enums.print.StrategyNoEnum;
import com.valvotra.app.localprint.exception.PrintServerRuntimeException;
import com.valvotra.app.localprint.model.print.Dimension2D;
import com.valvotra.app.localprint.model.print.PaperInfo;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    private static Context context;

    /**
     * Instantiates a new Image utils.
     */
    private ImageUtils() {
        // This blocks instantiation even via reflection, since every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Gets image dimension.
     *
     * @param pathName the path name
     * @return the image dimension
     */
    public static Dimension2D getImageDimension(String pathName) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds, no pixels are decoded, only outWidth and outHeight. These are
        // -1 when the file cannot be decoded. Null is returned only when the file cannot be
        // opened.
        opt.inSampleSize = 1;
        opt.inJustDecodeBounds = true;
        try (InputStream stream = new FileInputStream(new File(pathName))) {
            BitmapFactory.decodeStream(stream, null, opt);
            return new Dimension2D(opt.outWidth, opt.outHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decode file bitmap.
     *
     * @param pathName the path name
     * @return the bitmap
     */
    public static Bitmap decodeFile(String pathName) {
        return decodeSampledFile(pathName, 1);
    }

    /**
     * Decode sampled file to bitmap.
     *
     * @param pathName        the path name
     * @param inSampleSize the in sample size
     * @return the bitmap
     */
    public static Bitmap decodeSampledFile(String pathName, int inSampleSize) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, and values of 1 or less mean
        // full size. For example, 4 gives a quarter of the width and height.
        opt.inSampleSize = inSampleSize;
        opt.inJustDecodeBounds = false;
        try (InputStream stream = new FileInputStream(pathName)) {
            // This returns null when the data cannot be decoded as an image.
            return BitmapFactory.decodeStream(stream, null, opt);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scale to exact pixels.
     *
     * @param in      the in
     * @param tarxpix the tarxpix
     * @param tarypix the tarypix
     * @return the Bitmap
     */
    public static Bitmap scaleExact(Bitmap in, int tarxpix, int tarypix) {
        if (in == null) {
            return null;
        }
        int xPix = in.getWidth();
        int yPix = in.getHeight();
        Matrix matrix = new Matrix();
        // X and Y are scaled independently, so the aspect ratio can change. For example, 100x50 to
        // 200x200 scales by 2 and 4. The input is recycled.
        matrix.postScale(tarxpix / (float) xPix, tarypix / (float) yPix);
        Bitmap out = Bitmap.createBitmap(in, 0, 0, xPix, yPix, matrix, false);
        if (out != in && !in.isRecycled()) {
            in.recycle();
        }
        return out;
    }

    /**
     * Scale bitmap to match the given size while maintaining image ratio. In simple terms, the bitmap will not be distorted.
     *
     * @param in      the in
     * @param tarxpix the target xpix
     * @param tarypix the target ypix
     * @return the bitmap
     */
    public static Bitmap scaleToFit(Bitmap in, int tarxpix, int tarypix) {
        if (in == null) {
            return null;
        }
        // The smaller of the two scale factors is chosen, so the whole image fits inside the
        // target without distortion. For example, 400x200 into 300x300 uses scalex 0.75 and gives
        // 300x150.
        float ratio = (float) in.getWidth() / in.getHeight();
        float canvasratio = (float) tarxpix / tarypix;
        float scalex = (float) tarxpix / in.getWidth();
        float scaley = (float) tarypix / in.getHeight();
        Matrix matrix = new Matrix();
        if (ratio < canvasratio) {
            matrix.postScale(scaley, scaley);
        } else {
            matrix.postScale(scalex, scalex);
        }
        Bitmap out = Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), matrix, true);
        // The input is recycled, so callers must use only the returned bitmap.
        if (out != in && !in.isRecycled()) {
            in.recycle();
        }
        return out;
    }

    /**
     * Scale a bitmap by a factor.
     *
     * @param in     the in
     * @param factor the factor
     * @return the bitmap
     */
    public static Bitmap scaleByFactor(Bitmap in, float factor) {
        if (in == null) {
            return null;
        }
        int xPix = in.getWidth();
        int yPix = in.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(factor, factor);
        Bitmap out = Bitmap.createBitmap(in, 0, 0, xPix, yPix, matrix, false);
        // Bitmap.createBitmap may return the source itself when no transform is needed. Recycling
        // it in that case would destroy the result.
        if (out.equals(in)) {
            return out;
        }
        in.recycle();
        return out;
    }

    /**
     * Puts the bitamp in the center of a white canvas. It also scales the bitmap. If the factor is 1.0f then no
     * scaling will be done.
     *
     * @param image        the image
     * @param factor       the factor
     * @param canvasWidth  the canvas width
     * @param canvasHeight the canvas height
     * @return the bitmap
     */
    public static Bitmap centerOnWhiteCanvas(Bitmap image, float factor, Integer canvasWidth, Integer canvasHeight) {
        if (factor != 1.0f) {
            image = scaleByFactor(image, factor);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // The offset is negative when the image is larger than the canvas, so it is cropped on
        // both sides. For example, a 60-pixel image on a 100-pixel canvas starts at 20.
        int centreWidth = (canvasWidth - width) / 2;
        int centreHeight = (canvasHeight - height) / 2;

        // this is used for the canvas
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);

        Bitmap output = Bitmap.createBitmap((int) canvasWidth, (int) canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(image, centreWidth, centreHeight, whitePaint);

        // This recycles the caller's image, or the scaled copy when factor is not 1.
        image.recycle();
        return output;
    }

    /**
     * Save as jpeg.
     *
     * @param bitmap   the bitmap
     * @param fileName the fileName
     */
    public static void saveAsJpeg(Bitmap bitmap, String fileName) {
        // JPEG has no alpha. The copy is painted white and the original drawn over it, so
        // transparent areas are saved as white rather than black.
        Bitmap alteredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(alteredBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        File file = new File(fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
            } else {
                throw new IOException("JPEG compression failed");
            }
        } catch (FileNotFoundException e) {
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
        } catch (IOException e) {
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
        }
    }

    /**
     * Simple cropping to square.
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    public static Bitmap cropSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int minOfHeightWidth = (width < height) ? (width) : height;
        minOfHeightWidth = minOfHeightWidth / 2;
        // For example, 1200x900 gives a 450x375 region starting at x = 400, y = 0. Since width / 3
        // + min / 2 never exceeds width, the region stays inside the bitmap horizontally.
        return Bitmap.createBitmap(bitmap, width / 3, 0, minOfHeightWidth, (int) (minOfHeightWidth / 1.2), null, false);
    }

    /**
     * Rotate bitmap.
     *
     * @param in    the in
     * @param angle the angle
     * @return the bitmap
     */
    public static Bitmap rotate(Bitmap in, float angle) {
        if (in == null) {
            return null;
        }
        int xPix = in.getWidth();
        int yPix = in.getHeight();
        Matrix matrix = new Matrix();
        // Rotation is about the origin. createBitmap sizes the output to the rotated bounds, so 90
        // degrees swaps width and height.
        matrix.setRotate(angle);
        Bitmap out = Bitmap.createBitmap(in, 0, 0, xPix, yPix, matrix, false);
        if (out.equals(in)) {
            return out;
        }
        in.recycle();
        return out;
    }

    /**
     * Converts a bitmap to grayscale using saturation value.
     *
     * @param in the in
     * @return the bitmap
     */
    public static Bitmap toGrayscaleSaturation(Bitmap in) {
        int height = in.getHeight();
        int width = in.getWidth();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance through the colour matrix. The input is
        // recycled after drawing.
        cm.setSaturation(0f);
        ColorFilter grayscaleFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(grayscaleFilter);
        c.drawBitmap(in, 0f, 0f, paint);
        in.recycle();
        return out;
    }

    /**
     * Converts a bitmap to grayscale using weighted luma values.
     *
     * @param in the in
     * @return the bitmap
     */
    public static Bitmap toGrayscaleLuma(Bitmap in) {

        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];

        in.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int pixel = pixels[index];

                // The weights sum to 1.0, so white stays 255. Pure red gives 255 * 0.30 = 76.
                // Alpha is ignored.
                int grayScale = (int) (((0x00FF0000 & pixel) >> 16) * 0.30 + ((0x0000FF00 & pixel) >> 8) * 0.59 + (0x000000FF & pixel) * 0.11);
                // Shifts bind tighter than |, so this builds opaque gray, e.g. 76 gives
                // 0xFF4C4C4C.
                pixels[index] = 0xFF000000 | grayScale << 16 | grayScale << 8 | grayScale;
            }
        // The caller's bitmap is recycled here. Only the pixel array is needed from now on.
        in.recycle();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    public static Bitmap copyBitmap(Bitmap in) {

        int width = in.getWidth();
        int height = in.getHeight();
        // The pixels go through an int array, so the copy is always ARGB_8888 and independent of
        // the input, which stays usable.
        int[] pixels = new int[width * height];

        in.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Convert image to binary using error-diffusion dithering on the red channel.
     *
     * @param in the in
     * @return the bitmap
     */
    public static Bitmap toDitheredBinary(Bitmap in) {

        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];

        in.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[width * height];

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int pixel = pixels[index];
                // Only the red channel is sampled. For a colour input, green and blue have no
                // effect, so the result follows luminance only when the input is already gray.
                int r = (pixel & 0x00FF0000) >> 16;
                gray[index] = r;
            }

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                // Accumulated error can push values outside 0..255. Only the comparison with 128
                // uses them, so they are never clamped.
                int oldpixel = gray[index];

                int newpixel;

                if (oldpixel >= 128) {
                    newpixel = 255;
                    pixels[index] = 0xFFFFFFFF; // white
                } else {
                    newpixel = 0;
                    pixels[index] = 0xFF000000; // black
                }

                // Floyd–Steinberg-style diffusion with three neighbours: 3/8 to the right, 3/8
                // below and 1/4 diagonally below-right, so the whole error is passed on. For
                // example, a value of 100 becomes black with an error of 100, adding 37, 37 and
                // 25. Integer division truncates toward zero for negative errors too.
                int quant_error = oldpixel - newpixel;

                // Only the right-hand and lower neighbours receive error, so each pixel is final
                // once it is reached. On the last column only the pixel below gets 3/8; on the
                // last row only the right-hand pixel gets 1/4; the bottom-right pixel passes
                // nothing on.
                if (x < (width - 1) && y < (height - 1)) {
                    gray[index + 1] += 3 * quant_error / 8;
                    gray[index + width] += 3 * quant_error / 8;
                    gray[index + width + 1] += quant_error / 4;
                } else if (x == (width - 1) && y < (height - 1)) {
                    gray[index + width] += 3 * quant_error / 8;
                } else if (x < (width - 1) && y == (height - 1)) {
                    gray[index + 1] += quant_error / 4;
                }
            }

        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Black and white image using threshold.
     *
     * @param inputBitmap the input bitmap
     * @return the bitmap
     */
    public static Bitmap toBinaryThreshold(Bitmap inputBitmap) {
        // This recycles inputBitmap via toGrayscaleSaturation.
        Bitmap grayscale = toGrayscaleSaturation(inputBitmap);
        int width = grayscale.getWidth();
        int height = grayscale.getHeight();
        // setPixel needs a mutable bitmap, and copy(..., true) returns one.
        Bitmap result = grayscale.copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = result.getPixel(x, y);
                float r = (0x00FF0000 & pixel) >> 16;
                float g = (0x0000FF00 & pixel) >> 8;
                float b = (0x000000FF & pixel) >> 0;
                int gray = (int) (r * .3 + g * .59 + b * .11);
                int alpha = 0xFF000000 & pixel;
                // Only near-white pixels above 220 stay white. Everything else, including mid
                // grays, becomes black. Alpha is kept.
                if (gray > 220) {
                    gray = 255;
                } else {
                    gray = 0;
                }
                int newpixel = alpha | gray << 16 | gray << 8 | gray;
                result.setPixel(x, y, newpixel);
            }
        }
        return result;
    }

    /**
     * Turns white pixels to true white.
     *
     * @param inputBitmap the input bitmap
     * @return the bitmap
     */
    public static Bitmap whitenLightPixels(Bitmap inputBitmap) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        Bitmap result = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = result.getPixel(x, y);
                int alpha = 0xFF000000 & pixel;
                int r = (0x00FF0000 & pixel) >> 16;
                int g = (0x0000FF00 & pixel) >> 8;
                int b = (0x000000FF & pixel) >> 0;
                // Channels are pushed independently, so a light tint can shift. For example, (230,
                // 200, 225) becomes (255, 200, 255).
                if (r >= 220) {
                    r = 255;
                }
                if (g >= 220) {
                    g = 255;
                }
                if (b >= 220) {
                    b = 255;

                }
                int newpixel = alpha | r << 16 | g << 8 | b;
                result.setPixel(x, y, newpixel);
            }
        }
        return result;
    }

    /**
     * Save bitmap to the path
     *
     * @param bitmap      the bitmap
     * @param filePath    the file path
     * @param deleteAfter if true, recycle source bitmap after processed
     * @return boolean boolean
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, boolean deleteAfter) {
        if (bitmap == null || TextUtils.isEmpty(filePath))
            return false;

        // ensure the parent is directory exists
        String parent = DirUtils.getParentPath(filePath);
        if (TextUtils.isEmpty(DirUtils.ensureDirectory(parent))) {
            return false;
        }

        File file = new File(filePath);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                return false;
            }
            bos.close();
            bos = null;
        } catch (IOException e) {
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            // Recycling happens on every path, including the false return when the file cannot be
            // opened.
            if (deleteAfter) {
                bitmap.recycle();
            }
        }
        return true;
    }

    /**
     * Save the bitmap to the directory path with the filename
     *
     * @param bitmap      the save target bitmap object
     * @param savePath    the directory path to save bitmap
     * @param fileName    the saved file name
     * @param deleteAfter whether recycle the bitmap after this operation
     * @return boolean boolean
     */
    public static boolean saveBitmapToDir(Bitmap bitmap, String savePath, String fileName, boolean deleteAfter) {
        if (bitmap == null || TextUtils.isEmpty(savePath)) {
            return false;
        }

        String dir = DirUtils.ensureDirectory(savePath);
        if (TextUtils.isEmpty(dir)) {
            return false;
        }

        File file = new File(dir + "/" + fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)) {
                return false;
            }
            bos.close();
            bos = null;
        } catch (IOException e) {
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                }
            }
            // As in saveBitmap, deleteAfter recycles even when the method returns false.
            if (deleteAfter) {
                bitmap.recycle();
            }
        }
        return true;
    }

    /**
     * Compose print pages list.
     *
     * @param images       the images
     * @param strategyEnum the strategy enum
     * @param pageInfo     the page info
     * @param isCombination whether the blocks are filled row by row
     * @return the list
     */
    public static List<Bitmap> composePrintPages(final List<String> images, final StrategyNoEnum strategyEnum,
                                                 final PaperInfo pageInfo, final boolean isCombination) {
        List<Bitmap> printBitmapPages = new ArrayList<Bitmap>();

        int pageWidth = pageInfo.getPageWidth(); // the page width
        int pageHeight = pageInfo.getPageHeight(); // the page height

        int paperOffWidth = pageInfo.getPaperOffWidth();// the paper offset
        int paperOffHeight = pageInfo.getPaperOffHeight();// the paper offset

        int contentWidth = pageWidth - paperOffWidth * 2;
        int contentHeight = pageHeight - paperOffHeight * 2;

        // Margins are paperOff on both outer edges and one paperOff between neighbouring blocks.
        // For example, width 2480, offset 100 and two columns give content 2280 and blocks of
        // (2280 - 100) / 2 = 1090.
        int blockWidth = (contentWidth - paperOffWidth * (strategyEnum.getWidthNum() - 1)) / strategyEnum.getWidthNum(); // the block width
        int blockHeight = (contentHeight - paperOffHeight * (strategyEnum.getHeightNum() - 1))
                / strategyEnum.getHeightNum(); // the block height

        int pageIncrement = 0;// one print page images max

        // Unknown codes leave pageIncrement at 0, and then every image goes on a single page.
        switch (strategyEnum.getCode()) {
            case "2":
                pageIncrement = 2;
                break;
            case "4":
                pageIncrement = 4;
                break;
            case "6":
                pageIncrement = 6;
                break;
            case "8":
                pageIncrement = 8;
                break;
            case "9":
                pageIncrement = 9;
                break;
        }
        List<List<String>> printImages = new ArrayList<List<String>>();

        // With an empty image list, the split yields no groups and so no pages. The single-page
        // branch still yields one blank page.
        if (pageIncrement != 0) { // has location layout
            printImages.addAll(splitList(images, pageIncrement));
        } else {
            printImages.add(images);
        }

        for (List<String> printImageList : printImages) {
            // create new page bitmap object
            Bitmap printBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            Canvas pageCanvas = new Canvas(printBitmap);
            pageCanvas.drawRect(0, 0, pageWidth, pageHeight, paint); // fill background white color

            Bitmap bitmap = null;
            int imagePos = 0; // the filename list position

            try {
                if (!isCombination) { // combination by column
                    // iterate column blocks
                    for (int col = 0; col < strategyEnum.getWidthNum(); ++col) {
                        int signColX = paperOffWidth + col * (blockWidth + paperOffWidth); // every block x position
                        // iterate every row
                        for (int row = 0; row < strategyEnum.getHeightNum(); ++row) {
                            // This leaves only the inner loop. Later outer iterations reach it
                            // again and stop at once.
                            if (imagePos >= printImageList.size()) {
                                break; // have not any images can be composed, break out
                            }
                            int signColY = pageHeight - (
                                    (strategyEnum.getHeightNum() - row) * blockHeight + (strategyEnum.getHeightNum() - row) * paperOffHeight
                            ); // every block y position

                            bitmap = decodeSampledFile(printImageList.get(imagePos), 1);

                            // Two-up pages get each image turned 90 degrees before fitting it into
                            // its block.
                            if (pageIncrement == 2) {
                                bitmap = rotate(bitmap, 90);
                            }
                            // always scale to fit target block width and height
                            bitmap = scaleToFit(bitmap, blockWidth, blockHeight);

                            // The fitted image is centred in its block. Any leftover space is
                            // split evenly, with the odd pixel going to the right or bottom. A
                            // file that cannot be decoded leaves its block white.
                            if (bitmap != null) {
                                pageCanvas.drawBitmap(bitmap,
                                        signColX + (blockWidth - bitmap.getWidth()) / 2,
                                        signColY + (blockHeight - bitmap.getHeight()) / 2, paint);
                                bitmap.recycle();
                                bitmap = null;
                            }
                            ++imagePos; // add one, process next one
                        }
                    }
                } else { // combination by row
                    for (int row = 0; row < strategyEnum.getHeightNum(); ++row) {
                        // The block top sits below row + 1 gaps. For example, row 1 with block
                        // height 1500 and offset 100 gives 1500 + 200 = 1700.
                        int signColY = row * blockHeight + (row + 1) * paperOffHeight; // every block y position
                        for (int col = 0; col < strategyEnum.getWidthNum(); ++col) {
                            if (imagePos >= printImageList.size())
                                break; // have not any images can be composed, break out
                            // X is measured back from the right page edge. The last column starts
                            // at pageWidth - (blockWidth + paperOffWidth), which equals
                            // paperOffWidth + col * (blockWidth + paperOffWidth) only when the
                            // block width divided evenly.
                            int signColX = pageWidth - ((strategyEnum.getWidthNum() - col) * blockWidth + (strategyEnum.getWidthNum() - col) * paperOffWidth); // every block x position

                            bitmap = decodeSampledFile(printImageList.get(imagePos), 1);

                            if (pageIncrement == 2) {
                                bitmap = rotate(bitmap, 90);
                            }
                            // always scale to fit target block width and height
                            bitmap = scaleToFit(bitmap, blockWidth, blockHeight);

                            if (bitmap != null) {
                                pageCanvas.drawBitmap(bitmap, signColX + (blockWidth - bitmap.getWidth()) / 2,
                                        signColY + (blockHeight - bitmap.getHeight()) / 2, paint);
                                bitmap.recycle();
                                bitmap = null;
                            }
                            ++imagePos; // add one, process next one
                        }
                    }
                }
            } finally {
                // This recycles the image in progress when decoding, scaling or drawing throws, so
                // no decoded bitmap is left behind.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }

            printBitmapPages.add(printBitmap);
        }

        return printBitmapPages;
    }

    /**
     * Save the grayscale image file.
     *
     * @param inBitmap the input bitmap
     * @param outFile  the out file
     */
    public static void saveGrayscale(Bitmap inBitmap, File outFile) {
        // toGrayscaleLuma recycles inBitmap, so the caller must not use it afterwards.
        saveJpeg(toGrayscaleLuma(inBitmap), outFile);
    }

    /**
     * Save Jpeg file
     *
     * @param bitmap the input bitmap
     * @param outFile  the out file
     */
    public static void saveJpeg(Bitmap bitmap, File outFile) {
        // The stream is closed on every path. IO failures become a PrintServerRuntimeException
        // rather than being swallowed.
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.e(String.format("save every block file [%s] error", outFile.getAbsolutePath()), e);
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.IMGAE_HANDLE_ERROR, e);
        }
    }

    /**
     * Gathers the items of the input list every specific period. the result
     * list value is: [[line1,line2,line3], [line4,line5,line6],[line7,line8]]
     *
     * @param list  the input
     * @param count the count
     * @return the list
     */
    public static List<List<String>> splitList(List<String> list, int count) {
        // This is ceiling division. For example, 8 items with count 3 give 3 groups of sizes 3, 3
        // and 2. A count of 0 throws ArithmeticException.
        int mod = list.size() / count;
        if (list.size() % count != 0)
            mod += 1;

        List<List<String>> totalList = new ArrayList<List<String>>(mod);
        for (int i = 0; i < mod; ++i) {
            // The groups are subList views backed by the input list. A structural change to the
            // input invalidates them.
            List<String> part = list.subList(i * count, (i + 1) * count > list.size() ? list.size() : (i + 1) * count);
            totalList.add(part);
        }
        return totalList;
    }

    /**
     * Gets exif rotation.
     *
     * @param imagePath the image path
     * @return the exif rotation
     */
    public static int getExifRotation(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // This returns clockwise degrees for the three plain rotations only. Flipped or
            // transposed orientations, a missing tag and read errors all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * create white bitmap
     *
     * @param blockWidth  the block width
     * @param blockHeight the block height
     * @return bitmap bitmap
     */
    public static Bitmap createWhiteBitmap(int blockWidth, int blockHeight) {
        Bitmap backBitmap = Bitmap.createBitmap(blockWidth, blockHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Canvas pageCanvas = new Canvas(backBitmap);
        pageCanvas.drawRect(0, 0, backBitmap.getWidth(), backBitmap.getHeight(), paint); // fill background white color
        pageCanvas.drawBitmap(backBitmap, 0, 0, paint);
        return backBitmap;
    }

    /**
     * overlay bitmap
     *
     * @param backBitmap  the back bitmap
     * @param inBitmap    the in bitmap
     * @param blockWidth  the x position of the in bitmap
     * @param blockHeight the y position of the in bitmap
     * @return the output bitmap
     */
    public static Bitmap overlayBitmap(Bitmap backBitmap, Bitmap inBitmap, int blockWidth, int blockHeight) {
        if (backBitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        Canvas pageCanvas = new Canvas(output);
        pageCanvas.drawBitmap(backBitmap, 0, 0, null);
        // The last two parameters are the top-left position of inBitmap, not a size. Neither input
        // is recycled.
        pageCanvas.drawBitmap(inBitmap, blockWidth, blockHeight, null);
        return output;
    }
}
