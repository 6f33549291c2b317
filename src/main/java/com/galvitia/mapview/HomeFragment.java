/*
 * Drives the home screen: a swipeable slideshow of splash images above a region image, each with a
 * row of dot indicators. onCreateView wires the click, key, gesture and animation listeners. It
 * then fills slideBitmaps from bundled drawables or from image blobs cached in the database, shows
 * the current slide, draws the dots, crossfades in the region image and starts a RefreshThread.
 * The slide state lives in slideBitmaps, slideIds and currentIndex, with small methods to wrap,
 * advance, retreat and reset the index. loadNewsItems maps the current slide back to a news or
 * event entry and switches MyActivity to its detail fragment, and onDestroyView clears autoSlide.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.adapter.ZoomableImageView;

import java.util.Timer;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment  {
	private int pageType;
	/**
	 * Set to false only in onDestroyView within this class.
	 */
	public boolean autoSlide = true;
	/**
	 * Set back to false only at the end of the loadSlidesFromDb path that prunes older splash
	 * sets.
	 */
	boolean isLoading = false;
	/**
	 * onCreateView loads the region image only while this equals "central"; any other value leaves
	 * the placeholder in img_main_down.
	 */
	String regionName = "central";
	View rootView;
	/**
	 * Index into slideBitmaps and, for slides from the database, slideIds. advanceIndex and
	 * retreatIndex apply no bounds, and getCurrentBitmap wraps the index to 0 only when it reaches
	 * or passes the end.
	 */
	int currentIndex = 0;
	/**
	 * Slide images in display order. The database paths add a bitmap and its row id together, and
	 * only when decoding succeeds, so slideIds.get(i) names slideBitmaps.get(i). loadDefaultSlides
	 * adds bitmaps with no ids.
	 */
	public Vector<Bitmap> slideBitmaps = new Vector<Bitmap>();
	public Vector<String> slideIds = new Vector<String>();
	public Vector<String> regionImageUrls = new Vector<String>();
	/**
	 * Static, so its value is shared by every HomeFragment instance and outlives any one view.
	 */
	static Boolean backPressedOnce = false;
	utils.HttpDownloader bitmapCache;
	/**
	 * Scratch list for drawPrimaryPointers, filled and cleared within each call;
	 * secondaryPointerBitmaps plays the same role for drawSecondaryPointers.
	 */
	Vector<Bitmap> primaryPointerBitmaps = new Vector<Bitmap>();
	Vector<Bitmap> secondaryPointerBitmaps = new Vector<Bitmap>();
	GestureDetector flipGestureDetector;
	private View.OnTouchListener flipTouchListener;
	GestureDetector botGestureDetector;
	private View.OnTouchListener botTouchListener;
	boolean zoomShowing = false;
	Timer slideTimer = new Timer();
	int slideIntervalSeconds = 4;
	int counter = 0;

	// Adds the secondary pointer images
	void drawSecondaryPointers(int currentImageIndex) {
		LinearLayout ll_Pointer2 = (LinearLayout) rootView
				.findViewById(R.id.rl_pointer2);
		// Existing dots are removed first, so repeated calls replace the row rather than extend
		// it.
		ll_Pointer2.removeAllViews();
		// Always builds exactly three dots. The one whose position equals currentImageIndex gets
		// indicator1 and the rest get indicator2, so an index outside 0 to 2 leaves all three
		// unhighlighted. Example: index 1 gives off, on, off.
		for (int j = 0; j < 3; j++) {
			if (j == currentImageIndex) {
				Bitmap orig = BitmapFactory.decodeResource(getResources(),
						R.drawable.contactus_indicator1);
				secondaryPointerBitmaps.add(orig);

				System.gc();
			} else {
				Bitmap orig = BitmapFactory.decodeResource(getResources(),
						R.drawable.contactus_indicator2);
				secondaryPointerBitmaps.add(orig);
				System.gc();
			}
		}
		for (int j = 0; j < secondaryPointerBitmaps.size(); j++) {
			ll_Pointer2 = (LinearLayout) rootView
					.findViewById(R.id.rl_pointer2);
			// Every dot is sized to the indicator2 image, so the highlighted dot takes the same
			// width and height as the others even if indicator1 differs.
			Bitmap dotSizeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.contactus_indicator2);
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageBitmap(secondaryPointerBitmaps.get(j));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Gallery.LayoutParams lp = new Gallery.LayoutParams(dotSizeBitmap.getWidth(),
					dotSizeBitmap.getHeight());
			imageView.setLayoutParams(lp);
			ll_Pointer2.addView(imageView);
			System.gc();
		}
		// Emptied so the next call starts from zero entries; without this the second loop would
		// add the earlier dots again.
		secondaryPointerBitmaps.clear();
	}

	// Animates the transition between previous to current image
	public static void crossfadeImages(Context c, ImageView fromImageView,
			Bitmap fromImage, int fromWidth, int fromHeight,
			ImageView toImageView, Bitmap toImage, int toWidth, int toHeight) {
		Animation animFadeOut = AnimationUtils.loadAnimation(c, R.anim.fade_out);
		Animation animFadeIn = AnimationUtils.loadAnimation(c, R.anim.fade_in);
		// The fade-in animation, both target bitmaps and their sizes go to
		// CrossFadeAnimationListener on the fade-out, so whatever follows the fade-out is left to
		// that listener.
		animFadeOut.setAnimationListener(new CrossFadeAnimationListener(
				fromImageView, fromImage, fromWidth, fromHeight, toImageView,
				toImage, toWidth, toHeight, animFadeIn));
		// Both image views run the same fade-out animation instance.
		fromImageView.startAnimation(animFadeOut);
		toImageView.startAnimation(animFadeOut);
	}

	/**
	 * Finds the news or event of the current slide in the given JSON and
	 * shows its detail fragment
	 * 
	 * @param js
	 */

	void loadNewsItems(String js) {
		Log.v("INFO", "loadnews");
		try {
			// Expects a top-level object with a "Data" array; malformed JSON or a missing key
			// throws, is caught at the end, and nothing is shown.
			JSONObject jObjects = new JSONObject(js);
			JSONArray jdata = jObjects.getJSONArray("Data");

			Log.v("INFO", "js = " + jdata.length());
			String id = "";
			String label = "";
			String unique_code = "";
			String date = "";
			String latitude = "";
			String longtidute = "";
			String imageUrl = "";
			String description = "";
			String type = "";
			// Each element must carry every key read below; get throws on a missing one, and that
			// ends the whole scan through the catch.
			for (int i = 0; i < jdata.length(); i++) {
				JSONObject jeObjects = new JSONObject(jdata.getString(i));
				id = jeObjects.get("id").toString();
				unique_code = jeObjects.get("unique_code").toString();
				date = jeObjects.get("Date").toString();
				label = jeObjects.get("label").toString();
				latitude = jeObjects.get("Latitude").toString();
				longtidute = jeObjects.get("Longitude").toString();
				description = jeObjects.get("Description").toString();
				imageUrl = jeObjects.get("Image_resizedImage").toString();
				type = jeObjects.get("Type").toString();
				Log.v("INFO", "cursor id = :" + id + ":");
				// Matches the element's unique_code against the id of the current slide. When
				// slideIds has no entry at currentIndex, get throws and the catch ends the method
				// without navigating.
				if (unique_code.equals(slideIds.get(currentIndex).toString())) {

					if (type.equals("News")) {
						Bundle args = new Bundle();

						args.putString("tittle", label);
						args.putString("imageUrl", imageUrl);
						args.putString("date", date);
						args.putString("description", description);
						// Both matching branches set currentTitle to "newsEvent" before switching
						// fragments.
						MyActivity.currentTitle = "newsEvent";
						MyActivity.newsDetailFragment = new NewsDetailFragment();
						MyActivity.switchFragment(MyActivity.currentFragment,
								MyActivity.newsDetailFragment, args,
								"NEWS_DETAIL_HOME");
						// A News match stops the scan here; an Events match does not return, so
						// the loop goes on over the remaining elements.
						return;

					} else if (type.equals("Events")) {
						Bundle args = new Bundle();

						args.putString("tittle", label);
						args.putString("imageUrl", imageUrl);
						args.putString("date", date);
						args.putString("description", description);
						// Only the event bundle carries coordinates, under the keys "latidute" and
						// "longtidute" as spelled here.
						args.putString("latidute", latitude);
						args.putString("longtidute", longtidute);

						MyActivity.currentTitle = "newsEvent";

						MyActivity.eventsDetailFragment = new EventDetailFragment();
						MyActivity.switchFragment(MyActivity.currentFragment,
								MyActivity.eventsDetailFragment, args,
								"EVENTS_DETAIL_HOME");

					}

				}

			}

		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Adds the primary pointer images for the slides
	final void drawPrimaryPointers() {
		LinearLayout ll_Pointer1 = (LinearLayout) rootView
				.findViewById(R.id.rl_pointer1);
		// Removes the previous dots so the row matches the current slide count.
		ll_Pointer1.removeAllViews();

		// One dot per slide, with the dot at getCurrentIndex highlighted. Example: three slides
		// and index 2 give off, off, on; with no slides the row stays empty.
		for (int j = 0; j < getSlideCount(); j++) {

			if (j == getCurrentIndex()) {
				Bitmap orig = BitmapFactory.decodeResource(getResources(),
						R.drawable.contactus_indicator1);
				primaryPointerBitmaps.add(orig);

				System.gc();
			} else {
				Bitmap orig = BitmapFactory.decodeResource(getResources(),
						R.drawable.contactus_indicator2);
				primaryPointerBitmaps.add(orig);
				System.gc();
			}
		}
		for (int j = 0; j < primaryPointerBitmaps.size(); j++) {
			ll_Pointer1 = (LinearLayout) rootView
					.findViewById(R.id.rl_pointer1);
			Bitmap dotSizeBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.contactus_indicator2);
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageBitmap(primaryPointerBitmaps.get(j));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			Gallery.LayoutParams lp = new Gallery.LayoutParams(dotSizeBitmap.getWidth(),
					dotSizeBitmap.getHeight());
			imageView.setLayoutParams(lp);
			ll_Pointer1.addView(imageView);
			System.gc();
		}
		// Cleared so each call rebuilds from an empty list.
		primaryPointerBitmaps.clear();
	}

	// Loads the initialized set of images for event roadshow images.
	private void loadDefaultSlides() {
		// The old vector is dropped and a new one created rather than reused; slideIds is left as
		// it is.
		slideBitmaps.clear();
		slideBitmaps = null;
		System.gc();
		slideBitmaps = new Vector<Bitmap>();
		// Exactly two bundled images make up the default set.
		slideBitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.main_eventsroadshow_img1));
		slideBitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.main_eventsroadshow_img2));
	}

	final void loadSlidesAsync() {
		// SlideshowRunnable receives this fragment and runs on its own thread, so the caller
		// returns at once.
		new Thread(new SlideshowRunnable(this)).start();
	}

	// Loads the slide images of the latest splash set from the database
	final void loadSlidesFromDb() {
		Cursor c;

		byte[] data;
		// Three paths. Id 0 shows the defaults. A latest set for which isNotDownloaded is true has
		// all other sets deleted and is then loaded. Otherwise the latest downloaded set is
		// loaded; if there is none, the defaults are shown and a background download starts. A set
		// of which no slide decodes shows the defaults.
		int latestSplashID = MyActivity.database.getLatestSplashId();
		if (latestSplashID == 0) {
			loadDefaultSlides();
		}
		// Removes the older splash sets and loads the images of the latest one
		else if (latestSplashID != 0 && MyActivity.database.isNotDownloaded(latestSplashID)) {
			// The slide lists are replaced before reading, so bitmaps from an earlier load do not
			// mix with this set.
			slideBitmaps.clear();
			slideBitmaps = null;
			System.gc();
			slideBitmaps = new Vector<Bitmap>();
			slideIds.clear();
			MyActivity.database.execute(
					"DELETE FROM " + MyActivity.database.getSplashTableName()
							+ " WHERE SplashID<>" + latestSplashID + ";");
			// One cursor row per slide of the set; each row's ImageURL is looked up in the t_Img
			// cache.
			c = MyActivity.database.findByIntField(
					MyActivity.database.getSplashTableName(),
					"SplashID", latestSplashID);

			if (c.getCount() > 0) {
				c.moveToFirst();
				for (int j = 0; j < c.getCount(); j++) {
					Cursor m = MyActivity.database.findByStringField("t_Img",
							"ImageURL", c.getString(c
									.getColumnIndex("ImageURL")));
					String id = c.getString(c
							.getColumnIndex("id"));
					// A URL with no cached row gives null data, so that slide is skipped and the
					// next row is read.
					data = m.moveToFirst() ? m.getBlob(m
							.getColumnIndex("ImageData")) : null;
					if (data != null) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPurgeable = true;

						try {
							Bitmap resultBitmap = (BitmapFactory
									.decodeByteArray(data, 0, data.length,
											options));
							// A failed decode returns null and adds neither bitmap nor id.
							if (resultBitmap != null) {
								slideBitmaps.add(resultBitmap);
								slideIds.add(id);
							}
							System.gc();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					// The outer cursor moves on whether or not this slide was added; the inner
					// cursor m is closed for every row.
					c.moveToNext();
					m.close();
				}

			}
			// If no slide decoded, the two defaults are used and slideIds stays empty.
			if (slideBitmaps.isEmpty()) {
				loadDefaultSlides();
			}
			isLoading = false;
			c.close();

		} else {

			// Falls back to the newest set that is already downloaded; its rows are read exactly
			// as in the path above, but older sets are kept.
			int maxID = MyActivity.database.getLatestDownloadedId();

			if (maxID != 0) {
				slideBitmaps.clear();
				slideBitmaps = null;
				System.gc();
				slideBitmaps = new Vector<Bitmap>();
				slideIds.clear();

				c = MyActivity.database.findByIntField(
						MyActivity.database.getSplashTableName(),
						"SplashID", maxID);

				if (c.getCount() > 0) {
					c.moveToFirst();
					for (int j = 0; j < c.getCount(); j++) {
						Cursor m = MyActivity.database.findByStringField("t_Img",
								"ImageURL", c.getString(c
										.getColumnIndex("ImageURL")));
						String id = c.getString(c
								.getColumnIndex("id"));
						data = m.moveToFirst() ? m.getBlob(m
								.getColumnIndex("ImageData")) : null;
						if (data != null) {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inPurgeable = true;

							try {
								Bitmap resultBitmap = (BitmapFactory
										.decodeByteArray(data, 0, data.length,
												options));
								if (resultBitmap != null) {
									slideBitmaps.add(resultBitmap);
									slideIds.add(id);
								}
								System.gc();

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						c.moveToNext();
						m.close();
					}

				}
				if (slideBitmaps.isEmpty()) {
					loadDefaultSlides();
				}

				c.close();

			} else {
				// With no downloaded set, the defaults are shown at once and the download runs on
				// a background thread.
				loadDefaultSlides();
				loadSlidesAsync();
			}

		}
	}

	// google analytics, track home screen.
	private void trackHomeScreen() {
		// Get tracker.
		com.google.android.gms.b.l t = ((Globarvar) (getActivity()).getApplication())
				.getTracker(TrackerType.APP_TRACKER);

		// Set screen name.
		t.a("Home");

		// Send a screen view.
		t.a(new com.google.android.gms.b.g().a());
	}

	// fades in the zoom view
	final void showZoomView() {
		((ZoomableImageView) rootView.findViewById(R.id.img_zoom))
				.setAlpha(0.0F);
		((ZoomableImageView) rootView.findViewById(R.id.img_zoom))
				.setVisibility(View.VISIBLE);
		((ZoomableImageView) rootView.findViewById(R.id.img_zoom)).animate()
				.alpha(1.0F).setDuration(500)
				.setListener((new ShowCloseButtonListener((this))));

		((RelativeLayout) rootView.findViewById(R.id.rl_pagehome))
				.animate().alpha(0.0F).setDuration(500)
				.setListener((new HidePageHomeListener((this))));

	}

	// fades in the main home page
	final void showHomePage() {
		((RelativeLayout) rootView.findViewById(R.id.rl_pagehome))
				.setAlpha(0.0F);
		((RelativeLayout) rootView.findViewById(R.id.rl_pagehome))
				.setVisibility(View.VISIBLE);
		((RelativeLayout) rootView.findViewById(R.id.rl_pagehome))
				.animate().alpha(1.0F).setDuration(500)
				.setListener(null);

		((ZoomableImageView) rootView.findViewById(R.id.img_zoom))
				.animate()
				.alpha(0.0F)
				.setDuration(500)
				.setListener((new HideZoomListener((this))));

	}

	// returns the current slide bitmap, wrapping the index to 0 when out of range
	public Bitmap getCurrentBitmap() {
		// Only an index at or past the end wraps to 0, e.g. index 3 with three slides.
		// slideBitmaps must not be empty, since elementAt(0) on an empty vector throws.
		if (currentIndex >= slideBitmaps.size())
			currentIndex = 0;
		return (slideBitmaps.elementAt(currentIndex));

	}

	// returns maximum slide count
	public int getSlideCount() {
		return slideBitmaps.size();
	}

	// resets index to 0
	public void resetIndex() {
		currentIndex = 0;
	}

	// reset the index to the last item, denotes last item
	public void moveToLastIndex() {
		// With no slides this sets -1.
		currentIndex = getSlideCount() - 1;

	}

	// index of next slide
	public void advanceIndex() {
		// No upper bound is applied here; getCurrentBitmap wraps the index on its next read.
		currentIndex++;

	}

	public int getCurrentIndex() {

		return currentIndex;

	}

	// index of previous slide
	public void retreatIndex() {
		// Can go below 0, and getCurrentBitmap does not wrap negative values.
		currentIndex--;

	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root attributes are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.fragment_home, null);

		// initializing the main page type

		pageType = 1;
		bitmapCache = new utils.HttpDownloader();
		// track home screen.
		trackHomeScreen();
		
		//placeholder image shown until the region image is loaded
		Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.thumsnail);
		// The placeholder fills the screen width and half the height less 30 px, e.g. a 720x1280
		// screen gives 720x610.
		b = Bitmap.createScaledBitmap(b, MyActivity.screenWidth,
				MyActivity.screenHeight / 2 - 30, false);
		((ImageView) rootView.findViewById(R.id.img_main_down))
				.setImageBitmap(b);

		System.gc();

		b = BitmapFactory.decodeResource(getResources(),
				R.drawable.main_centralregion_btn);
		b = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), false);
		((ImageView) rootView.findViewById(R.id.img_main_down_inside))
				.setImageBitmap(b);

		((ImageView) rootView.findViewById(R.id.img_menu))
				.setOnClickListener(new MenuPlaybackClickListener(
						(this)));

		System.gc();

		// setting the event roadshow button
		((ImageView) rootView.findViewById(R.id.img_eventsrodshow))
				.setOnClickListener(new ZoomClickListener(this));

		System.gc();

		((ImageView) rootView.findViewById(R.id.img_main_down_inside))
				.setOnClickListener(new RegionClickListener(this));

		// The root view must hold focus to receive key events for BackKeyListener.
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();

		rootView.setOnKeyListener(new BackKeyListener(this));

		System.gc();

		// initialization of gestures for flipping images
		flipGestureDetector = new GestureDetector(getActivity(),
				new ViewFlipGestureListener(this));
		// Each gesture detector is paired with a touch listener. The flipper pair and the
		// rl_botimage pair are attached, with long clicks enabled, only at the end of this method,
		// after the images are in place.
		flipTouchListener = new ForwardTouchListener(this);

		// initialization of gestures for the bottom image
		botGestureDetector = new GestureDetector(getActivity(),
				new RegionGestureListener(this));
		botTouchListener = new ForwardTouchListenerR(this);

		// initialization of flip animation listener
		Animation inFromRightAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_left_in);
		// The flipper's in and out animations carry FlipInListener and FlipOutListener, so those
		// listeners are notified on each flip.
		inFromRightAnimation.setAnimationListener(new FlipInListener(this));

		// initialization of flip animation listener
		Animation outToRightAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.slide_left_out);
		outToRightAnimation.setAnimationListener(new FlipOutListener(this));

		// sets the flip animations
		((ViewFlipper) rootView.findViewById(R.id.ViewFlipper01))
				.setInAnimation(inFromRightAnimation);
		((ViewFlipper) rootView.findViewById(R.id.ViewFlipper01))
				.setOutAnimation(outToRightAnimation);

		
		// load the initialized slides
		loadDefaultSlides();

		// load slides from database
		loadSlidesFromDb();

		// load all images onto views
		if (((ViewFlipper) rootView.findViewById(R.id.ViewFlipper01))
				.getDisplayedChild() % 2 == 0) {
			// An even child index shows the slide in img_bg2 and an odd one in img_bg; only the
			// odd branch draws the slide dots here.
			Bitmap bitmap = null;
			// getCurrentBitmap may reset currentIndex to 0 here if the index ran past the end.
			bitmap = getCurrentBitmap();
			if (bitmap != null){

				int width = (MyActivity.screenWidth -40);
				// Slide height keeps a 300:240 ratio using integer division, e.g. screen width 720
				// gives width 680 and height 680*240/300 = 544.
				int height = (int) (float) ((width * 240 / 300));
				bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth -40, height, false);


				((ImageView) rootView.findViewById(R.id.img_bg2))
				.setImageBitmap(bitmap);

			System.gc();
			}
		} else {
			Bitmap bitmap = null;
			bitmap = getCurrentBitmap();
			if(bitmap !=null){int width = (MyActivity.screenWidth -40);
			int height = (int) (float) ((width * 240 / 300));
			bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth -40, height, false);

			((ImageView) rootView.findViewById(R.id.img_bg)).setImageBitmap(bitmap);
			System.gc();}
			drawPrimaryPointers();
		}

		if (regionName.equals("central")) {
			// Three outcomes: a cached region image is decoded and crossfaded in; a main-content
			// row with no cached image uses the bundled main_centralregion drawable; and no
			// main-content row at all also uses that drawable.
			Cursor c = MyActivity.database
					.selectAll("t_main_content");

			if (c.getCount() > 0) {

				c.moveToFirst();
				// Only the first row of t_main_content is read, and its
				// Central_Region_resizedImage URL keys the t_Img lookup.
				String imgUrl = c.getString(c
						.getColumnIndex("Central_Region_resizedImage"));
				Cursor m = MyActivity.database.findByStringField("t_Img",
						"ImageURL", imgUrl);

				if (m.getCount() > 0) {
					m.moveToFirst();
					Log.v("INFO", "loadimage = ya");
					byte[] data = m
							.getBlob(m
									.getColumnIndex("ImageData"));
					// A null blob skips the crossfade, but the dots below are still drawn.
					if (data != null) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPurgeable = true;
						Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
								data.length, options);

						int width = (MyActivity.screenWidth -40);
						// The bottom image gets the screen height minus the slide height plus 30,
						// e.g. 720x1280 gives 680*240/300+30 = 574, leaving 1280-574 = 706.
						int height = (int) (float) ((width * 240 / 300)+30);

						Bitmap buttonBitmap = BitmapFactory.decodeResource(getResources(),
								R.drawable.main_centralregion_btn);

						// The region image goes to img_main_down at full screen width and the
						// remaining height, while the button bitmap keeps its own size in
						// img_main_down_inside.
						crossfadeImages(getActivity(),
								((ImageView) rootView
										.findViewById(R.id.img_main_down)),
								bitmap, MyActivity.screenWidth,
								MyActivity.screenHeight - height,
								((ImageView) rootView
										.findViewById(R.id.img_main_down_inside)),
								buttonBitmap, buttonBitmap.getWidth(), buttonBitmap.getHeight());

						System.gc();
					}

				}

				else {
					int width = (MyActivity.screenWidth -40);
					int height = (int) (float) ((width * 240 / 300)+30);
					Bitmap bitmap2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.main_centralregion);
					Bitmap buttonBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.main_centralregion_btn);
					crossfadeImages(
							getActivity(),
							((ImageView) rootView
									.findViewById(R.id.img_main_down)),
							bitmap2, MyActivity.screenWidth,
							MyActivity.screenHeight - height,
							((ImageView) rootView
									.findViewById(R.id.img_main_down_inside)),
							buttonBitmap, buttonBitmap.getWidth(), buttonBitmap.getHeight());
					// drawSecondaryPointers runs again just below, and each call clears the row
					// first, so the result is one set of three dots with the first highlighted.
					drawSecondaryPointers(0);
					System.gc();
				}
				drawSecondaryPointers(0);
				m.close();

			} else {
				int width = (MyActivity.screenWidth -40);
				int height = (int) (float) ((width * 240 / 300)+30);

				Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_centralregion);
				Bitmap buttonBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_centralregion_btn);
				crossfadeImages(
						getActivity(),
						((ImageView) rootView
								.findViewById(R.id.img_main_down)),
						bitmap2, MyActivity.screenWidth,
						MyActivity.screenHeight - height,
						((ImageView) rootView
								.findViewById(R.id.img_main_down_inside)), buttonBitmap,
						buttonBitmap.getWidth(), buttonBitmap.getHeight());
				drawSecondaryPointers(0);
				System.gc();
			}
			c.close();
		}

		// Started only after the slides, dots and region image are set up.
		new RefreshThread(this).start();
      
        ((ViewFlipper) rootView.findViewById(R.id.ViewFlipper01)).setOnTouchListener(flipTouchListener);
        ((ViewFlipper) rootView.findViewById(R.id.ViewFlipper01)).setLongClickable(true);

        ((RelativeLayout) rootView.findViewById(R.id.rl_botimage)).setOnTouchListener(botTouchListener);
        ((RelativeLayout) rootView.findViewById(R.id.rl_botimage)).setLongClickable(true);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {

		Log.v("INFO", "destroy home view");
		// The slideshow thread of this view ends with it.
		autoSlide = false;
		super.onDestroyView();

	}
}
