/*
 * Configures Logger once per process: the first init call on the shared instance adds a LogCat
 * adapter and a disk adapter, and later calls return early.
 */
package logging;

import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Logger set-up of debug builds: logs to LogCat and to a file.
 */
public class LogConfig {
    private static final LogConfig INSTANCE = new LogConfig();
    private boolean initialized;

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Calling init again would register both adapters a second time, so every log line would
        // be written twice.
        if (initialized) {
            return;
        }
        Logger.addLogAdapter(new AndroidLogAdapter());
        Logger.addLogAdapter(new DiskLogAdapter());
        initialized = true;
    }
}
