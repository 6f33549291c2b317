/*
 * Turns a list of tour entries into rows that show a title and a scaled thumbnail. Thumbnails are
 * read from the t_Img table in the shared database. On a miss, the row gets the bundled
 * placeholder and an ImageFetchTask starts; that task stores the bytes and calls
 * notifyDataSetChanged, so the next getView finds the cached image.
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

class ListItemAdapter extends BaseAdapter {
    final VirtualTourFragment fragment;

    private Context context;
    private ArrayList<ListItem2> items;

    /**
     * Placeholder decoded once in the constructor. It is returned whenever no cached image can be
     * used.
     */
    private Bitmap thumbnail;

    private LayoutInflater inflater;

    public ListItemAdapter(VirtualTourFragment fragment, Context context, ArrayList<ListItem2> items){
        this.fragment = fragment;
        this.context = context;
        this.items = items;
        this.thumbnail = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
        this.inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the cached image for the URL. It falls back to the placeholder when no row exists,
     * the stored bytes are null, or the bytes don't decode.
     */
    private Bitmap loadThumbnail(String imageUrl) {
        Bitmap rtn = thumbnail;
        Cursor cursor = MyActivity.database.findByStringField("t_Img", "ImageURL", imageUrl);
        Cursor cursorAll = MyActivity.database.selectAll("t_Img");
        if (cursor.getCount() > 0) {
            // If the same URL was stored more than once, only the first matching row is used.
            cursor.moveToFirst();
            byte[] imageData = cursor.getBlob(cursor.getColumnIndex("ImageData"));
            if (imageData != null) {
                rtn = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                if (rtn == null)
                    rtn = thumbnail;
            }
        } else {
            // Not cached yet: fetch in the background and refresh the list when done
            Thread downloadThread = new Thread(new ImageFetchTask(this, imageUrl));
            downloadThread.start();
        }
        // Both cursors are closed before returning. The decoded bitmap does not depend on them.
        cursorAll.close();
        cursor.close();
        return rtn;
    }

    public ListItem2 getListItem(int position){
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row view is reused as is, and a new one is inflated only when none is passed
        // in.
        if(convertView == null){
            vi = inflater.inflate(R.layout.list_virtual, null);
        }
        ListItem2 listItem = items.get(position);
        if(listItem != null){
            ((TextView)vi.findViewById(R.id.txt_tittle)).setText(listItem.title);
            try {
                // An empty URL skips both the cache and the fetch and shows the placeholder,
                // decoded again from resources.
                if(!listItem.imageUrl.equals("")){
                    Bitmap bitImg = loadThumbnail(listItem.imageUrl);
                    ((ImageView)vi.findViewById(R.id.img_logo)).setImageBitmap(Bitmap.createScaledBitmap(bitImg, MyActivity.screenWidth - 60, ((MyActivity.screenWidth - 60) / 3) * 2, false));
                    System.gc();
                }else{
                    Bitmap bitImg = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.thumsnail);
                    ((ImageView)vi.findViewById(R.id.img_logo)).setImageBitmap(Bitmap.createScaledBitmap(bitImg, MyActivity.screenWidth - 60, ((MyActivity.screenWidth - 60) / 3) * 2, false));
                    System.gc();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return vi;
    }
}
