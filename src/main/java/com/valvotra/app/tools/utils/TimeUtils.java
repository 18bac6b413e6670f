package com.valvotra.app.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as text in the device's time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Today as yyyy-MM-dd, e.g. 2024-03-05. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
