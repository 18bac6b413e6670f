// Stand-in for FastBle (com.clj.fastble; com.clj.fastble:FastBleLib is not served by the registry).
// What a scan looks for and how long it runs.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.scanTimeOut = builder.timeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long timeOut = DEFAULT_SCAN_TIME;

        /** Scan time in ms; 0 or less scans until cancelScan. */
        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
