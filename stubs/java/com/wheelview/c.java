// Stand-in for the wheel library's array adapter under its obfuscated name c: the items a WheelView shows.
package com.wheelview;

import android.content.Context;

public class c<T> {
    private final T[] items;

    public c(Context context, T[] items) {
        this.items = items;
    }

    int getItemsCount() {
        return items.length;
    }

    String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
