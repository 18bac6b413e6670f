// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), which is not available here.
// Builds and decodes codes in bitmaps with ZXing (the work Scan Kit does on the device).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {
    /**
     * Scan Kit also builds types such as EAN-8 and UPC-A, but here any type not listed below,
     * ALL_SCAN_TYPE included, is drawn as a QR code.
     */
    private static BarcodeFormat format(int type) {
        if (type == HmsScanBase.DATAMATRIX_SCAN_TYPE) return BarcodeFormat.DATA_MATRIX;
        if (type == HmsScanBase.PDF417_SCAN_TYPE) return BarcodeFormat.PDF_417;
        if (type == HmsScanBase.AZTEC_SCAN_TYPE) return BarcodeFormat.AZTEC;
        if (type == HmsScanBase.CODE128_SCAN_TYPE) return BarcodeFormat.CODE_128;
        if (type == HmsScanBase.CODE39_SCAN_TYPE) return BarcodeFormat.CODE_39;
        if (type == HmsScanBase.EAN13_SCAN_TYPE) return BarcodeFormat.EAN_13;
        return BarcodeFormat.QR_CODE;
    }

    /**
     * Decoded formats not listed, such as EAN_8 or UPC_A, are reported as QRCODE_SCAN_TYPE here
     * rather than as their own type.
     */
    private static int type(BarcodeFormat f) {
        switch (f) {
            case DATA_MATRIX: return HmsScanBase.DATAMATRIX_SCAN_TYPE;
            case PDF_417: return HmsScanBase.PDF417_SCAN_TYPE;
            case AZTEC: return HmsScanBase.AZTEC_SCAN_TYPE;
            case CODE_128: return HmsScanBase.CODE128_SCAN_TYPE;
            case CODE_39: return HmsScanBase.CODE39_SCAN_TYPE;
            case EAN_13: return HmsScanBase.EAN13_SCAN_TYPE;
            default: return HmsScanBase.QRCODE_SCAN_TYPE;
        }
    }

    /** Draws [content] as a code of [type] in a width x height bitmap. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("content is empty or the size is not positive");
        }
        HmsBuildBitmapOption opt = option != null ? option : new HmsBuildBitmapOption.Creator().create();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, opt.margin);
        BitMatrix m;
        try {
            m = new MultiFormatWriter().encode(content, format(type), width, height, hints);
        } catch (Exception e) {
            throw new WriterException(e.getMessage());
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = m.get(x, y) ? opt.bitmapColor : opt.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The codes found in [bitmap] (an empty array when there is none). */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        // context and options are ignored: every format MultiFormatReader knows is tried and at
        // most one code comes back, while Scan Kit looks only for the types set in options.
        if (bitmap == null) return new HmsScan[0];
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result r = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return new HmsScan[]{new HmsScan(r.getText(), type(r.getBarcodeFormat()))};
        } catch (Exception notFound) {
            return new HmsScan[0];
        }
    }
}
