// Stand-in for the side-menu library's item view under its obfuscated name com.b.a.e: a() = activate().
package com.b.a;

import android.content.Context;

public class e extends com.sidemenu.widget.NavItem {
    public e(Context context, String title) {
        super(context, title);
    }

    public void a() {
        activate();
    }
}
