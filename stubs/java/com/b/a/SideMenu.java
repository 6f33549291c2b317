// Stand-in for the side-menu library (obfuscated package com.b.a). An overlay laid over the activity that shows the
// items of one direction (0 left, 1 right) when open and is GONE when closed; a tap beside the list closes it.
// The library's obfuscated names and its readable ones are both here: c() = is open, b() = close, b(int) = open,
// a(int) = the items of a direction. The listener d hears a() on opening and b() on closing.
package com.b.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SideMenu extends FrameLayout {
    private final List<e> leftItems = new ArrayList<>();
    private final List<e> rightItems = new ArrayList<>();
    private final ScrollView panel;
    private final LinearLayout column;
    private d listener;
    private boolean open;

    public SideMenu(Activity activity) {
        super(activity);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        setOnClickListener(v -> b());
        column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        panel = new ScrollView(activity);
        panel.setBackgroundColor(0xEE22313F);
        panel.setClickable(true);
        panel.addView(column);
        int width = (int) (260 * getResources().getDisplayMetrics().density);
        addView(panel, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /** Lays the menu over the activity's whole window, on top of its content. */
    public void attachToActivity(Activity activity) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuListener(d listener) {
        this.listener = listener;
    }

    public void addMenuItem(e item, int direction) {
        (direction == 0 ? leftItems : rightItems).add(item);
    }

    public List<e> a(int direction) {
        return Collections.unmodifiableList(direction == 0 ? leftItems : rightItems);
    }

    public boolean c() {
        return open;
    }

    public void b(int direction) {
        column.removeAllViews();
        for (e item : a(direction)) {
            if (item.getParent() != null) ((ViewGroup) item.getParent()).removeView(item);
            column.addView(item);
        }
        ((LayoutParams) panel.getLayoutParams()).gravity = direction == 0 ? Gravity.START : Gravity.END;
        panel.requestLayout();
        setVisibility(VISIBLE);
        bringToFront();
        if (!open) {
            open = true;
            if (listener != null) listener.a();
        }
    }

    public void b() {
        if (!open) return;
        open = false;
        setVisibility(GONE);
        if (listener != null) listener.b();
    }

    public void toggle() {
        if (open) b();
        else b(1);
    }

    public List<e> getMenuItems(int direction) {
        return a(direction);
    }

    public boolean isMenuShowing() {
        return c();
    }

    public boolean isShowing() {
        return c();
    }

    public boolean isMenuOpen() {
        return c();
    }

    public void showMenu(int direction) {
        b(direction);
    }

    public void openMenu(int direction) {
        b(direction);
    }

    public void showContent() {
        b();
    }

    public void closeMenu() {
        b();
    }

    public void hideMenu() {
        b();
    }
}
