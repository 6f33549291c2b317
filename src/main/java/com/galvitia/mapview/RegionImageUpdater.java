/*
 * Advances the host's region name through a fixed cycle, then crossfades that region's picture and
 * button image into two views of the host's root layout. The picture comes from the one row read
 * in t_main_content: its URL column for the region is used to look up stored bytes in t_Img. A
 * bundled drawable is used instead when either lookup finds no row. All shared state lives on
 * holder.host: regionName is both read and rewritten here, and counter is cleared at the end. The
 * three region branches have the same shape and differ only in the column name and the drawables.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

/**
 * Keeps nothing of its own beyond the RefreshThread it was built with; every value it reads or
 * changes is reached through that thread's host.
 */
class RegionImageUpdater implements Runnable
{
	/**
	 * Final, so each updater stays bound to the one thread passed to the constructor.
	 */
	final RefreshThread holder;
	RegionImageUpdater(RefreshThread thread)
	{
		holder = thread;
	} 

	/**
	 * Moves to the next region, then queries the database again for its images on every run, and
	 * clears counter last whichever branch was taken.
	 */
	@Override
	public void run() 
	{      
		// The cycle is central to southern to upcoming and back, with drawSecondaryPointers
		// indices 1, 2, 0. Any other regionName is left unchanged, and no image is shown for it.
		if(holder.host.regionName.equals("central"))
		{
			holder.host.regionName = "southern";
			holder.host.drawSecondaryPointers(1);
		}else if(holder.host.regionName.equals("southern"))
		{
			holder.host.regionName = "upcoming";
			holder.host.drawSecondaryPointers(2);
		}else if(holder.host.regionName.equals("upcoming"))
		{
			holder.host.regionName = "central";
			holder.host.drawSecondaryPointers(0);
		}

		Log.v("INFO", "main_containt = "+ holder.host.regionName);  

		// Tests the name just set above; a name outside the three skips every branch below, so
		// nothing is drawn and only counter is cleared.
		if(holder.host.regionName.equals("central"))
		{
			// Only the first row of t_main_content is used; its region column holds a URL that
			// serves as the key into t_Img.
			Cursor rs = MyActivity.database.selectAll("t_main_content");
			if(rs.getCount()>0){
				rs.moveToFirst();
				String imageUrl = rs.getString(rs.getColumnIndex("Central_Region_resizedImage"));
				// Looks up the stored image whose ImageURL equals the URL read from the
				// main-content row.
				Cursor im = MyActivity.database.findByStringField("t_Img" ,  "ImageURL" , imageUrl);
				if(im.getCount()>0){
					im.moveToFirst();
					Log.v("INFO", "loadimage = ya");
					byte[] blobValue = im.getBlob(im.getColumnIndex("ImageData"));    		    		 
					// A matching row with null ImageData draws nothing here, and unlike the no-row
					// case it does not fall back to the bundled drawable.
					if(blobValue!=null){

						BitmapFactory.Options options3 = new BitmapFactory.Options();
						// inPurgeable lets the platform reclaim the decoded pixel memory on older
						// Android releases; newer releases ignore it.
						options3.inPurgeable =true;
						Bitmap cs =  BitmapFactory.decodeByteArray(blobValue, 0, blobValue.length,options3);                                     
						// Integer math runs before the float cast, so the division truncates; for
						// screenWidth 1000, (960*240)/300 = 768, plus 30 gives h3 = 798, and a
						// 1920 screen height leaves 1122 for the picture.
						int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
						// The button image is decoded at its natural size, and those same
						// dimensions are passed on to size its view.
						Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_centralregion_btn);
						// The picture goes into img_main_down at screenWidth by screenHeight minus
						// h3, and the button into img_main_down_inside; the host's activity is
						// passed as the first argument.
						HomeFragment.crossfadeImages(holder.host.getActivity(),
								(ImageView) holder.host.rootView.findViewById(R.id.img_main_down), cs,MyActivity.screenWidth,
								MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
								logo1,logo1.getWidth(),logo1.getHeight());
						// Only a hint to the runtime after decoding two bitmaps; collection is not
						// guaranteed to happen.
						System.gc();						
					}
				}else{
					// No stored image for this URL, so the bundled central picture is shown at the
					// same size as a stored one would be.
					int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
					Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_centralregion);
					Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_centralregion_btn);
					HomeFragment.crossfadeImages(holder.host.getActivity(),
							(ImageView) holder.host.rootView.findViewById(R.id.img_main_down), cs,MyActivity.screenWidth
							, MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
							logo1,logo1.getWidth(),logo1.getHeight());
					System.gc();
				}
				// Both cursors are closed once drawing is done; the empty-table branch below never
				// opened im, so it closes only rs.
				rs.close();
				im.close();

			}else
			{
				// Empty t_main_content gives no URL to look up, so the bundled picture is shown
				// directly.
				int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
				Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_centralregion);
				Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_centralregion_btn);
				HomeFragment.crossfadeImages(holder.host.getActivity(),
						(ImageView) holder.host.rootView.findViewById(R.id.img_main_down), cs,
						MyActivity.screenWidth, MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
						logo1,logo1.getWidth(),logo1.getHeight());
				System.gc();
				rs.close();
			}

		}else if(holder.host.regionName.equals("southern"))
		{
			// Same steps as the central branch, keyed by Southern_Region_resizedImage and using
			// the southern drawables.
			Cursor rs = MyActivity.database.selectAll("t_main_content");
			if(rs.getCount()>0){
				rs.moveToFirst();
				String imageUrl = rs.getString(rs.getColumnIndex("Southern_Region_resizedImage"));
				Cursor im = MyActivity.database.findByStringField("t_Img" ,  "ImageURL" , imageUrl);
				if(im.getCount()>0){
					im.moveToFirst();
					Log.v("INFO", "loadimage = ya");
					byte[] blobValue = im.getBlob(im.getColumnIndex("ImageData"));    		    		 
					// As in the central branch, null ImageData leaves the views unchanged.
					if(blobValue!=null){

						BitmapFactory.Options options3 = new BitmapFactory.Options();
						options3.inPurgeable =true;
						Bitmap cs =  BitmapFactory.decodeByteArray(blobValue, 0, blobValue.length,options3);                                     
						int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
						Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_southernregion_btn);
						HomeFragment.crossfadeImages(holder.host.getActivity(),
								(ImageView) holder.host.rootView.findViewById(R.id.img_main_down), cs,
								MyActivity.screenWidth, MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
								logo1,logo1.getWidth(),logo1.getHeight());
						System.gc();
					}
				}else{
					// Fallback to the bundled southern picture when no t_Img row matches.
					int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
					Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources() , R.drawable.main_southernregion);
					Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_southernregion_btn);
					HomeFragment.crossfadeImages(holder.host.getActivity(),
							(ImageView) holder.host.rootView.findViewById(R.id.img_main_down), cs
							, MyActivity.screenWidth, MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
							logo1,logo1.getWidth(),logo1.getHeight());
					System.gc();
				}
				rs.close();
				im.close();

			}else
			{
				// Empty main-content table: show the bundled southern picture.
				int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
				Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_southernregion);
				Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_southernregion_btn);
				HomeFragment.crossfadeImages(holder.host.getActivity(),
						(ImageView) holder.host.rootView.findViewById(R.id.img_main_down),
						cs,MyActivity.screenWidth, MyActivity.screenHeight-h3, (ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
						logo1,logo1.getWidth(),logo1.getHeight());
				System.gc();
				rs.close();
			}

		}else if(holder.host.regionName.equals("upcoming"))
		{
			// Same steps again for upcoming, keyed by Upcoming_Project_resizedImage with the
			// upcoming-projects drawables.
			Cursor rs = MyActivity.database.selectAll("t_main_content");
			if(rs.getCount()>0){
				rs.moveToFirst();
				String imageUrl = rs.getString(rs.getColumnIndex("Upcoming_Project_resizedImage"));
				Cursor im = MyActivity.database.findByStringField("t_Img" ,  "ImageURL" , imageUrl);
				if(im.getCount()>0){
					im.moveToFirst();
					Log.v("INFO", "loadimage = ya");
					byte[] blobValue = im.getBlob(im.getColumnIndex("ImageData"));    		    		 
					// Null ImageData again leaves the views unchanged.
					if(blobValue!=null){

						BitmapFactory.Options options3 = new BitmapFactory.Options();
						options3.inPurgeable =true;
						Bitmap cs =  BitmapFactory.decodeByteArray(blobValue, 0, blobValue.length,options3);                                     
						int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300) + 30;
						Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(), R.drawable.main_upcomingprojects_btn);
						HomeFragment.crossfadeImages(holder.host.getActivity(),
								(ImageView) holder.host.rootView.findViewById(R.id.img_main_down),
								cs,MyActivity.screenWidth, MyActivity.screenHeight-h3,
								(ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
								logo1,logo1.getWidth(),logo1.getHeight());
						System.gc();
					}
				}else{
					// The extra 30 is the same here despite the spacing, so all six size
					// calculations give the same h3.
					int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300)+30;
					Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_upcomingprojects);
					Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_upcomingprojects_btn);
					HomeFragment.crossfadeImages(holder.host.getActivity(),
							(ImageView) holder.host.rootView.findViewById(R.id.img_main_down),
							cs,MyActivity.screenWidth, MyActivity.screenHeight-h3,
							(ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
							logo1,logo1.getWidth(),logo1.getHeight());
					System.gc();
				}
				rs.close();
				im.close();

			}else
			{
				// Empty main-content table: show the bundled upcoming picture.
				int h3 = (int) (float) ((MyActivity.screenWidth - (20*2)) * 240/300)+30;
				Bitmap cs = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_upcomingprojects);
				Bitmap logo1 = BitmapFactory.decodeResource(holder.host.getResources(),R.drawable.main_upcomingprojects_btn);
				HomeFragment.crossfadeImages(holder.host.getActivity(),
						(ImageView) holder.host.rootView.findViewById(R.id.img_main_down),
						cs,MyActivity.screenWidth, MyActivity.screenHeight-h3,
						(ImageView) holder.host.rootView.findViewById(R.id.img_main_down_inside),
						logo1,logo1.getWidth(),logo1.getHeight());
				System.gc();
				rs.close();
			}

		}
		// Cleared after every run, including when regionName matched no branch.
		holder.host.counter = 0;           
	}
}
