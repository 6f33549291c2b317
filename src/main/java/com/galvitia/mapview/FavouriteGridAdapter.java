package com.galvitia.mapview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** Implements the BaseAdapter class which is required for displaying a set of items
 * using an ImageView inside a GridView.
 *
 */
class FavouriteGridAdapter extends BaseAdapter {
    private Context context;
    private Bitmap placeholderBitmap;
    private LayoutInflater inflater;
    private ArrayList<FavouriteItem> items;
      

    /**
     * Constructor
     * @param context The context
     * @param items   The items to display in the grid view.
     */
    public FavouriteGridAdapter(FavouriteFragment favouriteFragment,Context context, ArrayList items) {
    	// The constructor calls getActivity() and getResources(), so the fragment must already be
    	// attached to an activity.
    	fragment = favouriteFragment;  
        this.context = context;
        this.items = items;
        
        // Decoded once and shared by every cell whose image is not cached yet.
        placeholderBitmap = BitmapFactory.decodeResource(favouriteFragment.getResources(), R.drawable.thumsnail);
        inflater = (LayoutInflater) favouriteFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** Loads the cached bitmap for the specified url, or starts its download
     * and returns the placeholder */
    private Bitmap loadImageBitmap (String imgurl) {    	
        Bitmap bitmap = placeholderBitmap;   	
        Cursor c= MyActivity.database.findByStringField("t_Img",
        		"ImageURL", imgurl);
			
		// On a cache hit the stored blob is decoded, and a null or undecodable blob keeps the
		// placeholder. A miss starts a new download thread on every call, including repeat calls
		// for the same URL before its download ends.
		if (c.getCount() >0)
		{
			c.moveToFirst();  		    		
			byte[] data=c.getBlob(c.getColumnIndex("ImageData"));
	
			if (data != null) {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap == null)
					bitmap = placeholderBitmap;
			}
			System.gc();
			
    		
		}
		else
		{
			 new Thread(new ImageDownloadTask4(this,imgurl)).start();       	
		}

		// The cursor is closed on both paths before the bitmap is returned.
		c.close();

        return bitmap;
    }

    /** Returns the item at the specified position. */
    public FavouriteItem getItemAt (int position) {
        return items.get(position);
    }

    /** Returns the size of the list */
    @Override
    public int getCount () {
        return items.size();
    }

    /** Return the data item at position */
    @Override
    public Object getItem (int position) {
        return getItemAt(position);
    }

    /** Always returns 0 */
    @Override
    public long getItemId (int position) {
        return 0;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
    	
    	  if (convertView == null)
          {

              convertView = inflater.inflate(R.layout.gridview_item_favourite, null);

          }

    	  // If the item is null, a recycled convertView keeps the title and image it showed
    	  // before.
    	  FavouriteItem  item=items.get(position);


          if (item != null)
          {        	
        	  TextView txtTittle = (TextView) convertView.findViewById(R.id.txt_tittle);
        	  txtTittle.setText(item.title);
        	  
        	  ImageView imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);        	         
        	  Bitmap bitmap = loadImageBitmap(item.imageUrl);
              // Cells are square with side (screenWidth - 90) / 2, e.g. 330 px on a 750 px wide
              // screen. The placeholder is scaled the same way.
              bitmap = Bitmap.createScaledBitmap(bitmap, (MyActivity.screenWidth-90)/2, (MyActivity.screenWidth-90)/2, false);
              imgLogo.setImageBitmap(bitmap);
          }
      

        return convertView;
    }

	final FavouriteFragment fragment;       
}
