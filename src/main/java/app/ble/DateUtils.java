/*
 * Converts between date-time strings, epoch milliseconds, Date objects and Timestamp objects
 * through static helpers. The SimpleDateFormat-based helpers each build a fresh formatter in the
 * device's default time zone and locale. Failures are caught and printed, then reported by a
 * fallback value that differs per method: the current time, 0, or null. No state is shared between
 * calls, so the methods can be used in any order.
 */
package app.ble;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间的常用格式化
 */
public class DateUtils {
    /**
     * 转换字符串为Timestamp对象
     *
     * @param timeStr yyyy-MM-dd hh:mm:ss的字符串
     * @return 转换后的Timestamp对象，解析失败时为当前时间
     */
    public static Timestamp parseTimestamp(String timeStr) {
        // Captured before parsing so that any failure, including a null or wrongly shaped string,
        // leaves the current time as the result. Timestamp.valueOf accepts a dash-separated date,
        // a colon-separated time and optional fractional seconds.
        Timestamp cal = new Timestamp(System.currentTimeMillis());
        try {
            cal = Timestamp.valueOf(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal;
    }
    /**
     * 通过字符串获得时间戳
     *
     * @param timeStr yyyy/MM/dd HH:mm:ss的字符串
     * @return 转换后的时间戳，解析失败时为0
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseSlashMillis(String timeStr) {
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year instead of failing. Text after the matched pattern is
            // ignored.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            date = formatter.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 doubles as the failure marker, and formatDate maps 0 back to an empty string.
        return date == null ? 0 : date.getTime();
    }



    /**
     * 通过字符串获得时间戳
     *
     * @param dateString 日期时间字符串
     * @param formatPattern 格式字符串
     * @return 转换后的时间戳，解析失败时为0
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseMillis(String dateString, String formatPattern) {
        Date date = null;
        try {
            // A new formatter per call keeps the method free of shared mutable state, since
            // SimpleDateFormat instances are not thread-safe.
            SimpleDateFormat formatter = new SimpleDateFormat(formatPattern);
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }

    /**
     * 获得指定日期的格式化
     *
     * @param milliseconds 时间戳，为0时返回空字符串
     * @param formatPattern 格式字符串，为空时使用yyyy-MM-dd HH:mm:ss
     * @return 转换后的字符串
     */
    public static String formatDate(long milliseconds, String formatPattern) {
        // Zero means no time here, matching the 0 the parse methods return on failure, so a failed
        // parse formats to an empty string.
        if (milliseconds == 0) {
            return "";
        }
        if(formatPattern==null||formatPattern.isEmpty()){
            formatPattern = "yyyy-MM-dd HH:mm:ss";
        }
        Date curDate = new Date(milliseconds);
        // Formats in the device's default time zone, so the same millisecond value gives different
        // text on devices set to different zones.
        SimpleDateFormat formatter = new SimpleDateFormat(formatPattern);
        return formatter.format(curDate);
    }
    /**
     * 通过字符串获得Date对象
     *
     * @param dateString yyyy/MM/dd HH:mm:ss的日期时间字符串
     * @return 转换后的Date对象
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseSlashDate(String dateString) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null on a parse failure, unlike parseSlashMillis, which returns 0 for the same input.
        return date;
    }
    /**
     * 通过日期时间字符串和格式得到Date对象
     *
     * @param dateTimeString 日期时间字符串
     * @param formatPattern  格式字符串
     * @return 转换后的Date对象
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String dateTimeString, String formatPattern) {
        Date date = null;
        // Same default pattern as formatDate, so text that formatDate produced with no pattern
        // parses back here with no pattern.
        if (formatPattern == null || formatPattern.isEmpty()) {
            formatPattern = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatPattern);
            date = formatter.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


}
