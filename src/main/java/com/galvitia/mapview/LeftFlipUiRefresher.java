/*
 * Runnable posted to the UI thread after a leftward, forward fling to redraw the page's primary
 * pointers.
 */
package com.galvitia.mapview;

class LeftFlipUiRefresher implements Runnable
{
   final ViewFlipGestureListener listener;

   LeftFlipUiRefresher(ViewFlipGestureListener flipListener)
   {
      this.listener = flipListener;
   }

   @Override
   public void run()
   {
      listener.page.drawPrimaryPointers();

   }
}
