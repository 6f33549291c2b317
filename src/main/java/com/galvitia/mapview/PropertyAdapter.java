/*
 * Feeds Property records to the first-level list, one list_pro1st row each with region, title,
 * description and a screen-wide image. Images come from the t_Img cache when present. Otherwise,
 * if online, an ImageDownloadTask thread downloads and stores them, and CachedImageSetter fills
 * the row later. The URL placed in each image view's tag ties that late result to the row that is
 * still showing it.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class PropertyAdapter extends BaseAdapter
{
	/**
	 * The fragment must be attached here, because the inflater comes from getActivity(). The
	 * placeholder thumbnail is decoded once and reused for every row.
	 */
	public PropertyAdapter(PropertyFragment propertyfragment, Context context, ArrayList<Property> arraylist)
    {
        this.fragment = propertyfragment;
        items = arraylist;
        placeholder = BitmapFactory.decodeResource(propertyfragment.getResources(), R.drawable.thumsnail);
        inflater = (LayoutInflater)propertyfragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Shows the cached image for the URL, or downloads it in the background when online
    private void loadImage(String url, ImageView imageview)
    {
        // The placeholder goes in first, so a recycled row never shows the previous property's
        // picture while the cache is read or a download runs.
        imageview.setImageBitmap(placeholder);
        Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", url);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            byte imageData[] = cursor.getBlob(cursor.getColumnIndex("ImageData"));
            if(imageData != null)
            {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                if(bitmap != null)
                {
                    // Integer arithmetic gives the height at full screen width, truncating. With
                    // screenWidth 720 and a 400x301 bitmap, 720*100*301/400 is 54180, and /100
                    // gives 541.
                    float scaledHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                    Log.v("INFO", (new StringBuilder("bitmap height = ")).append(bitmap.getHeight()).append(" , bitmap width = ").append(bitmap.getWidth()).append(" , calheight = ").append(scaledHeight).toString());
                    imageview.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)scaledHeight, false));
                    System.gc();
                }
            }
        } else if(MyActivity.app.isNetworkAvailable()) {
            Thread thread = new Thread(new ImageDownloadTask(this, url, imageview));
            thread.start();
        }
        cursor.close();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return getRecord(i);
    }

    public long getItemId(int i)
    {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0L;
    }

    public Property getRecord(int i)
    {
        return items.get(i);
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row from the list is reused; only a missing one is inflated.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.list_pro1st, null);
        Property property = items.get(position);
        if(property != null) {
            TextView regionText = (TextView)convertView.findViewById(R.id.txt_region);
            regionText.setText(property.region);
            TextView titleText = (TextView)convertView.findViewById(R.id.txt_tittle);
            titleText.setText(property.title);
            TextView descriptionText = (TextView)convertView.findViewById(R.id.txt_description);
            descriptionText.setText(property.description);
            try {
            	// The tag is set before loading, even for an empty URL. A pending download for the
            	// row's previous URL then sees the mismatch and leaves the view alone.
            	convertView.findViewById(R.id.img_logo).setTag(property.imageUrl);
            	if (!property.imageUrl.equals("")) {
            		ImageView imgView = (ImageView)convertView.findViewById(R.id.img_logo);
            		loadImage(property.imageUrl, imgView);
            	} else {
            		Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
            		ImageView imgView=(ImageView)convertView.findViewById(R.id.img_logo);
            		// Without a URL the packaged thumbnail is drawn (screenWidth-60) wide and two
            		// thirds of that high. For example, 720 gives 660 by 440.
            		imgView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth-60, (MyActivity.screenWidth-60)/3*2, false));
            		System.gc();
            	}
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        
        return convertView;
    }

    final PropertyFragment fragment;
    private ArrayList<Property> items;
    private Bitmap placeholder;
    private LayoutInflater inflater;
}
