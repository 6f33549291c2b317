// Stand-in for the wheel library's scroll listener under its obfuscated name g: a = scrolling started, b = finished.
package com.wheelview;

public interface g {
    void a(WheelView wheel);

    void b(WheelView wheel);
}
