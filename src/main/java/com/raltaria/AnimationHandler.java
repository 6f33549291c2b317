/*
 * Drives the frame loop for AnimationRunner objects through handler messages. Message 0 starts
 * pending animations, and message 1 is a frame tick. Both run one frame, which starts delayed
 * animations whose delay has passed, advances the active ones and ends the finished ones. A
 * further tick is posted only when the loop was idle before the start request or the message was
 * itself a tick, and only while active or delayed animations remain, so one chain of ticks runs at
 * a time.
 */
package com.raltaria;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class AnimationHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        ArrayList<AnimationRunner> activeAnimations = AnimationRunner.activeAnimations.get();
        ArrayList<AnimationRunner> delayedAnimations = AnimationRunner.delayedAnimations.get();
        boolean callAgain;
        switch (msg.what) {
            // start animations
            case 0: {
                ArrayList<AnimationRunner> pendingAnimations = AnimationRunner.pendingAnimations.get();
                boolean firstRun = activeAnimations.size() <= 0 && delayedAnimations.size() <= 0;
                // Loops until the pending list stays empty, so any animation queued while others
                // are being started is also picked up; cloning and clearing first keeps that list
                // from changing under the loop.
                while (pendingAnimations.size() > 0) {
                    ArrayList<AnimationRunner> pending = (ArrayList<AnimationRunner>) pendingAnimations.clone();
                    pendingAnimations.clear();
                    int count = pending.size();
                    for (int i = 0; i < count; ++i) {
                        AnimationRunner animation = pending.get(i);
                        if (animation.startDelay == 0) {
                            animation.startAnimation();
                        } else {
                            delayedAnimations.add(animation);

                        }
                    }

                }
                // only schedule further frames if nothing was running yet
                callAgain = firstRun;
                break;
            }
            case 1:
                callAgain = true;
                break;
            default:
                return;
        }

        // run a single frame
        long currentTime = AnimationUtils.currentAnimationTimeMillis();

        ArrayList<AnimationRunner> readyAnimations = AnimationRunner.readyAnimations.get();
        ArrayList<AnimationRunner> endingAnimations = AnimationRunner.endingAnimations.get();
        // collect delayed animations whose delay has elapsed
        int count = delayedAnimations.size();
        for (int i = 0; i < count; ++i) {
            AnimationRunner animation = delayedAnimations.get(i);
            if (animation.hasDelayElapsed(currentTime)) {
                // Due animations are collected first and removed afterwards, so delayedAnimations
                // is never shrunk while this index loop walks it.
                readyAnimations.add(animation);
            }
        }

        count = readyAnimations.size();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {// start animations whose delay has elapsed
                AnimationRunner animation = readyAnimations.get(i);
                animation.startAnimation();
                animation.running = true;
                delayedAnimations.remove(animation);

            }
            readyAnimations.clear();
        }

        // run animations
        count = activeAnimations.size();
        for (int i = 0; i < count; ++i) {
            AnimationRunner animation = activeAnimations.get(i);
            if (animation.animationFrame(currentTime)) {
                endingAnimations.add(animation);
            }
            // A size change means the current animation took itself out of the list during its
            // frame; stepping i and count back keeps the element that slid into slot i from being
            // skipped.
            if (activeAnimations.size() == count) {
                continue;
            }
            --i;
            --count;
            // the animation removed itself from the active list
            endingAnimations.remove(animation);
        }
        if (endingAnimations.size() > 0) {
            // Animations are ended after the whole pass, then the list is cleared so the next
            // frame starts empty.
            for (int i = 0; i < endingAnimations.size(); ++i) {
                AnimationRunner animation = endingAnimations.get(i);
                animation.endAnimation();
            }
            endingAnimations.clear();
        }

        // keep running
        if (!callAgain
                || (activeAnimations.isEmpty() && delayedAnimations.isEmpty())) /* no animations */ {
            return;
        }

        long timeInterval = AnimationUtils.currentAnimationTimeMillis() - currentTime;

        // Subtracts the time this frame took from frameDelay and floors the result at zero, so
        // with frameDelay 10 a 3 ms frame waits 7 ms and a 12 ms frame posts immediately.
        sendEmptyMessageDelayed(1, Math.max(0L, AnimationRunner.frameDelay - timeInterval));
    }
}
