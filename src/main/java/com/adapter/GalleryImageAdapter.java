/*
 * Feeds an adapter view one ImageView per bitmap of the given list, using the position as the item
 * id. It reuses views handed back to it, and gives new ones a height taken from
 * MyActivity.screenWidth, so that width must be set first.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvitia.mapview.MyActivity;

import java.util.List;

/**
 * Gallery grid of the property detail: one square ImageView (a third of the screen width high)
 * per bitmap.
 */
public class GalleryImageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so changes to this list show once notifyDataSetChanged is called.
     */
    private final List<Bitmap> bitmaps;

    public GalleryImageAdapter(Context context, List<Bitmap> bitmaps)
    {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount()
    {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position)
    {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        // A null convertView fails instanceof, so this one check covers both the first draw and a
        // view of another type.
        if (convertView instanceof ImageView)
        {
            imageView = (ImageView) convertView;
        }
        else
        {
            imageView = new ImageView(context);
            // Height is a third of the screen width: 1080 pixels gives 360.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    MyActivity.screenWidth / 3));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call, because a reused view still shows the bitmap of its former position.
        imageView.setImageBitmap(bitmaps.get(position));
        return imageView;
    }
}
