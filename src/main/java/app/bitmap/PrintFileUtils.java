/*
 * Shared file helpers for local printing: locating and clearing the private printTask cache,
 * copying files, opening PDFs through PdfPageRenderer, picking a sample size from free memory,
 * naming temp files, fit scaling and SHA-256 hashing. Failures in copying, PDF opening and temp
 * naming become PrintServerRuntimeException with a PrintServerExceptionCodeEnum code, while
 * clearCache and fileSha256 swallow errors. PrintJobPaths builds its public and task trees under
 * getPrintTaskDir.
 */
package app.bitmap;

import android.app.ActivityManager;
import android.content.Context;

import com.valvotra.app.http.AppContext;
import com.valvotra.app.localprint.LocalPrintApp;
import com.valvotra.app.localprint.enums.exception.PrintServerExceptionCodeEnum;
import com.valvotra.app.localprint.exception.PrintServerRuntimeException;
import com.orhanobut.logger.Logger;

import app.print.pdf.PageRenderer;
import app.print.pdf.PdfPageRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class PrintFileUtils {
    public static final int PRINT_PORT = 9100;
    public static final boolean DEBUG_LOGGING = false;
    public static final String SERVICE_CLASS_NAME = "com.valvotra.app.localprint.service.BusinessPrintService";
    public static final int MAX_ITEMS = 100;
    public static final int MAX_BYTES_LIMIT = 100000;
    public static final int MAX_PIXEL_COUNT = 1305600;
    public static final int TILE_SIZE = 256;
    public static final boolean DEBUG_CACHE = false;

    public static String ROOT_DIR_NAME = "local_print";
    public static final String TASK_DIR_NAME = "printTask";
    public static final String PATH_SEPARATOR = "/";

    /**
     * Get custom directors for file storage.
     * Note: This folder use internal memory, so do not put too large files in it.
     */
    public static String getSubDir(Context context, String cacheName) {
        // Context.getDir creates the private root directory when needed, but the named
        // subdirectory is not created here; the returned path ends with a separator.
        return context.getDir(ROOT_DIR_NAME, Context.MODE_PRIVATE)
                .getPath() + PrintFileUtils.PATH_SEPARATOR + cacheName + PrintFileUtils.PATH_SEPARATOR;
    }

    public static String getPrintTaskDir() {
        return getSubDir(AppContext.getContext(), TASK_DIR_NAME);
    }

    /**
     * Clear all data under "printTask" directory
     */
    public static void clearCache() {
        try {
            // A null condition skips no child, so the whole printTask tree, that directory
            // included, is removed; any failure is only printed.
            deleteRecursive(new File(getPrintTaskDir()), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteRecursive(File file, String condition) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                String fileName = children[i];
                // Children whose name contains the condition text are kept with their subtrees,
                // and since File.delete fails on a non-empty directory, their parent then stays
                // too.
                if (condition != null && fileName != null && fileName.indexOf(condition) != -1) {
                    continue;
                }
                File childFile = new File(file, fileName);
                if (childFile.isDirectory()) {
                    deleteRecursive(childFile, condition);
                } else {
                    childFile.delete();
                }
            }
            // Runs after the children are removed, because a directory must be empty to be
            // deleted.
            file.delete();
        }
    }

    public static void copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // Copies in 1 KB chunks; try-with-resources closes both streams, and any failure, a
            // missing source included, becomes FILE_COPY_ERROR.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_COPY_ERROR);
        }
    }

    public static PageRenderer openPdf(String path) {
        PageRenderer renderer;
        try {
            renderer = new PdfPageRenderer(path);
        } catch (Exception e) {
            Logger.e(String.format("pdf convert error [%s]", path));
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR, e);
        }
        // A document that opens but has no pages is rejected with the same FILE_PARSE_ERROR as one
        // that fails to open.
        if (renderer.getPageCount() == 0) {
            throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_PARSE_ERROR);
        }
        return renderer;
    }

    public static int calcSampleSize(int pixelCount, int maxPixelCount) {
        return calcMemoryLimitedSampleSize(pixelCount, maxPixelCount, 4);
    }

    public static int calcMemoryLimitedSampleSize(int actualPixelCount, int reqPixels, int bytesPerPixel) {
        int GC_BYTES = 4;
        System.gc();
//        Maximum available memory
        long maxTotalMemory = Runtime.getRuntime().maxMemory();

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        Context app = LocalPrintApp.getContext();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memInfo);
//        available  memory
        long availMemory = memInfo.availMem;
        // The budget is the smaller of the VM's maximum heap and the memory the system reports as
        // available.
        maxTotalMemory = maxTotalMemory > availMemory ? availMemory : maxTotalMemory;

        // sampleSize grows until the product of both pixel counts, GC_BYTES and bytesPerPixel fits
        // into budget * s * s; with a product of 1000 and a budget of 100, s = 1, 2, 3 fail (100,
        // 400, 900) and 4 passes (1600), so 4 is returned. The cast to long keeps the product from
        // overflowing int.
        int sampleSize = 1;

//        Smallest sample size whose square lets the required bytes fit into the available memory
        for (long s = sampleSize; ((long) actualPixelCount * reqPixels * GC_BYTES * bytesPerPixel) > maxTotalMemory * s * s; s = ++sampleSize) {
        }

        return sampleSize;
    }

    /**
     * Builds a temporary file name from the prefix, the current time and the retry counter,
     * retrying so that the returned name does not belong to an existing file
     */
    public static String createTempFileName(String prefix, Integer retry, int retryCount) {
        if (retry == null) {
            retry = 0;
        }
        // The name is relative, so exists() checks against the working directory; each attempt
        // also takes a fresh timestamp.
        String tmpfn = String.format("%s_%s_%s", prefix, System.currentTimeMillis(), retry);
        if (new File(tmpfn).exists()) {
            // Starting from 0, at most retryCount + 1 names are tried before
            // FILE_TEMP_TYR_TIMES_OUT is thrown.
            if (retry == retryCount) {
                throw new PrintServerRuntimeException(PrintServerExceptionCodeEnum.FILE_TEMP_TYR_TIMES_OUT);
            }
            return createTempFileName(prefix, retry + 1, retryCount);
        }
        return tmpfn;
    }

    public static float fitScale(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        float wScale = targetWidth / sourceWidth;
        float hScale = targetHeight / sourceHeight;
        // The smaller ratio keeps both sides inside the target: 3x5 into 4x5 gives 1.333 and 1.0,
        // so 1.0, as main prints.
        return wScale > hScale ? hScale : wScale;
    }

    public static String fileSha256(File file) {
        // Returns null for directories and missing files, and also for any read or digest error.
        if (!file.isFile()) return null;
        FileInputStream fin = null;
        byte[] buffer = new byte[1024];
        int len;
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            fin = new FileInputStream(file);
            while ((len = fin.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception ignored) {
                }
            }
        }
        byte[] code = digest.digest();
        return bytesToHexString(code);
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Integer.toHexString drops leading zeros, so a single digit is padded: 0x0A becomes
            // "0a", and a SHA-256 digest gives 64 digits.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static void main(String[] args) {
        System.out.println(fitScale(3.0F, 5.0F, 4.0F, 5.0F));
    }
}
