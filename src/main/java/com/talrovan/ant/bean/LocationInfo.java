/*
 * Immutable holder of one location: the constructor sets all three values once and the getters
 * only read them, so a new fix needs a new instance.
 */
package com.talrovan.ant.bean;

/**
 * The last location fix: latitude, longitude and address as text.
 */
public class LocationInfo {
    /**
     * Kept as text, exactly as passed in; no number check is made.
     */
    private final String lat;
    private final String lng;
    private final String address;

    public LocationInfo(String lat, String lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
