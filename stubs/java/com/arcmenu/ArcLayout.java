// Stand-in for the arc-menu library's items layer, a column above the "+": a(true) expands it (items VISIBLE),
// a(false) folds it (items GONE).
package com.arcmenu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ArcLayout extends LinearLayout {
    boolean expanded;

    public ArcLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void a(boolean expand) {
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? View.VISIBLE : View.GONE);
        }
    }
}
