package com.galvitia.mapview;

import com.wheelview.WheelView;

/**
 * Both methods keep selectedValue in step with the wheel's current item for the active
 * selectionMode and set wheelScrolling, which WheelChangeListener2 reads. The length checks skip
 * empty arrays.
 */
class WheelScrollListener2 implements com.wheelview.g {
    final RegisterInterestFragment data;
    
    WheelScrollListener2 (RegisterInterestFragment uri) {
        data = uri;
    }
    
    /**
     * Sets wheelScrolling to true, so WheelChangeListener2 ignores its calls until b runs.
     */
    @Override
    public void a(WheelView wheel) {
        data.wheelScrolling = true;
        if (data.selectionMode == 0) {
            if (data.projectNames.length > 0)
                data.selectedValue = data.projectNames[
                    wheel.getCurrentItem()];
        }
        else if (data.selectionMode == 1) {
            if (data.propertyNames.length > 0)
                data.selectedValue = data.propertyNames[
                    wheel.getCurrentItem()];
        }
        else if (data.selectionMode == 2) {
            if (data.salutations.length > 0)
                data.selectedValue = data.salutations[
                    wheel.getCurrentItem()];
        }
    }

    /**
     * Clears wheelScrolling and records the item the wheel currently points at.
     */
    @Override
    public void b(WheelView wheel) {
        data.wheelScrolling = false;
        if (data.selectionMode == 0) {
            if (data.projectNames.length > 0)
                data.selectedValue = data.projectNames[
                    wheel.getCurrentItem()];
        }
        else if (data.selectionMode == 1) {
            if (data.propertyNames.length > 0)
                data.selectedValue = data.propertyNames[
                    wheel.getCurrentItem()];
        }
        else if (data.selectionMode == 2) {
            if (data.salutations.length > 0)
                data.selectedValue = data.salutations[
                    wheel.getCurrentItem()];
        }
    }
}
