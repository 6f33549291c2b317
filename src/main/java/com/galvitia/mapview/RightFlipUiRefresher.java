/*
 * Runnable posted to the UI thread after a rightward, backward fling on the slide flipper to
 * redraw the page's primary pointers.
 */
package com.galvitia.mapview;

class RightFlipUiRefresher implements Runnable
{
   final ViewFlipGestureListener listener;

   RightFlipUiRefresher(ViewFlipGestureListener flipListener)
   {
      this.listener = flipListener;
   }

   @Override
   public void run()
   {
      listener.page.drawPrimaryPointers();

   }
}
