// Stand-in for Google Maps v2 CameraUpdateFactory under its obfuscated name b_2: a(LatLng, float) = newLatLngZoom, a(float) = zoomTo.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    private b_2() { }

    public static CameraUpdate a(LatLng target, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(target, zoom);
    }

    public static CameraUpdate a(float zoom) {
        return CameraUpdateFactory.a(zoom);
    }
}
