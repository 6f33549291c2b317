/*
 * Shows the user's saved property collection as a list read from the t_myCollection table,
 * followed by an add entry. The first time the screen is shown, a swipe-through tutorial covers
 * it. onCreateView reports the screen to the tracker, then setupViews picks list or tutorial from
 * the stored tutorial flag, wires the back, done, menu and item listeners, and loads the list. The
 * fragment owns the tutorial page index and bitmap vector, which FlipGestureListener steps through
 * and the done listeners release. Showing the fragment again reloads the list.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Vector;

public class MyCollectionFragment extends Fragment {
    View rootView;
    /**
     * Shared with the adapter by reference. loadItems appends to it, so it must be cleared before
     * a reload.
     */
    ArrayList<CollectionItem> items = new ArrayList<CollectionItem>();
    // tutorial part
    private View.OnTouchListener touchListener;
    /**
     * Tutorial pages in display order. It is null until loadTutorialBitmaps runs, and null again
     * after a done button releases it.
     */
    Vector<Bitmap> bitmaps;
    // have a gesture detector
    GestureDetector gestureDetector;
    // page index of the viewer
    private int pageIndex = 0;

    /**
     * Requires the fragment's application to be a Globarvar, or the cast throws.
     */
    private void trackScreen(){
        // report this screen to the analytics tracker
        com.google.android.gms.b.l tracker = ((Globarvar) getActivity().getApplication()).getTracker(
                TrackerType.APP_TRACKER);

        tracker.a("My Collection");

        tracker.a(new com.google.android.gms.b.g().a());
    }

    private void setupViews(){

        // Any stored value other than "yes" shows the tutorial. The done listeners store "yes", so
        // later visits go straight to the list.
        if(MyActivity.app.getTutorialCollection().equals("yes")){
            MyActivity.arcMenu.setVisibility(View.VISIBLE);
        }else{
            // The tutorial branch hides the arc menu and list screen and shows the flipper, and
            // the done listeners undo all three.
            MyActivity.arcMenu.setVisibility(View.GONE);
            ((RelativeLayout)rootView.findViewById(R.id.rl_wholescreen)).setVisibility(View.GONE);
            // init tutorial view
            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setVisibility(View.VISIBLE);
            // Must run before getCurrentBitmap below, which reads the vector.
            loadTutorialBitmaps();
            // init pic and size
            Bitmap tempBG = BitmapFactory.decodeResource(getResources(), R.drawable.mycollection_empty);
            // Uses the same integer aspect formula as the fling code. Width 1080 and a 540x300
            // image give 108000*300/540/100 = 600.
            int calculatedHeight = MyActivity.screenWidth*100*tempBG.getHeight()/tempBG.getWidth()/100;
            // One scaled copy is shared by both empty-image views.
            Bitmap finalBG = Bitmap.createScaledBitmap(tempBG, MyActivity.screenWidth, calculatedHeight, false);
            ((ImageView)rootView.findViewById(R.id.img_empty)).setImageBitmap(finalBG);
            ((ImageView)rootView.findViewById(R.id.img_empty2)).setImageBitmap(finalBG);

            // initialize and set animations
            Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
            // The initial slide_left pair, with empty listeners, drives the showPrevious that
            // reveals page 0.
            anim1.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }});

            Animation anim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in);
            anim2.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }});

            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setInAnimation(anim2);
            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOutAnimation(anim1);

            // initialize gesture detection
            gestureDetector = new GestureDetector(getActivity(), new FlipGestureListener(this));
            // get touch listener
            touchListener = new CollectionTouchListener(this);

            System.gc();

            // check if showing viewflipper2 or viewflipper1
            if(((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).getDisplayedChild() % 2 == 0){
                // start flipping from viewflipper1, so load background to viewflipper2
                // get the current tutorial bitmap and scale it
                Bitmap temp = getCurrentBitmap();
                // pageIndex starts at 0, so page 0 is loaded here. A null decode just leaves the
                // view empty before the flip.
                if(temp != null){
                    int calculatedHeight2 = MyActivity.screenWidth*100*temp.getHeight()/temp.getWidth()/100;
                    Bitmap finalBitemp = Bitmap.createScaledBitmap(temp, MyActivity.screenWidth, calculatedHeight2, false);
                    ((ImageView)rootView.findViewById(R.id.img_bg2)).setImageBitmap(finalBitemp);
                    System.gc();
                }
            }else{
                // start flipping from viewflipper2, so load background to viewflipper1
                // get the current tutorial bitmap and scale it
                Bitmap temp = getCurrentBitmap();
                if(temp != null){
                    int calculatedHeight2 = MyActivity.screenWidth*100*temp.getHeight()/temp.getWidth()/100;
                    Bitmap finalBitemp = Bitmap.createScaledBitmap(temp, MyActivity.screenWidth, calculatedHeight2, false);
                    ((ImageView)rootView.findViewById(R.id.img_bg)).setImageBitmap(finalBitemp);
                    System.gc();
                }
            }
            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).showPrevious();


            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setOnTouchListener(touchListener);
            ((ViewFlipper)rootView.findViewById(R.id.ViewFlipper01)).setLongClickable(true);

        }

        ((ImageView)rootView.findViewById(R.id.img_back)).setOnClickListener(new BackClickListener3(this));

        // done button
        ((ImageView)rootView.findViewById(R.id.img_done)).setOnClickListener(new DoneClickListener(this));
        ((ImageView)rootView.findViewById(R.id.img_done2)).setOnClickListener(new Done2ClickListener(this));


        // menu button
        ((ImageView)rootView.findViewById(R.id.img_menu)).setOnClickListener(new MenuClickListener4(this));


        // load items on listview
        loadItems();

        // item click on listview
        ((ListView)rootView.findViewById(R.id.listview_collection)).setOnItemClickListener(new CollectionItemClickListener(this));

    }

    /**
     * Builds one "item" row per table row and then appends the "addbutton" row, so an empty table
     * still yields a list of one. Each call installs a new adapter over the same items list.
     */
    private void loadItems(){
        Cursor cursor = MyActivity.database.selectAll("t_myCollection");
        // With zero rows the loop is skipped and only the add row is added.
        if(cursor.getCount() > 0){
            // moveToLast plus one moveToPrevious per pass visits every row once, in reverse cursor
            // order.
            cursor.moveToLast();
            for(int i=0; i<cursor.getCount(); i++){
                String property_string = cursor.getString(cursor.getColumnIndex("propertyName_Info"));
                String address_string = cursor.getString(cursor.getColumnIndex("address_Info"));
                String pprice_string = cursor.getString(cursor.getColumnIndex("purchasePrice_Info"));
                String pdate_string = cursor.getString(cursor.getColumnIndex("datePurchase_Info"));
                String pnotes_string = cursor.getString(cursor.getColumnIndex("notes_Info"));
                String rented_string = cursor.getString(cursor.getColumnIndex("rented_Rental"));
                String ramount_string = cursor.getString(cursor.getColumnIndex("rentalAmount_Rental"));
                String rname_string = cursor.getString(cursor.getColumnIndex("tenantName_Rental"));
                String rstart_string = cursor.getString(cursor.getColumnIndex("tenancyStart_Rental"));
                String rperiod_string = cursor.getString(cursor.getColumnIndex("tenancyPeriod_Rental"));
                String rnotes_string = cursor.getString(cursor.getColumnIndex("notes_Rental"));
                // gps_Info must split into at least two parts, or reading index 1 throws.
                String[] temp_gps = MyActivity.utilsHelper.split(cursor.getString(cursor.getColumnIndex("gps_Info")), " , ");
                String latitude = temp_gps[0];
                String longitude = temp_gps[1];
                int m_id = cursor.getInt(cursor.getColumnIndex("p_id"));
                // The title is the property name and the description is the address. The id is
                // p_id as a string, which the click listener passes on to the detail screen.
                items.add(new CollectionItem(this, "item", property_string, address_string, "" + m_id));
                cursor.moveToPrevious();
            }
        }
        // add item button
        items.add(new CollectionItem(this, "addbutton", "", "",""));
        ((ListView)rootView.findViewById(R.id.listview_collection)).setAdapter(new CollectionAdapter(this, getActivity(), items));
        // Closed only after the loop, while every read above still needs it open.
        cursor.close();

    }

    /**
     * Replaces any earlier vector with the four tutorial images in page order, so getBitmapCount
     * then returns 4.
     */
    private void loadTutorialBitmaps(){
        bitmaps = new Vector<Bitmap>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.mycollection_tutorial1));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.mycollection_tutorial2));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.mycollection_tutorial3));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.mycollection_tutorial4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mycollection, null);

        // rootView must be set before setupViews, since every view lookup goes through it.
        trackScreen();
        setupViews();

        return rootView;
    }

    // Back from a property's detail shows this screen again: the list is read anew.
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Clearing first matters because loadItems appends. Without it, each return would
        // duplicate all rows and the add row.
        if (!hidden) {
            items.clear();
            loadItems();
        }
    }


    /**
     * Throws if bitmaps is null, that is outside the tutorial branch or after a done click.
     */
    public int getBitmapCount(){ return bitmaps.size(); }

    /**
     * No bounds check here. FlipGestureListener checks the range before calling nextPage or
     * previousPage, keeping the index between 0 and count-1.
     */
    public void nextPage(){ pageIndex++; }
    public int getPageIndex(){ return pageIndex; }
    public void previousPage(){ pageIndex--; }
    /**
     * An index at or past the end resets to 0 before the read, so index 4 with four bitmaps
     * returns page 0.
     */
    public Bitmap getCurrentBitmap(){
        // avoid errors
        if(pageIndex >= bitmaps.size()) pageIndex = 0;
        return bitmaps.elementAt(pageIndex);
    }

}
