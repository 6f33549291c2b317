/*
 * Turns gestures on the awards panel into screen updates: a double tap shows owner.currentBitmap
 * in the zoom view, and a horizontal fling steps owner.awardItemIndex back or forward by one.
 * After a step it redraws the counter, title, description and image from the filtered lists at the
 * new index. It then shows each arrow only while another item lies in that direction. It keeps no
 * state of its own: the index, lists and views all belong to the owning AboutUsFragment.
 */
package com.galvitia.mapview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.ZoomableImageView;

/**
 * Gesture handler for the awards panel. It moves owner.awardItemIndex, and only
 * filteredAwardDates.size() bounds it, so filteredAwardTittles, filteredAwardDescriptions and
 * filteredAwardImageUrls must be at least that long.
 */
class AwardsGestureListener extends GestureDetector.SimpleOnGestureListener {
	final AboutUsFragment owner;
	AwardsGestureListener(AboutUsFragment aboutUsFragment) {
		this.owner = aboutUsFragment;
	}
	/**
	 * The bitmap is set before showZoomView(); if the zoom view is still not visible afterwards,
	 * it is set again, given alpha 0 and made visible. The superclass result, false, is returned.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		((ZoomableImageView) owner.rootView.findViewById(R.id.img_zoom)).setImageBitmap(owner.currentBitmap);
		owner.showZoomView();
		if (((ZoomableImageView) owner.rootView.findViewById(R.id.img_zoom)).getVisibility() != View.VISIBLE) {
			((ZoomableImageView) owner.rootView.findViewById(R.id.img_zoom)).setImageBitmap(owner.currentBitmap);
			((ZoomableImageView) owner.rootView.findViewById(R.id.img_zoom)).setAlpha(0.0f);
			((ZoomableImageView) owner.rootView.findViewById(R.id.img_zoom)).setVisibility(View.VISIBLE);
		}
		
		return super.onDoubleTap(e);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // A fling that moves more than 250 pixels vertically is ignored; a horizontal one needs
        // over 120 pixels of travel and over 200 pixels per second. A drag from x 100 to x 300 at
        // 500 px/s counts as left to right.
        if (Math.abs(e1.getY() - e2.getY()) > 250)
            return false;

        // left to right swipe
        if(e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
        	// Index 0 is the first item, so a backward swipe there changes nothing.
        	if(owner.awardItemIndex - 1 >= 0){
        		owner.awardItemIndex--;
        		
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_datetime)).setText((owner.awardItemIndex + 1) + " of " + owner.filteredAwardDates.size());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tittle)).setText(owner.filteredAwardTittles.get(owner.awardItemIndex));
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_description)).setText(owner.filteredAwardDescriptions.get(owner.awardItemIndex));
			 owner.loadAwardImage(owner.filteredAwardImageUrls.get(owner.awardItemIndex), ((ImageView) owner.rootView.findViewById(R.id.img_awards_description)));
			 // With 5 items, stepping from 4 to 3 shows both arrows, since 3 is neither 0 nor 4.
			 if(owner.awardItemIndex == 0){
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow)).setVisibility(View.INVISIBLE);
			 }else{
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow)).setVisibility(View.VISIBLE);
			 }
			 if(owner.awardItemIndex == owner.filteredAwardDates.size() - 1){
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.INVISIBLE);
			 }else{
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.VISIBLE);
			 }
			 
			 
        	}
        } 
        // right to left swipe
        else if(e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
        	// With 5 items, index 3 becomes 4, the counter reads 5 of 5 and the right arrow hides;
        	// at index 4 the swipe does nothing.
        	if(owner.awardItemIndex + 1 <= owner.filteredAwardDates.size() - 1){
       		 owner.awardItemIndex++;
       		 
        	 ((TextView) owner.rootView.findViewById(R.id.txt_awards_datetime)).setText((owner.awardItemIndex + 1) + " of " + owner.filteredAwardDates.size());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tittle)).setText(owner.filteredAwardTittles.get(owner.awardItemIndex));
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_description)).setText(owner.filteredAwardDescriptions.get(owner.awardItemIndex));
			 owner.loadAwardImage(owner.filteredAwardImageUrls.get(owner.awardItemIndex), ((ImageView) owner.rootView.findViewById(R.id.img_awards_description)) );
			 if(owner.awardItemIndex == 0){
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow)).setVisibility(View.INVISIBLE);
			 }else{
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_leftarrow)).setVisibility(View.VISIBLE);
			 }
			 if(owner.awardItemIndex == owner.filteredAwardDates.size() - 1){
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.INVISIBLE);
			 }else{
				 ((ImageView)owner.rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.VISIBLE);
			 }
        	}
        }
		// Returns the superclass result, false, whether or not the index moved.
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
