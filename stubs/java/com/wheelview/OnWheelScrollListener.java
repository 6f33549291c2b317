// Stand-in for the wheel library's scroll listener under its readable name; it is a g, so either kind can be added.
package com.wheelview;

public interface OnWheelScrollListener extends g {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);

    @Override
    default void a(WheelView wheel) {
        onScrollingStarted(wheel);
    }

    @Override
    default void b(WheelView wheel) {
        onScrollingFinished(wheel);
    }
}
