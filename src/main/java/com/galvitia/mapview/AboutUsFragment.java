/*
 * Shows the about-us screen: a description with an image, awards grouped by year, company contacts
 * with swipe paging, an enquiry form with a salutation wheel, and a privacy page in a web view.
 * onCreateView inflates the layout and registers listeners in initViews. It then either starts
 * InfoJsonFetchTask or, offline, calls loadAboutUs, which reads cached JSON from the local
 * database. loadAboutUs fills the award vectors and the sorted year list, calls updateAwardsNav to
 * show the newest year, then calls loadContacts, which fills the parallel contact vectors and
 * redraws the page indicators. Images are looked up by URL in the database image table and scaled
 * to the screen width; on a miss they are handed to a background runnable when the network is up.
 * Listener classes receive this fragment, as CallTollFreeListener does, and reach its views
 * through rootView.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adapter.ZoomableImageView;
import com.wheelview.WheelView;

import java.util.Arrays;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AboutUsFragment extends Fragment{
	
	/**
	 * Shows the bundled privacy page loaded in initViews; link handling inside it goes through
	 * UrlOverrideWebViewClient.
	 */
	WebView webView;
	/**
	 * Salutation labels copied into an array in initViews, in the order they are added there.
	 */
	String[] salutations;

	 /**
	  * Created with this fragment and registered on each wheel set up by setupWheel, together with
	  * wheelScrollListener.
	  */
	 private com.wheelview.e wheelChangedListener = new WheelChangeListener(this);
	 
		/**
		 * Looks the wheel up in rootView, so it works only after onCreateView has inflated the
		 * layout.
		 */
		private WheelView findWheelView(int id) {
		    return (WheelView) rootView.findViewById(id);
		}
		
		/**
		 * Binds the items to the wheel with the given id and starts at a random position from 0 to
		 * 9, because Math.random()*10 is truncated: 0.57 gives 5. selectedSalutation is then read
		 * back from the wheel's current item, so it holds a label even before the user scrolls.
		 */
		void setupWheel(int id,String[]items)
		{
			com.wheelview.c<String> wheelViewAdapter =
		                new com.wheelview.c<String>(getActivity(), items);
			
			final WheelView wheelView = findWheelView(id);
	        wheelView.setViewAdapter(wheelViewAdapter);
	        wheelView.setCurrentItem((int)(Math.random()*10));
	        selectedSalutation = items[wheelView.getCurrentItem()];
	        wheelView.setVisibleItems(7);
	        wheelView.a(wheelChangedListener);
	        wheelView.a(wheelScrollListener);
	        wheelView.setCyclic(false);
	        wheelView.setEnabled(true);
		}
	 com.wheelview.g wheelScrollListener=new WheelScrollListener(this);
	    
	/**
	 * Inflated layout for this fragment; every view lookup here goes through it, so it must be set
	 * before initViews or any loader runs.
	 */
	View rootView;

   /**
    * Detector for swipes on the contact flipper; gestureListener is created with it in initViews
    * and attached to the flipper in loadContacts.
    */
   GestureDetector gestureDetector;
   private View.OnTouchListener gestureListener;

   /**
    * Same pairing for the awards swipe area; loadAboutUs attaches it once the awards are parsed.
    */
   GestureDetector awardGestureDetector;
   private View.OnTouchListener awardListener;
    
    String aboutDescription;// string of description
    String facebookLink;//string of facebook link
    String instagramLink;//string of instagram link
    String imageUrl;//string of image url
    String linksData;// string of link json data
    String aboutId;// string of id
   
    
    Vector<String> awardDates;// vector string of award dates
    Vector<String> awardTittles;// vector string of award tittles
    Vector<String> awardDescriptions;// vector string of awards description
    Vector<String> awardImageUrls;// vector string of awards image urls
    /**
     * Distinct award years, sorted ascending in loadAboutUs; null until then, so updateAwardsNav
     * must not run earlier. awardIndex points into it.
     */
    int[] awardYears; // int array of award year
    /**
     * The four filtered vectors stay parallel: entry i of each describes the same award of the
     * selected year, and awardItemIndex points into them.
     */
    Vector<String> filteredAwardDates;// vector string of award dates
    Vector<String> filteredAwardTittles;// vector string of award tittles
    Vector<String> filteredAwardDescriptions;// vector string of awards description
    Vector<String> filteredAwardImageUrls;// vector string of awards image urls
     
    /**
     * The contact vectors are parallel, one entry per contact in JSON order, and contactIndex
     * selects the one shown.
     */
    Vector<String> contactTittles;// vector string of contactus tittles
    Vector<String> contactCompanyNames;// vector string of contactus company names
    Vector<String> contactAddresses;// vector string of contactus addresses
    Vector<String> contactTelephones;// vector string of contactus telephones
    Vector<String> contactTollFrees;// vector string of contactus toll free
    Vector<String> contactFaxes;// vector string of contactus fax
    Vector<String> contactEmails;// vector string of contactus email
    Vector<String> contactWebsites;// vector string of contactus website
    Vector<String> contactLatitudes;// vector string of contactus latitudes
    Vector<String> contactLongitudes;// vector string of contactus longitudes

    /**
     * Scratch list used only inside updateIndicators and cleared at its end.
     */
    Vector<Bitmap> indicatorBitmaps;// vector bitmap of indicator bitmaps
   
    Intent intent;// intent
    int contactIndex;// int current index of contact title
    int awardIndex; // int current index of award year
    int awardItemIndex;// int current index of award item
    /**
     * Decoded award bitmap currently in use; loadAwardImage recycles it before replacing it.
     */
    Bitmap currentBitmap;// current bitmap
    
	/**
	 * Set true by loadAboutUs when the cache table is empty, and false when a cached row exists.
	 */
	boolean noInternet;
	String selectedSalutation;
	boolean wheelScrolling;
	/**
	 * Starts every string and every vector empty, so counts and loops see zero items before any
	 * data loads; all indices start at the first item.
	 */
	public AboutUsFragment()
	{
		aboutDescription = "";
		facebookLink = "";
		instagramLink = "";
		imageUrl = "";
		linksData = "";
		aboutId = "";
		awardDates = new Vector<String>();
		awardTittles = new Vector<String>();
		awardDescriptions = new Vector<String>();
		awardImageUrls = new Vector<String>();

		filteredAwardDates = new Vector<String>();
		filteredAwardTittles = new Vector<String>();
		filteredAwardDescriptions = new Vector<String>();
		filteredAwardImageUrls = new Vector<String>();
		contactTittles = new Vector<String>();
		contactCompanyNames = new Vector<String>();
		contactAddresses = new Vector<String>();
		contactTelephones = new Vector<String>();
		contactTollFrees = new Vector<String>();
		contactFaxes = new Vector<String>();
		contactEmails = new Vector<String>();
		contactWebsites = new Vector<String>();
		contactLatitudes = new Vector<String>();
		contactLongitudes = new Vector<String>();
		indicatorBitmaps=new Vector<Bitmap>();
		contactIndex=0;
		awardIndex=0;
		awardItemIndex=0;
		noInternet=false;
		selectedSalutation="";
		wheelScrolling=false;
		
	}
	/**
	 * Parses the UEM_Company_Contact array from the same links JSON that holds the awards and
	 * appends one entry per element to each contact vector. It then fills the first set of contact
	 * views with the entry at contactIndex and rebuilds the indicators. All ten fields of an
	 * element are read before any add, so a missing key throws before anything is appended and the
	 * vectors stay equal in length.
	 */
	private void loadContacts(String json)
	{
		Log.v("INFO", "hallo = ");
		JSONObject jsonObject;
		try 
		{
			jsonObject = new JSONObject(json);
			JSONArray m_jArry = jsonObject.getJSONArray("UEM_Company_Contact");
			Log.v("INFO", "js = "+m_jArry.length());
			for (int i = 0; i < m_jArry.length(); i++) 
			{
				// Each element is parsed again from its string form into its own JSONObject.
				JSONObject jo_inside = new JSONObject(m_jArry.getString(i));
				
				
				String tittle_inside = jo_inside.get("Title").toString();
				String companyName_inside = jo_inside.get("Company_Name").toString();
				String address_inside = jo_inside.get("Address").toString();
				String telephone_inside = jo_inside.get("Contact").toString();
				String tollfree_inside = jo_inside.get("Toll_Free").toString();
				String fax_inside = jo_inside.get("Fax").toString();
				String email_inside = jo_inside.get("Email").toString();
				String website_inside = jo_inside.get("Website").toString();
				String longitude_inside = jo_inside.get("Longitude").toString();
				String latitude_inside = jo_inside.get("Latitude").toString();
				
			
				
				Log.v("INFO", "vector_contactus_tittle = "+tittle_inside);
				contactTittles.add(tittle_inside);
				contactCompanyNames.add(companyName_inside);
				contactAddresses.add(address_inside);
				contactTelephones.add(telephone_inside);
				contactTollFrees.add(tollfree_inside);
				contactFaxes.add(fax_inside);
				contactEmails.add(email_inside);
				contactWebsites.add(website_inside);
				contactLongitudes.add(longitude_inside);
				contactLatitudes.add(latitude_inside);
				
	
			}
			((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOnTouchListener(gestureListener);
			((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setLongClickable(true);
			
			((TextView)rootView.findViewById(R.id.txt_contactus_tittle1)).setText(contactTittles.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_contactus_companyname1)).setText(contactCompanyNames.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_contactus_address1)).setText(contactAddresses.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_awards_tel1)).setText(contactTelephones.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_awards_tel1)).setText(contactTelephones.get(contactIndex).toString());
			
			((TextView)rootView.findViewById(R.id.txt_awards_tollfree1)).setText(contactTollFrees.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_awards_fax1)).setText(contactFaxes.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_awards_email1)).setText(contactEmails.get(contactIndex).toString());
			((TextView)rootView.findViewById(R.id.txt_awards_website1)).setText(contactWebsites.get(contactIndex).toString());
			
			
			
			// Indicators depend on contactTittles.size() and contactIndex, so they are redrawn
			// only after the vectors are filled.
			updateIndicators();
			
		
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Looks the URL up in the t_Img table. On a hit it decodes the stored bytes and shows them
	 * scaled to the screen width, keeping the height in proportion: a 1000×500 image on a 720-wide
	 * screen gets 720*100*500/1000/100 = 360. On a miss with network, SaveImageRunnable receives
	 * the URL and the view on a new thread; without network the view is left as it is.
	 */
	private void loadImage(String url,ImageView imageView)
	{
		
		Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", url);
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			byte[]imgbytes=cursor.getBlob(cursor.getColumnIndex("ImageData"));
			if(imgbytes!=null)
			{
				
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// inPurgeable lets the system reclaim the decoded pixels under memory pressure on
				// platforms that honour it.
				opt.inPurgeable = true;
				Bitmap bmp = BitmapFactory.decodeByteArray(imgbytes, 0, imgbytes.length,opt);
				// Undecodable bytes leave the view unchanged; the cursor is closed here because
				// the method returns before the final close.
				if(bmp==null)
				{
					cursor.close();
					return;
				}
				BitmapFactory.decodeResource(getResources(), R.drawable.uem_image);
				bmp.getWidth();
				bmp.getHeight();
				float calheight=(MyActivity.screenWidth*100)*bmp.getHeight()/bmp.getWidth()/100;
				Log.v("INFO", "bitmap height = "+bmp.getHeight()+" , bitmap width = "+bmp.getWidth()+" , calheight = "+calheight);
				
				imageView.setImageBitmap(Bitmap.createScaledBitmap(bmp,MyActivity.screenWidth,(int)calheight, false));
				
				System.gc();
			}
		}
		else
		{
			if(MyActivity.app.isNetworkAvailable())
			{
				new Thread(new SaveImageRunnable(this,url,imageView)).start();
			}
		}
		cursor.close();
		
	}
	
	
	
	 /**
	  * Same cache lookup as loadImage, but keeps the decoded bitmap in currentBitmap and sizes it
	  * by orientation. A landscape image gets the full screen width. A portrait or square one gets
	  * half the width, so 400×600 on a 720-wide screen becomes 360 wide and 360*100*600/400/100 =
	  * 540 high. On a miss with network, the work goes to SaveAndLoadImageRunnable on a new
	  * thread.
	  */
	 final void loadAwardImage(String url,ImageView imageView)
			{
				
				Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", url);
				if(cursor.getCount()>0)
				{
					cursor.moveToFirst();
					byte[]imgbytes=cursor.getBlob(cursor.getColumnIndex("ImageData"));
					
					
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inPurgeable = true;
					// Null bytes are handled the same way as bytes that cannot be decoded.
					Bitmap bmp = imgbytes==null ? null : BitmapFactory.decodeByteArray(imgbytes, 0, imgbytes.length,opt);
					if(bmp==null)
					{
						cursor.close();
						return;
					}
					// The previous award bitmap is recycled before the new one is taken, so
					// repeated year or item changes hold only one full-size decode.
					if(currentBitmap!=null)
					{
						currentBitmap.recycle();
						currentBitmap=null;
						System.gc();
					}
					currentBitmap=bmp;
					bmp.getWidth();
					bmp.getHeight();
					if(bmp.getWidth()>bmp.getHeight())
					{
						float calheight=(MyActivity.screenWidth*100)*bmp.getHeight()/bmp.getWidth()/100;
						Log.v("INFO", "bitmap height = "+bmp.getHeight()+" , bitmap width = "+bmp.getWidth()+" , calheight = "+calheight);
						
						imageView.setImageBitmap(Bitmap.createScaledBitmap(currentBitmap,MyActivity.screenWidth,(int)calheight, false));
						
						System.gc();
					}
					else
					{
						float calheight=((MyActivity.screenWidth/2)*100)*bmp.getHeight()/bmp.getWidth()/100;
						Log.v("INFO", "bitmap height = "+bmp.getHeight()+" , bitmap width = "+bmp.getWidth()+" , calheight = "+calheight);
						
						imageView.setImageBitmap(Bitmap.createScaledBitmap(currentBitmap,(MyActivity.screenWidth/2),(int)calheight, false));
						
						System.gc();
					}
					
				}
				else
				{
					if(MyActivity.app.isNetworkAvailable())
					{
						new Thread(new SaveAndLoadImageRunnable(this,url,imageView)).start();
					}
				}
				cursor.close();
				
			}
	
	
	/**
	 * Requires the activity's application to be a Globarvar, because of the cast; called once per
	 * onCreateView.
	 */
	private void setupTracker () 
	{
	    // Get tracker.
		com.google.android.gms.b.l tracker = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
	    // Set screen name.
	    tracker.a("About Us");

	    // Send a screen view.
	    tracker.a(new com.google.android.gms.b.g().a());
	}
	/**
	 * Wires the static views: loads the bundled privacy page, builds the salutation labels,
	 * attaches click listeners to the tabs, contact fields, award navigation and enquiry form, and
	 * pre-fills the form from values stored on MyActivity.app. It also creates both gesture
	 * detectors and their touch listeners, which loadAboutUs and loadContacts attach later, so it
	 * must run before them.
	 */
	private void initViews()
	{
		webView=(WebView)rootView.findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/pp.html");
		
		Vector<String>items=new Vector<String>();
		items.add("Tan Sri");
		items.add("Puan Sri");
		items.add("Dato 'Seri/Datuk Seri");
		items.add("Datin Seri");
		items.add("Dato'/Datuk");
		items.add("Datin");
		items.add("Mr");
		items.add("Mrs");
		items.add("Madam");
		items.add("Ms");
		items.add("Dr");
		items.add("Prof");
		items.add("Others");
		
		// The array is sized from the vector, 13 labels here, and filled in the same order.
		salutations=new String[items.size()];
		for(int v=0;v<items.size();v++)
		{
			salutations[v]=items.get(v).toString();
		}
		((TextView)rootView.findViewById(R.id.txt_done)).setOnClickListener(new SalutationConfirmListener(this));
		
		((ImageView)rootView.findViewById(R.id.img_salutation)).setOnClickListener(new WheelViewClickListener(this));
		
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		
		
		((TextView)rootView.findViewById(R.id.text_pdpa)).setOnClickListener(new ShowWebViewListener(this));
		((TextView)rootView.findViewById(R.id.txt_close)).setOnClickListener(new ShowWholeScreenListener(this));
		((ImageView)rootView.findViewById(R.id.img_aboutus)).setOnClickListener(new AboutUsTabListener(this));
		((ImageView)rootView.findViewById(R.id.img_awards)).setOnClickListener(new AwardsTabListener(this));
		((ImageView)rootView.findViewById(R.id.img_contactus)).setOnClickListener(new ContactUsTabListener(this));
		((ImageView)rootView.findViewById(R.id.img_enquiry)).setOnClickListener(new EnquiryTabListener(this));
		
		((ImageView)rootView.findViewById(R.id.img_getdirection1)).setOnClickListener(new RouteClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_getdirection2)).setOnClickListener(new RouteFallbackClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_contactus_facebook)).setOnClickListener(new FacebookClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_contactus_instagram)).setOnClickListener(new UrlClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_contactus_happytv)).setOnClickListener(new NoOpClickListener2(this));
		
		((TextView)rootView.findViewById(R.id.txt_awards_botbar_right)).setOnClickListener(new PlusClickListener(this));
		((TextView)rootView.findViewById(R.id.txt_awards_botbar_left)).setOnClickListener(new DecrementClickListener(this));
		((ImageView)rootView.findViewById(R.id.img_awards_leftarrow)).setOnClickListener(new AwardPreviousListener(this));
		((ImageView)rootView.findViewById(R.id.img_awards_rightarrow)).setOnClickListener(new AwardsNextClickListener(this));
		
		((ImageView)rootView.findViewById(R.id.img_enquiry_send)).setOnClickListener(new ContactSubmitListener(this));
	    ((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new MenuClickListener8(this));
	    ((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new PlayToggleClickListener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_tel1)).setOnClickListener(new CallClickListener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_tel2)).setOnClickListener(new SecondCallClickListener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_tollfree1)).setOnClickListener(new CallTollFreeListener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_tollfree2)).setOnClickListener(new CallTollFreeListener2(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_email1)).setOnClickListener(new CallEmailListener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_email2)).setOnClickListener(new CallEmailListener2(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_website1)).setOnClickListener(new AwardsWebsite1Listener(this));
	    ((TextView)rootView.findViewById(R.id.txt_awards_website2)).setOnClickListener(new AwardsWebsite2Listener(this));
		((TextView)rootView.findViewById(R.id.ed_salution)).setText(MyActivity.app.getSalutation());
		((EditText)rootView.findViewById(R.id.ed_firstname)).setText(MyActivity.app.getFirstName());
		((EditText)rootView.findViewById(R.id.ed_lastname)).setText(MyActivity.app.getLastName());
		((EditText)rootView.findViewById(R.id.ed_contact)).setText(MyActivity.app.getMobile());
		((EditText)rootView.findViewById(R.id.ed_email)).setText(MyActivity.app.getEmail());
		
		// Gesture detection
	    awardGestureDetector = new GestureDetector(getActivity(), new AwardsGestureListener(this));
	    // Touch listener for the awards area; created here but attached in loadAboutUs once award
	    // data exists.
	    awardListener=new PrimaryTouchListener(this);
	    // Each slide animation gets its own listener, so the in and out transitions of the contact
	    // flipper are handled separately.
	    Animation slideLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out); 
	    slideLeftOut.setAnimationListener(new OutAnimationListener(this));
	    Animation slideLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in); 
	    slideLeftIn.setAnimationListener(new InAnimationListener(this));
	    
	    ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(slideLeftIn);
	    ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(slideLeftOut);
	    // Detector for the contact flipper; the touch listener created below is what loadContacts
	    // attaches.
	    gestureDetector =
	            new GestureDetector(getActivity(), new FlipperGestureListener(this));
	    gestureListener= new SecondaryTouchListener(this);
		
	}
	
	
	/**
	 * Rebuilds the screen from the cached row of t_aboutus. The first block reads the Data array;
	 * each element overwrites the about fields, so with several elements the last one wins, and
	 * the description image and text are shown. The second block parses linksData, so if no
	 * element was read, linksData is still empty, the JSONObject constructor throws, and awards
	 * and contacts are skipped.
	 */
	final void loadAboutUs()
	{
		// moveToFirst on an empty cursor only returns false, so the count check below decides
		// which branch runs.
		Cursor cursor = MyActivity.database.selectAll("t_aboutus");
		cursor.moveToFirst();
		if(cursor.getCount()>0)
		{
			noInternet=false;
			String info=cursor.getString(cursor.getColumnIndex("informationJason"));
			JSONObject jsonObject;
			try 
			{
				jsonObject = new JSONObject(info);
				JSONArray m_jArry = jsonObject.getJSONArray("Data");
				Log.v("INFO", "js = "+m_jArry.length());
				for (int i = 0; i < m_jArry.length(); i++) 
				{
					JSONObject jo_inside = new JSONObject(m_jArry.getString(i));
					
					
					String id_inside = jo_inside.get("id").toString();
					String description_inside = jo_inside.get("Description").toString();
					String facebook_inside = jo_inside.get("Facebook_Link").toString();
					String instagram_inside = jo_inside.get("Instagram_Link").toString();
					String image_inside = jo_inside.get("Image_resizedImage").toString();
					String linksdata_inside = jo_inside.get("linksData").toString();
					
					
					
					aboutId=id_inside;
					aboutDescription=description_inside;
					facebookLink=facebook_inside;
					instagramLink=instagram_inside;
					imageUrl=image_inside;
					linksData=linksdata_inside;
					Log.v("INFO", "image url = "+imageUrl);
					loadImage(image_inside,(ImageView)rootView.findViewById(R.id.img_aboutus_description));
					
					((TextView)rootView.findViewById(R.id.txt_aboutus_description)).setText(description_inside+"\n\n\n\n");
					
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try 
			{
				jsonObject = new JSONObject(linksData);
				JSONArray m_jArry = jsonObject.getJSONArray("Award_Galleries");
				Log.v("INFO", "js = "+m_jArry.length());
				Vector<Integer>vector_int=new Vector<Integer>();
				for (int i = 0; i < m_jArry.length(); i++) 
				{
					JSONObject jo_inside = new JSONObject(m_jArry.getString(i));
					
					// The year is the first '-'-separated part of Award_Date, so "2014-03-20"
					// gives "2014".
					String year_tempInside=MyActivity.utilsHelper.split(jo_inside.get("Award_Date").toString(),"-")[0];
					String tittle_inside = jo_inside.get("Title").toString();
					String description_inside = jo_inside.get("Description").toString();
					String imageUrl_inside = jo_inside.get("Image_resizedImage").toString();
					
					awardDates.add(jo_inside.get("Award_Date").toString());
					awardTittles.add(tittle_inside);
					awardDescriptions.add(description_inside);
					awardImageUrls.add(imageUrl_inside);
					// collect each award year only once
					if(vector_int.size()==0)
					{
						vector_int.add(Integer.parseInt(year_tempInside));
					}
					else
					{
						// Scans the known years and adds this one only when the scan reaches the
						// last entry without a match, so dates in 2013, 2014 and 2013 give [2013,
						// 2014].
						for(int q=0;q<vector_int.size();q++)
						{
							if(vector_int.get(q).toString().equals(year_tempInside))
							{
								break;
							}
							else
							{
								if(vector_int.size()==(q+1))
								{
									vector_int.add(Integer.parseInt(year_tempInside));
								}
							}
						}
					}
					
				}
				awardYears=new int[vector_int.size()];
				for(int h=0;h<vector_int.size();h++)
				{
					awardYears[h]=vector_int.get(h);
				}
				// Sorted ascending so that neighbours in the array are the adjacent years shown in
				// the left and right labels.
				Arrays.sort(awardYears);
				
				// Starts on the newest year: with [2012, 2013, 2014] the index is 2. With no
				// awards it is -1, which updateAwardsNav never reads because it checks for an
				// empty array first.
				awardIndex=awardYears.length-1;
				updateAwardsNav();
				
				// Contacts come from the same links JSON and load only if the award block above
				// got this far without throwing.
				loadContacts(linksData);
				((RelativeLayout)rootView.findViewById(R.id.rl_swipelayout)).setOnTouchListener(awardListener);
				((RelativeLayout)rootView.findViewById(R.id.rl_swipelayout)).setLongClickable(true);
				
				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		else
		{
			// An empty cache marks the fragment as offline; the toast appears only when the
			// network is also down.
			noInternet=true;
			if(!MyActivity.app.isNetworkAvailable())
			{
				Toast.makeText(getActivity(),"No internet available! Please try again later.", Toast.LENGTH_LONG).show();
			}
		}
		cursor.close();
	}
	
	 /**
	  * Calls hideSoftInputFromWindow with the window token of each enquiry field in turn.
	  */
	 final void hideKeyboard()
		{
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
				      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(((EditText)rootView.findViewById(R.id.ed_firstname)).getWindowToken(), 0);
				imm.hideSoftInputFromWindow(((EditText)rootView.findViewById(R.id.ed_lastname)).getWindowToken(), 0);
				imm.hideSoftInputFromWindow(((EditText)rootView.findViewById(R.id.ed_contact)).getWindowToken(), 0);
				imm.hideSoftInputFromWindow(((EditText)rootView.findViewById(R.id.ed_email)).getWindowToken(), 0);
				imm.hideSoftInputFromWindow(((EditText)rootView.findViewById(R.id.ed_message)).getWindowToken(), 0);
		}
	 
	 
/**
 * Rebuilds the contact page dots. It clears the container, decodes the active bitmap for
 * contactIndex and the inactive one for every other contact, then adds one ImageView per bitmap,
 * sized to the inactive drawable. With three contacts and contactIndex 1 the row reads off, on,
 * off. The scratch list is cleared at the end so the next call starts empty.
 */
final void updateIndicators()
{
	
	((LinearLayout)rootView.findViewById(R.id.rl_pointer1)).removeAllViews();
	for(int i=0;i<contactTittles.size();i++)
	{
		if(i==contactIndex)
		{
			Bitmap pointeronBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator1);
			indicatorBitmaps.add(pointeronBitmap);
			System.gc();
		}
		else
		{
			Bitmap pointeroffBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator2);
			indicatorBitmaps.add(pointeroffBitmap);
			System.gc();
		}
		
	}
	
	for(int s=0;s<indicatorBitmaps.size();s++)
	{
		
		final LinearLayout rl_pointer=((LinearLayout)rootView.findViewById(R.id.rl_pointer1));
		Bitmap pointer=  BitmapFactory.decodeResource(getResources(), R.drawable.contactus_indicator2);
		ImageView imv=new ImageView(getActivity());
		imv.setImageBitmap(indicatorBitmaps.get(s));
		imv.setScaleType(ImageView.ScaleType.FIT_XY);
		Gallery.LayoutParams layoutParams =new Gallery.LayoutParams(pointer.getWidth(),pointer.getHeight());
	
		imv.setLayoutParams(layoutParams);
		// Each dot's view id is its position, counting from 0.
		imv.setId(s);
		
		rl_pointer.addView(imv);
		System.gc();
	}
	indicatorBitmaps.clear();
}
/**
 * Shows the year at awardIndex. The left label gets the previous year and the right label the
 * next, each hidden at the ends: with [2012, 2013, 2014] and index 2 the left shows 2013 and the
 * right is hidden. It then refills the filtered vectors with the awards of that year, resets
 * awardItemIndex to the first one and shows it. Does nothing when there are no years.
 */
final void updateAwardsNav()
{
	if(awardYears.length!=0)
	{
		
		
		if((awardIndex-1)>=0)
		{
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_left)).setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_left)).setText(""+awardYears[awardIndex-1]);
		}
		else
		{
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_left)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_left)).setText("");
		}
		if((awardIndex+1)<awardYears.length)
		{
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_right)).setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_right)).setText(""+awardYears[awardIndex+1]);
		}
		else
		{
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_right)).setVisibility(View.INVISIBLE);
			((TextView)rootView.findViewById(R.id.txt_awards_botbar_right)).setText("");
		}
		
		
		filteredAwardDates.clear();
		filteredAwardTittles.clear();
		filteredAwardDescriptions.clear();
		filteredAwardImageUrls.clear();
		for(int z=0;z<awardDates.size();z++)
		{
			
			
			// Compares the year part as a string against the selected year, so "2013-06-01"
			// matches 2013.
			String awardYear=MyActivity.utilsHelper.split(awardDates.get(z).toString(),"-")[0];
			if(awardYear.equals(""+awardYears[awardIndex]))
			{
				filteredAwardDates.add( awardDates.get(z).toString());
				filteredAwardTittles.add(awardTittles.get(z).toString());
				filteredAwardDescriptions.add(awardDescriptions.get(z).toString());
				filteredAwardImageUrls.add(awardImageUrls.get(z).toString());
			}
		}
		
		// Every year change restarts at the first award; the years were taken from these same
		// dates, so at least one award always matches.
		awardItemIndex=0;
		((TextView)rootView.findViewById(R.id.txt_awards_datetime)).setText((awardItemIndex+1)+" of "+filteredAwardDates.size());
		
		((TextView)rootView.findViewById(R.id.txt_awards_tittle)).setText(filteredAwardTittles.get(awardItemIndex));
		((TextView)rootView.findViewById(R.id.txt_awards_description)).setText(filteredAwardDescriptions.get(awardItemIndex));
		loadAwardImage(filteredAwardImageUrls.get(awardItemIndex),((ImageView)rootView.findViewById(R.id.img_awards_description)));
		((ImageView)rootView.findViewById(R.id.img_awards_leftarrow)).setVisibility(View.INVISIBLE);
		// The left arrow stays hidden because item 0 is shown; the right arrow appears only when
		// the year has a second item.
		if(filteredAwardDates.size()>=2)
		{
			((ImageView)rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.VISIBLE);
		}
		else
		{
			((ImageView)rootView.findViewById(R.id.img_awards_rightarrow)).setVisibility(View.INVISIBLE);
		}
		
	}
}
	 /**
	  * Cross-fades from the page to the zoom view over 500 ms. The zoom view is made transparent
	  * before it becomes visible, so it fades in from nothing while the page fades out; the
	  * attached listeners receive the animators' callbacks.
	  */
	 final void showZoomView()
		{
			((ZoomableImageView)rootView.findViewById(R.id.img_zoom)).setAlpha(0f);
			((ZoomableImageView)rootView.findViewById(R.id.img_zoom)).setVisibility(View.VISIBLE);
			((ZoomableImageView)rootView.findViewById(R.id.img_zoom)).animate()
			    .alpha(1f)
			    .setDuration(500)
			    .setListener(new ShowZoomImageListener(this));
			((RelativeLayout)rootView.findViewById(R.id.rl_pagehome)).animate()
			    .alpha(0f)
			    .setDuration(500)
			    .setListener(new HideHomePageListener(this));
		}
	 
	 /**
	  * Reverse of showZoomView; the page animator's listener is set to null so the one left by
	  * showZoomView does not fire again.
	  */
	 final void showHomeView()
		{
			((RelativeLayout)rootView.findViewById(R.id.rl_pagehome)).setAlpha(0f);
			((RelativeLayout)rootView.findViewById(R.id.rl_pagehome)).setVisibility(View.VISIBLE);
			((RelativeLayout)rootView.findViewById(R.id.rl_pagehome)).animate()
			    .alpha(1f)
			    .setDuration(500)
			    .setListener(null);
			((ZoomableImageView)rootView.findViewById(R.id.img_zoom)).animate()
		    .alpha(0f)
		    .setDuration(500)
		    .setListener(new HideZoomImageListener(this));
				
		}

	/**
	 * Zero until contacts are parsed.
	 */
	public int getContactCount()
	{
		return contactTittles.size();
	}
	/**
	 * No bounds check: callers must keep contactIndex between 0 and getContactCount()-1 before any
	 * view is filled from it.
	 */
	public void nextContact()
	{
		contactIndex++;
	}
	public int getContactIndex()
	{
		return contactIndex;
	}
	public void previousContact()
	{
		contactIndex--;
	}
	/**
	 * Inflates the layout, then calls setupTracker and initViews, which both need rootView. The
	 * query string joins width, the imei value, the settings index, the version, height, a fixed
	 * OS version and a fixed pull value with '&'. With network, InfoJsonFetchTask receives the
	 * full URL; without it, loadAboutUs renders from the cache.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_aboutus, null);
		setupTracker();
		initViews();
		String str_width="width="+MyActivity.screenWidth;
		String str_imei="imei="+MyActivity.app.getImei();
		String str_settingsindex=MyActivity.database.getSettingIndex();
		String str_versionparam=Globarvar.emptyString+MyActivity.app.versionParam;
		String str_height="height="+MyActivity.screenHeight;
		String str_osversion_android="os_version=4.1";
		Log.v("INFO", ""+str_height);
		Log.v("INFO", ""+MyActivity.screenHeight);
		String str_pull="__pull=1413442436,1416205463";
		
				String finalparam=str_width+"&"+str_imei+"&"+str_osversion_android+"&"+str_settingsindex+"&"+str_versionparam+"&"+str_height+"&"+str_pull;
				
		
		if(MyActivity.app.isNetworkAvailable())
		{
			new InfoJsonFetchTask(this).execute(new String[] {""+Globarvar.protocolBaseUrl+Globarvar.pageIdTwo+"?"+finalparam});
		}
		else
		{
			loadAboutUs();
		}
  	  
	    return rootView;
	}
}
