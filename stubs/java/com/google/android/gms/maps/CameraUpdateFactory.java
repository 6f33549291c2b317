// Stand-in for Google Maps v2 CameraUpdateFactory; a(float) is the obfuscated zoomTo(float).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate a(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
