// Stand-in for the wheel library's change listener under its obfuscated name e: a(wheel, old, new) = onChanged.
package com.wheelview;

public interface e {
    void a(WheelView wheel, int oldValue, int newValue);
}
