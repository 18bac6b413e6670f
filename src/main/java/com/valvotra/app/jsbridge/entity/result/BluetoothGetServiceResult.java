/*
 * Returns the services found on a Bluetooth device as a list payload of BluetoothGetService
 * entries. Each entry is built by its two-argument constructor with the service UUID and whether
 * it is a primary service.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;
import java.util.List;

public class BluetoothGetServiceResult extends BaseSDKResult<List<BluetoothGetServiceResult.BluetoothGetService>>{

    /**
     *             "uuid": "service uuid string",
     *             "is_primary": true
     */

    public static class BluetoothGetService implements Serializable {

        private String uuid;

        private boolean is_primary;

        public BluetoothGetService(String uuid, boolean is_primary) {
            this.uuid = uuid;
            this.is_primary = is_primary;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * The getter repeats the "is" prefix because the field itself is named is_primary.
         */
        public boolean isIs_primary() {
            return is_primary;
        }

        public void setIs_primary(boolean is_primary) {
            this.is_primary = is_primary;
        }
    }
}
