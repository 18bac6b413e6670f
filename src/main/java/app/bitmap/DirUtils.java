package app.bitmap;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File and folder helpers of the print pipeline: folders made on demand, a job folder removed
 * with its content, extensions and kinds of files told from their names.
 */
public final class DirUtils {

    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif", "webp", "heic");
    private static final List<String> DOCUMENT_TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "wps", "et", "dps");

    private DirUtils() {
    }

    /** Makes the folder (and its parents) if needed; true when it exists afterwards. */
    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the folder if needed and returns its path, or "" when it cannot be made. */
    public static String ensureDirectory(String path) {
        return makeDirs(path) ? path : "";
    }

    /** The folder part of a file path ("" when the path has none). */
    public static String getParentPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String parent = new File(filePath).getParent();
        return parent == null ? "" : parent;
    }

    /** Deletes a file, or a folder with everything in it; true when nothing is left. */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    /** The files in a folder (and, when recursive, in its sub-folders); folders are not listed. */
    public static List<File> listFiles(String dirPath, boolean recursive) {
        List<File> result = new ArrayList<>();
        if (TextUtils.isEmpty(dirPath)) {
            return result;
        }
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    result.addAll(listFiles(child.getPath(), true));
                }
            } else {
                result.add(child);
            }
        }
        return result;
    }

    /** The extension after the last dot of the file name, lower case ("" when there is none). */
    public static String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The file's type as its extension ("prn", "pdf", "jpg", ...). */
    public static String getFileType(String filePath) {
        return getFileExtension(filePath);
    }

    public static boolean isImageFile(String filePath) {
        return IMAGE_TYPES.contains(getFileExtension(filePath));
    }

    public static boolean isDocumentFile(String filePath) {
        return DOCUMENT_TYPES.contains(getFileExtension(filePath));
    }
}
