package com.valvotra.app.commom.utils.tool.media;

import java.io.File;

/**
 * File helpers of the common module.
 */
public class FileUtil {

    /**
     * Creates the folder and its missing parents; true when it exists afterwards.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Kinds of files the web pages upload (isFileType): images, Word, Excel, PowerPoint, PDF, text. */
    public static final String[] FILE_TYPE_1 = {"jpg", "jpeg", "png", "bmp", "gif", "webp"};
    public static final String[] FILE_TYPE_2 = {"doc", "docx", "wps"};
    public static final String[] FILE_TYPE_3 = {"xls", "xlsx", "et", "csv"};
    public static final String[] FILE_TYPE_4 = {"ppt", "pptx", "dps"};
    public static final String[] FILE_TYPE_5 = {"pdf"};
    public static final String[] FILE_TYPE_6 = {"txt"};

    /** Creates the folder and its missing parents. */
    public static boolean createDirectory(String path) {
        return createDir(path);
    }

    /** True when the path names an existing file. */
    public static boolean fileIsExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** The last part of the path ("a/b/c.pdf" gives "c.pdf"). */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The extension of the file name, lower case, without the dot; "" when there is none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    /** True when the file's extension is one of the kind's extensions. */
    public static boolean isFileType(String path, String[] kind) {
        String extension = getExtension(path);
        for (String e : kind) {
            if (e.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /** Copies the file to the target path (its folder is made); false when it could not. */
    public static boolean copyFile(String sourcePath, String targetPath) {
        File target = new File(targetPath);
        File dir = target.getParentFile();
        if (dir != null) {
            createDir(dir.getPath());
        }
        try (java.io.InputStream in = new java.io.FileInputStream(sourcePath);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Writes everything the source holds to the file (its folder is made). */
    public static void writeToFile(okio.BufferedSource source, File file) throws java.io.IOException {
        File dir = file.getParentFile();
        if (dir != null) {
            createDir(dir.getPath());
        }
        try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file))) {
            sink.writeAll(source);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it; true when nothing is left at the path.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDirectory(File dir) {
        return deleteFile(dir);
    }

    /** The document kinds under the names the web page activity uses, and archives. */
    public static final String[] PDF_SUFFIX = FILE_TYPE_5;
    public static final String[] WORD_SUFFIX = FILE_TYPE_2;
    public static final String[] EXCEL_SUFFIX = FILE_TYPE_3;
    public static final String[] PPT_SUFFIX = FILE_TYPE_4;
    public static final String[] TXT_SUFFIX = FILE_TYPE_6;
    public static final String[] ZIP_SUFFIX = {"zip", "rar", "7z"};
}
