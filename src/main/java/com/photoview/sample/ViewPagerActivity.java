/*
 * Builds a black full-screen ViewPager in code over the shared static bitmap list and jumps to the
 * requested page.
 */
package com.photoview.sample;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.galvitia.mapview.MyActivity;

/**
 * Full-screen gallery: pages through MyActivity.bitmapList, starting at the position in the
 * "id" extra.
 */
public class ViewPagerActivity extends Activity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new BitmapPagerAdapter(this, MyActivity.bitmapList));
        setContentView(viewPager);

        // Called after the adapter is set so the position exists; false skips the scroll
        // animation, a missing extra opens page 0, and id 3 opens the fourth bitmap.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0), false);
    }
}
