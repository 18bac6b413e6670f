/*
 * Holds shared print state and helpers: fixed ports and limits, a static reference to the print
 * Service with busy and enabled flags, and helpers for the cache folders and image file names.
 * Images and PDFs are cached in two app-specific external folders, and clearPrintCache empties
 * both. File names are built by appending underscore-separated parameters and a .jpeg extension.
 */
package app.print.file;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class PrintFileHelper {
    public static final int PRINTER_PORT = 9100;
    public static final int PORT_UDP = 6816;
    public static final int PORT_SEARCH = 4758;
    public static final int DISCOVERY_PORT = 4399;
    public static final int MAX_COUNT = 20;
    //打印服务
    public static Service service;
    /**
     * These static flags are shared across the process; sPrinting starts false and sEnabled starts
     * true.
     */
    public static boolean sPrinting;
    public static boolean sEnabled = true;
    //图片文件夹
    public static final String DIR_PRINT_IMAGE = "printImage";
    //PDF文件夹
    public static final String DIR_PRINT_PDF = "printPdf";

    public static final String IMAGE_FORMAT = "jpeg";
    public static final int MAX_FILE_SIZE = 3916800;

    /**
     * Adds a trailing slash to the app-specific external folder for dirName, for example a path
     * ending in "printImage/", so a caller can append a file name directly.
     */
    public static String getDirPath(Context context, String dirName) {
        String path = context.getExternalFilesDir(dirName).toString();
        path += "/";
        return path;
    }

    /**
     * Passing null as the filter spares no name, so every entry in both folders is deleted.
     */
    public static void clearPrintCache(Context context) {
        String path1 = PrintFileHelper.getDirPath(context, DIR_PRINT_IMAGE);
        deleteFilesNotContaining(path1, null);
        String path2 = PrintFileHelper.getDirPath(context, DIR_PRINT_PDF);
        deleteFilesNotContaining(path2, null);
    }

    public static final int PREVIEW_WIDTH = 340;
    public static final int PREVIEW_HEIGHT = 600;
    //压缩格式及压缩质量
    public static final Bitmap.CompressFormat IMAGE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    public static final int QUALITY = 100;

    /**
     * Appends each int as "_n" and then the extension: buildFileName("page", 3, 1) gives
     * "page_3_1.jpeg". A null array adds only ".jpeg".
     */
    public static String buildFileName(String fileName, int... params) {
        if (params != null) {
            for (int p : params) {
                fileName += "_" + p;
            }
        }
        fileName += "." + IMAGE_FORMAT;
        return fileName;
    }

    public static String buildFileName(String fileName, String... params) {
        if (params != null) {
            for (String p : params) {
                fileName += "_" + p;
            }
        }
        fileName += "." + IMAGE_FORMAT;
        return fileName;
    }

    /**
     * A call with a single argument binds to this overload, because Java prefers a fixed-arity
     * match over the varargs overloads.
     */
    public static String buildFileName(String fileName) {
        fileName += "." + IMAGE_FORMAT;
        return fileName;
    }

    /**
     * With the preview sizes, buildPreviewFileName("doc", 340, 600) gives "doc_340_600.jpeg".
     */
    public static String buildPreviewFileName(String fileName, int width, int height) {
        return fileName + "_" + width + "_" + height + "." + IMAGE_FORMAT;
    }

    /**
     * Removes direct entries only. File.delete fails on a subdirectory that still has contents,
     * and such a failure is ignored.
     */
    private static void deleteFilesNotContaining(String path, String notContain) {
        File directory = new File(path);
        if (directory.isDirectory()) {
            final String[] files = directory.list();
            for (int i = 0; i < files.length; i++) {
                final String file = files[i];
                // Names that contain notContain are kept; a null notContain keeps none.
                if (notContain != null && file != null && file.indexOf(notContain) != -1)
                    continue;
                final File f = new File(directory, file);
                f.delete();
            }
        }
    }
}
