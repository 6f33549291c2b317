/*
 * Finishes a rightward page flip for the outgoing page: onFling sets it on the slide_right_out
 * animation. When that slide ends, it clears one page-indicator container and points
 * DetailFragment.googleMap at the current entry. The same steps run in RightInAnimationListener,
 * so each fling performs them once for each of the two animations.
 */
package com.galvitia.mapview;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

class  RightOutAnimationListener implements Animation.AnimationListener {

    final PageFlingListener flingListener;

    RightOutAnimationListener (PageFlingListener flinglistener) {
        super();
        this.flingListener = flinglistener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The parity of the child now displayed, after the flip, decides which pointer container
        // is cleared: even rl_pointer2, odd rl_pointer1.
        if(((ViewFlipper)flingListener.fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild()%2 == 0)
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer2)).removeAllViews();
        else
            ((LinearLayout)flingListener.fragment.rootView.findViewById(R.id.rl_pointer1)).removeAllViews();

        if (flingListener.fragment.hasCoordinates(flingListener.fragment.currentIndex))
        {
            // Coordinate objects are turned into doubles through their strings; a value that isn't
            // numeric makes Double.valueOf throw NumberFormatException.
            double latitude = Double.valueOf(flingListener.fragment.latitudes.get(flingListener.fragment.currentIndex).toString());
            double longitude = Double.valueOf(flingListener.fragment.longitudes.get(flingListener.fragment.currentIndex).toString());
            DetailFragment.googleMap.b();
            // fragment.marker takes the marker built at this position with the current title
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

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
