/*
 * Builds the register-interest form. onCreateView inflates the layout, copies project and property
 * names from any arguments, reports the screen and wires the click handlers. It then loads the
 * project and property lists and a notify address from the local database. The fields here are the
 * shared state of the helper classes: one wheel panel serves project, property and salutation
 * picks, and selectionMode tells the wheel listeners and DoneClickListener2 which array
 * selectedValue comes from and which field receives it. SendClickListener and SendFormRunnable
 * read the form fields, notifyEmail and the two YES/NO flags to post the form.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wheelview.WheelView;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterInterestFragment extends Fragment{
		View rootView;
		/**
		 * Holds one vector per parsed project. Element 0 is the project label and the remaining
		 * elements are its property names, as built by parseProperties and read by
		 * selectPropertiesFor.
		 */
		private Vector<Vector> propertyVectors=new Vector<Vector>();
		/**
		 * Holds the labels collected by loadProperties, minus any that are empty or "null"; they
		 * are copied into projectNames.
		 */
		private Vector<String> projectNameList=new Vector<String>();
		/**
		 * Holds every property name across all projects. Only its size is read, to size the first
		 * propertyNames array.
		 */
		private Vector<String> propertyNameList=new Vector<String>();
		/**
		 * Assigned only in loadProperties, so it is non-null once onCreateView has run, and the
		 * listeners read its length directly.
		 */
		String[] projectNames;
		/**
		 * Replaced by selectPropertiesFor with the chosen project's names, and set to null by
		 * DoneClickListener2 and SendSuccessRunnable. The wheel listeners index it with the
		 * wheel's current item.
		 */
		String[] propertyNames;
		
		/**
		 * Holds the 13 fixed entries set at the end of loadProperties.
		 */
		String[] salutations;
		
		/**
		 * Holds the value under the wheel, set by setupWheel and the wheel listeners and copied
		 * into a field by DoneClickListener2. Opening the salutation wheel and pressing done
		 * straight away gives "Tan Sri", because setupWheel reads item 0.
		 */
		String selectedValue="";
		/**
		 * Set in onCreateView. When it is non-null, the project and property pickers stay closed.
		 */
		Bundle arguments;
		
		int selectionMode=0;   //0=project; 1=property 2=salutation
		
		/**
		 * Sent as Future_Project_Notification. The yes and no images each set it and restyle both.
		 */
		String futureProjectNotification="YES";
		/**
		 * Sent as Receive_Update by SendFormRunnable.
		 */
		String receiveUpdate = "YES";
		
		/**
		 * Becomes the id of the last entry in the about-us Data array. While it is empty,
		 * SendFormRunnable leaves out __notify_emails.
		 */
		String notifyEmail="";
	
	    WebView webView;
		
	    private WheelView findWheelView(int id) {
			return (WheelView) rootView.findViewById(id);
		}
	    
		/**
		 * Needs rootView to be inflated first. Each handler it attaches receives this fragment and
		 * works on its fields. The contact fields are prefilled from the same values that
		 * SendSuccessRunnable stores after a successful send.
		 */
		private void bindViews(){
			webView=(WebView)rootView.findViewById(R.id.webview);
			webView.loadUrl("file:///android_asset/pp.html");
			// PdpaWebViewClient keeps followed links in this view. The panel that holds it is
			// shown by tapping text_pdpa and hidden by txt_close.
			webView.setWebViewClient(new PdpaWebViewClient(this));
			
			((TextView)rootView.findViewById(R.id.text_pdpa)).setOnClickListener(new OnClickListener() {
                  public void onClick(View v) {
                          ((RelativeLayout)rootView.findViewById(R.id.rl_webview)).setVisibility(View.VISIBLE);
                  }
            });
			
			((TextView)rootView.findViewById(R.id.txt_close)).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                        ((RelativeLayout)rootView.findViewById(R.id.rl_webview)).setVisibility(View.GONE);
                }
          });
			
			((TextView)rootView.findViewById(R.id.ed_salution)).setText(MyActivity.app.getSalutationAlt());
			((EditText)rootView.findViewById(R.id.ed_firstname)).setText(MyActivity.app.getFirstNameAlt());
			((EditText)rootView.findViewById(R.id.ed_lasttname)).setText(MyActivity.app.getLastNameAlt());
			((EditText)rootView.findViewById(R.id.ed_mobile)).setText(MyActivity.app.getMobileAlt());
			((EditText)rootView.findViewById(R.id.ed_email)).setText(MyActivity.app.getEmailAlt());
			
			((ImageView)rootView.findViewById(R.id.img_notification_yes)).setOnClickListener(new NotificationYesClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_notification_no)).setOnClickListener(new NotificationNoClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_update_yes)).setOnClickListener(new UpdateYesClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_update_no)).setOnClickListener(new UpdateNoClickListener(this));
			
			((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new RefreshClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new MenuToggleClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_salutation)).setOnClickListener(new SalutationClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_projectname)).setOnClickListener(new ProjectNameClickListener(this));
			((ImageView)rootView.findViewById(R.id.img_propertyname)).setOnClickListener(new PropertyNameClickListener(this));
			((TextView)rootView.findViewById(R.id.txt_done)).setOnClickListener(new DoneClickListener2(this));
			((ImageView)rootView.findViewById(R.id.img_send)).setOnClickListener(new SendClickListener(this));
		}
		
		/**
		 * Each message delivered to it calls spinWheel on slot_1.
		 */
		Handler handler= new WheelSpinHandler(this);
		
	    /**
	     * Set true by WheelScrollListener2.a and false by its b. While it is true,
	     * WheelChangeListener2 leaves selectedValue alone.
	     */
	    boolean  wheelScrolling = false;
	 // Wheel scrolled listener
	  	 com.wheelview.g scrollListener = new WheelScrollListener2(this);
	  		
	  		 // Wheel changed listener
		    private  com.wheelview.e changeListener = new WheelChangeListener2(this);
	  		
	    /**
	     * Does nothing for an empty array, so the wheel panel shown by the caller keeps whatever
	     * it held before. Otherwise it gives the wheel a new adapter at item 0 and primes
	     * selectedValue from the array that selectionMode names. Callers must therefore set
	     * selectionMode first and pass that same array.
	     */
	    void setupWheel(int id,String[] dataArray) {
			if(dataArray.length>0)
			{
				 com.wheelview.c<String> adapter = new com.wheelview.c<String>(getActivity(), dataArray);
				
				final WheelView slot1 = findWheelView(id);
			    slot1.setViewAdapter(adapter);slot1.setCurrentItem(0);
				slot1.setVisibleItems(7);
	
				// add listeners
				slot1.a(changeListener);
				slot1.a(scrollListener);
				slot1.setCyclic(false);
				
				slot1.setEnabled(true);
				
				
				// The current item was just set to 0, so this reads the first entry, e.g.
				// projectNames[0].
				if(selectionMode==0)
		    	{
		    		selectedValue =  projectNames[slot1.getCurrentItem()];
		    	}
		    	else if(selectionMode==1)
		    	{
		    		selectedValue = propertyNames[slot1.getCurrentItem()];
		    	}
		    	else if (selectionMode==2)
		    	{
		    		selectedValue =  salutations[slot1.getCurrentItem()];
		    	}
			}
		}

	    /**
	     * Finds the first vector whose element 0 equals projectName and copies elements 1 to the
	     * end into a new propertyNames, so [A, P1, P2] gives {P1, P2}. A matching vector that
	     * holds only its label gives an empty array. When no vector matches, propertyNames is left
	     * as it was.
	     */
	    void selectPropertiesFor(String projectName)
		{
			for(int i =0;i<propertyVectors.size();i++)
			{
				Log.v("INFO","vector_store_projectProperty size = "+propertyVectors.get(i).size());
				
				if(propertyVectors.get(i).size()>0){
					if(projectName.equals(propertyVectors.get(i).get(0).toString()))
					{
						propertyNames = new String[propertyVectors.get(i).size()-1];
						
						
						for(int j=1;j<propertyVectors.get(i).size();j++)
						{
							propertyNames[j-1]=propertyVectors.get(i).get(j).toString();
						}
						
						Log.v("INFO","array_propertyName size = "+propertyNames.length);
						// Stops at the first match, so a repeated project label only uses the
						// properties of its first vector.
						break;
					}	
				}
			}
		}
		
		
		
		/**
		 * propertiesJson is a JSON object whose Properties array holds objects with Name. Names that are empty
		 * or the text "null" (JSON null turns into that text) are dropped. On a parse error this
		 * project's vector is not added, but names already added to propertyNameList stay.
		 */
		private void parseProperties(String propertiesJson,String projectName){
			try 
		    {
				 JSONArray js = null;
			    
			 	 JSONObject object = new JSONObject(propertiesJson);
					
				 js = object.getJSONArray("Properties");
				 Log.v("INFO","js = "+js.length());
					
				 Vector<String> store_properties=new Vector<String>();
				 // Element 0 is the label even when that label is empty or "null" and was left out
				 // of projectNameList.
				 store_properties.add(projectName);
					
					for(int i=0;i<js.length();i++)
					{
						Log.v("INFO",""+i);
						object = new JSONObject(js.getString(i));
						// get throws when Name is missing, which ends this project's parse through
						// the catch, just like malformed text.
						String unitnum = object.get("Name").toString();
						
						
						if(!unitnum.equals("")&&!unitnum.equals("null")){
							propertyNameList.add(unitnum);
							store_properties.add(unitnum);
						}
					}
					
					Log.v("INFO","vector size = "+store_properties.size());
					
					propertyVectors.add(store_properties);
				
			 } 
			 catch (Exception e) 
			 {
				e.printStackTrace();
			 }
			
		}
	    
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState){
			// Inflated without a parent, so the layout root takes no layout params from container.
			rootView = inflater.inflate(R.layout.fragment_register,null);
			
			arguments = getArguments();
			// With arguments, the project and property fields are filled from them, and the
			// project and property pickers later refuse to open.
			if (arguments!=null) {
				((TextView)rootView.findViewById(R.id.ed_projectname)).setText(arguments.getString("projectname"));
				((TextView)rootView.findViewById(R.id.ed_propertyname)).setText(arguments.getString("propertyname"));
			}
			
			trackScreen();
			
			bindViews();

			// Runs before the view is returned, so projectNames and salutations exist before any
			// click can reach the listeners.
			loadProperties();
			
			loadAboutUs();
			
			return rootView;
		}
		
		/**
		 * Reports this screen through the tracker that the application object hands out.
		 * getApplication must return a Globarvar, or the cast throws.
		 */
		private void trackScreen(){
			 // Get tracker.
			    com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(TrackerType.APP_TRACKER);
			    // Set screen name.
			    t.a("Register Interest");
			    // Send a screen view.
			    t.a(new com.google.android.gms.b.g().a());
		}
		
		/**
		 * Called from WheelSpinHandler. Math.random() times 50, cast to int, gives 0 to 49, so the
		 * first argument runs from -350 to -301.
		 */
		final void spinWheel(int id) 
		{
			WheelView spanWheel = findWheelView(id);
			int offset = (int) (Math.random() * 50);
			spanWheel.b(offset - 350, 2000);
		}
		
		/**
		 * Reads the first row of t_aboutus, whose informationJason text must be an object with a
		 * Data array. notifyEmail ends up as the id of the last Data entry, so ids a then b leave
		 * b. With no rows, it only warns when the network is down. A parse failure is logged and
		 * keeps the ids already assigned.
		 */
		private void loadAboutUs(){		
			Cursor cs =MyActivity.database.selectAll("t_aboutus");
			cs.moveToFirst();
		
		   
		    if(cs.getCount()>0)
		    {
		    	String informationJason = cs.getString(cs.getColumnIndex("informationJason"));
		    	
      	        try {
      		        JSONArray js = null;
				
				    JSONObject object = new JSONObject(informationJason);
						
					js = object.getJSONArray("Data");
					Log.v("INFO","js = "+js.length());
						
					for(int i=0;i<js.length();i++)
					{
						object = new JSONObject(js.getString(i));
						notifyEmail = object.get("id").toString();
					}
      		        } 
      				catch (Exception e) 
      			    {
      			    	e.printStackTrace();
      			    }
		    }
		    else{
		    	if(!MyActivity.app.isNetworkAvailable())
		    	{
		    		Toast.makeText(getActivity(), 
			    			  "No internet available! Please try again later.", 
			    			  Toast.LENGTH_LONG)
			    			  .show();
		    	}
		    }
		    
		    // Reached on every path, since the catch sits inside the row check.
		    cs.close();
		}
		
		
		/**
		 * Reads the first row of t_properties as an object with a Data array. Each entry's label
		 * becomes a project, and its linksData text is parsed into that project's properties.
		 * Afterwards it builds projectNames, sizes propertyNames and fills the salutations. These
		 * last steps run even when the table is empty or parsing fails, so each array is assigned
		 * then too.
		 */
		private void loadProperties()
		{
			Cursor cs =MyActivity.database.selectAll("t_properties");
			cs.moveToFirst();
		
		   
		    if(cs.getCount()>0)
		    {
		    	String informationJason = cs.getString(cs.getColumnIndex("informationJason"));
		    	
      	        try {
      		        JSONArray js = null;
				
				    JSONObject object = new JSONObject(informationJason);
						
					js = object.getJSONArray("Data");
					Log.v("INFO","js = "+js.length());
						
					for(int i=0;i<js.length();i++)
					{
						object = new JSONObject(js.getString(i));
						// get throws when linksData or label is missing. That stops the loop and
						// skips the remaining entries, but the projects added so far stay.
						String linksData = object.get("linksData").toString();
						String label = object.get("label").toString();
						
						if(!label.equals("")&&!label.equals("null")){
							projectNameList.add(label);
						}
						// Called even for a label left out of projectNameList, so its properties
						// still count toward propertyNameList.
						parseProperties(linksData,label);
						
						
					}
      		        } 
      				catch (Exception e) 
      			    {
      			    	e.printStackTrace();
      			    }
		    }
		    
		    cs.close();
		    
		    projectNames= new String[projectNameList.size()];  //load project
		    // Only sized here. The slots stay unset until selectPropertiesFor replaces the array
		    // for a chosen project.
		    propertyNames= new String[propertyNameList.size()];
		    
		    for(int i=0;i<projectNameList.size();i++)
		    {
		    	projectNames[i]=projectNameList.get(i).toString();
		    }
		    
		    
		    // List order is wheel order, so "Tan Sri" is what done gives if the wheel is not
		    // moved.
		    Vector<String> salution = new Vector<String>();
		    salution.add("Tan Sri");
		    salution.add("Puan Sri");
		    salution.add("Dato 'Seri/Datuk Seri");
		    salution.add("Datin Seri");
		    salution.add("Dato'/Datuk");
		    salution.add("Datin");
		    salution.add("Mr");
		    salution.add("Mrs");
		    salution.add("Madam");
		    salution.add("Ms");
		    salution.add("Dr");
		    salution.add("Prof");
		    salution.add("Others");
			
		    salutations= new String[salution.size()];
		    for(int i=0;i<salution.size();i++)
		    {
		    	
		    	salutations[i]=salution.get(i).toString();
		    }
		}
		
		/**
		 * Asks the input method manager to hide the soft keyboard using the window token of each
		 * of the four text fields in turn, with no extra flags. Needs the fragment to be attached,
		 * since it calls getActivity.
		 */
		final void hideKeyboard() {
			   InputMethodManager inputManager = (InputMethodManager)getActivity().
			            getSystemService(Context.INPUT_METHOD_SERVICE);
			 
			    IBinder binder = ((EditText)rootView.findViewById(R.id.ed_firstname)).getWindowToken();
			    inputManager.hideSoftInputFromWindow(binder,
			                                         0); 
			    
			    IBinder binder2 = ((EditText)rootView.findViewById(R.id.ed_lasttname)).getWindowToken();
			    inputManager.hideSoftInputFromWindow(binder2,
			                                         0); 
			    
			    IBinder binder3 = ((EditText)rootView.findViewById(R.id.ed_mobile)).getWindowToken();
			    inputManager.hideSoftInputFromWindow(binder3,
			                                         0); 
			    
			    IBinder binder4 = ((EditText)rootView.findViewById(R.id.ed_email)).getWindowToken();
			    inputManager.hideSoftInputFromWindow(binder4,
			                                         0); 
			    
			}

}
