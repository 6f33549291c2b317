// Stand-in for the arc-menu library's ArcMenu: a centre "+" button that expands and folds a row of items above it.
// An item tap runs the item's listener and folds the menu. The static a is the items layer of the latest ArcMenu.
package com.arcmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ArcMenu extends FrameLayout {
    public static ArcLayout a;

    private final ArcLayout items;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        items = new ArcLayout(context);
        LayoutParams itemsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        itemsParams.bottomMargin = size;
        addView(items, itemsParams);
        TextView button = new TextView(context);
        button.setText("+");
        button.setTextSize(28);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(0xFFD0543A);
        button.setOnClickListener(v -> items.a(!items.expanded));
        addView(button, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        a = items;
    }

    public void addItem(View item, View.OnClickListener listener) {
        item.setVisibility(items.expanded ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            listener.onClick(v);
            items.a(false);
        });
        items.addView(item);
    }
}
