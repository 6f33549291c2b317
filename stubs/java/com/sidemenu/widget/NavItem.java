// Stand-in for the side-menu library's item view (readable name com.sidemenu.widget.NavItem): activate() marks it activated.
package com.sidemenu.widget;

import android.content.Context;

public class NavItem extends com.menu.widget.NavItem {
    public NavItem(Context context, String title) {
        super(context, title);
    }

    public void activate() {
        setActivated(true);
        invalidate();
    }
}
