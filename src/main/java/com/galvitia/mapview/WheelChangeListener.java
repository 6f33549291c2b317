/*
 * Stores the salutation at the wheel's current index whenever the wheel value changes. Changes are
 * ignored while wheelScrolling is set, leaving scroll updates to WheelScrollListener.
 */
package com.galvitia.mapview;

import com.wheelview.OnWheelChangedListener;
import com.wheelview.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
	final AboutUsFragment fragment;
	
	WheelChangeListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!fragment.wheelScrolling)
			fragment.selectedSalutation = fragment.salutations[wheel.getCurrentItem()];
	}
}
