/*
 * Marks whether a device guide was reached from the app or from the device, each with a lowercase
 * string description.
 */
package com.valvotra.app.comm.entity.enums;

public enum DeviceGuideFromTypeEnum {
    APP("app"),
    DEVICE("device"),
    ;
    private final String description;

    DeviceGuideFromTypeEnum(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
