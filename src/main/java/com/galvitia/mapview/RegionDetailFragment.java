/*
 * Shows one region entry. onCreateView inflates the layout, copies the argument strings into
 * fields, attaches a listener to each tappable view and fills in the text views. The logo comes
 * from the t_Img cache. If it is not cached and the device is online, ImageDownloadTask6 downloads
 * and stores it, then posts ImageBindRunnable to show it. The listeners read text back from
 * rootView when clicked, so they act on what populateViews wrote.
 */
package com.galvitia.mapview;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class RegionDetailFragment extends Fragment {

	/**
	 * Set in onCreateView before anything looks up views; every listener class reaches its views
	 * through it.
	 */
	View rootView;

	private String imageUrl = "";
	private String title = "";
	private String address = "";
	private String contact = "";
	private String fax = "";
	private String email = "";
	private String weblink = "";
	private String hour = "";
	private String description = "";
	
	/**
	 * These two are package-visible, unlike the other fields, and decide whether the location icon
	 * shows.
	 */
	String latitude = "";
	String longitude = "";
	
	private void bindClickListeners()
	{
		
		// The icon is GONE, taking no layout space, when either coordinate is empty or the literal
		// text "null". Its listener is attached either way.
		if (latitude.equals("") || latitude.equals("null") 
				|| longitude.equals("") || longitude.equals("null"))
		{
			((ImageView) rootView
					.findViewById(R.id.img_location))
					.setVisibility(View.GONE);
		}
		else
		{
			((ImageView) rootView
					.findViewById(R.id.img_location))
					.setVisibility(View.VISIBLE);
		}
		
		((ImageView) rootView
                .findViewById(R.id.img_location))
                .setOnClickListener(new RouteDialogListener(this));
		
		((ImageView) rootView
                .findViewById(R.id.img_back))
                .setOnClickListener(new BackClickListener6(this));
    
        ((ImageView) rootView
                .findViewById(R.id.img_menu))
                .setOnClickListener(new MenuClickListener7(this));

        ((TextView) rootView
                .findViewById(R.id.txt_contact))
                .setOnClickListener(new ContactCallListener(this));

        ((ImageView) rootView
                .findViewById(R.id.image_contact))
                .setOnClickListener(new ContactImageListener(this));

        ((TextView) rootView
                .findViewById(R.id.txt_email))
                .setOnClickListener(new EmailTextListener(this));

        ((ImageView) rootView
                .findViewById(R.id.image_email))
                .setOnClickListener(new EmailImageListener(this));

        ((TextView) rootView
                .findViewById(R.id.txt_weblink))
                .setOnClickListener(new WeblinkTextListener(this));
      
        ((ImageView) rootView
                .findViewById(R.id.image_weblink))
                .setOnClickListener(new WeblinkImageListener(this));
	}

	/**
	 * A cached row is decoded and scaled here on the calling thread. With no row and a connection,
	 * a new thread downloads and stores the image, then binds it through ImageBindRunnable, which
	 * repeats this decode. With no row and no connection, the view keeps its current image.
	 */
	private void loadImage(String urlPath, ImageView imageView)
	{
		Cursor cr = null;
		 
	      cr = MyActivity.database.findByStringField("t_Img", "ImageURL", urlPath);
	      
	      if (cr.getCount() > 0)
	      {
	        cr.moveToFirst();
	        
	        byte[] img = cr.getBlob(cr.getColumnIndex("ImageData"));
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inPurgeable = true;
	        
	        Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length, options);
	        // Bytes that do not decode leave the view as it is.
	        if (bitmap != null)
	        {
	        // The height keeps the aspect ratio: screenWidth 1080 and a 500x250 bitmap give
	        // 1080*100*250/500/100 = 540.
	        float scalheight = MyActivity.screenWidth * 100 * bitmap.getHeight() / bitmap.getWidth() / 100;
	        
	        Log.v("INFO", "bitmap height = "+bitmap.getHeight()+" , bitmap width = "+bitmap.getWidth()
	        		+" , calheight = "+scalheight);
	        
	        Bitmap new_bitmap = Bitmap.createScaledBitmap(bitmap, MyActivity.screenWidth, (int)scalheight, false);

	        imageView.setImageBitmap(new_bitmap);

	        System.gc();
	        }
	      }
	      else if (MyActivity.app.isOnline())
	      {
	        // not cached yet: download in the background
	        new Thread(new ImageDownloadTask6(this, urlPath, imageView)).start();
	      }
	      // Closed in every branch; the download thread later opens its own cursor.
	      cr.close();
	}
	
	/**
	 * Writes the stored strings into their views, where the contact and weblink listeners read
	 * them back, and then starts loading the logo.
	 */
	private void populateViews()
	{
		((TextView) rootView
                .findViewById(R.id.txt_tittle))
                .setText(title);

    ((TextView) rootView
            .findViewById(R.id.txt_address))
            .setText(address);

    ((TextView) rootView
            .findViewById(R.id.txt_contact))
            .setText(contact);

    ((TextView) rootView
            .findViewById(R.id.txt_fax))
            .setText(fax);

    ((TextView) rootView
            .findViewById(R.id.txt_email))
            .setText(email);

    ((TextView) rootView
            .findViewById(R.id.txt_weblink))
            .setText(weblink);

    ((TextView) rootView
            .findViewById(R.id.txt_hour))
            .setText(hour);

    ((TextView) rootView
            .findViewById(R.id.txt_description))
            .setText(description);

    loadImage(imageUrl, (ImageView) rootView
           .findViewById(R.id.img_logo));
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_regiondetail, null);
        
        Bundle bundle = getArguments();

        if (bundle != null) {
           // Keys are read as spelled, including "tittle" and "latidute". An absent key gives null
           // in place of the "" default.
           imageUrl = bundle.getString("imageUrl");
           title = bundle.getString("tittle");
           address = bundle.getString("address");
           contact = bundle.getString("contact");
           fax = bundle.getString("fax");
           email = bundle.getString("email");
           weblink = bundle.getString("weblink");
           hour = bundle.getString("hour");
           description = bundle.getString("description");
           
           latitude = bundle.getString("latidute");
           longitude = bundle.getString("longitude");
        }
        bindClickListeners();
        populateViews();
        return rootView;
    }
}
