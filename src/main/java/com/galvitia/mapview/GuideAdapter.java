/*
 * List adapter that renders GuidesFragment's guides as buyer_list rows, each showing only the
 * guide's title. It holds the passed list by reference, not as a copy. GuidesItemListener reads
 * rows back through getGuide using the tapped position.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

 class GuideAdapter extends BaseAdapter {

	 final GuidesFragment fragment;
	 
	 private Context context;
     private Bitmap thumbnail;
     private ArrayList<GuideItem> items;
     private LayoutInflater inflater;
     
	 public GuideAdapter(GuidesFragment fragment,Context c, ArrayList items) {
		super();
		this.fragment = fragment;
		
		this.context = c;
        this.items = items;
        thumbnail = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
        
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	 public GuideItem getGuide(int index) {
			
			return this.items.get(index);
	}
	 
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.getGuide(index);
	}

	/**
	 * Every row reports id 0, so GuidesItemListener identifies rows by position instead.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = convertView;
		
		GuideItem guide = items.get(position);
		
		 // A null item returns convertView as given; otherwise a new buyer_list row is inflated
		 // for this position.
		 if (guide != null) {
		 
             vi = inflater.inflate(R.layout.buyer_list, null);
             
             TextView txtTitle = (TextView) vi.findViewById(R.id.txt_tittle);
             txtTitle.setText(guide.title);
		 }
		
		return vi;
	}

}
