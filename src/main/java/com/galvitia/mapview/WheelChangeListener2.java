package com.galvitia.mapview;

import com.wheelview.WheelView;

/**
 * In a, selectedValue follows the wheel's current item only while wheelScrolling is false.
 * Otherwise WheelScrollListener2 sets it.
 */
class WheelChangeListener2 implements com.wheelview.e {
    final RegisterInterestFragment data;
    
    WheelChangeListener2 (RegisterInterestFragment uri) {
        data = uri;
    }
    
    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        if (!data.wheelScrolling) {
            if (data.selectionMode == 0) {
                if (data.projectNames.length > 0)
                    data.selectedValue = data.projectNames[
                        wheel.getCurrentItem()];
            }
            else if(data.selectionMode == 1) {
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
}
