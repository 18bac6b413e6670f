/*
 * Returns a position as latitude and longitude doubles plus a place name and an address string,
 * carried as the data of the shared result type.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of device.location.get.
 */
public class LocationGetResult extends BaseSDKResult<LocationGetResult.LocationGetData> {

    public static class LocationGetData implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Coordinates are primitive doubles defaulting to 0.0, so a holder built empty reports the
         * point 0.0, 0.0 rather than no position. No range is checked, so any double is stored.
         */
        private double latitude;
        private double longitude;
        private String name;
        private String address;

        public LocationGetData() {
        }

        /**
         * Latitude comes before longitude. Both are doubles, so passing them the other way round
         * compiles.
         */
        public LocationGetData(double latitude, double longitude, String name, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
