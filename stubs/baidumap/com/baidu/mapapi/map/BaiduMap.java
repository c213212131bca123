// Stand-in for the Baidu Map SDK's BaiduMap: keeps overlays, location settings, the marker listener,
// the info window and the map status; nothing is drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    /**
     * The listener is only stored here; unlike the SDK, which calls it when a marker is tapped,
     * nothing in this stub ever invokes it.
     */
    private OnMarkerClickListener markerClickListener;
    private InfoWindow infoWindow;
    private MapStatus mapStatus = new MapStatus.Builder().build();

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // The SDK animates the camera over time; this stub sets the new status at once, so
        // getMapStatus reflects it immediately.
        mapStatus = update.mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
