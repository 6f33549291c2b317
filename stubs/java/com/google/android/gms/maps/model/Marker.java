// Stand-in for Google Maps v2 Marker: a(boolean) = setVisible, a() = remove, plus model.d's b()/c().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker implements d {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private boolean visible = true;

    /** owner: the map's marker list, which a() removes this marker from. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public void c() {
        // No info window is drawn here, so there is none to hide.
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void a() {
        owner.remove(this);
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }
}
