// Stand-in for Google Maps v2 MapsInitializer: nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() { }

    public static void initialize(Context context) { }
}
