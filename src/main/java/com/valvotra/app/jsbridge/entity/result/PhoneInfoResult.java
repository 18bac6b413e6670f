/*
 * Describes the phone in the data of the shared result type: brand, model, system version and
 * screen size, all as strings.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of device.base.getPhoneInfo.
 */
public class PhoneInfoResult extends BaseSDKResult<PhoneInfoResult.PhoneInfoData> {

    public static class PhoneInfoData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String brand;
        private String model;
        private String system_version;
        /**
         * Screen width and height are strings rather than ints, so a page must parse them before
         * doing arithmetic. Nothing here checks that they hold digits.
         */
        private String screen_width;
        private String screen_height;

        /**
         * Built empty, every field is null.
         */
        public PhoneInfoData() {
        }

        /**
         * Takes five strings in the order brand, model, system_version, screen_width,
         * screen_height. Passing height before width would compile and silently swap the two.
         */
        public PhoneInfoData(String brand, String model, String system_version, String screen_width, String screen_height) {
            this.brand = brand;
            this.model = model;
            this.system_version = system_version;
            this.screen_width = screen_width;
            this.screen_height = screen_height;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSystem_version() {
            return system_version;
        }

        public void setSystem_version(String system_version) {
            this.system_version = system_version;
        }

        public String getScreen_width() {
            return screen_width;
        }

        public void setScreen_width(String screen_width) {
            this.screen_width = screen_width;
        }

        public String getScreen_height() {
            return screen_height;
        }

        public void setScreen_height(String screen_height) {
            this.screen_height = screen_height;
        }
    }
}
