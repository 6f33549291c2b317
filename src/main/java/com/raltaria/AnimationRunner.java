/*
 * Keeps its queues and handler per thread, so a runner started on a thread is advanced only by
 * that thread's handler. A runner joins the active list through startAnimation, is advanced by
 * animationFrame until that reports completion, and leaves through endAnimation.
 */
package com.raltaria;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * A time-based animation driven by AnimationHandler: start() queues it, the handler starts it once
 * its start delay has elapsed, runs a frame every frameDelay ms and ends it when its duration is
 * over. The animated fraction goes from 0 to 1.
 */
public class AnimationRunner {

    /**
     * ListHolder gives each thread its own empty list on first get(), so threads never share these
     * lists.
     */
    static final ThreadLocal<ArrayList<AnimationRunner>> activeAnimations = new ListHolder();
    static final ThreadLocal<ArrayList<AnimationRunner>> delayedAnimations = new ListHolder();
    static final ThreadLocal<ArrayList<AnimationRunner>> pendingAnimations = new ListHolder();
    static final ThreadLocal<ArrayList<AnimationRunner>> readyAnimations = new ListHolder();
    static final ThreadLocal<ArrayList<AnimationRunner>> endingAnimations = new ListHolder();
    private static final ThreadLocal<AnimationHandler> handler = new ThreadLocal<AnimationHandler>();

    static long frameDelay = 10;

    long startDelay;
    boolean running;
    private final long duration = 300;
    private long startTime;
    private long delayStartTime = -1;
    private float fraction;

    /**
     * Resetting fraction and delayStartTime lets a finished runner be started again; the message
     * wakes the handler, created on first use on this thread.
     */
    public void start() {
        fraction = 0;
        delayStartTime = -1;
        pendingAnimations.get().add(this);
        AnimationHandler h = handler.get();
        if (h == null) {
            h = new AnimationHandler();
            handler.set(h);
        }
        h.sendEmptyMessage(0);
    }

    void startAnimation() {
        running = true;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        activeAnimations.get().add(this);
    }

    boolean hasDelayElapsed(long now) {
        // The first check only records the time and returns false, so even a zero delay waits one
        // more pass: with startDelay 100 first seen at 1000, 1050 gives false and 1100 true.
        if (delayStartTime < 0) {
            delayStartTime = now;
            return false;
        }
        return now - delayStartTime >= startDelay;
    }

    boolean animationFrame(long now) {
        // Elapsed time over the 300 ms duration, capped at 1: 150 ms in gives 0.5, and 300 ms or
        // more gives 1 and reports the animation finished.
        fraction = duration > 0 ? Math.min(1f, (now - startTime) / (float) duration) : 1f;
        return fraction >= 1f;
    }

    void endAnimation() {
        activeAnimations.get().remove(this);
        running = false;
    }

    private static class ListHolder extends ThreadLocal<ArrayList<AnimationRunner>> {
        @Override
        protected ArrayList<AnimationRunner> initialValue() {
            return new ArrayList<AnimationRunner>();
        }
    }
}
