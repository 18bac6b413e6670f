/*
 * Holds one location's coordinates, name and address text, plus a cache timestamp, as plain
 * fields.
 */
package com.valvotra.app.comm.entity.tools;

import java.io.Serializable;

/**
 * The last located address, with the time it was cached.
 */
public class AddressModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Doubles default to 0.0, so an unset position reads as latitude 0, longitude 0. That is a
     * real point on the map, and by value alone it cannot be told apart from one.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String address;
    /**
     * A long that defaults to 0. No unit or clock is fixed here, so any freshness check must use
     * the same unit and clock as the code that sets it.
     */
    private long cache_time;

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

    public long getCache_time() {
        return cache_time;
    }

    public void setCache_time(long cache_time) {
        this.cache_time = cache_time;
    }
}
