package com.raltaria;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Drives AnimationRunner frames. Message 0 starts pending animations, 1 runs the next frame, and
 * anything else is ignored.
 */
class AnimationHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        ArrayList<AnimationRunner> mAnimations = AnimationRunner.activeAnimations.get();
        ArrayList<AnimationRunner> mAnimationBuffer = AnimationRunner.delayedAnimations.get();
        boolean callAgain;
        switch (msg.what) {
            // start animations
            case 0: {
                ArrayList<AnimationRunner> pendingAnimations = AnimationRunner.pendingAnimations.get();
                // If animations were already active or delayed, a message-1 loop is already
                // queued, and queuing another would run frames twice as often.
                boolean firstRun = mAnimations.size() <= 0 && mAnimationBuffer.size() <= 0;
                // Clone-then-clear means anything added to the pending list while these start is
                // handled by the next pass.
                while (pendingAnimations.size() > 0) {
                    ArrayList<AnimationRunner> pending = (ArrayList<AnimationRunner>) pendingAnimations.clone();
                    pendingAnimations.clear();
                    int count = pending.size();
                    for (int i = 0; i < count; ++i) {
                        AnimationRunner animation = pending.get(i);
                        if (animation.startDelay == 0) {
                            animation.startAnimation();
                        } else {
                            mAnimationBuffer.add(animation);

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

        // This local named endingAnimations holds readyAnimations, and playingAnimations holds
        // endingAnimations.
        ArrayList<AnimationRunner> endingAnimations = AnimationRunner.readyAnimations.get();
        ArrayList<AnimationRunner> playingAnimations = AnimationRunner.endingAnimations.get();
        // collect delayed animations whose delay has elapsed
        int count = mAnimationBuffer.size();
        for (int i = 0; i < count; ++i) {
            AnimationRunner animation = mAnimationBuffer.get(i);
            if (animation.hasDelayElapsed(currentTime)) {
                endingAnimations.add(animation);
            }
        }

        count = endingAnimations.size();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {// start animations whose delay has elapsed
                AnimationRunner animation = endingAnimations.get(i);
                animation.startAnimation();
                animation.running = true;
                // Removal happens after the scan so the delayed list is not changed while being
                // counted.
                mAnimationBuffer.remove(animation);

            }
            endingAnimations.clear();
        }

        // run animations
        count = mAnimations.size();
        for (int i = 0; i < count; ++i) {
            AnimationRunner animation = mAnimations.get(i);
            if (animation.animationFrame(currentTime)) {
                playingAnimations.add(animation);
            }
            if (mAnimations.size() == count) {
                continue;
            }
            // Step back so the animation shifted into slot i is not skipped.
            --i;
            --count;
            // the animation removed itself from the active list
            playingAnimations.remove(animation);
        }
        if (playingAnimations.size() > 0) {
            for (int i = 0; i < playingAnimations.size(); ++i) {
                AnimationRunner animation = playingAnimations.get(i);
                animation.endAnimation();
            }
            playingAnimations.clear();
        }

        // keep running
        if (!callAgain
                || (mAnimations.isEmpty() && mAnimationBuffer.isEmpty())) /* no animations */ {
            return;
        }

        long timeInterval = AnimationUtils.currentAnimationTimeMillis() - currentTime;

        // Waits frameDelay minus the time this frame took; for example, 10 ms with 3 ms spent
        // gives 7 ms, and an overrun gives 0.
        sendEmptyMessageDelayed(1, Math.max(0L, AnimationRunner.frameDelay - timeInterval));
    }
}
