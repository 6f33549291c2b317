/*
 * Runs on the UI thread after a rightward fling on the region banner. It moves
 * HomeFragment.regionName one step back through the three regions, redraws the secondary pointers,
 * then picks a background for the new region and passes it, with the region's button drawable, to
 * HomeFragment.crossfadeImages. The background comes from the first row of t_main_content: that
 * row's per-region resized-image URL is looked up in t_Img and its ImageData blob is decoded. If
 * t_main_content is empty or no t_Img row matches, a bundled drawable is used instead. The task
 * reads and writes the fragment's regionName and counter directly through the listener it was
 * built with.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

class PreviousRegionTask implements Runnable
{
   /**
    * Gives access to the HomeFragment whose region state, views and resources this task changes.
    */
   final RegionGestureListener listener;

   PreviousRegionTask(RegionGestureListener regionListener)
   {
      this.listener = regionListener;
   }

   /**
    * The region is stepped first and the image loaded afterwards, so each image branch below tests
    * the new regionName, not the one the user flung away from.
    */
   @Override
   public void run()
   {
      // cycle backwards: central -> upcoming -> southern -> central
      if (listener.page.regionName.equals("central"))
      {
         // Pointer indices are central 0, southern 1 and upcoming 2, so going back from central
         // lands on index 2.
         listener.page.regionName = "upcoming";
         listener.page.drawSecondaryPointers(2);
      }
      else if (listener.page.regionName.equals("southern"))
      {
         listener.page.regionName = "central";
         listener.page.drawSecondaryPointers(0);
      }
      else if (listener.page.regionName.equals("upcoming"))
      {
         listener.page.regionName = "southern";
         listener.page.drawSecondaryPointers(1);
      }

      Log.v("INFO", "main_containt = " + listener.page.regionName);

      // A regionName matching none of the three names skips both this chain and the one above, so
      // nothing is redrawn and only counter is reset.
      if (listener.page.regionName.equals("central"))
      {

         // Only the first row of t_main_content is read; it holds one resized-image URL column per
         // region.
         Cursor cursor = MyActivity.database.selectAll("t_main_content");

         if (cursor.getCount() > 0)
         {
            cursor.moveToFirst();

            String tempResizedImageURL = cursor.getString(cursor
                  .getColumnIndex("Central_Region_resizedImage"));
            // The URL serves as the key into t_Img, whose ImageData column holds the stored image
            // bytes for that URL.
            Cursor i_cursor = MyActivity.database.findByStringField("t_Img",
                  "ImageURL", tempResizedImageURL);
            if (i_cursor.getCount() > 0)
            {
               i_cursor.moveToFirst();
               Log.v("INFO", "loadimage = ya");
               byte[] image_data = i_cursor.getBlob(i_cursor
                     .getColumnIndex("ImageData"));

               if (image_data != null)
               {
                  BitmapFactory.Options opt = new BitmapFactory.Options();
                  // Marks the decoded pixels as purgeable so the system may drop them under memory
                  // pressure and decode them again when needed.
                  opt.inPurgeable = true;
                  Bitmap mBitmapImage = BitmapFactory.decodeByteArray(
                        image_data, 0, image_data.length, opt);
                  // Uses the same height the slide flipper scales its slides to, plus 30. The
                  // division is integer and runs before the float cast. On a 1080-pixel-wide
                  // screen, (1080 - 40) * 240 / 300 = 832, plus 30 gives 862, so a 1920-pixel-tall
                  // screen leaves 1920 - 862 = 1058 pixels of background height.
                  int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

                  // The button overlay always comes from bundled resources and is passed at its
                  // own decoded width and height.
                  Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                        listener.page.getResources(),
                        R.drawable.main_centralregion_btn);

                  // The background goes to img_main_down at full screen width and the height left
                  // below the banner; the button goes to img_main_down_inside.
                  HomeFragment.crossfadeImages(listener.page.getActivity(),
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down),
                        mBitmapImage, MyActivity.screenWidth,
                        MyActivity.screenHeight - temp_height,
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down_inside),
                        mBitmapImage1, mBitmapImage1.getWidth(),
                        mBitmapImage1.getHeight());

                  // Asks for a garbage collection after new bitmaps are decoded; the runtime is
                  // free to ignore the request.
                  System.gc();
               }
            }
            else
            {

               // No t_Img row matches the URL, so the bundled central-region picture stands in for
               // the stored image.
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

               Bitmap mBitmapImage = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_centralregion);
               Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_centralregion_btn);

               HomeFragment.crossfadeImages(listener.page.getActivity(),
                     (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down), mBitmapImage,
                     MyActivity.screenWidth, MyActivity.screenHeight
                           - temp_height, (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down_inside),
                     mBitmapImage1, mBitmapImage1.getWidth(),
                     mBitmapImage1.getHeight());

               System.gc();
            }
            // Both cursors are closed here only after every column has been read; the empty-table
            // path below closes its single cursor itself.
            cursor.close();
            i_cursor.close();
         }

         else
         {
            // Closed at once because an empty result has nothing to read, and the bundled
            // drawables are used instead.
            cursor.close();
            int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

            Bitmap mBitmapImage = BitmapFactory.decodeResource(
                  listener.page.getResources(), R.drawable.main_centralregion);

            Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                  listener.page.getResources(),
                  R.drawable.main_centralregion_btn);

            HomeFragment.crossfadeImages(listener.page.getActivity(),
                  (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down), mBitmapImage,
                  MyActivity.screenWidth, MyActivity.screenHeight
                        - temp_height, (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down_inside),
                  mBitmapImage1, mBitmapImage1.getWidth(), mBitmapImage1
                        .getHeight());

            System.gc();
         }

      }
      else if (listener.page.regionName.equals("southern"))
      {

         // The southern branch keeps the same fallback order as the central one: stored image
         // first, then the bundled drawable when t_Img has no match, then the bundled drawable
         // when t_main_content is empty.
         Cursor cursor = MyActivity.database.selectAll("t_main_content");

         if (cursor.getCount() > 0)
         {
            cursor.moveToFirst();

            String tempResizedImageURL = cursor.getString(cursor
                  .getColumnIndex("Southern_Region_resizedImage"));
            Cursor i_cursor = MyActivity.database.findByStringField("t_Img",
                  "ImageURL", tempResizedImageURL);
            if (i_cursor.getCount() > 0)
            {
               i_cursor.moveToFirst();
               Log.v("INFO", "loadimage = ya");
               byte[] image_data = i_cursor.getBlob(i_cursor
                     .getColumnIndex("ImageData"));
               if (image_data != null)
               {
                  BitmapFactory.Options opt = new BitmapFactory.Options();
                  opt.inPurgeable = true;
                  Bitmap mBitmapImage = BitmapFactory.decodeByteArray(
                        image_data, 0, image_data.length, opt);
                  // Same banner height as in the central branch, so both regions crossfade into
                  // identically sized areas.
                  int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;
                  Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                        listener.page.getResources(),
                        R.drawable.main_southernregion_btn);

                  HomeFragment.crossfadeImages(listener.page.getActivity(),
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down),
                        mBitmapImage, MyActivity.screenWidth,
                        MyActivity.screenHeight - temp_height,
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down_inside),
                        mBitmapImage1, mBitmapImage1.getWidth(),
                        mBitmapImage1.getHeight());

                  System.gc();
               }
            }
            else
            {

               // The bundled southern-region picture replaces the missing stored image.
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

               Bitmap mBitmapImage = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_southernregion);

               Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_southernregion_btn);

               HomeFragment.crossfadeImages(listener.page.getActivity(),
                     (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down), mBitmapImage,
                     MyActivity.screenWidth, MyActivity.screenHeight
                           - temp_height, (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down_inside),
                     mBitmapImage1, mBitmapImage1.getWidth(), mBitmapImage1
                           .getHeight());

            }
            // Both cursors are released once the stored or bundled picture has been handed over.
            cursor.close();
            i_cursor.close();
         }
         else
         {
            // Nothing to read from an empty table, so the cursor is closed before falling back to
            // bundled drawables.
            cursor.close();
            int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

            Bitmap mBitmapImage = BitmapFactory.decodeResource(
                  listener.page.getResources(), R.drawable.main_southernregion);

            Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                  listener.page.getResources(),
                  R.drawable.main_southernregion_btn);

            HomeFragment.crossfadeImages(listener.page.getActivity(),
                  (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down), mBitmapImage,
                  MyActivity.screenWidth, MyActivity.screenHeight
                        - temp_height, (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down_inside),
                  mBitmapImage1, mBitmapImage1.getWidth(), mBitmapImage1
                        .getHeight());

         }
      }
      else if (listener.page.regionName.equals("upcoming"))
      {
         // The upcoming branch repeats the same lookup and fallbacks, using the Upcoming_Project
         // column and the upcomingprojects drawable pair.
         Cursor cursor = MyActivity.database.selectAll("t_main_content");

         if (cursor.getCount() > 0)
         {
            cursor.moveToFirst();

            String tempResizedImageURL = cursor.getString(cursor
                  .getColumnIndex("Upcoming_Project_resizedImage"));
            Cursor i_cursor = MyActivity.database.findByStringField("t_Img",
                  "ImageURL", tempResizedImageURL);
            if (i_cursor.getCount() > 0)
            {
               i_cursor.moveToFirst();
               Log.v("INFO", "loadimage = ya");
               byte[] image_data = i_cursor.getBlob(i_cursor
                     .getColumnIndex("ImageData"));
               if (image_data != null)
               {
                  BitmapFactory.Options opt = new BitmapFactory.Options();
                  opt.inPurgeable = true;
                  Bitmap mBitmapImage = BitmapFactory.decodeByteArray(
                        image_data, 0, image_data.length, opt);
                  int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

                  Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                        listener.page.getResources(),
                        R.drawable.main_upcomingprojects_btn);

                  HomeFragment.crossfadeImages(listener.page.getActivity(),
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down),
                        mBitmapImage, MyActivity.screenWidth,
                        MyActivity.screenHeight - temp_height,
                        (ImageView) listener.page.rootView
                              .findViewById(R.id.img_main_down_inside),
                        mBitmapImage1, mBitmapImage1.getWidth(),
                        mBitmapImage1.getHeight());

                  System.gc();
               }
            }
            else
            {
               // The bundled upcoming-projects picture replaces the missing stored image.
               int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

               Bitmap mBitmapImage = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_upcomingprojects);

               Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                     listener.page.getResources(),
                     R.drawable.main_upcomingprojects_btn);

               HomeFragment.crossfadeImages(listener.page.getActivity(),
                     (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down), mBitmapImage,
                     MyActivity.screenWidth, MyActivity.screenHeight
                           - temp_height, (ImageView) listener.page.rootView
                           .findViewById(R.id.img_main_down_inside),
                     mBitmapImage1, mBitmapImage1.getWidth(), mBitmapImage1
                           .getHeight());

               System.gc();
            }
            // Released here after the image lookup, whichever of the two inner paths ran.
            cursor.close();
            i_cursor.close();
         }

         else
         {
            // The table is empty, so the cursor is closed first and bundled drawables are decoded
            // instead.
            cursor.close();
            int temp_height = (int) (((float) ((MyActivity.screenWidth - 40) * 240 / 300))) + 30;

            Bitmap mBitmapImage = BitmapFactory.decodeResource(
                  listener.page.getResources(),
                  R.drawable.main_upcomingprojects);

            Bitmap mBitmapImage1 = BitmapFactory.decodeResource(
                  listener.page.getResources(),
                  R.drawable.main_upcomingprojects_btn);

            HomeFragment.crossfadeImages(listener.page.getActivity(),
                  (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down), mBitmapImage,
                  MyActivity.screenWidth, MyActivity.screenHeight
                        - temp_height, (ImageView) listener.page.rootView
                        .findViewById(R.id.img_main_down_inside),
                  mBitmapImage1, mBitmapImage1.getWidth(), mBitmapImage1
                        .getHeight());

            System.gc();

         }
      }

      // Reset at the end of every run, including when regionName matched no region.
      listener.page.counter = 0;

   }
}
