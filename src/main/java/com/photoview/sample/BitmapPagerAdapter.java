/*
 * Feeds a ViewPager from a list of bitmaps held by reference: each page's view is built when the
 * pager asks for it, added to the container, used as its own key and removed when the pager drops
 * it.
 */
package com.photoview.sample;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per bitmap: an ImageView fitting the bitmap to the screen.
 */
class BitmapPagerAdapter extends PagerAdapter {
    final ViewPagerActivity activity;
    final List<Bitmap> bitmaps;

    BitmapPagerAdapter(ViewPagerActivity activity, List<Bitmap> bitmaps)
    {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount()
    {
        // The list is read on every call, so if it changes size the pager must be told through
        // notifyDataSetChanged.
        return bitmaps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmaps.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
