/*
 * Moves a page to its next region (central, southern, upcoming, then back to central) and shows
 * that region's picture. It redraws the secondary pointers and reads the first row of
 * t_main_content for the region's image name. It looks that name up in t_Img and decodes the
 * stored ImageData blob. If either table has no matching row, it uses the bundled drawables for
 * that region instead. Each path crossfades the large picture into img_main_down and the region's
 * button into img_main_down_inside. It then sets page.counter to 0.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

class RegionImageLoader implements Runnable {
	/**
	 * Reached only for its page, which holds the region name, the views, the counter and the
	 * resources used here.
	 */
	final RegionGestureListener gestureListener;

	RegionImageLoader(RegionGestureListener regionGestureListener) {
		gestureListener = regionGestureListener;
	}

	public void run() {
		// A regionName other than these three is left unchanged, no image is loaded below, and
		// only the counter reset at the end runs.
		if (gestureListener.page.regionName.equals("central")) {
			gestureListener.page.regionName = "southern";
			// The index passed to drawSecondaryPointers follows the new region: 0 central,
			// 1 southern, 2 upcoming.
			gestureListener.page.drawSecondaryPointers(1);
		} else if (gestureListener.page.regionName.equals("southern")) {
			gestureListener.page.regionName = "upcoming";
			gestureListener.page.drawSecondaryPointers(2);
		} else if (gestureListener.page.regionName.equals("upcoming")) {
			gestureListener.page.regionName = "central";
			gestureListener.page.drawSecondaryPointers(0);
		}

		Log.v("INFO", "main_containt = " + gestureListener.page.regionName);
		Cursor centraLCursor;
		Cursor loadfromdbimage;
		byte[] loadimage;
		String fileNameWithoutExtn;
		Bitmap bmp;
		int centralGap;
		Bitmap centralregionimg_btn;

		// The three branches below follow the same steps and differ only in the content column and
		// the drawables they use.
		if (gestureListener.page.regionName.equals("central")) {
			centraLCursor = MyActivity.database.selectAll("t_main_content");
			// An empty content table skips the image lookup and shows the bundled central images.
			if (centraLCursor.getCount() > 0) {
				centraLCursor.moveToFirst();
				
				fileNameWithoutExtn = centraLCursor.getString(centraLCursor.getColumnIndex("Central_Region_resizedImage"));
				// Only the first content row is read; its column value is the key into t_Img's
				// ImageURL.
				loadfromdbimage = MyActivity.database.findByStringField("t_Img", "ImageURL", fileNameWithoutExtn);

				if (loadfromdbimage.getCount() > 0) {
					loadfromdbimage.moveToFirst();

					Log.v("INFO", "loadimage = ya");
					loadimage = loadfromdbimage.getBlob(loadfromdbimage.getColumnIndex("ImageData"));
					// A null blob shows no image on this tick, though both cursors are still
					// closed below.
					if (loadimage != null) {
						
						BitmapFactory.Options opt = new BitmapFactory.Options();
			        	// Marks the decoded pixels as purgeable, a BitmapFactory option that lets
			        	// the system reclaim them under memory pressure.
			        	opt.inPurgeable = true;
			        	bmp = BitmapFactory.decodeByteArray(loadimage, 0, loadimage.length, opt);
						// The slide's height plus 30 px; for example screenWidth 1080 gives 832 +
						// 30 = 862, so on a 1920-high screen the picture gets 1920 - 862 = 1058
						// px.
						centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
						centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_centralregion_btn);
						HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn,
								centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
						// Drops the local references before the collector call; the views keep
						// whatever crossfadeImages gave them.
						bmp = null;
						loadimage = null;
						centralregionimg_btn = null;
						System.gc();

					}
				} else {
					// A content row with no stored image also falls back to the bundled central
					// drawables.
					centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
					bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_centralregion);
					centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_centralregion_btn);
					HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());

					bmp = null;
					System.gc();
				}

				// Both cursors are open on this path, since loadfromdbimage was assigned above.
				centraLCursor.close();
				loadfromdbimage.close();
			} else {
				centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
				bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_centralregion);
				centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_centralregion_btn);
				HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
				
				bmp = null;
				System.gc();
				// Here only the content cursor was opened, so it is the only one closed.
				centraLCursor.close();
			}
		} else if (gestureListener.page.regionName.equals("southern")) {
			// Same steps as the central branch, using the southern column and southern drawables.
			centraLCursor = MyActivity.database.selectAll("t_main_content");
			if (centraLCursor.getCount() > 0) {
				centraLCursor.moveToFirst();
				
				fileNameWithoutExtn = centraLCursor.getString(centraLCursor.getColumnIndex("Southern_Region_resizedImage"));
				// A name with no row in t_Img leads to the bundled southern images below.
				loadfromdbimage = MyActivity.database.findByStringField("t_Img", "ImageURL", fileNameWithoutExtn);

				if (loadfromdbimage.getCount() > 0) {
					loadfromdbimage.moveToFirst();

					Log.v("INFO", "loadimage = ya");
					loadimage = loadfromdbimage.getBlob(loadfromdbimage.getColumnIndex("ImageData"));
					if (loadimage != null) {
						
						BitmapFactory.Options opt = new BitmapFactory.Options();
			        	opt.inPurgeable = true;
			        	// As in the other branches, the decode result goes straight to
			        	// crossfadeImages with no null check.
			        	bmp = BitmapFactory.decodeByteArray(loadimage, 0, loadimage.length, opt);
						centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
						centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_southernregion_btn);
						HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn,
								centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
						bmp = null;
						loadimage = null;
						centralregionimg_btn = null;
						System.gc();

					}
				} else {
					// The gap is worked out the same way as in the stored-image case, so both
					// sources fill the same area.
					centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
					bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_southernregion);
					centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_southernregion_btn);
					HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
					bmp = null;
					System.gc();
				}

				// The lookup cursor is opened only when a content row exists, so it is closed only
				// on this path.
				centraLCursor.close();
				loadfromdbimage.close();
			} else {
				// An empty content table gives the bundled southern picture and button.
				centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
				bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_southernregion);
				centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_southernregion_btn);
				HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
				bmp = null;
				System.gc();
				centraLCursor.close();
			}
		} else if (gestureListener.page.regionName.equals("upcoming")) {
			// Same steps again, using the upcoming-projects column and drawables.
			centraLCursor = MyActivity.database.selectAll("t_main_content");
			if (centraLCursor.getCount() > 0) {
				centraLCursor.moveToFirst();
				
				// The upcoming entry reads Upcoming_Project_resizedImage, not a column named after
				// the region.
				fileNameWithoutExtn = centraLCursor.getString(centraLCursor.getColumnIndex("Upcoming_Project_resizedImage"));
				loadfromdbimage = MyActivity.database.findByStringField("t_Img", "ImageURL", fileNameWithoutExtn);

				if (loadfromdbimage.getCount() > 0) {
					loadfromdbimage.moveToFirst();

					Log.v("INFO", "loadimage = ya");
					loadimage = loadfromdbimage.getBlob(loadfromdbimage.getColumnIndex("ImageData"));
					if (loadimage != null) {
						
						BitmapFactory.Options opt = new BitmapFactory.Options();
			        	opt.inPurgeable = true;
			        	// The decoded stored image is crossfaded at full screen width, like the
			        	// other regions.
			        	bmp = BitmapFactory.decodeByteArray(loadimage, 0, loadimage.length, opt);

						centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
						centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_upcomingprojects_btn);
						HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn,
								centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
						bmp = null;
						loadimage = null;
						centralregionimg_btn = null;
						System.gc();

					}
				} else {
					// Fallback when the content row names an image that t_Img does not hold.
					centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
					bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_upcomingprojects);
					centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_upcomingprojects_btn);
					HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
					bmp = null;
					System.gc();
				}

				// Both cursors are closed only after the crossfade call has run.
				centraLCursor.close();
				loadfromdbimage.close();
			} else {
				// An empty content table gives the bundled upcoming-projects images.
				centralGap = (int) (((MyActivity.screenWidth - 40) * 240 / 300) + 30);
				bmp = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_upcomingprojects);
				centralregionimg_btn = BitmapFactory.decodeResource(gestureListener.page.getResources(), R.drawable.main_upcomingprojects_btn);
				HomeFragment.crossfadeImages(gestureListener.page.getActivity(), (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down), bmp, MyActivity.screenWidth, MyActivity.screenHeight - centralGap, (ImageView) gestureListener.page.rootView.findViewById(R.id.img_main_down_inside), centralregionimg_btn, centralregionimg_btn.getWidth(), centralregionimg_btn.getHeight());
				
				bmp = null;
				System.gc();
				centraLCursor.close();
			}
		}

		// Runs on every path, including an unknown region name, so the page's counter starts again
		// from 0 after each call.
		gestureListener.page.counter = 0;
	}
}
