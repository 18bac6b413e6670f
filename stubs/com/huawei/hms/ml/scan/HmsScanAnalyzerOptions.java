// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), which is not available here.
// Which code types to look for when decoding, and whether the input is a photo.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(Creator c) {
        this.mode = c.mode;
        this.photoMode = c.photoMode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... others) {
            mode = type;
            for (int o : others) mode |= o;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
