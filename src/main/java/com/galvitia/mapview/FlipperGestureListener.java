/*
 * Turns horizontal flings on the contacts panel into animated page flips. A swipe first moves the
 * owner's contact position through previousContact() or nextContact(), and stops at either end. It
 * then writes the contact at owner.contactIndex into one of two sets of text views, calls
 * updateIndicators() and flips the ViewFlipper with a matching slide animation. The set written
 * depends on the parity of the displayed child, so successive flips fill alternate sets. The
 * index, lists and views all belong to the owning AboutUsFragment; the listener keeps only that
 * reference.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

class FlipperGestureListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * The fragment whose index, contact lists and rootView are read and changed; its rootView must
	 * be inflated before any fling arrives.
	 */
	final AboutUsFragment owner;
	FlipperGestureListener(AboutUsFragment aboutUsFragment) {
		this.owner = aboutUsFragment;
	}
	/**
	 * Does nothing beyond the superclass, which returns false, so double taps are not consumed
	 * here.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	/**
	 * Every path ends in false, either by an early return or through the superclass result, so
	 * callers never see a fling reported as handled by this method.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Logs the index before any move, so the log shows the starting position.
        Log.v("INFO", "up if = " + owner.getContactIndex());

        // A fling that moves more than 250 pixels vertically is ignored; a horizontal swipe needs
        // more than 120 pixels of travel and more than 200 pixels per second. Going from x 300 to
        // x 100 at 400 px/s counts as right to left.
        if (Math.abs(e1.getY() - e2.getY()) > 250)
            return false;

        // left to right swipe
         if(e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
        	 // At index 0 a backward swipe returns false before any text or flip changes.
        	 if(owner.getContactIndex() > 0){
        		 Log.v("INFO", "up if = " + owner.getContactIndex());
        		// The views below are filled from owner.contactIndex read directly, not from
        		// getContactIndex(), so whatever index previousContact() leaves in that field
        		// decides which contact is shown.
        		owner.previousContact();
        	 }else if(owner.getContactIndex() == 0){
        		return false; 
        	 }
        	 
     		// An even displayed child fills the views ending in 2, an odd one the views ending in
     		// 1. Each list needs a non-null element at contactIndex, since toString() is called on
     		// it.
     		if(((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild()%2 == 0){
    			((TextView) owner.rootView.findViewById(R.id.txt_contactus_tittle2)).setText("" + owner.contactTittles.get(owner.contactIndex).toString());
     		((TextView) owner.rootView.findViewById(R.id.txt_contactus_companyname2)).setText("" + owner.contactCompanyNames.get(owner.contactIndex).toString());
     		((TextView) owner.rootView.findViewById(R.id.txt_contactus_address2)).setText("" + owner.contactAddresses.get(owner.contactIndex).toString());
     		((TextView) owner.rootView.findViewById(R.id.txt_awards_tel2)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tel2)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tollfree2)).setText("" + owner.contactTollFrees.get(owner.contactIndex).toString());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_fax2)).setText("" + owner.contactFaxes.get(owner.contactIndex).toString());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_email2)).setText("" + owner.contactEmails.get(owner.contactIndex).toString());
			 ((TextView) owner.rootView.findViewById(R.id.txt_awards_website2)).setText("" + owner.contactWebsites.get(owner.contactIndex).toString());
			 // Called in both branches after the new contact's text is written.
			 owner.updateIndicators();
    		}else{
    			((TextView) owner.rootView.findViewById(R.id.txt_contactus_tittle1)).setText("" + owner.contactTittles.get(owner.contactIndex).toString());
         		((TextView) owner.rootView.findViewById(R.id.txt_contactus_companyname1)).setText("" + owner.contactCompanyNames.get(owner.contactIndex).toString());
         		((TextView) owner.rootView.findViewById(R.id.txt_contactus_address1)).setText("" + owner.contactAddresses.get(owner.contactIndex).toString());
         		((TextView) owner.rootView.findViewById(R.id.txt_awards_tel1)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
				 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tel1)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
				 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tollfree1)).setText("" + owner.contactTollFrees.get(owner.contactIndex).toString());
				 ((TextView) owner.rootView.findViewById(R.id.txt_awards_fax1)).setText("" + owner.contactFaxes.get(owner.contactIndex).toString());
				 ((TextView) owner.rootView.findViewById(R.id.txt_awards_email1)).setText("" + owner.contactEmails.get(owner.contactIndex).toString());
				 ((TextView) owner.rootView.findViewById(R.id.txt_awards_website1)).setText("" + owner.contactWebsites.get(owner.contactIndex).toString());
				 owner.updateIndicators();
    		}
    		
   			 // A backward swipe pairs slide_right_out with slide_right_in and then showNext(). The
   			 // animations are set first because the flipper applies its current in and out
   			 // animations when it changes child.
   			 Animation outToLeftAnimation = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.slide_right_out);
   		     // These listeners, like the in-animation's below, leave every callback empty, so
   		     // nothing runs when a slide ends.
   		     outToLeftAnimation.setAnimationListener(new AnimationListener(){
   		         public void onAnimationStart(Animation animation) {}
   		         public void onAnimationRepeat(Animation animation) {}
   		         public void onAnimationEnd(Animation animation) 
   		         {
   		        	
   		         }
   		     });
   		     // Set as the flipper's in-animation, so it plays on the child being brought in.
   		     Animation inFromLeftAnimation = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.slide_right_in);
   		     inFromLeftAnimation.setAnimationListener(new AnimationListener(){
   		         public void onAnimationStart(Animation animation) {}
   		         public void onAnimationRepeat(Animation animation) {}
   		         public void onAnimationEnd(Animation animation) 
   		         {

   		         }
   		     });
   		   ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(inFromLeftAnimation);
   	      ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(outToLeftAnimation);
	     ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).showNext();
           
        } 
        // right to left swipe
            else if(e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
            	// With 3 contacts, index 1 moves on through nextContact(); at index 2 the else
            	// branch returns false and nothing changes.
            	if(owner.getContactIndex() < owner.getContactCount() - 1){
            		Log.v("INFO", "down if = " + owner.getContactIndex());
            		owner.nextContact();
            	}else if(owner.getContactIndex() == owner.getContactCount() - 1){
            		return false; 
            	}
            	
        		// Same parity rule as the backward branch: an even child fills the views ending in
        		// 2, an odd one those ending in 1.
        		if(((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild()%2 == 0){
        			((TextView) owner.rootView.findViewById(R.id.txt_contactus_tittle2)).setText("" + owner.contactTittles.get(owner.contactIndex).toString());
			 		((TextView) owner.rootView.findViewById(R.id.txt_contactus_companyname2)).setText("" + owner.contactCompanyNames.get(owner.contactIndex).toString());
			 		((TextView) owner.rootView.findViewById(R.id.txt_contactus_address2)).setText("" + owner.contactAddresses.get(owner.contactIndex).toString());
			 		((TextView) owner.rootView.findViewById(R.id.txt_awards_tel2)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tel2)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tollfree2)).setText("" + owner.contactTollFrees.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_fax2)).setText("" + owner.contactFaxes.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_email2)).setText("" + owner.contactEmails.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_website2)).setText("" + owner.contactWebsites.get(owner.contactIndex).toString());
					 owner.updateIndicators();
        		}else{
        			((TextView) owner.rootView.findViewById(R.id.txt_contactus_tittle1)).setText("" + owner.contactTittles.get(owner.contactIndex).toString());
	         		((TextView) owner.rootView.findViewById(R.id.txt_contactus_companyname1)).setText("" + owner.contactCompanyNames.get(owner.contactIndex).toString());
	         		((TextView) owner.rootView.findViewById(R.id.txt_contactus_address1)).setText("" + owner.contactAddresses.get(owner.contactIndex).toString());
	         		((TextView) owner.rootView.findViewById(R.id.txt_awards_tel1)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tel1)).setText("" + owner.contactTelephones.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_tollfree1)).setText("" + owner.contactTollFrees.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_fax1)).setText("" + owner.contactFaxes.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_email1)).setText("" + owner.contactEmails.get(owner.contactIndex).toString());
					 ((TextView) owner.rootView.findViewById(R.id.txt_awards_website1)).setText("" + owner.contactWebsites.get(owner.contactIndex).toString());
					 owner.updateIndicators();
        		}
            	
           		 // A forward swipe uses slide_left_out and slide_left_in with showPrevious(),
           		 // mirroring the backward branch's pair with showNext().
           		 Animation outToLeftAnimation = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.slide_left_out);
       		     outToLeftAnimation.setAnimationListener(new AnimationListener(){
       		         public void onAnimationStart(Animation animation) {}
       		         public void onAnimationRepeat(Animation animation) {}
       		         public void onAnimationEnd(Animation animation) 
       		         {
       		        	
       		         }
       		     });
       		     //Left-in animation
       		     Animation inFromLeftAnimation = AnimationUtils.loadAnimation(owner.getActivity(), R.anim.slide_left_in);
       		     inFromLeftAnimation.setAnimationListener(new AnimationListener(){
       		         public void onAnimationStart(Animation animation) {}
       		         public void onAnimationRepeat(Animation animation) {}
       		         public void onAnimationEnd(Animation animation) 
       		         {

       		         }
       		     });
       	      ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(inFromLeftAnimation);
	       	   ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(outToLeftAnimation);
	       	   ((ViewFlipper) owner.rootView.findViewById(R.id.ViewFlipper01)).showPrevious();
            }


            // Reached after a flip, or when the fling matches neither direction and nothing
            // changes.
            return super.onFling(e1, e2, velocityX, velocityY);
		}

}
