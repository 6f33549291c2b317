/*
 * Shows properties and four kinds of places on a Google map, with category and region controls.
 * onCreateView inflates the layout, reads the "status" argument, binds the button listeners and,
 * with a network, starts RegionListTask on the region URL. onActivityCreated makes sure a child
 * SupportMapFragment sits in R.id.map, and onResume takes its map and, when offline, runs
 * loadRegionData once. loadRegionData parses JSON cached in t_properties and t_region into
 * parallel per-field vectors, adds one marker per record, then picks a region tab and moves the
 * camera. The set...Visible methods and showRegionMarkers later pass true or false to each
 * marker's a method, relying on the marker vectors staying index-aligned with the data vectors.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionFragment extends Fragment
{
	/**
	 * Static, so it is shared by all instances and reachable from other classes. onResume
	 * reassigns it from mapFragment each time, and loadRegionData adds markers to it, so it must
	 * be set before that runs.
	 */
	public static GoogleMap map;
	/**
	 * Filter state for the five categories, all starting true; no method in this class reads or
	 * changes them.
	 */
	boolean propertyMarkersShown = true;
	boolean attractionMarkersShown = true;
	boolean medicalMarkersShown = true;
	boolean industrialMarkersShown = true;
	boolean educationalMarkersShown = true;
	/**
	 * Fifteen parallel vectors: index i in each holds one field of the same property record.
	 * loadProperties appends to all fifteen in one step, which keeps their sizes equal.
	 */
	Vector<String> propertyLatitudes = new Vector<String>();
	Vector<String> propertyLongitudes = new Vector<String>();
	Vector<String> propertyStatuses = new Vector<String>();
	Vector<String> propertyIds = new Vector<String>();
	Vector<String> propertyProjects = new Vector<String>();
	Vector<String> propertyNames = new Vector<String>();
	Vector<String> propertyDescriptions = new Vector<String>();
	Vector<String> propertyVirtualTours = new Vector<String>();
	Vector<String> propertyEBrochures = new Vector<String>();
	Vector<String> propertyVideos = new Vector<String>();
	Vector<String> propertyImages = new Vector<String>();
	Vector<String> propertyTypes = new Vector<String>();
	Vector<String> propertyPrices = new Vector<String>();
	Vector<String> propertySizes = new Vector<String>();
	Vector<String> propertyLinks = new Vector<String>();
	
	/**
	 * Twelve parallel vectors for each place category, filled by loadRegionData from records whose
	 * Type matches; index i is the same place in every vector of the group.
	 */
	Vector<String> attractionLatitudes = new Vector<String>();
	Vector<String> attractionLongitudes = new Vector<String>();
	Vector<String> attractionTitles = new Vector<String>();
	Vector<String> attractionDescriptions = new Vector<String>();
	Vector<String> attractionAddresses = new Vector<String>();
	Vector<String> attractionContacts = new Vector<String>();
	Vector<String> attractionFaxes = new Vector<String>();
	Vector<String> attractionEmails = new Vector<String>();
	Vector<String> attractionWebsites = new Vector<String>();
	Vector<String> attractionOperatingTimes = new Vector<String>();
	Vector<String> attractionTypes = new Vector<String>();
	Vector<String> attractionImages = new Vector<String>();
	
	/**
	 * Same layout as the attraction group, for Type "Medical"; the two groups below follow it for
	 * "Industrial" and "Educational".
	 */
	Vector<String> medicalLatitudes = new Vector<String>();
	Vector<String> medicalLongitudes = new Vector<String>();
	Vector<String> medicalTitles = new Vector<String>();
	Vector<String> medicalDescriptions = new Vector<String>();
	Vector<String> medicalAddresses = new Vector<String>();
	Vector<String> medicalContacts = new Vector<String>();
	Vector<String> medicalFaxes = new Vector<String>();
	Vector<String> medicalEmails = new Vector<String>();
	Vector<String> medicalWebsites = new Vector<String>();
	Vector<String> medicalOperatingTimes = new Vector<String>();
	Vector<String> medicalTypes = new Vector<String>();
	Vector<String> medicalImages = new Vector<String>();
	
	Vector<String> industrialLatitudes = new Vector<String>();
	Vector<String> industrialLongitudes = new Vector<String>();
	Vector<String> industrialTitles = new Vector<String>();
	Vector<String> industrialDescriptions = new Vector<String>();
	Vector<String> industrialAddresses = new Vector<String>();
	Vector<String> industrialContacts = new Vector<String>();
	Vector<String> industrialFaxes = new Vector<String>();
	Vector<String> industrialEmails = new Vector<String>();
	Vector<String> industrialWebsites = new Vector<String>();
	Vector<String> industrialOperatingTimes = new Vector<String>();
	Vector<String> industrialTypes = new Vector<String>();
	Vector<String> industrialImages = new Vector<String>();
	
	Vector<String> educationalLatitudes = new Vector<String>();
	Vector<String> educationalLongitudes = new Vector<String>();
	Vector<String> educationalTitles = new Vector<String>();
	Vector<String> educationalDescriptions = new Vector<String>();
	Vector<String> educationalAddresses = new Vector<String>();
	Vector<String> educationalContacts = new Vector<String>();
	Vector<String> educationalFaxes = new Vector<String>();
	Vector<String> educationalEmails = new Vector<String>();
	Vector<String> educationalWebsites = new Vector<String>();
	Vector<String> educationalOperatingTimes = new Vector<String>();
	Vector<String> educationalTypes = new Vector<String>();
	Vector<String> educationalImages = new Vector<String>();
	
	// Region of each property marker, parallel to eupeMarkers
	Vector<String> markerRegionTypes = new Vector<String>();
	/**
	 * Marker i of each marker vector is created in loadRegionData from record i of the matching
	 * data vectors.
	 */
	Vector<Marker> eupeMarkers = new Vector<Marker>();
	Vector<Marker> attractionMarkers = new Vector<Marker>();
	Vector<Marker> medicalMarkers = new Vector<Marker>();
	Vector<Marker> industrialMarkers = new Vector<Marker>();
	Vector<Marker> educationalMarkers = new Vector<Marker>();
	
	/**
	 * Parses s as an object whose "Properties" array holds property records, keeps those with
	 * usable coordinates and tags each with loc. Every field is read before anything is appended,
	 * so a missing key throws before a partial record is stored; the catch then ends the loop and
	 * keeps the records already added. Status, Name and Property_Type keep element 0 of
	 * utilsHelper.split on ":-:".
	 */
	private void loadProperties(String s,String loc)
	{
		try
		{
			JSONObject jobj = new JSONObject(s);
			JSONArray ja = jobj.getJSONArray("Properties");
			Log.v("INFO", "js = " + ja.length());
			for (int i=0;i<ja.length();i++)
			{
				Log.v("INFO", i+"");
				// Converting the element to text and reparsing it accepts entries stored either as
				// nested objects or as JSON-encoded strings.
				JSONObject job = new JSONObject(ja.getString(i));
				// get throws when a key is absent, and a JSON null becomes the text "null", which
				// is why the coordinate check below compares against it.
				String latitude = job.get("Latitude").toString();
				String longitude = job.get("Longitude").toString();
				String status = MyActivity.utilsHelper.split(job.get("Status").toString(), ":-:")[0];
				String id = job.get("id").toString();
				String project = job.get("Project").toString();
				String name = MyActivity.utilsHelper.split(job.get("Name").toString(), ":-:")[0];
				String description = job.get("Description").toString();
				String virtualTour = job.get("Virtual_Zip").toString();
				String eBrochure = job.get("E_Brochure").toString();
				String video = job.get("Video").toString();
				String image = job.get("Image_resizedImage").toString();
				String type = MyActivity.utilsHelper.split(job.get("Property_Type").toString(), ":-:")[0];
				String size = job.get("Property_Size").toString();
				String price = job.get("Property_Price").toString();
				String link = job.get("linksData").toString();
				
				// Example: Latitude "3.1" with Longitude "null" fails the inner test, so nothing
				// is appended and the vectors stay aligned.
				if (!latitude.equals("") && !latitude.equals("null"))
				{
					if (!longitude.equals("") && !longitude.equals("null"))
					{
						propertyLatitudes.add(latitude);
						propertyLongitudes.add(longitude);
						propertyStatuses.add(status);
						propertyIds.add(id);
						propertyProjects.add(project);
						propertyNames.add(name);
						propertyDescriptions.add(description);
						propertyVirtualTours.add(virtualTour);
						propertyEBrochures.add(eBrochure);
						propertyVideos.add(video);
						propertyImages.add(image);
						propertyTypes.add(type);
						propertyPrices.add(price);
						propertySizes.add(size);
						propertyLinks.add(link);
						
						// Any other area name is kept as it is, on no tab. showRegionMarkers reads
						// markerRegionTypes at the same index as eupeMarkers, so both must get one
						// entry per accepted record.
						if (loc.equals("Southern Region")){
							markerRegionTypes.add("Southern Region");
						} else if (loc.equals("Central Region")){
							markerRegionTypes.add("Central Region");
						} else if (loc.equals("Upcoming Project")){
							markerRegionTypes.add("Upcoming Project");
						} else {
							markerRegionTypes.add(loc);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, such as text that is not JSON or a missing key, lands here and stops
			// the rest of this string's array.
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes flag to a on every property marker, whatever region tab is selected; an empty vector
	 * does nothing.
	 */
	final void setEupeMarkersVisible(boolean flag){
		if (flag){
			for (int i=0;i<eupeMarkers.size();i++){
				eupeMarkers.get(i).a(true);
			}
		} else {
			for (int i=0;i<eupeMarkers.size();i++){
				eupeMarkers.get(i).a(false);
			}
		}
	}
	
	/**
	 * Same pattern as setEupeMarkersVisible, for attractionMarkers.
	 */
	final void setAttractionMarkersVisible(boolean flag){
		if (flag){
			for (int i=0;i<attractionMarkers.size();i++){
				attractionMarkers.get(i).a(true);
			}
		} else {
			for (int i=0;i<attractionMarkers.size();i++){
				attractionMarkers.get(i).a(false);
			}
		}
	}
	
	/**
	 * Static fields, both starting at 0 and shared by every instance; nothing in this class
	 * changes them.
	 */
	static int selectedMarkerIndex = 0;
	static int selectedMarkerCategory = 0;
	
	/**
	 * Same pattern for medicalMarkers.
	 */
	void setMedicalMarkersVisible(boolean flag){
		if (flag){
			for (int i=0;i<medicalMarkers.size();i++){
				medicalMarkers.get(i).a(true);
			}
		} else {
			for (int i=0;i<medicalMarkers.size();i++){
				medicalMarkers.get(i).a(false);
			}
		}
	}
	
	/**
	 * Must run after rootView is inflated, because each lookup goes through it. Hides
	 * MyActivity.arcMenu, sets the current title and gives every listener this fragment, so the
	 * listener can reach the fragment's vectors and methods.
	 */
	private void bindClickListeners()
	{
		MyActivity.arcMenu.setVisibility(View.GONE);
		MyActivity.currentTitle = "Region";
		((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new BackButtonListener2(this));
		((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new MapToggleClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_uemproperties)).setOnClickListener(new PropertiesFilterClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_attraction)).setOnClickListener(new AttractionFilterClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_medical)).setOnClickListener(new MedicalFilterClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_industrial)).setOnClickListener(new IndustrialFilterClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_educational)).setOnClickListener(new EducationalFilterClickListener(this));
		
		((ImageView)rootView.findViewById(R.id.img_pro_southern)).setOnClickListener(new SouthernRegionListener(this));
		((ImageView)rootView.findViewById(R.id.img_pro_central)).setOnClickListener(new CentralRegionListener(this));
		((ImageView)rootView.findViewById(R.id.img_pro_upcoming)).setOnClickListener(new RegionTabClickListener(this));
		
		((ImageView)rootView.findViewById(R.id.img_grey)).setOnClickListener(new NoOpClickListener3(this));
		((ImageView)rootView.findViewById(R.id.img_close)).setOnClickListener(new HideDetailClickListener(this));
		((RelativeLayout)rootView.findViewById(R.id.rl_nextpage)).setOnClickListener(new RegionDetailClickListener(this));
	}
	
	/**
	 * Found or created in onActivityCreated. onResume dereferences it, which the Fragment
	 * lifecycle allows because onActivityCreated runs before onResume.
	 */
	private SupportMapFragment mapFragment;
	
	/**
	 * Set in onCreateView; bindClickListeners and loadRegionData find their views through it.
	 */
	View rootView;

	/**
	 * Reuses a child SupportMapFragment that is already in R.id.map, as after the fragment manager
	 * restores state. It creates and commits a new one only when none is found, so no second map
	 * fragment is stacked.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

	    FragmentManager fm = getChildFragmentManager();
	    mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
	    
	    Log.v("INFO", "created 1");

	    if (mapFragment == null)
	    {
	    	Log.v("INFO", "created 2");
	    	// 	Create new fragment and transaction
	      mapFragment = SupportMapFragment.newInstance();
	      FragmentTransaction transaction = fm.beginTransaction();
	      // 	Replace whatever is in the map container with this fragment
	      transaction.replace(R.id.map, mapFragment);
	      // 	Commit the transaction
	      transaction.commit();
	    }
	}
	
	/**
	 * Taken from the "status" argument. loadRegionData maps "central", "southern" and "upcoming"
	 * to tabs, and any other value to the southern tab.
	 */
	private String regionStatus = "";
	// Set by loadRegionData, so that a later resume adds no second set of markers.
	private boolean regionDataLoaded = false;
	
	/**
	 * Order matters: the view is inflated before bindClickListeners looks up its buttons, and
	 * MapsInitializer runs before any map factory call. With a network it hands the URL to
	 * RegionListTask; without one it does nothing more here, and onResume loads the cached data.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_region, null);
		Bundle b = getArguments();
		
		if (b != null){
			regionStatus = b.getString("status");
		}
		
        // Lets BitmapDescriptorFactory and CameraUpdateFactory, which loadRegionData uses, be
        // called.
        MapsInitializer.initialize(getActivity().getApplicationContext());
        trackRegionScreen();
		bindClickListeners();
		
		// Example: width 720 and height 1280 give
		// "width=720&imei=<imei>&os_version=4.1&<settings>&<extra>&height=1280". The settings
		// index and extraQueryParam are inserted as they are, between ampersands.
		String query = "width=" + MyActivity.screenWidth+"&imei="+MyActivity.app.getImei()+"&os_version=4.1&"+MyActivity.database.getSettingIndex()+"&"+Globarvar.extraQueryParam+"&height="+MyActivity.screenHeight;
		if (MyActivity.app.isNetworkAvailable())
		{
			Log.v("INFO", MyActivity.app.baseUrl+MyActivity.app.regionPath+"?"+query);
			// The task gets this fragment, and the full URL as its single parameter.
			RegionListTask regionListTask = new RegionListTask(this);
			regionListTask.execute(new String[]{MyActivity.app.baseUrl+MyActivity.app.regionPath+"?"+query});
		}

		return rootView;
	}
	
	final void setIndustrialMarkersVisible(boolean flag){
		if (flag){
			for (int i=0;i<industrialMarkers.size();i++){
				industrialMarkers.get(i).a(true);
			}
		} else {
			for (int i=0;i<industrialMarkers.size();i++){
				industrialMarkers.get(i).a(false);
			}
		}
	}
	
	/**
	 * Shows the image stored for imageUrl in t_Img. On a cache miss it downloads on a background
	 * thread, and only when a network is available; otherwise the view is left unchanged.
	 */
	public void loadImage(String imageUrl, ImageView loadImageView)
	{
		// When several rows share the URL, only the first one's ImageData is used; the cursor is
		// closed on both branches.
		Cursor dt = MyActivity.database.findByStringField("t_Img", "ImageURL", imageUrl);
		
		if (dt.getCount()>0){
			dt.moveToFirst();
			byte[] byteArray = dt.getBlob(dt.getColumnIndex("ImageData"));
			BitmapFactory.Options options = new BitmapFactory.Options();
		    // Marks the decoded bitmap's pixel memory as reclaimable by the system.
		    options.inPurgeable = true;
		    
			Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options );
			Bitmap btnImage = BitmapFactory.decodeResource(
        		MyActivity.activityContext.getResources(),
        		R.drawable.calculator_loancalculator_nextbtn);
			// Bytes that do not decode leave the view as it is.
			if (bitmap != null) {
			float bgWidth = bitmap.getWidth();
			float bgHeight = bitmap.getHeight();
			loadImageView.setImageBitmap(bitmap);
			}
			System.gc();
		} else {
			if (MyActivity.app.isNetworkAvailable()){
				// The download runs on a new thread holding this fragment, the URL and the target
				// view, so this method returns at once.
				new Thread(new ImageDownloadTask5(this, imageUrl, loadImageView)).start();
			}
		}
		dt.close();
	}
	
	

	/**
	 * Only logs and delegates. The data vectors, markers and regionDataLoaded outlive the view, so
	 * a new view of the same instance does not reload the cached data.
	 */
	@Override
	public void onDestroyView()
	{
		Log.v("INFO", "destroy handler top");
		Log.v("INFO", "destroy handler region");
		super.onDestroyView();
	}
	
	/**
	 * Gets the tracker from the Globarvar application, passes it "Region", then passes it the
	 * result of building a new g.
	 */
	private void trackRegionScreen(){
    	// The cast requires the host activity's application to be a Globarvar. The tracker used is
    	// the one registered under TrackerType.APP_TRACKER.
    	com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
        t.a("Region");
        t.a(new com.google.android.gms.b.g().a());
    }

	/**
	 * getMap is called on every resume and replaces the static map. Example: the first resume
	 * while offline runs loadRegionData, which sets regionDataLoaded, so a later offline resume
	 * skips it.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		Log.v("INFO", "created 3");
		map = mapFragment.getMap();
	    
	    // With a network, onCreateView starts RegionListTask instead; only the offline path builds
	    // the map from the local tables here, once.
	    if (!MyActivity.app.isNetworkAvailable() && !regionDataLoaded){
	    	loadRegionData();
	    }
	}
	
	/**
	 * Flags 1, 2 and 3 select "Southern Region", "Central Region" and "Upcoming Project". Each
	 * property marker gets a(true) when its markerRegionTypes entry matches and a(false)
	 * otherwise, and any other flag changes nothing. Example: types ["Southern Region","Central
	 * Region"] with flag 2 give marker 0 false and marker 1 true. Markers whose area is none of
	 * the three get false under every tab. markerRegionTypes must be at least as long as
	 * eupeMarkers.
	 */
	void showRegionMarkers(int flag){
		Log.v("INFO", "marker_eupe size = "+eupeMarkers.size());
		Log.v("INFO", "marker_attraction size = "+attractionMarkers.size());
		Log.v("INFO", "vector_type size = "+markerRegionTypes.size());
		if (flag==1){
			for (int i=0;i<eupeMarkers.size();i++){
				if (markerRegionTypes.get(i).equals("Southern Region")){
					eupeMarkers.get(i).a(true);
				} else {
					eupeMarkers.get(i).a(false);
				}
			}
		} else if (flag==2){
			for (int i=0;i<eupeMarkers.size();i++){
				if (markerRegionTypes.get(i).equals("Central Region")){
					eupeMarkers.get(i).a(true);
				} else {
					eupeMarkers.get(i).a(false);
				}
			}
		} else if (flag==3){
			for (int i=0;i<eupeMarkers.size();i++){
				if (markerRegionTypes.get(i).equals("Upcoming Project")){
					eupeMarkers.get(i).a(true);
				} else {
					eupeMarkers.get(i).a(false);
				}
			}
		}
	}
	
	/**
	 * Builds everything from the first rows of t_properties and t_region, then adds the markers
	 * and selects a tab. The flag is set first, so onResume does not repeat even a run that
	 * throws. Needs map set and rootView inflated.
	 */
	final void loadRegionData(){
		regionDataLoaded = true;
		String res = "";
		Cursor dt = MyActivity.database.selectAll("t_properties");
				
		// Only the first row of each table is read; its informationJason column holds the whole
		// "Data" array.
		dt.moveToFirst();
				
		if (dt.getCount() > 0)
		{
			res = dt.getString(dt.getColumnIndex("informationJason"));
					
			try
			{
				JSONObject  jobj = new JSONObject(res);
				JSONArray ja = jobj.getJSONArray("Data");
				
				Log.v("INFO", "js = " + ja.length());
				for (int i=0;i<ja.length();i++)
				{
					JSONObject job = new JSONObject(ja.getString(i));
					String link = job.get("linksData").toString();
					String area = job.get("Areas").toString();
					// The area text is split on Globarvar.fieldSeparator, and element 1 becomes
					// the region tag. With fewer than two parts the index throws, the catch below
					// ends the loop, and the earlier records stay.
					loadProperties(link,MyActivity.utilsHelper.split(area, Globarvar.fieldSeparator)[1]);
				}
			}
			catch (Exception e) {e.printStackTrace();}
		}
				
		dt.close();
						
		// Runs even when the property phase failed, because that phase's exceptions are caught.
		Cursor dt1 = MyActivity.database.selectAll("t_region");
				
		dt1.moveToFirst();
		Log.v("INFO", "region cursor size = "+dt1.getCount());
		if (dt1.getCount() > 0)
		{
			res = dt1.getString(dt1.getColumnIndex("informationJason"));
					
			try
			{
				JSONObject  jobj = new JSONObject(res);
				JSONArray ja = jobj.getJSONArray("Data");
						
				Log.v("INFO", "js = " + ja.length());
				for (int i=0;i<ja.length();i++)
				{
					JSONObject job = new JSONObject(ja.getString(i));
					String title = job.get("Title").toString();
					String description = job.get("Description").toString();
					String address = job.get("Address").toString();
					String contact = job.get("Contact").toString();
					String fax = job.get("Fax").toString();
					String email = job.get("Email").toString();
					String website = job.get("Website").toString();
					String operating = job.get("Operating_Time").toString();
					String latitude = job.get("Latitude").toString();
					String longitude = job.get("Longitude").toString();
					String type = job.get("Type").toString();
					String image = job.get("Image_Icon_resizedImage").toString();
					// As for properties, a place without usable coordinates is skipped.
					if (latitude.equals("") || latitude.equals("null") || longitude.equals("") || longitude.equals("null"))
						continue;
					
					// Type must match one of four exact, case-sensitive words; a record with any
					// other type is dropped after the coordinate check.
					if (type.equals("Attraction"))
					{
						attractionTitles.add(title);
						attractionDescriptions.add(description);
						attractionAddresses.add(address);
						attractionContacts.add(contact);
						attractionFaxes.add(fax);
						attractionEmails.add(email);
						attractionWebsites.add(website);
						attractionOperatingTimes.add(operating);
						attractionLatitudes.add(latitude);
						attractionLongitudes.add(longitude);
						attractionTypes.add(type);
						attractionImages.add(image);
					}
					else if (type.equals("Medical"))
					{
						medicalTitles.add(title);
						medicalDescriptions.add(description);
						medicalAddresses.add(address);
						medicalContacts.add(contact);
						medicalFaxes.add(fax);
						medicalEmails.add(email);
						medicalWebsites.add(website);
						medicalOperatingTimes.add(operating);
						medicalLatitudes.add(latitude);
						medicalLongitudes.add(longitude);
						medicalTypes.add(type);
						medicalImages.add(image);
					}
					else if (type.equals("Industrial"))
					{
						industrialTitles.add(title);
						industrialDescriptions.add(description);
						industrialAddresses.add(address);
						industrialContacts.add(contact);
						industrialFaxes.add(fax);
						industrialEmails.add(email);
						industrialWebsites.add(website);
						industrialOperatingTimes.add(operating);
						industrialLatitudes.add(latitude);
						industrialLongitudes.add(longitude);
						industrialTypes.add(type);
						industrialImages.add(image);
					}
					else if (type.equals("Educational"))
					{
						educationalTitles.add(title);
						educationalDescriptions.add(description);
						educationalAddresses.add(address);
						educationalContacts.add(contact);
						educationalFaxes.add(fax);
						educationalEmails.add(email);
						educationalWebsites.add(website);
						educationalOperatingTimes.add(operating);
						educationalLatitudes.add(latitude);
						educationalLongitudes.add(longitude);
						educationalTypes.add(type);
						educationalImages.add(image);
					}
				}
			}
			catch (Exception e) {e.printStackTrace();}
		}
				
		dt1.close();
		
		// Marker titles are "<category>:<index>" into the matching vectors
		for (int i=0;i<propertyLatitudes.size();i++)
		{
			// Markers are added in vector order, so eupeMarkers.get(i) and
			// markerRegionTypes.get(i) both describe property record i.
			double currentLatitude = Double.valueOf(propertyLatitudes.get(i).toString());
			double currentLongitude = Double.valueOf(propertyLongitudes.get(i).toString());
					
			Marker markerEupe = map.addMarker(new MarkerOptions()
		        .position(new LatLng(currentLatitude, currentLongitude))
		        .a(("eupe:")+i)
		        .icon(BitmapDescriptorFactory.fromResource(R.drawable.region_properties_block)));
			// Each category loop passes its own handler class to map.a once per marker, each built
			// with this fragment; a category with no records makes no such call.
			map.a(new MarkerClickHandler(this));
			eupeMarkers.add(markerEupe);
		}
				
		for (int i=0;i<attractionLatitudes.size();i++)
		{
			double currentLatitude = Double.valueOf(attractionLatitudes.get(i).toString());
			double currentLongitude = Double.valueOf(attractionLongitudes.get(i).toString());
					
			Marker markerAttraction = map.addMarker(new MarkerOptions()
		        .position(new LatLng(currentLatitude, currentLongitude))
		        .a(("attraction:")+i)
		        .icon(BitmapDescriptorFactory.fromResource(R.drawable.region_attraction_block)));
			map.a(new MarkerSelectHandler(this));
			attractionMarkers.add(markerAttraction);
		}
		
		for (int i=0;i<medicalLatitudes.size();i++)
		{
			double currentLatitude = Double.valueOf(medicalLatitudes.get(i).toString());
			double currentLongitude = Double.valueOf(medicalLongitudes.get(i).toString());
					
			Marker markerMedical = map.addMarker(new MarkerOptions()
		        .position(new LatLng(currentLatitude, currentLongitude))
		        .a(("medical:")+i)
		        .icon(BitmapDescriptorFactory.fromResource(R.drawable.region_medical_block)));
			map.a(new MarkerClickListener(this));
			medicalMarkers.add(markerMedical);
		}
				
		for (int i=0;i<industrialLatitudes.size();i++)
		{
			double currentLatitude = Double.valueOf(industrialLatitudes.get(i).toString());
			double currentLongitude = Double.valueOf(industrialLongitudes.get(i).toString());
					
			Marker markerIndustrial = map.addMarker(new MarkerOptions()
		        .position(new LatLng(currentLatitude, currentLongitude))
		        .a(("industrial:")+i)
		        .icon(BitmapDescriptorFactory.fromResource(R.drawable.region_industrial_block)));
			map.a(new MarkerClickListenerAlt(this));
			industrialMarkers.add(markerIndustrial);
		}
		
		for (int i=0;i<educationalLatitudes.size();i++)
		{
			double currentLatitude = Double.valueOf(educationalLatitudes.get(i).toString());
			double currentLongitude = Double.valueOf(educationalLongitudes.get(i).toString());
					
			Marker markerEducational = map.addMarker(new MarkerOptions()
		        .position(new LatLng(currentLatitude, currentLongitude))
		        .a(("educational:")+i)
		        .icon(BitmapDescriptorFactory.fromResource(R.drawable.region_educational_block)));
			map.a(new MarkerClickListenerAlt2(this));
			educationalMarkers.add(markerEducational);
		}
		
		// Example: "central" marks only the central button as selected, runs showRegionMarkers(2),
		// places the camera at (3.1232, 101.52832) with zoom 15, then animates
		// CameraUpdateFactory.a(10.0F) over 2000 ms. "upcoming" uses a(6.0F) instead.
		if (regionStatus.equals("central")){
			((ImageView)rootView.findViewById(R.id.img_pro_southern)).setBackgroundResource(R.drawable.region_southern_btn);
			((ImageView)rootView.findViewById(R.id.img_pro_central)).setBackgroundResource(R.drawable.region_central_btnselect);
			((ImageView)rootView.findViewById(R.id.img_pro_upcoming)).setBackgroundResource(R.drawable.region_upcomingproject_btn);
			showRegionMarkers(2);
			map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(3.1232, 101.52832), 15.0F));
			map.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
		} else if (regionStatus.equals("southern")){
			((ImageView)rootView.findViewById(R.id.img_pro_southern)).setBackgroundResource(R.drawable.region_southern_btnselect);
			((ImageView)rootView.findViewById(R.id.img_pro_central)).setBackgroundResource(R.drawable.region_central_btn);
			((ImageView)rootView.findViewById(R.id.img_pro_upcoming)).setBackgroundResource(R.drawable.region_upcomingproject_btn);
			showRegionMarkers(1);
			map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(1.4232, 103.62832), 15.0F));
			map.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
		} else if (regionStatus.equals("upcoming")){
			((ImageView)rootView.findViewById(R.id.img_pro_southern)).setBackgroundResource(R.drawable.region_southern_btn);
			((ImageView)rootView.findViewById(R.id.img_pro_central)).setBackgroundResource(R.drawable.region_central_btn);
			((ImageView)rootView.findViewById(R.id.img_pro_upcoming)).setBackgroundResource(R.drawable.region_upcomingproject_btnselect);
			showRegionMarkers(3);
			map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(3.1232, 101.62832), 15.0F));
			map.animateCamera(CameraUpdateFactory.a(6.0F), 2000, null);
		} else {
			((ImageView)rootView.findViewById(R.id.img_pro_southern)).setBackgroundResource(R.drawable.region_southern_btnselect);
			((ImageView)rootView.findViewById(R.id.img_pro_central)).setBackgroundResource(R.drawable.region_central_btn);
			((ImageView)rootView.findViewById(R.id.img_pro_upcoming)).setBackgroundResource(R.drawable.region_upcomingproject_btn);
			// Any other status, including the default "", reaches this branch and behaves exactly
			// like "southern".
			showRegionMarkers(1);
			map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(1.4232, 103.62832), 15.0F));
			map.animateCamera(CameraUpdateFactory.a(10.0F), 2000, null);
		}
	}
	
	/**
	 * Same pattern for educationalMarkers.
	 */
	final void setEducationalMarkersVisible(boolean flag){
		if (flag){
			for (int i=0;i<educationalMarkers.size();i++){
				educationalMarkers.get(i).a(true);
			}
		} else {
			for (int i=0;i<educationalMarkers.size();i++){
				educationalMarkers.get(i).a(false);
			}
		}
	}
}
