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

/**
 * Second-level property list; its data arrives as a JSON string in the fragment arguments, not
 * from the network.
 */
public class SecondPropertiesFragment extends Fragment {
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
	 * The hosting activity's application has to be a Globarvar, or the cast fails.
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
	     // Clears the list so that a re-created view does not add to rows from an earlier run.
	     items.clear();
	     ((TextView)rootView.findViewById(R.id.txt_tittlebar)).setText(tittle);
	     ((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new BackClickListener(this));
	     ((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new MenuClickListener(this));
	     ((ListView)rootView.findViewById(R.id.listview_sec)).setOnItemClickListener(new ItemClickListener(this));
	 }
	
	@SuppressWarnings("unchecked")
	private void parseProperties(String s)
    {
        // Each entry has to carry every key read below; a missing key throws, and the entries
        // added before it stay in the list.
        try {
            JSONObject jsonobject = new JSONObject(s);
            JSONArray jsonarray = jsonobject.getJSONArray("Properties");
            Log.v("INFO", (new StringBuilder("js = ")).append(jsonarray.length()).toString());
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject1 = new JSONObject(jsonarray.getString(i));
                String s1 = jsonobject1.get("Name").toString();
                String s2 = jsonobject1.get("Description").toString();
                String s3 = jsonobject1.get("Image_resizedImage").toString();
                String s4 = jsonobject1.get("linksData").toString();
                String s5 = jsonobject1.get("Virtual_Zip").toString();
                String s6 = jsonobject1.get("E_Brochure").toString();
                String s7 = jsonobject1.get("Video").toString();
                String s8 = jsonobject1.get("id").toString();
                // Status, Project and Property_Type are split on ":-:", and only element 0 of each
                // split is kept.
                String s9 = HttpDownloader.split(jsonobject1.get("Status").toString(), ":-:")[0];
                String s10 = HttpDownloader.split(jsonobject1.get("Project").toString(), ":-:")[0];
                String s11 = HttpDownloader.split(jsonobject1.get("Property_Type").toString(), ":-:")[0];
                String s12 = jsonobject1.get("Property_Price").toString();
                String s13 = jsonobject1.get("Property_Size").toString();
                PropertyItem propertyitem = new PropertyItem(this, s1, s2, s3, s9, s4, s5, s6, s7, s8, s10, s11, s12, s13);
                items.add(propertyitem);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // The adapter is built and the dialog dismissed even when parsing failed, so the screen
        // shows whatever rows were parsed.
        adapter = new SecondPropertyAdapter(this, getActivity(), items);
        ((ListView)rootView.findViewById(R.id.listview_sec)).setAdapter(adapter);
        progressDialog.dismiss();
    }
	@Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
    	// Inflated first, because setupViews and parseProperties look up children of rootView.
    	rootView = layoutinflater.inflate(R.layout.fragment_properties_second, null);
    	trackScreen();
        // The dialog has to exist before parseProperties, which dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading. Please wait...");
        progressDialog.setCancelable(true);
        // The image download tasks check this tag before posting results back.
        MyActivity.currentPage = "PROPERTY_SECOND";
        Bundle bundle1 = getArguments();
        // Without arguments, the title and data stay empty, parsing fails, and the list stays
        // empty.
        if(bundle1 != null) {
            tittleBar = bundle1.getString("tittlebar");
            linkData = bundle1.getString("linkdata");
        }
        setupViews(tittleBar);
        parseProperties(linkData);
        return rootView;
    }
	 public void onHiddenChanged(boolean flag)
	    {
	        // Redraws the rows, and each row's favourite state is read again from t_favourite;
	        // adapter is only set once parseProperties has run.
	        adapter.notifyDataSetChanged();
	    }

}
