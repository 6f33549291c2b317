// Stand-in for the wheel library's WheelView: it draws the current item with its neighbours, scrolls by drag and by
// b(items, timeMs) (the obfuscated scroll), and tells its listeners: a(e) adds a change listener, a(g) a scroll one.
package com.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final List<e> changeListeners = new ArrayList<>();
    private final List<g> scrollListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final float rowHeight;
    private c<?> adapter;
    private int current;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean scrolling;
    private float lastY;
    private ValueAnimator spin;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 36 * density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bandPaint.setColor(0x3333B5E5);
    }

    public void setViewAdapter(c<?> adapter) {
        this.adapter = adapter;
        if (current >= count()) current = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Out-of-range indexes wrap on a cyclic wheel and are clamped on the others. */
    public void setCurrentItem(int index) {
        // In the wheel library, a non-cyclic wheel ignores an out-of-range index and keeps its
        // current item; this stub clamps the index to the first or last item instead.
        int count = count();
        if (count == 0) return;
        index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
        if (index == current) return;
        int old = current;
        current = index;
        invalidate();
        for (e listener : new ArrayList<>(changeListeners)) listener.a(this, old, index);
    }

    public void a(e listener) {
        changeListeners.add(listener);
    }

    public void a(g listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls itemsToScroll items (negative: backwards) over timeMs milliseconds. */
    public void b(int itemsToScroll, int timeMs) {
        if (spin != null) spin.cancel();
        int start = current;
        startScrolling();
        spin = ValueAnimator.ofInt(0, itemsToScroll);
        spin.setDuration(timeMs);
        spin.addUpdateListener(animation -> setCurrentItem(start + (int) animation.getAnimatedValue()));
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishScrolling();
            }
        });
        spin.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                startScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                // The wheel library scrolls by pixels, flings and settles on the nearest item;
                // here a drag only steps whole rows, one per rowHeight of travel, and has no
                // fling.
                int steps = (int) ((lastY - event.getY()) / rowHeight);
                if (steps != 0) {
                    lastY -= steps * rowHeight;
                    setCurrentItem(current + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishScrolling();
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (visibleItems * rowHeight), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float row = getHeight() / (float) visibleItems;
        float centreY = getHeight() / 2f;
        canvas.drawRect(0, centreY - row / 2, getWidth(), centreY + row / 2, bandPaint);
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            int index = current + i;
            if (cyclic) index = Math.floorMod(index, count);
            else if (index < 0 || index >= count) continue;
            textPaint.setAlpha(i == 0 ? 255 : 110);
            float baseline = centreY + i * row - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline, textPaint);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        if (scrolling) return;
        scrolling = true;
        for (g listener : new ArrayList<>(scrollListeners)) listener.a(this);
    }

    private void finishScrolling() {
        if (!scrolling) return;
        scrolling = false;
        for (g listener : new ArrayList<>(scrollListeners)) listener.b(this);
    }
}
