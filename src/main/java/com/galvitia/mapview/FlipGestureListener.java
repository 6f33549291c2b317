/*
 * Turns horizontal flings on the tutorial flipper into page changes. For a qualifying swipe it
 * steps the fragment's page index and reads getCurrentBitmap after the step, so the bitmap it gets
 * is the new page. It scales that bitmap to screen width, places it in one of two image views,
 * sets slide animations and flips. The fragment owns the index and the bitmap vector, and this
 * listener only moves through them. Done images show only on the last page.
 */
package com.galvitia.mapview;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

class FlipGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    final MyCollectionFragment fragment;

    FlipGestureListener(MyCollectionFragment fragment)
    {
        this.fragment = fragment;
    }

    public boolean onDoubleTap(MotionEvent event)
    {
        return super.onDoubleTap(event);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Ends false for steep gestures, otherwise as the base class result, which
        // SimpleOnGestureListener gives as false. Page changes are side effects and never change
        // the return value.
        boolean flag;
        // too much vertical motion
        if(Math.abs(e1.getY() - e2.getY()) > 250F)
        {
            // A rejected gesture leaves pageIndex and the flipper untouched.
            flag = false;
        } else
        {
            // A rightward swipe needs more than 120 px of travel and over 200 px/s of horizontal
            // speed. For example, x going from 100 to 300 at velocity 900 qualifies, but the same
            // travel at velocity 150 does not.
            if(e2.getX() - e1.getX() > 120F && Math.abs(velocityX) > 200F)
            {
                // go right
                if(fragment.getPageIndex() > 0)
                {
                    // The index moves before the bitmap is read, so the page being flipped to is
                    // loaded. At index 0 the check above blocks going back.
                    fragment.previousPage();
                    // The parity of the displayed child picks the target view: even loads img_bg2
                    // and odd loads img_bg, the same mapping setupViews uses.
                    if(((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0)
                    {
                        Bitmap bitmap = fragment.getCurrentBitmap();
                        if(bitmap != null)
                        {
                            // Keeps the aspect ratio at full screen width, using integer math from
                            // left to right. Width 720 and a 1080x1920 bitmap give
                            // 72000*1920/1080/100 = 1280. The product screenWidth*100*height must
                            // fit in an int.
                            int calculatedHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                            // Filter false scales without bilinear filtering.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, calculatedHeight, false);
                            ((ImageView)fragment.rootView.findViewById(R.id.img_bg2)).setImageBitmap(scaledBitmap);
                            System.gc();
                        }
                    } else
                    {
                        Bitmap bitmap = fragment.getCurrentBitmap();
                        if(bitmap != null)
                        {
                            int calculatedHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, calculatedHeight, false);
                            ((ImageView)fragment.rootView.findViewById(R.id.img_bg)).setImageBitmap(scaledBitmap);
                            System.gc();
                        }
                    }
                    // Backward flips install the slide_right pair, which the flipper keeps until a
                    // later flip replaces it.
                    Animation outAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_right_out);
                    // Both backward animations hide the done images when they end, since stepping
                    // back always leaves the last page.
                    outAnimation.setAnimationListener(new HideDoneOutListener(this));
                    Animation inAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_right_in);
                    inAnimation.setAnimationListener(new HideDoneInListener(this));
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(inAnimation);
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(outAnimation);
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).showPrevious();
                }
            } else
            if(e1.getX() - e2.getX() > 120F && Math.abs(velocityX) > 200F)
            {
                // go left
                if(fragment.getPageIndex() < -1 + fragment.getBitmapCount())
                {
                    // Stepping forward is allowed only below count-1. With four bitmaps, indexes 0
                    // to 2 may advance and index 3 is the last page.
                    fragment.nextPage();
                    // show done button only for the last image
                    if(fragment.getPageIndex() == -1 + fragment.getBitmapCount())
                    {
                        ((ImageView)fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.VISIBLE);
                        ((ImageView)fragment.rootView.findViewById(R.id.img_done2)).setVisibility(View.VISIBLE);
                    } else
                    {
                        ((ImageView)fragment.rootView.findViewById(R.id.img_done)).setVisibility(View.GONE);
                        ((ImageView)fragment.rootView.findViewById(R.id.img_done2)).setVisibility(View.GONE);
                    }
                    if(((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0)
                    {
                        Bitmap bitmap = fragment.getCurrentBitmap();
                        if(bitmap != null)
                        {
                            int calculatedHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, calculatedHeight, false);
                            ((ImageView)fragment.rootView.findViewById(R.id.img_bg2)).setImageBitmap(scaledBitmap);
                            System.gc();
                        }
                    } else
                    {
                        Bitmap bitmap = fragment.getCurrentBitmap();
                        if(bitmap != null)
                        {
                            int calculatedHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, calculatedHeight, false);
                            ((ImageView)fragment.rootView.findViewById(R.id.img_bg)).setImageBitmap(scaledBitmap);
                            System.gc();
                        }
                    }
                    // Forward flips use the slide_left pair with listeners that do nothing,
                    // because done-image visibility was already set above.
                    Animation outAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_left_out);
                    outAnimation.setAnimationListener(new Animation.AnimationListener()
                    {
                        public void onAnimationEnd(Animation animation)
                        {
                        }

                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        public void onAnimationStart(Animation animation)
                        {
                        }
                    });
                    Animation inAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.slide_left_in);
                    inAnimation.setAnimationListener(new Animation.AnimationListener()
                    {
                        public void onAnimationEnd(Animation animation)
                        {
                        }

                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        public void onAnimationStart(Animation animation)
                        {
                        }
                    });
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(inAnimation);
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(outAnimation);
                    ((ViewFlipper)fragment.rootView.findViewById(R.id.ViewFlipper01)).showNext();
                }
            }
            // Reached for every gesture that is not too steep, whether or not a page turned.
            flag = super.onFling(e1, e2, velocityX, velocityY);
        }
        return flag;
    }
}
