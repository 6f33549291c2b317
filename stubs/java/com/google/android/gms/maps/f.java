// Stand-in for Google Maps v2 GoogleMap.OnMarkerClickListener under its obfuscated name f: a(marker) = onMarkerClick.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.d;

public interface f {
    boolean a(d marker);
}
