/*
 * Decides what a tap on the current slide does, from the id stored in slideIds at currentIndex. An
 * empty id, an id of 0, or an empty slideIds opens the zoom view with the current bitmap. Any
 * other id loads news items from the informationJason column of the first t_news_event row. The
 * zoom path sets zoomShowing first, so BACK returns to the home page while the zoom is open.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.adapter.ZoomableImageView;

class ZoomClickListener implements View.OnClickListener
{

    private HomeFragment home;
    ZoomClickListener(HomeFragment home)
    {
        this.home=home;
    }

    @Override
    public void onClick(View v) {

        // With an empty list currentIndex is never looked up, and the zoom path at the end is
        // taken.
        if(home.slideIds.size()>0){
            // currentIndex must be a valid index into slideIds here.
            if (home.slideIds.get(home.currentIndex).toString().equals("")) {

                // Set before showZoomView, so BACK treats the zoom as open from this point on.
                home.zoomShowing = true;
                ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
                home.showZoomView();

                // If the zoom view is still not visible after showZoomView, it is made visible at
                // alpha 0 with the bitmap set again. It is then in place but transparent until its
                // alpha is raised.
                if (((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).getVisibility() != View.VISIBLE) {
                    ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
                    ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setAlpha(0);
                    ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setVisibility(View.VISIBLE);
                }
            } else {
                if (home.slideIds.get(home.currentIndex).toString().equals("0")) {

                    home.zoomShowing = true;
                    ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
                    home.showZoomView();

                    if (((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).getVisibility() != View.VISIBLE) {
                        ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
                        ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setAlpha(0);
                        ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.v("INFO", "in ");
                    Log.v("INFO", "id =" + home.slideIds.get(home.currentIndex).toString());


                    // Only the first row is read. Its informationJason value goes to loadNewsItems
                    // whatever the slide's id is; that id is only logged.
                    Cursor t_news_event = MyActivity.database.selectAll("t_news_event");
                    // Move to first record
                    t_news_event.moveToFirst();

                    // moveToFirst has already run, so on an empty table this check skips getString
                    // and no row is read.
                    if (t_news_event.getCount() > 0) {
                        String id = t_news_event.getString(t_news_event.getColumnIndex("informationJason"));

                        Log.v("INFO", "size big than 0 ");

                        home.loadNewsItems(id);
                    }
                    t_news_event.close();
                }
            }
        }else{

            // With no ids at all, takes the same zoom path as an empty or 0 id.
            home.zoomShowing = true;
            ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
            home.showZoomView();

            if (((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).getVisibility() != View.VISIBLE) {
                ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setImageBitmap(home.getCurrentBitmap());
                ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setAlpha(0);
                ((ZoomableImageView) home.rootView.findViewById(R.id.img_zoom)).setVisibility(View.VISIBLE);
            }
        }

    }
}
