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

/**
 * List adapter for the first property screen; each image comes from the t_Img cache or is fetched
 * on a background thread.
 */
class PropertyAdapter extends BaseAdapter
{
	public PropertyAdapter(PropertyFragment propertyfragment, Context context, ArrayList<Property> arraylist)
    {
        this.fragment = propertyfragment;
        items = arraylist;
        placeholder = BitmapFactory.decodeResource(propertyfragment.getResources(), R.drawable.thumsnail);
        inflater = (LayoutInflater)propertyfragment.getActivity().getSystemService("layout_inflater");
    }

    // Shows the cached image for the URL, or downloads it in the background when online
    private void loadImage(String s, ImageView imageview)
    {
        imageview.setImageBitmap(placeholder);
        // Only the first matching cache row is used.
        Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", s);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            byte abyte0[] = cursor.getBlob(cursor.getColumnIndex("ImageData"));
            if(abyte0 != null)
            {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length, options);
                if(bitmap != null)
                {
                    // Height keeps the bitmap's aspect ratio at full screen width, in integer math:
                    // width 720 and a 400x300 image give 720*100*300/400/100 = 540. The *100 and /100
                    // cancel, and any fraction is cut before the float conversion.
                    float f = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                    Log.v("INFO", (new StringBuilder("bitmap height = ")).append(bitmap.getHeight()).append(" , bitmap width = ").append(bitmap.getWidth()).append(" , calheight = ").append(f).toString());
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)f, false);
                    imageview.setImageBitmap(bitmap2);
                    System.gc();
                }
            }
        } else if(MyActivity.app.isNetworkAvailable()) {
            Thread thread = new Thread(new ImageDownloadTask(this, s, imageview));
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
        // Every row reports id 0, so callers have to go by position.
        return 0L;
    }

    public Property getRecord(int i)
    {
        return (Property)items.get(i);
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        if(view1 == null)
            view1 = inflater.inflate(R.layout.list_pro1st, null);
        Property property = (Property)items.get(i);
        if(property != null) {
            TextView textview = (TextView)view1.findViewById(R.id.txt_region);
            textview.setText(property.region);
            TextView textview1 = (TextView)view1.findViewById(R.id.txt_tittle);
            textview1.setText(property.title);
            TextView textview2 = (TextView)view1.findViewById(R.id.txt_description);
            textview2.setText(property.description);
            try {
            	// An empty imageUrl skips the cache and uses the bundled thumbnail; any exception
            	// in either branch is caught below, after the texts are already set.
            	view1.findViewById(R.id.img_logo).setTag(property.imageUrl);
            	if (!property.imageUrl.equals("")) {
            		ImageView imgView = (ImageView)view1.findViewById(R.id.img_logo);
            		loadImage(property.imageUrl, imgView);
            	} else {
            		Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
            		ImageView imgviews=(ImageView)view1.findViewById(R.id.img_logo);
            		// The fallback is screenWidth-60 wide at a 3:2 ratio: width 720 gives 660x440.
            		Bitmap bitmaps = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth-60, (MyActivity.screenWidth-60)/3*2, false);
            		imgviews.setImageBitmap(bitmaps);
            		System.gc();
            	}
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        
        return view1;
    }

    final PropertyFragment fragment;
    private ArrayList<Property> items;
    private Bitmap placeholder;
    private LayoutInflater inflater;
}
