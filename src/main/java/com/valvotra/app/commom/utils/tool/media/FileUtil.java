package com.valvotra.app.commom.utils.tool.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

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

    /** Extensions (lower case, no dot) of each kind of document, for {@link #hasExtension}. */
    public static final String[] PDF_SUFFIX = {"pdf"};
    public static final String[] WORD_SUFFIX = {"doc", "docx"};
    public static final String[] EXCEL_SUFFIX = {"xls", "xlsx"};
    public static final String[] PPT_SUFFIX = {"ppt", "pptx"};
    public static final String[] TXT_SUFFIX = {"txt"};
    public static final String[] ZIP_SUFFIX = {"zip", "rar", "7z"};

    /** True when a file (not a folder) is at the path. */
    public static boolean fileIsExists(String path) {
        return path != null && new File(path).isFile();
    }

    /** Same as {@link #createDir}. */
    public static boolean createDirectory(String path) {
        return createDir(path);
    }

    /**
     * The extension of a path or address in lower case, without the dot ("" when it has none);
     * the query and anchor of an address are not part of it.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** True when the path's extension is one of the given ones (see the *_SUFFIX lists). */
    public static boolean hasExtension(String path, String... extensions) {
        String extension = getExtension(path);
        for (String candidate : extensions) {
            if (candidate.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The file name of a path (what follows its last '/'). */
    public static String getFileName(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies a file, making the target's folder; false when the source cannot be read or the target written. */
    public static boolean copyFile(String sourcePath, String targetPath) {
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            createDir(target.getParent());
        }
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes everything the source gives into the file (made with its folder), then closes the source. */
    public static void writeSource(BufferedSource source, File file) throws IOException {
        if (file.getParentFile() != null) {
            createDir(file.getParent());
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(source);
        } finally {
            source.close();
        }
    }
}
