/*
 * Finishes a leftward page flip started by PageFlingListener.onFling, which attaches it to the
 * incoming slide_left_in animation. When that animation ends, it empties one page-indicator
 * container and points the shared DetailFragment.googleMap at the fragment's current entry.
 * LeftOutAnimationListener runs the same steps for the outgoing animation, so they happen once for
 * each animation that ends.
 */
package com.galvitia.mapview;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class LeftInAnimationListener
        implements android.view.animation.Animation.AnimationListener
{

    final PageFlingListener flingListener;

    LeftInAnimationListener(PageFlingListener pageflinglistener)
    {
        super();
        flingListener = pageflinglistener;
    }

    public void onAnimationEnd(Animation animation)
    {
        // The flip has completed, so getDisplayedChild() gives the incoming child; even parity
        // empties rl_pointer2, odd empties rl_pointer1.
        if(((ViewFlipper)flingListener.fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild()%2 == 0)
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer2)).removeAllViews();
        else
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer1)).removeAllViews();
        if (flingListener.fragment.hasCoordinates(flingListener.fragment.currentIndex))
        {
            // Coordinates are stored as objects and parsed from their strings; a non-numeric
            // string makes Double.valueOf throw NumberFormatException.
            double latitude = Double.valueOf(flingListener.fragment.latitudes.get(flingListener.fragment.currentIndex).toString());
            double longitude = Double.valueOf(flingListener.fragment.longitudes.get(flingListener.fragment.currentIndex).toString());
            DetailFragment.googleMap.b();
            // The marker built at the parsed position, with the entry's title string passed in, is
            // kept in fragment.marker, replacing the earlier reference.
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
