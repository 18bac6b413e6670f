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
}
