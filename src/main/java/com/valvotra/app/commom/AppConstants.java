package com.valvotra.app.commom;

import android.os.Environment;

/**
 * Values shared by the app's modules.
 */
public class AppConstants {
    /** Root folder of the app's files on shared storage. */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartOffice/";
}
