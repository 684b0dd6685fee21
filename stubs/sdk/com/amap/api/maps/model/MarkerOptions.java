// Stands in for the AMap description of a marker to add.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in's markers are not dragged. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
