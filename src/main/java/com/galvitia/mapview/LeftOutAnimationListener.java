/*
 * Finishes a leftward page flip for the outgoing side: onFling attaches it to the slide_left_out
 * animation. When the slide ends, it clears one page-indicator container and points
 * DetailFragment.googleMap at the current entry. Its steps match LeftInAnimationListener, so the
 * same work runs once for each of the two animations.
 */
package com.galvitia.mapview;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class LeftOutAnimationListener
        implements android.view.animation.Animation.AnimationListener
{
    final PageFlingListener flingListener;

    LeftOutAnimationListener(PageFlingListener pageflinglistener)
    {
        super();
        flingListener = pageflinglistener;
    }

    public void onAnimationEnd(Animation animation)
    {
        // Read after the flip, so the parity is that of the child now shown; even clears
        // rl_pointer2, odd clears rl_pointer1.
        if(((ViewFlipper)flingListener.fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild()%2 == 0)
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer2)).removeAllViews();
        else
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer1)).removeAllViews();
        if (flingListener.fragment.hasCoordinates(flingListener.fragment.currentIndex))
        {
            // Latitude and longitude objects are parsed via toString(); a string that isn't a
            // number makes Double.valueOf throw NumberFormatException.
            double latitude = Double.valueOf(flingListener.fragment.latitudes.get(flingListener.fragment.currentIndex).toString());
            double longitude = Double.valueOf(flingListener.fragment.longitudes.get(flingListener.fragment.currentIndex).toString());
            DetailFragment.googleMap.b();
            // fragment.marker receives the marker made at this position with the entry's title
            // string, replacing the earlier reference.
            flingListener.fragment.marker = DetailFragment.googleMap.a((new MarkerOptions()).position(new LatLng(latitude, longitude)).a(flingListener.fragment.titles.get(flingListener.fragment.currentIndex).toString()));
            DetailFragment.googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15F));
            DetailFragment.googleMap.a(CameraUpdateFactory.a(10F), 2000, null);
        } else
        {
            DetailFragment.googleMap.b();
            DetailFragment.googleMap.a(CameraUpdateFactory.a(10F), 2000, null);
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
