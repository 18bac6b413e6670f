// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), which is not available here.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
