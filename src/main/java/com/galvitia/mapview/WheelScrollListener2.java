/*
 * Toggles the fragment's wheelScrolling flag, setting it in a and clearing it in b. Both methods
 * also copy the wheel's current item from the array chosen by selectionMode into selectedValue.
 * While the flag is set, WheelChangeListener2 makes no updates, so this class supplies the value
 * at both ends.
 */
package com.galvitia.mapview;

import com.wheelview.WheelView;

class WheelScrollListener2 implements com.wheelview.g {
    final RegisterInterestFragment fragment;
    
    WheelScrollListener2 (RegisterInterestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void a(WheelView wheel) {
        fragment.wheelScrolling = true;
        if (fragment.selectionMode == 0) {
            if (fragment.projectNames.length > 0)
                fragment.selectedValue = fragment.projectNames[
                    wheel.getCurrentItem()];
        }
        else if (fragment.selectionMode == 1) {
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

    @Override
    public void b(WheelView wheel) {
        // Clearing the flag lets later changes reach WheelChangeListener2 again. The lookup below
        // records the current item at this call, e.g. item 2 of salutations gives "Dato
        // 'Seri/Datuk Seri".
        fragment.wheelScrolling = false;
        if (fragment.selectionMode == 0) {
            if (fragment.projectNames.length > 0)
                fragment.selectedValue = fragment.projectNames[
                    wheel.getCurrentItem()];
        }
        else if (fragment.selectionMode == 1) {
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
