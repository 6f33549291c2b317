// Stand-in for the arc-menu library's ArcMenu: a "+" button at its bottom-left that expands and folds a column of
// items above it, each item a padded button of its own. An item tap runs the item's listener and folds the menu.
// The static a is the items layer of the latest ArcMenu.
package com.arcmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArcMenu extends FrameLayout {
    public static ArcLayout a;

    private final ArcLayout items;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(56);
        items = new ArcLayout(context);
        LayoutParams itemsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT);
        itemsParams.bottomMargin = size;
        addView(items, itemsParams);
        TextView button = new TextView(context);
        button.setText("+");
        button.setTextSize(28);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(0xFFD0543A);
        button.setOnClickListener(v -> items.a(!items.expanded));
        addView(button, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT));
        a = items;
    }

    public void addItem(View item, View.OnClickListener listener) {
        if (item instanceof TextView) {
            TextView text = (TextView) item;
            text.setTextSize(16);
            text.setTextColor(Color.WHITE);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setMinHeight(dp(44));
        }
        item.setPadding(dp(16), dp(10), dp(16), dp(10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF37474F);
        background.setCornerRadius(dp(4));
        item.setBackground(background);
        item.setVisibility(items.expanded ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            listener.onClick(v);
            items.a(false);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(4);
        items.addView(item, params);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
