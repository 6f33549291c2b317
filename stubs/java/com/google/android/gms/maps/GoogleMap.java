// Stand-in for Google Maps v2 GoogleMap. Obfuscated twins: a(MarkerOptions) = addMarker,
// a(f) = setOnMarkerClickListener, a(CameraUpdate) = moveCamera, a(CameraUpdate, int, callback) = animateCamera,
// b() = clear. It keeps the markers, the camera and the listener; tapMarker is the renderer's tap, for tests.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private f markerClickListener;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;

    GoogleMap() { }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Marker a(MarkerOptions options) {
        return addMarker(options);
    }

    public void a(f listener) {
        markerClickListener = listener;
    }

    public void a(CameraUpdate update) {
        if (update.target != null) cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** The camera is moved at once; the callback, if any, hears the end. */
    public void a(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update);
        if (callback != null) callback.onFinish();
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        a(update, durationMs, callback);
    }

    public void b() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    /** Taps the visible marker with this title; returns false when there is none or no listener took it. */
    public boolean tapMarker(String title) {
        for (Marker marker : markers) {
            if (marker.isVisible() && title.equals(marker.getTitle())) {
                return markerClickListener != null && markerClickListener.a(marker);
            }
        }
        return false;
    }
}
