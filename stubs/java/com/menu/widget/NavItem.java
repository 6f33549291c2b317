// Stand-in for the side-menu library's item view (readable name com.menu.widget.NavItem): a row showing its title.
// An activated item is drawn highlighted.
package com.menu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

public class NavItem extends TextView {
    private final String title;

    public NavItem(Context context, String title) {
        super(context);
        this.title = title;
        setText(title);
        setTextColor(Color.WHITE);
        setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(2 * pad, pad, 2 * pad, pad);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(0xFF3D6F9E));
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        setBackground(background);
    }

    public String getTitle() {
        return title;
    }
}
