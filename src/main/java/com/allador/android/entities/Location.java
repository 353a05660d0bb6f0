package com.allador.android.entities;

import com.pelrevel.common.api.v2.LocationDTO;

import java.io.Serializable;

/**
 * Where a sale is. Serializable, because Instance$$Parcelable and ShowMapActivity pass it with
 * Java serialization. An approximate location is shown as an area, not as the exact spot.
 */
public class Location implements Serializable {

    private double lat;
    private double lng;
    private boolean approximate;

    public Location() {
    }

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Location(LocationDTO dto) {
        this.lat = dto.getLat();
        this.lng = dto.getLng();
        this.approximate = dto.isApproximate();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isApproximate() {
        return approximate;
    }

    public void setApproximate(boolean approximate) {
        this.approximate = approximate;
    }

    @Override
    public String toString() {
        return "Location{lat=" + lat + ", lng=" + lng + ", approximate=" + approximate + "}";
    }
}
