// Stands in for the AMap marker on the map: showing its info window shows its title on the map view.
package com.amap.api.maps.model;

import com.amap.api.maps.MapView;

public class Marker {

    private final MarkerOptions options;
    private final MapView view;

    public Marker(MarkerOptions options, MapView view) {
        this.options = options;
        this.view = view;
    }

    public void showInfoWindow() {
        view.showInfoWindow(options.title);
    }
}
