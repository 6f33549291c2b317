/*
 * Shows one property's detail page: overview text and images, a feature list, a gallery grid, and
 * a flippable list of contacts with a map. onCreateView reads the property's fields from the
 * fragment arguments and wires its views to listener classes that each receive this fragment. It
 * then parses the JSON in linksData into features, gallery entries and parallel contact vectors.
 * The listeners read and change this fragment's fields, chiefly currentIndex, which selects the
 * contact shown and the map marker. Gallery URLs and bitmaps live in static lists on MyActivity,
 * images are looked up in its database cache first, and downloads and preloading run on background
 * threads.
 */
package com.galvitia.mapview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adapter.GalleryImageAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.json.JSONArray;
import org.json.JSONObject;

import utils.HttpDownloader;

public class DetailFragment extends Fragment{
	/**
	 * Property fields read from the fragment arguments in onCreateView; they stay "" when no
	 * arguments are given.
	 */
	String title = "";
	/**
	 * JSON text that populateDetails parses for its feature, gallery and contact sections.
	 */
	String linksData = "";
	String status = "";
	String description = "";
	String imageUrl = "";
	String virtualTourUrl = "";
	String videoUrl = "";
	String brochureUrl = "";
	String propertyId = "";
	String project = "";
	String type = "";
	String size = "";
	String price = "";
	
	/**
	 * Feature rows built by populateDetails; the list is never cleared here, so each parse appends
	 * to earlier rows.
	 */
	ArrayList<ListItem> features = new ArrayList<ListItem>();
	
	/**
	 * Parallel contact lists filled from "Properties_Contact": the same index in each vector
	 * describes one contact, and currentIndex picks the one shown. populateDetails replaces them
	 * with new vectors on every call.
	 */
	Vector<String> titles;
	Vector<String> addresses;
	Vector<String> phones;
	Vector<String> websites;
	Vector<String> emails;
	Vector<String> latitudes;
	Vector<String> longitudes;
	/**
	 * Scratch list for showIndicators, emptied at the end of each call.
	 */
	Vector<Bitmap> indicatorBitmaps;
	
	/**
	 * Index into the contact vectors, moved by nextItem and previousItem without bounds checks.
	 */
	int currentIndex = 0;
	
	/**
	 * Shown in onCreateView; dismissed by populateDetails, by loadGalleryGrid, or by downloadFile
	 * when offline.
	 */
	ProgressDialog progressDialog;
	
	static final LatLng POLYTECH = new LatLng(5.657425, 100.519054);
    static final LatLng HAMBURG = new LatLng(53.551, 9.993);
    
    /**
     * Static, so it is shared by all instances of this fragment.
     */
    public static GoogleMap googleMap;
	/**
	 * Found or created in onActivityCreated, which runs after onCreateView.
	 */
	private SupportMapFragment mapFragment;
	Marker marker;
	
	View rootView;
	
	/**
	 * A second decode of the first cached image loadImage finds; kept until onDestroyView drops
	 * it.
	 */
	Bitmap cachedBitmap;
	
	boolean downloading = true;
	
	int shareType;
	int downloadedBytes = 0;
	int totalBytes = 0;
	
	SocialAuthAdapter socialAuthAdapter;
	
	/**
	 * Both are built at the end of bindListeners; touchListener must exist before populateDetails
	 * attaches it to the contact ViewFlipper.
	 */
	GestureDetector gestureDetector;
	private View.OnTouchListener touchListener;
	/**
	 * Hides media buttons whose URL is missing, attaches a listener object holding this fragment
	 * to each control, marks the favourite button from the database, and sets up the contact
	 * flipper's animations and gestures. It must run before populateDetails, which uses the
	 * touchListener created here.
	 */
	private void bindListeners() {
		ImageView img_search = (ImageView)rootView.findViewById(R.id.img_search);
		img_search.setOnClickListener(new SearchClickListener2(this));
		
		// Both "" and the literal text "null" count as no URL.
		if (videoUrl.equals("") || videoUrl.equals("null")) {
			ImageView img_video = (ImageView)rootView.findViewById(R.id.img_overview_video);
			img_video.setVisibility(View.INVISIBLE);
		}
		
		if (brochureUrl.equals("") || brochureUrl.equals("null")) {
			ImageView img_ebrochu = (ImageView)rootView.findViewById(R.id.img_overview_ebrochu);
			img_ebrochu.setVisibility(View.INVISIBLE);
		}
		
		// populateDetails later sets this button to GONE or VISIBLE again, so its final visibility
		// is decided there.
		if (virtualTourUrl.equals("") || virtualTourUrl.equals("null")) {
			ImageView img_virtual = (ImageView)rootView.findViewById(R.id.img_overview_virtual);
			img_virtual.setVisibility(View.INVISIBLE);
		}else{		
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.overview_virtualtour_btn);
			ImageView prop3rdLogo = (ImageView)rootView.findViewById(R.id.img_overview_logo);
			// Height is two thirds of the screen width, with integer division first: a 1000 px
			// wide screen gives (1000/3)*2 = 666 px. populateDetails then calls loadImage on the
			// same view, which replaces this image when a cached one exists.
			Bitmap rescaledBitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (MyActivity.screenWidth/3)*2, false);
			
			prop3rdLogo.setImageBitmap(rescaledBitmap);
			System.gc();
		}
		
		ImageView img_video = (ImageView)rootView.findViewById(R.id.img_overview_video);
		img_video.setOnClickListener(new OpenVideoClickListener(this));
		
		ImageView img_ebrochu = (ImageView)rootView.findViewById(R.id.img_overview_ebrochu);
		img_ebrochu.setOnClickListener(new PdfOpenClickListener(this));
				
		ImageView img_overview = (ImageView)rootView.findViewById(R.id.img_prothird_overview);
		img_overview.setOnClickListener(new OverviewTabListener(this));
		
		ImageView img_feature = (ImageView)rootView.findViewById(R.id.img_prothird_features);
		img_feature.setOnClickListener(new FeaturesTabListener(this));
		
		ImageView img_gallery = (ImageView)rootView.findViewById(R.id.img_prothird_gallery);
		img_gallery.setOnClickListener(new GalleryTabListener(this));
		
		ImageView img_contactus = (ImageView)rootView.findViewById(R.id.img_prothird_contactus);
		img_contactus.setOnClickListener(new ContactTabListener(this));
		
		ImageView img_register_btn = (ImageView)rootView.findViewById(R.id.img_overview_register);
		img_register_btn.setOnClickListener(new RegisterClickListener(this));
		
		ImageView img_back = (ImageView)rootView.findViewById(R.id.img_back);
		img_back.setOnClickListener(new HomeClickListener(this));
		
		ImageView img_menu = (ImageView)rootView.findViewById(R.id.img_menu);
		img_menu.setOnClickListener(new MenuClickListener2(this));
		
		ImageView img_background = (ImageView)rootView.findViewById(R.id.img_background);
		img_background.setOnClickListener(new NoOpClickListener(this));
		
		RelativeLayout rl_facebook = (RelativeLayout)rootView.findViewById(R.id.rl_facebook);
		rl_facebook.setOnClickListener(new FacebookShareClickListener(this));
		
		RelativeLayout rl_twitter = (RelativeLayout)rootView.findViewById(R.id.rl_twitter);
		rl_twitter.setOnClickListener(new TwitterLoginClickListener(this));
		
		RelativeLayout rl_email = (RelativeLayout)rootView.findViewById(R.id.rl_email);
		rl_email.setOnClickListener(new EmailClickListener(this));
		
		RelativeLayout rl_cancel = (RelativeLayout)rootView.findViewById(R.id.rl_cancel);
		rl_cancel.setOnClickListener(new HideShareSurfaceClickListener(this));
		
		ImageView img_overview_share = (ImageView)rootView.findViewById(R.id.img_overview_share);
		img_overview_share.setOnClickListener(new ShowShareSurfaceClickListener(this));
		
		// A row in t_favourite whose id equals propertyId marks the property as a favourite; only
		// the row count is used.
		Cursor cursor = MyActivity.database.findByStringField("t_favourite", "id", propertyId);
		cursor.moveToFirst();
		
		if (cursor.getCount()>0) {
			ImageView img_favourites = (ImageView) rootView.findViewById(R.id.img_overview_bookmark);
			img_favourites.setBackgroundResource(R.drawable.favourites_btnselect);
		}else {
			ImageView img_favourites = (ImageView) rootView.findViewById(R.id.img_overview_bookmark);
			img_favourites.setBackgroundResource(R.drawable.favourites_btn);
		}
		cursor.close();
		
		ImageView img_overview_bookmark = (ImageView)rootView.findViewById(R.id.img_overview_bookmark);
		img_overview_bookmark.setOnClickListener(new FavouriteToggleClickListener(this));
		
		ImageView img_enquire = (ImageView)rootView.findViewById(R.id.img_enquire);
		img_enquire.setOnClickListener(new SendEmailClickListener(this));
		
		ImageView img_enquire2 = (ImageView)rootView.findViewById(R.id.img_enquire2);
		img_enquire2.setOnClickListener(new SendEmailAltClickListener(this));
		
		ImageView img_call = (ImageView)rootView.findViewById(R.id.img_call);
		img_call.setOnClickListener(new CallPhoneClickListener(this));
		
		ImageView img_call2 = (ImageView)rootView.findViewById(R.id.img_call2);
		img_call2.setOnClickListener(new CallPhoneAltClickListener(this));
		
		ImageView img_route = (ImageView)rootView.findViewById(R.id.img_route);
		img_route.setOnClickListener(new RouteChooserClickListener(this));
		
		ImageView img_route2 = (ImageView)rootView.findViewById(R.id.img_route2);
		img_route2.setOnClickListener(new RouteAltClickListener(this));
		
		ImageView img_web = (ImageView)rootView.findViewById(R.id.img_web);
		img_web.setOnClickListener(new OpenWebLinkClickListener(this));
		
		ImageView img_web2 = (ImageView)rootView.findViewById(R.id.img_web2);
		img_web2.setOnClickListener(new OpenWebLinkAltClickListener(this));
		
		ImageView img_virtual = (ImageView)rootView.findViewById(R.id.img_overview_virtual);
		img_virtual.setOnClickListener(new OfflineHtmlClickListener(this));
		
		// The grid's adapter is set later, by loadGalleryGrid.
		GridView gridview = (GridView)rootView.findViewById(R.id.gallery_gridview);
		gridview.setOnItemClickListener(new ViewPagerItemClickListener(this));
		
		Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
		outAnim.setAnimationListener(new OutAnimationListener(this));
        
        Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
        inAnim.setAnimationListener(new InAnimationListener(this));
        ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(inAnim);
        ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(outAnim);
		    
        gestureDetector = new GestureDetector(getActivity(), new PageFlingListener(this));
        
        touchListener = new DetailTouchListener(this);
	}
	
	////////////Load Gallery/////////////////////
	final void loadGalleryGrid() {
		// Decodes each gallery URL's cached image from t_Img into MyActivity.bitmapList, then
		// shows that list in the grid and dismisses the progress dialog. URLs with no cache row or
		// a null blob are skipped, so bitmapList can end up shorter than idList and nameList. It
		// does not clear bitmapList; populateDetails does that before filling idList. Because it
		// sets an adapter on a view, it has to run on the UI thread.
		for (int i = 0; i < MyActivity.idList.size(); i++) {
			Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", MyActivity.idList.get(i));
			if (cursor.getCount() > 0) {
				// Only the first matching row is read.
				cursor.moveToFirst();
				byte[] out = cursor.getBlob(cursor
						.getColumnIndex("ImageData"));
				if (out != null) {
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// Decoded as purgeable, so the system may drop the pixel memory under pressure
					// and decode it again when needed.
					opt.inPurgeable = true;
					Bitmap reservedBitmap = BitmapFactory.decodeByteArray(out, 0, out.length,opt);
					MyActivity.bitmapList.add(reservedBitmap);
					System.gc();
				}
				System.gc();
			}
			cursor.close();
		}
		
		GridView gridview = (GridView) rootView.findViewById(R.id.gallery_gridview);
		GalleryImageAdapter adapter = new GalleryImageAdapter(getActivity(), MyActivity.bitmapList);
		
		gridview.setAdapter(adapter);
		System.gc();
		progressDialog.dismiss();
	}
	
	////////////Load Gallery/////////////////////
    
	private void populateDetails(String data) {		
		// Fills the overview views from the fields, then parses data three times, once per
		// section, each in its own try so a missing or malformed section does not stop the others.
		// Only "Available" shows the register button; the other three known statuses hide it, and
		// any other status leaves the button's visibility and the text colour as the layout set
		// them.
		if (status.equals("Available")) {
			TextView txt_status = (TextView)rootView.findViewById(R.id.txt_overview_status);
			txt_status.setTextColor(getResources().getColor(R.color.avaible));
			ImageView img_register_btn = (ImageView)rootView.findViewById(R.id.img_overview_register);
			img_register_btn.setVisibility(View.VISIBLE);
		}else if (status.equals("Sold Out")) {
			TextView txt_status = (TextView)rootView.findViewById(R.id.txt_overview_status);
			txt_status.setTextColor(getResources().getColor(R.color.soldout));
			ImageView img_register_btn = (ImageView)rootView.findViewById(R.id.img_overview_register);
			img_register_btn.setVisibility(View.GONE);
		}else if (status.equals("Open For Registration")) {
			TextView txt_status = (TextView)rootView.findViewById(R.id.txt_overview_status);
			txt_status.setTextColor(getResources().getColor(R.color.openregister));
			ImageView img_register_btn = (ImageView)rootView.findViewById(R.id.img_overview_register);
			img_register_btn.setVisibility(View.GONE);
		}else if (status.equals("Limited Unit")) {
			TextView txt_status = (TextView)rootView.findViewById(R.id.txt_overview_status);
			txt_status.setTextColor(getResources().getColor(R.color.limitedunit));
			ImageView img_register_btn = (ImageView)rootView.findViewById(R.id.img_overview_register);
			img_register_btn.setVisibility(View.GONE);
		}
		
		TextView txt_status = (TextView)rootView.findViewById(R.id.txt_overview_status);
		txt_status.setText(status);
		
		TextView txt_description = (TextView)rootView.findViewById(R.id.txt_overview_description);
		txt_description.setText(description);
		
		TextView txt_type = (TextView)rootView.findViewById(R.id.txt_overview_type);
		txt_type.setText(type);
		
		TextView txt_price = (TextView)rootView.findViewById(R.id.txt_overview_price);
		txt_price.setText(price);
		
		TextView txt_size = (TextView)rootView.findViewById(R.id.txt_overview_size);
		txt_size.setText(size);
		
		TextView txt_title = (TextView)rootView.findViewById(R.id.txt_bartittle);
		txt_title.setText(title);
		
		TextView txt_second_title = (TextView)rootView.findViewById(R.id.txt_secondtittle);
		txt_second_title.setText(title);
		
		loadImage(imageUrl, ((ImageView) rootView.findViewById(R.id.img_overview_logo)));
		
		((ImageView) rootView.findViewById(R.id.img_overview_virtual)).setVisibility(View.GONE);
		((ImageView) rootView.findViewById(R.id.img_overview_virtual_logo)).setVisibility(View.GONE);
		
		// Whatever bindListeners set, the virtual button and its logo end up VISIBLE only when
		// virtualTourUrl is neither "" nor "null".
		if (!virtualTourUrl.equals("") && !virtualTourUrl.equals("null")) {
			((ImageView) rootView.findViewById(R.id.img_overview_virtual)).setVisibility(View.VISIBLE);
			((ImageView) rootView.findViewById(R.id.img_overview_virtual_logo)).setVisibility(View.VISIBLE);
		}else {
			((ImageView) rootView.findViewById(R.id.img_overview_virtual)).setVisibility(View.GONE);
			((ImageView) rootView.findViewById(R.id.img_overview_virtual_logo)).setVisibility(View.GONE);
		}
		
		///////////Features///////////////
		try {
			// Each array element is read as a string and parsed again as an object; a missing key
			// in any element throws and ends the loop, keeping the rows already added.
			JSONObject obj = new JSONObject(data);
			JSONArray js = obj.getJSONArray("Property Feature");
			Log.v("INFO", "js = " + js.length());
			for (int i = 0; i < js.length(); i++) {
				JSONObject objs = new JSONObject(js.getString(i));
				String getTittle = objs.get("Title").toString();
				String getDescription = objs.get("Description").toString();
				String getLogoUrl = objs.get("Image_resizedImage").toString();
				
				ListItem list = new ListItem(this, getTittle, getDescription, getLogoUrl);
				features.add(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The adapter is created even when parsing failed, so the list shows whatever features
		// holds.
		ListView listView = (ListView) rootView.findViewById(R.id.listview_3rd);
		ItemListAdapter adapter = new ItemListAdapter(this, getActivity(), features);
		
		listView.setAdapter(adapter);
		
		///////////Properties_Galleries/////////////
		try {
			// The three shared MyActivity lists are emptied first; if parsing then fails they stay
			// empty or partly filled, and the preload thread is not started.
			MyActivity.idList.clear();
			MyActivity.nameList.clear();
			MyActivity.bitmapList.clear();
			
			JSONObject obj = new JSONObject(data);
			JSONArray js = obj.getJSONArray("Property_Galleries");
			Log.v("INFO", "js = " + js.length());
			for (int i = 0; i < js.length(); i++) {
				JSONObject objs = new JSONObject(js.getString(i));
				String getDescription = objs.get("Description").toString();
				String getLogoUrl = objs.get("Image_resizedImage").toString();
				
				// idList and nameList grow in step, so index i in each refers to the same gallery
				// entry.
				MyActivity.idList.add(getLogoUrl);
				MyActivity.nameList.add(getDescription);
			}
			
			loadGalleryImages();
		} catch (Exception e) {
			e.printStackTrace();
		}
		///////////Properties_Galleries/////////////
		
		///////////Properties_Contact/////////////
		indicatorBitmaps = new Vector<Bitmap>();
		titles = new Vector<String>();
		addresses = new Vector<String>();
		phones = new Vector<String>();
		websites = new Vector<String>();
		emails = new Vector<String>();
		latitudes = new Vector<String>();
		longitudes = new Vector<String>();
		
		// An empty contact array makes titles.get(currentIndex) throw below; the catch absorbs it,
		// and the contact texts, indicators and map are left unset.
		try {
			JSONObject obj = new JSONObject(data);
			JSONArray js = obj.getJSONArray("Properties_Contact");
			Log.v("INFO", "contact_us = " + js.length());
			for (int i = 0; i < js.length(); i++) {
				JSONObject objs = new JSONObject(js.getString(i));
				String getTittle = objs.get("Title").toString();
				String getPhone = objs.get("Contact").toString();
				String getAddress = objs.get("Address").toString();
				String getWeb = objs.get("Website").toString();
				String getEmail = objs.get("Email").toString();
				String getLatitude = objs.get("Latitude").toString();
				String getLongitude = objs.get("Longitude").toString();
				
				titles.add(getTittle);
				addresses.add(getAddress);
				phones.add(getPhone);
				websites.add(getWeb);
				emails.add(getEmail);
				latitudes.add(getLatitude);
				longitudes.add(getLongitude);
			}
			
			((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOnTouchListener(touchListener);
			((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setLongClickable(true);
			
			// All four texts and the button states below come from the contact at currentIndex.
			TextView txt_contact_us_1 = (TextView)rootView.findViewById(R.id.txt_tittle_1);
			txt_contact_us_1.setText(titles.get(currentIndex).toString());
			
			TextView txt_address_1 = (TextView)rootView.findViewById(R.id.txt_address_1);
			txt_address_1.setText(addresses.get(currentIndex).toString());
			
			TextView txt_phone_1 = (TextView)rootView.findViewById(R.id.txt_phone_1);
			txt_phone_1.setText(phones.get(currentIndex).toString());
			
			TextView txt_web_1 = (TextView)rootView.findViewById(R.id.txt_web_1);
			txt_web_1.setText(websites.get(currentIndex).toString());
			
			// Each contact button gets its "null" background variant when its value is "" or
			// "null"; the route button needs both coordinates.
			if (emails.get(currentIndex).toString().equals("") || emails.get(currentIndex).toString().equals("null")) {
				ImageView img_enquire = (ImageView)rootView.findViewById(R.id.img_enquire);
				img_enquire.setBackgroundResource(R.drawable.contactus_enquire_btnnull);
			}else{
				ImageView img_enquire = (ImageView)rootView.findViewById(R.id.img_enquire);
				img_enquire.setBackgroundResource(R.drawable.contactus_enquire_btn);
			}
			
			if (phones.get(currentIndex).toString().equals("") || phones.get(currentIndex).toString().equals("null")) {
				ImageView img_call = (ImageView)rootView.findViewById(R.id.img_call);
				img_call.setBackgroundResource(R.drawable.contactus_call_btnnull);
			}else{
				ImageView img_call = (ImageView)rootView.findViewById(R.id.img_call);
				img_call.setBackgroundResource(R.drawable.contactus_call_btn);
			}
			
			if (longitudes.get(currentIndex).toString().equals("") || longitudes.get(currentIndex).toString().equals("null") || latitudes.get(currentIndex).toString().equals("") || latitudes.get(currentIndex).toString().equals("null")) {
				ImageView img_route = (ImageView)rootView.findViewById(R.id.img_route);
				img_route.setBackgroundResource(R.drawable.contactus_route_btnnull);
			}else {
				ImageView img_route = (ImageView)rootView.findViewById(R.id.img_route);
				img_route.setBackgroundResource(R.drawable.contactus_route_btn);
			}
			
			if (websites.get(currentIndex).toString().equals("") || websites.get(currentIndex).toString().equals("null")) {
				ImageView img_web = (ImageView)rootView.findViewById(R.id.img_web);
				img_web.setBackgroundResource(R.drawable.contactus_web_btnnull);
			}else{
				ImageView img_web = (ImageView)rootView.findViewById(R.id.img_web);
				img_web.setBackgroundResource(R.drawable.contactus_web_btn);
			}
			
			// Draws one indicator dot per contact into rl_pointer1, with the current contact's dot
			// drawn differently.
			showIndicators(1);
			
			googleMap = mapFragment.c();
			
	        marker.a();
	        
	        // Only empty strings are tested here; any coordinate text Double.valueOf cannot parse
	        // throws NumberFormatException, and the catch skips the marker.
	        if (!latitudes.get(currentIndex).toString().equals("") && !longitudes.get(currentIndex).toString().equals("")) {
	        	double latitude = Double.valueOf(latitudes.get(currentIndex).toString());
	            double longitude = Double.valueOf(longitudes.get(currentIndex).toString());
	            
	            marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).a(titles.get(currentIndex).toString()));
	            // The camera update built with newLatLngZoom uses zoom level 15; animateCamera
	            // then runs for 2000 ms with no callback.
	            googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
	            googleMap.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		///////////Properties_Contact/////////////
		
		progressDialog.dismiss();
	}
	
	////////////////Virtual/////////////////////
	public void openVirtualTour(String url) {
		// Passes the URL to virtualActivity under the extra key "webUrl", which that activity has
		// to read by the same key.
		Bundle bundle = new Bundle();
		bundle.putString("webUrl", url);
		
		Intent intent = new Intent(getActivity(), virtualActivity.class);
		intent.putExtras(bundle);
		
		startActivity(intent);
	}
	////////////////Virtual/////////////////////
	
	///////////Pdf////////////
	public void openBrochure(String url) {
		// The argument is used as a file name: "abc" maps to <external storage>/pdf/abc.pdf.
		// Whether the file exists is not checked.
		File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdf/" + url + ".pdf");
		
		PackageManager packageManager = getActivity().getPackageManager();
		Intent testIntent = new Intent(Intent.ACTION_VIEW);
		testIntent.setType("application/pdf");
		// When no installed app handles application/pdf, the method returns without telling the
		// user.
		if (packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
			return;

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(pdfFile);
		intent.setDataAndType(uri, "application/pdf");
		
		startActivity(intent);
	}
	///////////Pdf////////////
	
	////////everything else///////////
	public int getTitleCount() {
		// titles is null until populateDetails has run, so this is only valid after onCreateView.
		return titles.size();
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}
	
	/**
	 * Neither this nor previousItem checks bounds: callers must keep currentIndex between 0 and
	 * getTitleCount() - 1, because populateDetails and onResume index the vectors with it.
	 */
	public void nextItem(){
		currentIndex++;
	}
	
	public void previousItem(){
		currentIndex--;
	}
	
	/**
	 * Offline, it shows a toast and dismisses the progress dialog. On a connection of type 1 it
	 * asks first, and only Yes starts the download through DownloadStartListener; on type 2 it
	 * starts ZipDownloader on a new thread right away. Any other connection type does nothing.
	 */
	void downloadFile(final String url, final String filename){
		if (MyActivity.app.isNetworkAvailable() == false) {
			Toast.makeText(getActivity(), "Download fail. Please try again in a while or connect to wifi for better connection.", Toast.LENGTH_LONG).show();
			progressDialog.dismiss();
		}else{
			// 1 = mobile carrier network, 2 = wifi
			if (MyActivity.app.getConnectionType() == 1) {
				AlertDialog.Builder alerDialogBuilder = new AlertDialog.Builder(getActivity());
				alerDialogBuilder.setTitle("Alert");
				alerDialogBuilder.setMessage("Currently using mobile carrier network. Do you want to continue download?");
				alerDialogBuilder.setPositiveButton("Yes", new DownloadStartListener(this, url, filename));
				alerDialogBuilder.setNegativeButton("No", null);
				
				alerDialogBuilder.show();
			}else if (MyActivity.app.getConnectionType() == 2) {
				new Thread(new ZipDownloader(this, url, filename)).start();
			}
		}
	}
	
	final void startDownload(String url, String title){
		// PdfDownloader receives title before url, the reverse of this method's parameter order.
		new Thread(new PdfDownloader(this, title, url)).start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root element's layout parameters are not resolved
		// against a container.
		rootView = inflater.inflate(R.layout.fragment_properties_third, null);
		
		Bundle args = getArguments();
		
		// Cancelable, so the user can close it before populateDetails or loadGalleryGrid dismisses
		// it.
		progressDialog = ProgressDialog.show(getActivity(), "", "Loading. Please wait...");
		progressDialog.setCancelable(true);
		
		if (args != null) {
			// Keys must match those the caller put in the arguments, including "tittle" and
			// "e_broche".
			status = args.getString("status");
			linksData = args.getString("linksData");
			description = args.getString("description");
			imageUrl = args.getString("imageUrl");
			title = args.getString("tittle");
			brochureUrl = args.getString("e_broche");
			videoUrl = args.getString("video");
			virtualTourUrl = args.getString("virtual");
			propertyId = args.getString("id");
			// Keeps only the first element that HttpDownloader.split returns for the separator
			// ":-:".
			project = HttpDownloader.split(args.getString("project"), ":-:")[0];
			type = args.getString("type");
			price = args.getString("price");
			size = args.getString("size");
		}
		
		socialAuthAdapter = new SocialAuthAdapter(new ShareDialogListener(this));
		
		// bindListeners must come first: it creates touchListener and sets default visibilities
		// that populateDetails then overrides.
		bindListeners();
		populateDetails(linksData);
		
		try {
            // Initialization errors are only logged, so the view is still returned.
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            Log.e("Address Map", "Could not initialize google play", e);
        }
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		FragmentManager fragmentManager = getChildFragmentManager();
        
        // Reusing a map fragment the child manager already holds avoids adding a second one when
        // this fragment is recreated.
        mapFragment = (SupportMapFragment)fragmentManager.findFragmentById(R.id.map);
        
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit();
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// googleMap is static, so an earlier instance may already have set it. The marker block
		// after this if runs in either case, on a cleared map.
		if (googleMap == null) {
            googleMap = mapFragment.c();
            
            // The size check guards an empty contact list. An empty or "null" latitude or longitude
            // skips the marker.
            if (latitudes.size() != 0 && hasCoordinates(currentIndex)) {
            	double latitude = Double.valueOf(latitudes.get(currentIndex).toString());
                double longitude = Double.valueOf(longitudes.get(currentIndex).toString());
                
                marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).a(titles.get(currentIndex).toString()));
                googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
                googleMap.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
			}
        }
		
		googleMap = mapFragment.c();
		googleMap.b();
        
        // The marker is rebuilt from currentIndex, so after a resume it follows the contact last
        // selected.
        if (latitudes.size() != 0 && hasCoordinates(currentIndex)) {
        	double latitude = Double.valueOf(latitudes.get(currentIndex).toString());
            double longitude = Double.valueOf(longitudes.get(currentIndex).toString());
            
            marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).a(titles.get(currentIndex).toString()));
            googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
            googleMap.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
		}
	}
	
	/** Whether the contact at this index has a latitude and a longitude ("" and "null" are none). */
	boolean hasCoordinates(int index) {
		// index must be valid for both latitudes and longitudes, or Vector.get throws
		// ArrayIndexOutOfBoundsException.
		return !latitudes.get(index).toString().equals("") && !latitudes.get(index).toString().equals("null")
				&& !longitudes.get(index).toString().equals("") && !longitudes.get(index).toString().equals("null");
	}

	/**
	 * Builds one dot per contact and adds them to rl_pointer1 (showType 1) or rl_pointer2
	 * (showType 2); any other value adds nothing. With 3 contacts and currentIndex 1 the dots are
	 * indicator2, indicator1, indicator2. Existing children of the layout are not removed, so a
	 * second call adds another row of dots.
	 */
	void showIndicators(int showType) {
		for (int i = 0; i < titles.size(); i++) {
			if (i == currentIndex) {
				Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator1);
				indicatorBitmaps.add(mBitmap);
				System.gc();
			}else{
				Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator2);
				indicatorBitmaps.add(mBitmap);
				System.gc();
			}
		}
		
		for (int i = 0; i < indicatorBitmaps.size(); i++) {
			if (showType == 1) {
				LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.rl_pointer1);
				
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator2);

				ImageView imageView = new ImageView(getActivity());
				imageView.setImageBitmap(indicatorBitmaps.get(i));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Each dot is sized to the indicator2 drawable's pixel size and given id i, so ids
				// run from 0 to the contact count minus one.
				imageView.setLayoutParams(new Gallery.LayoutParams(bmp.getWidth(), bmp.getHeight()));
				imageView.setId(i);
				layout.addView(imageView);
				
				System.gc();
			}else if (showType == 2) {
				LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.rl_pointer2);
				
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator2);

				ImageView imageView = new ImageView(getActivity());
				imageView.setImageBitmap(indicatorBitmaps.get(i));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new Gallery.LayoutParams(bmp.getWidth(), bmp.getHeight()));
				imageView.setId(i);
				layout.addView(imageView);
				
				System.gc();
			}
		}
		
		// Leaves the vector empty for the next call, which refills it.
		indicatorBitmaps.clear();
	}
	
	/**
	 * Shows the image cached in t_Img for this URL, scaled to the screen width. On a cache miss it
	 * starts ImageCacheSaver on a new thread when the network is up, and shows nothing when
	 * offline.
	 */
	private void loadImage(String url, ImageView img){
		//------------------------Load From Cache--------------------------
		Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", url);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			byte[] out = cursor.getBlob(cursor
					.getColumnIndex("ImageData"));
			if (out != null) {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPurgeable = true;
				Bitmap reservedBitmap = BitmapFactory.decodeByteArray(out, 0, out.length,opt);
							
				// Only the first cached image this fragment finds is kept in cachedBitmap, as a
				// separate decode of the same bytes.
				if (cachedBitmap == null) {
					cachedBitmap = BitmapFactory.decodeByteArray(out, 0, out.length,opt);
				}
				
				if (reservedBitmap != null) {
					// Height keeps the aspect ratio at screen width, in integer arithmetic: a
					// 400x300 bitmap on a 720 px screen gives (72000*300/400)/100 = 540.
					float scaledHeight = ((MyActivity.screenWidth * 100)*reservedBitmap.getHeight()/reservedBitmap.getWidth())/100;
					Log.v("INFO", "bitmap height = " + reservedBitmap.getHeight() + " , bitmap width = " + reservedBitmap.getWidth() + " , calheight = " + scaledHeight);
								
					img.setImageBitmap(Bitmap.createScaledBitmap(reservedBitmap, MyActivity.screenWidth, (int) scaledHeight, false));
					System.gc();
				}
			}
		}else{
			if (MyActivity.app.isNetworkAvailable() == true) {
				new Thread(new ImageCacheSaver(this, url, img)).start();
			}
		}
		// Closed on both the hit and the miss path.
		cursor.close();
	}
	
	/**
	 * Returns at once; ImagePreloader runs on its own thread and holds this fragment.
	 */
	private void loadGalleryImages() {
		new Thread(new ImagePreloader(this)).start();
	}
	
	@Override
	public void onDestroyView() {
		// Only the field reference is dropped; the bitmap is not recycled, so a view still showing
		// it keeps it alive.
		if (cachedBitmap != null) {
			cachedBitmap = null;
			System.gc();
		}
		
		Log.v("INFO", "destroy property view");
		
		super.onDestroyView();
	}
	////////everything else///////////

}
