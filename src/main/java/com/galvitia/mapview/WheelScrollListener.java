package com.galvitia.mapview;

import com.wheelview.OnWheelScrollListener;
import com.wheelview.WheelView;

/**
 * wheelScrolling is true while the wheel scrolls. The selected salutation is recorded at both the
 * start and the end of a scroll.
 */
class WheelScrollListener implements OnWheelScrollListener {
	final AboutUsFragment fragment;
	
	WheelScrollListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onScrollingStarted(WheelView wheel) {
		fragment.wheelScrolling = true;
		fragment.selectedSalutation = fragment.salutations[wheel.getCurrentItem()];
    }

	@Override
    public void onScrollingFinished(WheelView wheel) {
		fragment.wheelScrolling = false;
		fragment.selectedSalutation = fragment.salutations[wheel.getCurrentItem()];
	}
}
