/*
 * Builder-style options whose setters each return this; the Circle constructor reads them once
 * through the getters.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' CircleOptions: describes a circle to add to a map.
 */
public final class CircleOptions {

    private LatLng center;
    /** In metres. */
    private double radius;
    private int strokeColor = 0xff000000;
    private int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
