// Stands in for the AMap map controller: keeps the camera position and the markers the screen sets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 3f, 0f, 0f);

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /**
     * The marker is only listed, never drawn, unlike AMap, which shows it on the map.
     */
    public synchronized Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        return marker;
    }
}
