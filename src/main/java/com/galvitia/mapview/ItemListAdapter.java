/*
 * Fills list rows for a DetailFragment from ListItem entries, each with a title, a description and
 * a screen-wide image. getView reuses or inflates list_pro3rd and hands non-empty URLs to
 * loadImage, which reads the t_Img cache. A stored blob is decoded and scaled at once. A miss
 * leaves the placeholder and, when online, starts an ImageDownloadTask2 that fills the cache and
 * posts a refresh.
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

class ItemListAdapter extends BaseAdapter
{

    final DetailFragment fragment;
    private Context context;
    private ArrayList<ListItem> items;
    /**
     * Thumbnail decoded once in the constructor and shown by loadImage until a cached image
     * replaces it.
     */
    private Bitmap placeholder;
    private LayoutInflater inflater;


    public ItemListAdapter(DetailFragment detailFragment, Context context, ArrayList<ListItem> items)
    {
        fragment = detailFragment;
        this.context = context;
        this.items = items;
        placeholder = BitmapFactory.decodeResource(detailFragment.getResources(), R.drawable.thumsnail);
        // The constructor must run while the fragment is attached, since the inflater comes from
        // getActivity().
        inflater = (LayoutInflater)detailFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Loads the image from the local cache, or downloads it in the background when missing
    private void loadImage(String url, ImageView imageview)
    {
        imageview.setImageBitmap(placeholder);
        // Both branches below fall through to cursor.close() at the end.
        Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", url);
        // On a cache hit the stored blob is decoded. On a miss the ImageView keeps the placeholder,
        // and a download starts only when online.
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            byte imageData[] = cursor.getBlob(cursor.getColumnIndex("ImageData"));
            // A row whose ImageData is null or no image keeps the placeholder.
            if (imageData != null)
            {
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                options.inPurgeable = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
                if (bitmap != null)
                {
                    // This is the height that keeps the bitmap's aspect ratio at screen width. It
                    // is worked out in int arithmetic before the float store, so fractions are
                    // dropped: a screen 720 wide and a bitmap 400 wide and 300 high give
                    // 720*100*300/400/100 = 540.
                    float scaledHeight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
                    Log.v("INFO", (new StringBuilder("bitmap height = ")).append(bitmap.getHeight()).append(" , bitmap width = ").append(bitmap.getWidth()).append(" , calheight = ").append(scaledHeight).toString());
                    imageview.setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int) scaledHeight, false));
                    System.gc();
                }
            }
        } else
        if (MyActivity.app.isOnline())
        {
            // The thread writes the cache later; this call returns at once with the placeholder
            // still shown.
            new Thread(new ImageDownloadTask2(this, url, imageview)).start();
        }
        cursor.close();
    }

    public ListItem itemAt(int i)
    {
        return items.get(i);
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return itemAt(i);
    }

    public long getItemId(int i)
    {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;

        // A recycled row is reused as is; title, description, tag and image are all overwritten
        // below, so no stale content remains.
        if(view1 == null)
             view1 = inflater.inflate(R.layout.list_pro3rd, null);

        ListItem listitem = items.get(i);

        // The last row's description gets three trailing line breaks.
        if (i == items.size() - 1)
            ((TextView)view1.findViewById(R.id.txt_description)).setText((new StringBuilder(String.valueOf(listitem.description))).append("\n\n\n").toString());
        else
            ((TextView)view1.findViewById(R.id.txt_description)).setText(listitem.description);

        ((TextView)view1.findViewById(R.id.txt_tittle)).setText(listitem.title);

        view1.findViewById(R.id.img_logo).setTag(listitem.imageUrl);
        if (!listitem.imageUrl.equals(""))
            loadImage(listitem.imageUrl, (ImageView)view1.findViewById(R.id.img_logo));
        else
        {
            // An empty URL gets the drawable decoded anew and scaled to screen width and two
            // thirds of it in height, e.g. 720 gives 720/3*2 = 480.
            Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
            ((ImageView)view1.findViewById(R.id.img_logo)).setImageBitmap(Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, MyActivity.screenWidth / 3 * 2, false));
            System.gc();
        }

        return view1;
    }


}
