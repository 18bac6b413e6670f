/*
 * Reports two Bluetooth flags, is_open and is_discovering, as the payload of a BaseSDKResult.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class BluetoothStatusResult extends BaseSDKResult<BluetoothStatusResult.BluetoothStatusData> {

    public static class BluetoothStatusData implements Serializable {

        private boolean is_open;

        private boolean is_discovering;

        /**
         * The body assigns is_discovering before is_open, but the parameters are taken as is_open
         * then is_discovering, and each goes to its own field.
         */
        public BluetoothStatusData(boolean is_open, boolean is_discovering) {
            this.is_discovering = is_discovering;
            this.is_open = is_open;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public boolean isIs_discovering() {
            return is_discovering;
        }

        public void setIs_discovering(boolean is_discovering) {
            this.is_discovering = is_discovering;
        }
    }

}
