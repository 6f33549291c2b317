/*
 * Shows the second level of the property browser. onCreateView takes a title and a JSON string of
 * linked properties from its arguments and wires the header buttons and list taps to their
 * listeners. It then parses each property into a PropertyItem and hands the list to a
 * SecondPropertyAdapter. MyActivity.currentPage becomes PROPERTY_SECOND, which the background
 * image downloads check before touching rows. onHiddenChanged reads adapter and ItemClickListener
 * reads rootView, so both rely on onCreateView having run.
 */
package com.galvitia.mapview;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.HttpDownloader;

public class SecondPropertiesFragment extends Fragment {
	/**
	 * parseProperties fills this list, and the adapter is given this same list object to display.
	 */
	ArrayList<PropertyItem> items;
	private String linkData;
	private String tittleBar;
	public SecondPropertyAdapter adapter;
	ProgressDialog progressDialog;
	View rootView;
	
	public SecondPropertiesFragment() {
		items = new ArrayList<PropertyItem>();
		linkData = "";
		tittleBar = "";
	}
	
	/**
	 * The application object must be a Globarvar, or the cast throws.
	 */
	private void trackScreen(){
        Globarvar application = (Globarvar) getActivity().getApplication();
        com.google.android.gms.b.l mTracker = application.getTracker(TrackerType.APP_TRACKER);
        mTracker.a("Properties");
        mTracker.a(new com.google.android.gms.b.g().a());
    }
	
	@SuppressWarnings("unchecked")
	private void setupViews(String tittle)
	 {
	     ((ImageView)rootView.findViewById(R.id.img_search)).setOnClickListener(new SearchClickListener(this));
	     // items is a field that outlives the view. Clearing it here keeps a second onCreateView
	     // from appending the same properties twice.
	     items.clear();
	     ((TextView)rootView.findViewById(R.id.txt_tittlebar)).setText(tittle);
	     ((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new BackClickListener(this));
	     ((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new MenuClickListener(this));
	     ((ListView)rootView.findViewById(R.id.listview_sec)).setOnItemClickListener(new ItemClickListener(this));
	 }
	
	@SuppressWarnings("unchecked")
	private void parseProperties(String linksJson)
    {
        try {
            JSONObject links = new JSONObject(linksJson);
            JSONArray properties = links.getJSONArray("Properties");
            Log.v("INFO", (new StringBuilder("js = ")).append(properties.length()).toString());
            // Each array element is read as a string and parsed again into its own JSONObject. A
            // missing key throws and ends the loop, keeping the properties parsed so far.
            for(int i = 0; i < properties.length(); i++)
            {
                JSONObject entry = new JSONObject(properties.getString(i));
                String title = entry.get("Name").toString();
                String description = entry.get("Description").toString();
                String imageUrl = entry.get("Image_resizedImage").toString();
                String linksData = entry.get("linksData").toString();
                String virtualZip = entry.get("Virtual_Zip").toString();
                String eBrochure = entry.get("E_Brochure").toString();
                String video = entry.get("Video").toString();
                String id = entry.get("id").toString();
                // For Status, Project and Property_Type, only element 0 of HttpDownloader.split on
                // ":-:" is kept.
                String status = HttpDownloader.split(entry.get("Status").toString(), ":-:")[0];
                String project = HttpDownloader.split(entry.get("Project").toString(), ":-:")[0];
                String propertyType = HttpDownloader.split(entry.get("Property_Type").toString(), ":-:")[0];
                String price = entry.get("Property_Price").toString();
                String size = entry.get("Property_Size").toString();
                items.add(new PropertyItem(this, title, description, imageUrl, status, linksData, virtualZip, eBrochure, video, id, project, propertyType, price, size));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Runs after the catch as well. The adapter is therefore set and the dialog closed even
        // when parsing failed partway or entirely.
        adapter = new SecondPropertyAdapter(this, getActivity(), items);
        ((ListView)rootView.findViewById(R.id.listview_sec)).setAdapter(adapter);
        progressDialog.dismiss();
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	rootView = inflater.inflate(R.layout.fragment_properties_second, null);
    	trackScreen();
        // parseProperties runs on this same thread below and dismisses this dialog before
        // onCreateView returns.
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading. Please wait...");
        progressDialog.setCancelable(true);
        // Set before any row binds, because the download tasks compare it to decide whether to
        // post their image setters.
        MyActivity.currentPage = "PROPERTY_SECOND";
        Bundle arguments = getArguments();
        // Without arguments, the empty title and link data from the constructor remain. Empty link
        // data fails to parse, leaving the list empty.
        if(arguments != null) {
            tittleBar = arguments.getString("tittlebar");
            linkData = arguments.getString("linkdata");
        }
        setupViews(tittleBar);
        parseProperties(linkData);
        return rootView;
    }
	 public void onHiddenChanged(boolean hidden)
	    {
	        // Rebinds the visible rows when the fragment is shown again, so favourite marks are
	        // read afresh from t_favourite.
	        adapter.notifyDataSetChanged();
	    }

}
