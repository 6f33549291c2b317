/*
 * Feeds PropertyItem records to the second-level list. Each list_pro2nd row shows a title, a
 * description, a favourite marker read from t_favourite and a square thumbnail a third of the
 * screen wide. Thumbnails come from t_Img when cached. Otherwise, when online, a
 * SecondImageDownloadTask thread downloads and stores them, and SecondImageSetter fills the row if
 * its tag still holds the same URL.
 */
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

class SecondPropertyAdapter extends BaseAdapter
{

    /**
     * The fragment must be attached, since the inflater comes from its activity. The placeholder
     * thumbnail is decoded once here and reused for every row.
     */
    public SecondPropertyAdapter(SecondPropertiesFragment secondpropertiesfragment, Context context, ArrayList<PropertyItem> arraylist)
    {
        super();
        fragment = secondpropertiesfragment;
        this.context = context;
        items = arraylist;
        placeholder = BitmapFactory.decodeResource(secondpropertiesfragment.getResources(), R.drawable.thumsnail);
        inflater = (LayoutInflater)secondpropertiesfragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Shows the cached image for the URL, or downloads it in the background when online
    private void loadImage(String url, ImageView imageview)
    {
        // The placeholder is drawn first, so a recycled row does not keep the previous item's
        // thumbnail while the cache lookup or download runs.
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
                    // Scales to a square of screenWidth/3 whatever the aspect ratio. Integer
                    // division drops the remainder: 720 gives 240 by 240, and 1000 gives 333 by
                    // 333.
                    bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth / 3, MyActivity.screenWidth / 3, false);
                    imageview.setImageBitmap(bitmap);
                    System.gc();
                }
            }
        } else if(MyActivity.app.isNetworkAvailable()) {
            Thread thread = new Thread(new SecondImageDownloadTask(this, url, imageview));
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
        return getProperty(i);
    }

    public long getItemId(int i)
    {
        // Every row reports id 0; callers find items by position instead.
        return 0L;
    }

    public PropertyItem getProperty(int i)
    {
        // The index is the list position, which ItemClickListener passes straight through to find
        // the tapped item.
        return items.get(i);
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if(convertView == null)
            convertView = inflater.inflate(R.layout.list_pro2nd, null);
        PropertyItem propertyitem = items.get(position);
        ((TextView)convertView.findViewById(R.id.txt_tittle)).setText(propertyitem.title);
        ((TextView)convertView.findViewById(R.id.txt_description)).setText(propertyitem.description);
        // Runs one query per bind. Any row with this item's id in t_favourite selects the
        // highlighted bookmark background.
        Cursor cursor = MyActivity.database.findByStringField("t_favourite", "id", propertyitem.id);
        cursor.moveToFirst();
        if(cursor.getCount() > 0)
            ((ImageView)convertView.findViewById(R.id.img_bookmark)).setBackgroundResource(R.drawable.favourites_btnselect);
        else
            ((ImageView)convertView.findViewById(R.id.img_bookmark)).setBackgroundResource(R.drawable.favourites_btn);
        cursor.close();
        // The tag is set before loading, even for an empty URL. A download still pending for the
        // view's previous URL then fails its tag check and does not overwrite this row.
        convertView.findViewById(R.id.img_logo).setTag(propertyitem.imageUrl);
        // imageUrl must be non-null here. An empty URL shows the packaged thumbnail at the same
        // screenWidth/3 square.
        if(!propertyitem.imageUrl.equals("")) {
            ImageView imageview = (ImageView)convertView.findViewById(R.id.img_logo);
            loadImage(propertyitem.imageUrl, imageview);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
            ImageView imageview = (ImageView)convertView.findViewById(R.id.img_logo);
            imageview.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth / 3, MyActivity.screenWidth / 3, false));
            System.gc();
        }
        return convertView;
    }

    final SecondPropertiesFragment fragment;
    private ArrayList<PropertyItem> items;
    private Bitmap placeholder;
    private Context context;
    private LayoutInflater inflater;
}
