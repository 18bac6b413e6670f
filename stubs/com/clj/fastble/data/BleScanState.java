// Stand-in for FastBle (com.clj.fastble; com.clj.fastble:FastBleLib is not served by the registry).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE(-1),
    STATE_SCANNING(0x01);

    private final int code;

    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
