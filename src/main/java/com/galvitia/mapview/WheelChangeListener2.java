/*
 * Keeps the fragment's selectedValue in line with the wheel's current item. It reads the array
 * that selectionMode names (projects, properties or salutations) and skips that array when it is
 * empty.
 */
package com.galvitia.mapview;

import com.wheelview.WheelView;

class WheelChangeListener2 implements com.wheelview.e {
    final RegisterInterestFragment fragment;
    
    WheelChangeListener2 (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        // Ignored while wheelScrolling is true. WheelScrollListener2 sets selectedValue itself
        // when it clears the flag, so the item at that point is still recorded.
        if (!fragment.wheelScrolling) {
            if (fragment.selectionMode == 0) {
                if (fragment.projectNames.length > 0)
                    fragment.selectedValue = fragment.projectNames[
                        wheel.getCurrentItem()];
            }
            else if(fragment.selectionMode == 1) {
                if (fragment.propertyNames.length > 0)
                    fragment.selectedValue = fragment.propertyNames[
                        wheel.getCurrentItem()];
            }
            else if (fragment.selectionMode == 2) {
                if (fragment.salutations.length > 0)
                    fragment.selectedValue = fragment.salutations[
                        wheel.getCurrentItem()];
            }
        }
    }
}
