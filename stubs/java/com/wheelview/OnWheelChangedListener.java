// Stand-in for the wheel library's change listener under its readable name; it is an e, so either kind can be added.
package com.wheelview;

public interface OnWheelChangedListener extends e {
    void onChanged(WheelView wheel, int oldValue, int newValue);

    @Override
    default void a(WheelView wheel, int oldValue, int newValue) {
        onChanged(wheel, oldValue, newValue);
    }
}
