/*
 * When a first animation ends, sets both image views to scaled copies of their bitmaps, then plays
 * one stored animation on both views. The follow-up is handed to CrossFadeEndListener, which
 * receives this listener and so its fields.
 */
package com.galvitia.mapview;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

final class CrossFadeAnimationListener implements Animation.AnimationListener
{
    final ImageView imageView1;
    final Bitmap bitmap1;
    final int width1;
    final int height1;
    final ImageView imageView2;
    final Bitmap bitmap2;
    final int width2;
    final int height2;
    final Animation animation;
    /**
     * Each width and height pair is the target size for the bitmap of the same number, shown on
     * the image view of the same number.
     */
    CrossFadeAnimationListener(ImageView imageView1, Bitmap bitmap1,
                               int width1, int height1,
                               ImageView imageView2, Bitmap bitmap2,
                               int width2, int height2, Animation animation)
    {
        this.imageView1 = imageView1;
        this.bitmap1 = bitmap1;
        this.width1 = width1;
        this.height1 = height1;
        this.imageView2 = imageView2;
        this.bitmap2 = bitmap2;
        this.width2 = width2;
        this.height2 = height2;
        this.animation = animation;
    }
    @Override
    public void onAnimationStart(Animation animation)
    {
        // do nothing
    }
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Swap in the rescaled bitmaps
        imageView1.setImageBitmap(Bitmap.createScaledBitmap(bitmap1, width1,
                height1, false));

        // Each createScaledBitmap call makes a new bitmap of the given size; passing false turns
        // off filtering when it scales.
        imageView2.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, width2,
                height2, false));

        // Run the stored animation on both views with the follow-up listener
        this.animation.setAnimationListener(new CrossFadeEndListener( this));
        // The listener is attached before either start, so it is in place when the shared
        // animation runs on both views.
        imageView1.startAnimation(this.animation);
        imageView2.startAnimation(this.animation);
    }
    @Override
    public void onAnimationRepeat(Animation animation)
    {
        // do nothing
    }
}
