package common.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    private CloseUtils() {
    }

    /** Closes {@code closeable}, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is being abandoned anyway.
        }
    }
}
