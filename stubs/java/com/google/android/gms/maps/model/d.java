// Stand-in for Google Maps v2 Marker as the obfuscated listener argument model.d: b() = getTitle(), c() = hideInfoWindow().
package com.google.android.gms.maps.model;

public interface d {
    String b();

    void c();
}
