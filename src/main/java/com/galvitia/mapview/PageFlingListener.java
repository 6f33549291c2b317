/*
 * Turns horizontal flings on the detail page into moves to the previous or next entry of the
 * DetailFragment. onFling changes the fragment's index and writes that entry's title, address,
 * phone and website into one of two view sets, picked by the flipper's displayed-child parity. It
 * then sets each contact button's image by whether its field is present and starts a ViewFlipper
 * transition. The four animation listeners created here read back the same fragment to update
 * indicators and the map once the slide ends.
 */
package com.galvitia.mapview;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

class PageFlingListener extends GestureDetector.SimpleOnGestureListener
{
	/**
	 * Shared with the animation listeners, which reach the fragment's rootView, index and lists
	 * through this field.
	 */
	final DetailFragment fragment;

	PageFlingListener(DetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

	/**
	 * Defers to SimpleOnGestureListener, which returns false, so double taps are not consumed
	 * here.
	 */
	public boolean onDoubleTap(MotionEvent motionevent)
	{
		return super.onDoubleTap(motionevent);
	}

	/**
	 * Coordinates are in pixels and velocityX is the horizontal velocity in pixels per second. A
	 * fling counts when vertical drift is at most 250, horizontal travel is over 120 and
	 * |velocityX| is over 200; velocityY is never read. Example: start x 400, end x 250, velocityX
	 * -900 is a leftward fling.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Logs the index before any change; the rightward branch logs it again under the same
		// label.
		Log.v("INFO", (new StringBuilder("up if = ")).append(fragment.getCurrentIndex()).toString());
		// Assigned only on the vertical-drift and fall-through paths; the edge cases inside the
		// branches return directly.
		boolean result;
		// Mostly vertical flings are not treated as page changes
		if (Math.abs(e1.getY() - e2.getY()) > 250F)
			result = false;
		else
		{
			// A rightward fling goes back one entry. Only |velocityX| is tested, so the sign of the
			// velocity need not match the direction of travel.
			if (e2.getX() - e1.getX() > 120F && Math.abs(velocityX) > 200F)
			{
				// At index 0 there is no earlier entry, so the method returns false before
				// touching views or the flipper; otherwise previousItem() moves the fragment back
				// and the lines below read the new currentIndex.
				if (fragment.getCurrentIndex() > 0)
				{
					Log.v("INFO", (new StringBuilder("up if = ")).append(fragment.getCurrentIndex()).toString());
					fragment.previousItem();
				} else
				if (fragment.getCurrentIndex() == 0)
				{
					return false;
				}
				// The parity of the child shown before the flip selects the view set: even fills
				// the ids ending in 2 and calls showIndicators(2), odd fills the ids ending in 1
				// or with no suffix and calls showIndicators(1). The data is written before
				// showNext(), so the page sliding in already holds the new entry.
				if (((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0)
				{
					((TextView)fragment.rootView.findViewById(R.id.txt_tittle_2)).setText(fragment.titles.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_address_2)).setText(fragment.addresses.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_phone_2)).setText(fragment.phones.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_web_2)).setText(fragment.websites.get(fragment.currentIndex).toString());
					// The text views above show values as they are, so a field holding the string
					// "null" appears literally; only these button checks treat "" and "null" as
					// absent. Every list is read at currentIndex through toString(), so titles,
					// addresses, phones, websites, emails, latitudes and longitudes need a
					// non-null entry at each index the title count allows.
					if (fragment.emails.get(fragment.currentIndex).toString().equals("") || fragment.emails.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire2)).setBackgroundResource(R.drawable.contactus_enquire_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire2)).setBackgroundResource(R.drawable.contactus_enquire_btn);
					// The call button depends on the phone field alone, e.g. phone "" selects
					// contactus_call_btnnull.
					if (fragment.phones.get(fragment.currentIndex).toString().equals("") || fragment.phones.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_call2)).setBackgroundResource(R.drawable.contactus_call_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_call2)).setBackgroundResource(R.drawable.contactus_call_btn);
					// The route button needs both coordinates: latitude "51.5" with longitude
					// "null" still selects contactus_route_btnnull.
					if (fragment.longitudes.get(fragment.currentIndex).toString().equals("") || fragment.longitudes.get(fragment.currentIndex).toString().equals("null") || fragment.latitudes.get(fragment.currentIndex).toString().equals("") || fragment.latitudes.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_route2)).setBackgroundResource(R.drawable.contactus_route_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_route2)).setBackgroundResource(R.drawable.contactus_route_btn);
					// The website string shown in txt_web_2 above also decides the web button
					// image.
					if (fragment.websites.get(fragment.currentIndex).toString().equals("") || fragment.websites.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_web2)).setBackgroundResource(R.drawable.contactus_web_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_web2)).setBackgroundResource(R.drawable.contactus_web_btn);
					fragment.showIndicators(2);
				} else
				{
					((TextView)fragment.rootView.findViewById(R.id.txt_tittle_1)).setText(fragment.titles.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_address_1)).setText(fragment.addresses.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_phone_1)).setText(fragment.phones.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_web_1)).setText(fragment.websites.get(fragment.currentIndex).toString());
					// The same four checks as the even branch, applied to the button ids without a
					// suffix.
					if (fragment.emails.get(fragment.currentIndex).toString().equals("") || fragment.emails.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire)).setBackgroundResource(R.drawable.contactus_enquire_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire)).setBackgroundResource(R.drawable.contactus_enquire_btn);
					if (fragment.phones.get(fragment.currentIndex).toString().equals("") || fragment.phones.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_call)).setBackgroundResource(R.drawable.contactus_call_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_call)).setBackgroundResource(R.drawable.contactus_call_btn);
					if (fragment.longitudes.get(fragment.currentIndex).toString().equals("") || fragment.longitudes.get(fragment.currentIndex).toString().equals("null") || fragment.latitudes.get(fragment.currentIndex).toString().equals("") || fragment.latitudes.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_route)).setBackgroundResource(R.drawable.contactus_route_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_route)).setBackgroundResource(R.drawable.contactus_route_btn);
					if (fragment.websites.get(fragment.currentIndex).toString().equals("") || fragment.websites.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_web)).setBackgroundResource(R.drawable.contactus_web_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_web)).setBackgroundResource(R.drawable.contactus_web_btn);
					fragment.showIndicators(1);
				}
				// The right-slide pair is loaded fresh for each fling with new listener objects;
				// both listeners run the same indicator and map updates when their animation ends.
				Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_right_out);
				animation.setAnimationListener(new RightOutAnimationListener(this));
				Animation animation1 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_right_in);
				animation1.setAnimationListener(new RightInAnimationListener(this));
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(animation1);
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(animation);
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).showNext();
			} else
			if (e1.getX() - e2.getX() > 120F && Math.abs(velocityX) > 200F)
			{
				// Moving forward stops at the last title: with 5 titles, index 3 advances to 4
				// through nextItem(), while index 4 returns false at once. getTitleCount() sets
				// the upper bound, so the other lists must be at least that long.
				if (fragment.getCurrentIndex() < fragment.getTitleCount() - 1)
				{
					Log.v("INFO", (new StringBuilder("down if = ")).append(fragment.getCurrentIndex()).toString());
					fragment.nextItem();
				} else
				if (fragment.getCurrentIndex() == fragment.getTitleCount() - 1)
				{
					return false;
				}
				// The same view filling as the rightward branch, again keyed on the parity before
				// the flip; only the animations and the flip direction below differ.
				if (((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0)
				{
					((TextView)fragment.rootView.findViewById(R.id.txt_tittle_2)).setText(fragment.titles.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_address_2)).setText(fragment.addresses.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_phone_2)).setText(fragment.phones.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_web_2)).setText(fragment.websites.get(fragment.currentIndex).toString());
					if (fragment.emails.get(fragment.currentIndex).toString().equals("") || fragment.emails.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire2)).setBackgroundResource(R.drawable.contactus_enquire_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire2)).setBackgroundResource(R.drawable.contactus_enquire_btn);
					if (fragment.phones.get(fragment.currentIndex).toString().equals("") || fragment.phones.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_call2)).setBackgroundResource(R.drawable.contactus_call_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_call2)).setBackgroundResource(R.drawable.contactus_call_btn);
					if (fragment.longitudes.get(fragment.currentIndex).toString().equals("") || fragment.longitudes.get(fragment.currentIndex).toString().equals("null") || fragment.latitudes.get(fragment.currentIndex).toString().equals("") || fragment.latitudes.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_route2)).setBackgroundResource(R.drawable.contactus_route_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_route2)).setBackgroundResource(R.drawable.contactus_route_btn);
					if (fragment.websites.get(fragment.currentIndex).toString().equals("") || fragment.websites.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_web2)).setBackgroundResource(R.drawable.contactus_web_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_web2)).setBackgroundResource(R.drawable.contactus_web_btn);
					// showIndicators receives the number of the view set just filled.
					fragment.showIndicators(2);
				} else
				{
					((TextView)fragment.rootView.findViewById(R.id.txt_tittle_1)).setText(fragment.titles.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_address_1)).setText(fragment.addresses.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_phone_1)).setText(fragment.phones.get(fragment.currentIndex).toString());
					((TextView)fragment.rootView.findViewById(R.id.txt_web_1)).setText(fragment.websites.get(fragment.currentIndex).toString());
					if (fragment.emails.get(fragment.currentIndex).toString().equals("") || fragment.emails.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire)).setBackgroundResource(R.drawable.contactus_enquire_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_enquire)).setBackgroundResource(R.drawable.contactus_enquire_btn);
					if (fragment.phones.get(fragment.currentIndex).toString().equals("") || fragment.phones.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_call)).setBackgroundResource(R.drawable.contactus_call_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_call)).setBackgroundResource(R.drawable.contactus_call_btn);
					if (fragment.longitudes.get(fragment.currentIndex).toString().equals("") || fragment.longitudes.get(fragment.currentIndex).toString().equals("null") || fragment.latitudes.get(fragment.currentIndex).toString().equals("") || fragment.latitudes.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_route)).setBackgroundResource(R.drawable.contactus_route_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_route)).setBackgroundResource(R.drawable.contactus_route_btn);
					if (fragment.websites.get(fragment.currentIndex).toString().equals("") || fragment.websites.get(fragment.currentIndex).toString().equals("null"))
						((ImageView)fragment.rootView.findViewById(R.id.img_web)).setBackgroundResource(R.drawable.contactus_web_btnnull);
					else
						((ImageView)fragment.rootView.findViewById(R.id.img_web)).setBackgroundResource(R.drawable.contactus_web_btn);
					fragment.showIndicators(1);
				}
				// A leftward fling uses the left-slide pair and showPrevious(), while the
				// rightward branch uses the right-slide pair and showNext().
				Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_left_out);
				animation.setAnimationListener(new LeftOutAnimationListener(this));
				Animation animation1 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_left_in);
				animation1.setAnimationListener(new LeftInAnimationListener(this));
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(animation1);
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(animation);
				((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).showPrevious();
			}
			// Reached after a page change and also when the fling is too short or too slow for
			// either branch. SimpleOnGestureListener.onFling returns false, and every other path
			// returns false directly, so this method returns false on every path.
			result = super.onFling(e1, e2, velocityX, velocityY);
		}
		return result;
	}
}
