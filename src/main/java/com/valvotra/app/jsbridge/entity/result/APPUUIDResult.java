/*
 * Carries the device UUID back to the page as the data of a success-or-error result. The nested
 * holder has one string field, set through its constructor or its setter.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of device.base.getUUID.
 */
public class APPUUIDResult extends BaseSDKResult<APPUUIDResult.UUIDData> {

    public static class UUIDData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String uuid;

        public UUIDData() {
        }

        public UUIDData(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
