package com.valvotra.app.commom.utils.tool.media;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of files and folders (a folder counts everything inside it).
 */
public class FileInfoUtil {

    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    /** The size of the file or folder at path in the given unit (SIZE_TYPE_*); 0 when it is missing. */
    public static double getSize(String path, int sizeType) {
        long bytes = path == null ? 0 : sizeOf(new File(path));
        switch (sizeType) {
            case SIZE_TYPE_KB:
                return bytes / 1024d;
            case SIZE_TYPE_MB:
                return bytes / (1024d * 1024);
            case SIZE_TYPE_GB:
                return bytes / (1024d * 1024 * 1024);
            default:
                return bytes;
        }
    }

    /** The size at path in the largest fitting unit, e.g. "512B", "1.50KB", "3.20MB". */
    public static String getFormattedSize(String path) {
        long bytes = path == null ? 0 : sizeOf(new File(path));
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024) {
            return format.format(bytes / 1024d) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024d * 1024)) + "MB";
        }
        return format.format(bytes / (1024d * 1024 * 1024)) + "GB";
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
