/*
 * Wraps android.util.Log behind static methods that all funnel into print. print filters by a
 * global level, builds the tag from caller details taken from the stack, and can append the same
 * line to a text file. Configuration lives in static fields set either by init or by createBuilder
 * followed by LogBuilder.create. One of these paths must run before any file output, because only
 * init and createBuilder set logDir, and they pick different folders: init uses the cache folder
 * itself, while createBuilder uses a log subfolder inside it. Each file line is written on its own
 * new thread.
 */
package common.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {
    /** 是否开启Log */
    private static boolean logEnabled = true;
    /** 是否将Log写入文件 */
    private static boolean logToFile = false;
    /** log等级 */
    private static char logLevel = 'v';
    /** log标签 */
    private static String tag = "TAG";
    /** log文件的目录路径 */
    private static String logDir;

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Holds settings until create copies them into the static fields of LogUtils. create does not
     * touch logDir; createBuilder sets logDir when it hands out the builder.
     */
    public static class LogBuilder {
        private boolean enabled = true;
        private boolean logToFile = false;
        private char level = 'v';
        private String tag = "TAG";

        public LogBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public LogBuilder setLogToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        public LogBuilder setLevel(char level) {
            this.level = level;
            return this;
        }

        public LogBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void create() {
            logEnabled = this.enabled;
            logToFile = this.logToFile;
            logLevel = this.level;
            LogUtils.tag = this.tag;
        }
    }
    
    /**
     * 简单的初始化
     * 
     * @param enabled 是否开启Log
     * @param logToFile 是否将Log写入文件
     * @param level log等级
     * @param tag log标签
     */
    public static void init(boolean enabled, boolean logToFile, char level, String tag){
        // The file goes directly in the chosen cache folder, without the log subfolder that
        // createBuilder adds.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // 优先保存到SD卡中
            logDir = AppContext.getContext().getExternalCacheDir().getPath() + File.separator;
        } else {// 如果SD卡不存在或无法使用，则使用内部存储路径
            logDir = AppContext.getContext().getCacheDir().getPath() + File.separator;
        }
        logEnabled = enabled;
        LogUtils.logToFile = logToFile;
        logLevel = level;
        LogUtils.tag = tag;
    }

    public static LogBuilder createBuilder() {
        LogBuilder builder = new LogBuilder();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // 优先保存到SD卡中
            logDir = AppContext.getContext().getExternalCacheDir().getPath() + File.separator + "log"
                    + File.separator;
        } else {// 如果SD卡不存在或无法使用，则使用内部存储路径
            logDir = AppContext.getContext().getCacheDir().getPath() + File.separator + "log"
                    + File.separator;
        }
        return builder;
    }

    public static void info(Object msg) {
        print(tag, msg.toString(), null, 'i');
    }

    public static void verbose(String tag, Object msg, Throwable tr) {
        print(tag, msg.toString(), tr, 'v');
    }
    public static void d(Object msg) {
        print(tag, msg.toString(), null, 'd');
    }
    public static void d(String tag, Object msg) {
        print(tag, msg.toString(), null, 'd');
    }
    public static void debug(String tag, Object msg, Throwable tr) {
        print(tag, msg.toString(), tr, 'd');
    }

    /**
     * Despite its name this logs at info level, so logcat shows it only when logLevel is 'd' or
     * 'v'.
     */
    public static void v(String tag, Object msg) {
        print(tag, msg.toString(), null, 'i');
    }

    public static void info2(Object msg) {
        print(tag, msg.toString(), null, 'i');
    }
    public static void i(String tag, Object msg) {
        print(tag, msg.toString(), null, 'i');
    }

    public static void info(String tag, Object msg, Throwable tr) {
        print(tag, msg.toString(), tr, 'i');
    }

    public static void warn(Object msg) {
        print(tag, msg.toString(), null, 'w');
    }

    public static void w(String tag, Object msg) {
        print(tag, msg.toString(), null, 'w');
    }

    public static void warn(String tag, Object msg, Throwable tr) {
        print(tag, msg.toString(), tr, 'w');
    }

    public static void e(Object msg) {
        print(tag, msg.toString(), null, 'e');
    }

    public static void e(String tag, Object msg) {
        print(tag, msg.toString(), null, 'e');
    }

    public static void e(String tag, Object msg, Throwable tr) {
        print(tag, msg.toString(), tr, 'e');
    }

    private static void print(String tag, String msg, Throwable tr, char level) {
        if (logEnabled) {
            // logLevel acts as a set filter, not a threshold. 'v' passes all four levels, 'd'
            // passes debug and info, and 'e' or 'w' pass only their own level. Any other value
            // passes nothing to logcat.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(getTagName(tag), msg, tr);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(getTagName(tag), msg, tr);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(getTagName(tag), msg, tr);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(getTagName(tag), msg, tr);
            }
            // File output ignores logLevel: with logToFile on, every message reaches the file,
            // including one filtered out of logcat. Log.getStackTraceString gives an empty string
            // for a null throwable.
            if (logToFile) {
                writeToFile(level, getTagName(tag), msg + ""
                        + Log.getStackTraceString(tr));
            }
        }

    }

    /**
     * The lock covers only building the path and creating the file. The append runs on a new
     * thread per call, so lines from rapid calls may land in any order.
     */
    private static synchronized void writeToFile(final char level, final String tag, final String content) {
        if (content == null) {
            return;
        }
        Date nowTime = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("", Locale.getDefault());
        // The file name is the current time passed through sdf1, so one file collects all lines
        // whose formatted time text is the same.
        String fileName = sdf1.format(nowTime);
        final String filePath = logDir + fileName + ".txt";
        if (!ensureFile(filePath)) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.getDefault());
        final String line = sdf.format(nowTime) + ":" + level + ":" + tag + ":" + content + "\n";
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedWriter bw = null;
                try {
                    // The true flag opens the file for appending, so earlier lines are kept.
                    bw = new BufferedWriter(new FileWriter(filePath, true));// 追加模式
                    bw.write(line);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeQuietly(bw);
                }
            }
        }).start();
    }



    private static String getTagName(String tag) {
        // Reads the stack frame at fixed depth 4, counted from the getStackTrace call. The number
        // of calls between a public logging method and this one must therefore stay as it is: each
        // public method calls print, and print calls this. Adding or removing a wrapper shifts
        // which frame supplies the class name, method name and line number.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        // the tag serves as format string for class name, method name and called line number
        String format = "" + tag + "";
        String callerClazzName = caller.getClassName();
        // Keeps only the simple class name, so a.b.Foo becomes Foo; a name without a dot stays
        // whole, because lastIndexOf returns -1.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        // The format specifiers in the built string consume the class name, the method name and
        // the line number, in that order.
        return String.format(format, callerClazzName, caller.getMethodName(),
                Integer.valueOf(caller.getLineNumber()));
    }

    /**
     * 如果文件不存在则新建
     *
     * @param filePath 文件路径
     * @return 文件是否存在或新建成功
     */
    public static boolean ensureFile(String filePath) {
        File file = getFileByPath(filePath);
        return createOrExistsFile(file);
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing path counts as success only if it is a regular file, so a directory with
        // that name gives false.
        if (file.exists()) return file.isFile();
        // Missing parent folders are created first. createNewFile then returns false if the file
        // appeared in the meantime.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断文件夹是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return {@code true}: 存在或创建成功<br>{@code false}: 不存在或创建失败
     */
    public static boolean createOrExistsDir(File file) {
        // mkdirs creates every missing ancestor. An existing path that is a file rather than a
        // folder gives false.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }
    /**
     * 判断字符串是否为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    public static boolean isSpace(String s) {
        // trim removes all characters up to U+0020, so strings made only of tabs or newlines also
        // count as blank.
        return s == null || s.trim().length() == 0;
    }
}
