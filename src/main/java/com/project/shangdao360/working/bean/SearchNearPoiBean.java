/*
 * Carries one keyword-search result with its name, address and coordinates; every field has a
 * getter and a setter, so the object can be filled field by field.
 */
package com.project.shangdao360.working.bean;

import java.io.Serializable;

/**
 * A place found by a keyword search on the map.
 */
public class SearchNearPoiBean implements Serializable {
    private String name;
    private String address;
    /**
     * Plain doubles that start at 0.0, so a point never set reads as latitude 0, longitude 0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;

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
}
