/*
 * Handles gestures on HomeFragment's slide flipper. A horizontal fling moves the fragment's slide
 * index with wrap-around, scales the new slide into one of the flipper's two image views, animates
 * the flipper in the swipe's direction and zeroes slideIntervalSeconds. A tap either opens the
 * zoom view on the current slide or, when the slide has a linked id, loads news items from the
 * first row of t_news_event. All the state it touches lives on the shared HomeFragment.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.adapter.ZoomableImageView;

class ViewFlipGestureListener extends GestureDetector.SimpleOnGestureListener
{
   final HomeFragment page;

   ViewFlipGestureListener(HomeFragment homeFragment)
   {
      super();
      this.page = homeFragment;
   }

   protected MotionEvent    lastDownEvent = null;

   @Override
   public boolean onFling(final MotionEvent e1, final MotionEvent e2,
         final float velocityX, final float velocityY)
   {
      // Flings that drift more than 250 pixels vertically are rejected before any index or view
      // changes.
      if (Math.abs(e1.getY() - e2.getY()) > 250)
      {
         return false;
      }

      // A rightward fling steps back: the fling must travel over 120 pixels horizontally and move
      // faster than 200 pixels per second.
      if (e2.getX() - e1.getX() > 120 && (Math.abs(velocityX) > 200))

      {
         // step back, wrapping around to the last slide
         if (page.getCurrentIndex() > 0)
         {
            // With 5 slides, index 2 retreats to 1, while index 0 takes the branch below and wraps
            // to the last slide.
            page.retreatIndex();
         }
         else if (page.getCurrentIndex() <= 0)
         {
            page.moveToLastIndex();
         }
         ViewFlipper viewFlipper = (ViewFlipper) page.rootView
               .findViewById(R.id.ViewFlipper01);

         // the flipper alternates between two image views
         if (viewFlipper.getDisplayedChild() % 2 == 0)
         {

            // The parity of the displayed child picks the target view: even fills img_bg2 and odd
            // fills img_bg. A null bitmap leaves the view unchanged.
            Bitmap mBitmapImage = page.getCurrentBitmap();
            if (mBitmapImage != null)
            {
               // Slides are scaled to screen width minus 40 at a 240:300 height ratio. On a
               // 1080-pixel screen that gives 1040 by 832, worked out in integers before the float
               // cast.
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300)));

               // Passing false for the filter scales without bilinear filtering.
               Bitmap cbitmap = Bitmap.createScaledBitmap(mBitmapImage,
                     MyActivity.screenWidth - 40, temp_height, false);

               ((ImageView) page.rootView.findViewById(R.id.img_bg2))
                     .setImageBitmap(cbitmap);
               System.gc();
            }
            System.gc();

         }
         else
         {

            Bitmap mBitmapImage = page.getCurrentBitmap();
            if (mBitmapImage != null)
            {
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300)));

               Bitmap cbitmap = Bitmap.createScaledBitmap(mBitmapImage,
                     MyActivity.screenWidth - 40, temp_height, false);

               ((ImageView) page.rootView.findViewById(R.id.img_bg))
                     .setImageBitmap(cbitmap);
               System.gc();
            }

            System.gc();
         }

         // runOnUiThread runs the refresher at once when the caller is already on the UI thread;
         // otherwise it is queued.
         page.getActivity().runOnUiThread(new RightFlipUiRefresher(this));

         // The animations are loaded and attached on every fling so the slide direction matches
         // the swipe, and each animation listener is given this listener.
         Animation out = AnimationUtils.loadAnimation(page.getActivity(),
               R.anim.slide_right_out);
         out.setAnimationListener(new RightSlideOutListener(this));
         Animation in = AnimationUtils.loadAnimation(page.getActivity(),
               R.anim.slide_right_in);
         in.setAnimationListener(new RightSlideInListener(this));

         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .setInAnimation(in);
         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .setOutAnimation(out);
         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .showPrevious();

         // Zeroed after every manual flip in either direction.
         page.slideIntervalSeconds = 0;

      }
      else if (e1.getX() - e2.getX() > 120 && (Math.abs(velocityX) > 200))
      {
         // step forward, wrapping around to the first slide
         if (page.getCurrentIndex() < (page.getSlideCount() - 1))
         {
            // With 5 slides, index 3 advances to 4, while index 4 equals slideCount - 1 and takes
            // the reset branch below.
            page.advanceIndex();

         }
         else if (page.getCurrentIndex() == (page.getSlideCount() - 1))
         {
            page.resetIndex();

         }

         ViewFlipper viewFlipper = (ViewFlipper) page.rootView
               .findViewById(R.id.ViewFlipper01);

         if (viewFlipper.getDisplayedChild() % 2 == 0)
         {

            Bitmap mBitmapImage = page.getCurrentBitmap();
            if (mBitmapImage != null)
            {
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300)));

               Bitmap cbitmap = Bitmap.createScaledBitmap(mBitmapImage,
                     MyActivity.screenWidth - 40, temp_height, false);

               ((ImageView) page.rootView.findViewById(R.id.img_bg2))
                     .setImageBitmap(cbitmap);
               System.gc();
            }
            System.gc();

         }
         else
         {

            Bitmap mBitmapImage = page.getCurrentBitmap();
            if (mBitmapImage != null)
            {
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300)));

               Bitmap cbitmap = Bitmap.createScaledBitmap(mBitmapImage,
                     MyActivity.screenWidth - 40, temp_height, false);

               ((ImageView) page.rootView.findViewById(R.id.img_bg))
                     .setImageBitmap(cbitmap);
               System.gc();
            }

            System.gc();
         }

         // Mirrors the backward path, but posts the left refresher and uses the left animations
         // with showNext.
         page.getActivity().runOnUiThread(new LeftFlipUiRefresher(this));

         Animation out = AnimationUtils.loadAnimation(page.getActivity(),
               R.anim.slide_left_out);
         out.setAnimationListener(new LeftSlideOutListener(this));
         Animation in = AnimationUtils.loadAnimation(page.getActivity(),
               R.anim.slide_left_in);
         in.setAnimationListener(new LeftSlideInListener(this));

         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .setInAnimation(in);
         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .setOutAnimation(out);
         ((ViewFlipper) page.rootView.findViewById(R.id.ViewFlipper01))
               .showNext();

         // Zeroed here too, so both swipe directions reset slideIntervalSeconds the same way.
         page.slideIntervalSeconds = 0;
      }

      return super.onFling(e1, e2, velocityX, velocityY);
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e)
   {
      // An empty slideIds list skips the id check and goes straight to the zoom view in the final
      // else.
      if (page.slideIds.size() > 0)
      {
         // slides without a linked id open the zoom view
         if (page.slideIds.get(page.currentIndex).toString().equals("")
               || page.slideIds.get(page.currentIndex).toString().equals("0"))
         {

            // zoomShowing is set before showZoomView runs. If the zoom image is still not visible
            // afterwards, it is forced visible at zero alpha with the current bitmap.
            page.zoomShowing = true;
            ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                  .setImageBitmap(page.getCurrentBitmap());
            page.showZoomView();

            if (((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                  .getVisibility() != View.VISIBLE)
            {
               ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                     .setImageBitmap(page.getCurrentBitmap());

               ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                     .setAlpha(0.0f);

               ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                     .setVisibility(View.VISIBLE);
            }

         }
         else
         {
            Log.v("INFO", "in ");
            Log.v("INFO", "id =" + page.slideIds.get(page.currentIndex).toString());

            // A linked slide reads only the first row of t_news_event and passes its
            // informationJason text to loadNewsItems. On an empty table moveToFirst finds no row
            // and nothing is loaded.
            Cursor cursor = MyActivity.database.selectAll("t_news_event");
            cursor.moveToFirst();

            if (cursor.getCount() > 0)
            {
               String tempInformationJason = cursor.getString(cursor
                     .getColumnIndex("informationJason"));
               Log.v("INFO", "size big than 0 ");
               page.loadNewsItems(tempInformationJason);
            }

            cursor.close();
         }

      }
      else
      {
         // Same zoom sequence as for a slide without a linked id.
         page.zoomShowing = true;
         ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
               .setImageBitmap(page.getCurrentBitmap());
         page.showZoomView();

         if (((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
               .getVisibility() != View.VISIBLE)
         {
            ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                  .setImageBitmap(page.getCurrentBitmap());

            ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                  .setAlpha(0.0f);

            ((ZoomableImageView) page.rootView.findViewById(R.id.img_zoom))
                  .setVisibility(View.VISIBLE);
         }
      }

      // The superclass result is returned whichever branch ran.
      return super.onSingleTapUp(e);
   }
}
