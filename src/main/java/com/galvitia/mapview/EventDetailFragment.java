/*
 * Shows one news or event entry passed in through fragment arguments: title, date, a description
 * with web links made clickable, a header image, and a route button that is hidden when
 * coordinates are blank. The image comes from the t_Img cache table; on a cache miss with the
 * network available, ImageDownloadTask3 fetches and stores it on a background thread and then
 * redraws it on the UI thread. The calendar button calls addToCalendar, which parses the date and
 * inserts a one-minute event at 05:00 local time into the first calendar the provider returns,
 * with an alert reminder attached.
 */
package com.galvitia.mapview;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class EventDetailFragment extends Fragment 
{
	private View rootView;
	private String title = "";
	private String imageUrl = "";
	private String date = "";
	private String description = "";
	/**
	 * Package-visible; bindViews hides the route button when either is the empty string. These
	 * defaults stay only when no arguments were given.
	 */
	String latitude = "";
	String longitude = "";
	/**
	 * Set by addToCalendar from the parsed date. month stays a two-digit string from "01" to "12"
	 * because the branches compare it as text.
	 */
	private int year = 0;
	private String month = "";
	private int day = 0;
	
	private void trackScreen()
	{
		com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(
			    TrackerType.APP_TRACKER);

			// The title is appended to the name, so this must run after the arguments have been
			// read.
			t.a("News and Events : " + title);
			t.a(new com.google.android.gms.b.g().a());
	}
	
	/**
	 * Reads the cached blob for imageUrl, decodes it and scales it to screen width. A cache miss
	 * starts a download only when the network is available; otherwise the view keeps its inflated
	 * content. A row with null data or undecodable bytes also leaves the view unchanged.
	 */
	private void loadImage(String imageUrl, ImageView imageView)
	{
		Cursor cuCursor;

		cuCursor = MyActivity.database.findByStringField("t_Img", "ImageURL", imageUrl);

		if (cuCursor.getCount() > 0)
		{
			cuCursor.moveToFirst();
			byte[] data = cuCursor.getBlob(cuCursor.getColumnIndex("ImageData"));

			if (data != null)
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Lets the system reclaim the decoded pixel memory under memory pressure.
				options.inPurgeable = true;
				Bitmap image = BitmapFactory.decodeByteArray(data, 0,
						data.length, options);
				if (image == null)
				{
					// Closed here because the early return skips the close at the end of the
					// method.
					cuCursor.close();
					return;
				}

				int width = image.getWidth();
				int height = image.getHeight();

				// Keeps the aspect ratio at screen width. The *100 and /100 cancel, and all the
				// math is integer before it widens to float: a 1080-pixel screen and a 400x300
				// image give 1080*100*300/400/100 = 810.
				float calheight = MyActivity.screenWidth*100*height/width/100;
				Log.v("INFO", "bitmap height = " + image.getHeight() + " , bitmap width = " + image.getWidth() + " , calheight = " + calheight);
				imageView.setImageBitmap(Bitmap.createScaledBitmap(image, MyActivity.screenWidth, (int) calheight, false));
				
				System.gc();
			}
		}
		else if (MyActivity.app.isNetworkAvailable())
		{
			// The task runs off the UI thread, stores the bytes in t_Img, then posts
			// ImageDisplayTask to draw them, so this view fills in later.
			Thread imgDownloadThread = new Thread(new ImageDownloadTask3(this, imageUrl, imageView));
			imgDownloadThread.start();
		}

		// Reached on every path except the undecodable-image return above.
		cuCursor.close();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_event_detail, null);
		
		// Argument keys are read exactly as spelled: "tittle", "latidute" and "longtidute".
		// Callers must use the same keys.
		Bundle args = getArguments();
	    if(args !=null)
	    {
	      title = args.getString("tittle");
	      imageUrl = args.getString("imageUrl");
	      date = args.getString("date");
	      description = args.getString("description");
	      latitude = args.getString("latidute");
	      longitude = args.getString("longtidute");
	      
	    }
		
		trackScreen();
		setupButtons();
		bindViews();
		
		return rootView;
	}
	
	
	private void setupButtons()
	{
		((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new EventBackClickListener(this));

		((ImageView) rootView.findViewById(R.id.img_menu)).setOnClickListener(new EventMenuClickListener(this));

		((ImageView) rootView.findViewById(R.id.img_calender)).setOnClickListener(new AddToCalendarClickListener(this));

	}
	
	private void bindViews()
	{
		// INVISIBLE keeps the button's layout space. The click listener below is attached either
		// way.
		if(latitude.equals("") || longitude.equals(""))
		{
			((ImageView) rootView.findViewById(R.id.img_route)).setVisibility(View.INVISIBLE);
		}
		
		((ImageView) rootView.findViewById(R.id.img_route)).setOnClickListener(new EventRouteClickListener(this));

		((TextView) rootView.findViewById(R.id.txt_tittle)).setText(title);
		((TextView) rootView.findViewById(R.id.txt_date)).setText(date);
		((TextView) rootView.findViewById(R.id.txt_description)).setText(description);
		// Runs after setText, because Linkify scans the text already in the view.
		Linkify.addLinks(((TextView) rootView.findViewById(R.id.txt_description)), Linkify.WEB_URLS);
		
		loadImage(imageUrl, (ImageView) rootView.findViewById(R.id.img_logo));
	}

	/**
	 * Builds the event from title, description and the parsed date, then inserts it and a reminder
	 * through the content resolver. It returns without a toast if the provider rejects the event.
	 */
	final void addToCalendar()
    {    	
		String calendarsUri="";
		String eventsUri="";
		// Froyo (API 8) and later use the com.android.calendar authority; earlier releases use the
		// bare calendar authority.
		int sdkLevel = Integer.parseInt(Build.VERSION.SDK);
		if (sdkLevel  >= Build.VERSION_CODES.FROYO)
		{
            calendarsUri="content://com.android.calendar/calendars";
            eventsUri="content://com.android.calendar/events";
		}
		else
		{
            calendarsUri="content://calendar/calendars";
            eventsUri="content://calendar/events";
		}
		
		// Takes the _ID of the first row returned. With no calendars, calID stays empty and the
		// insert still goes ahead with that value.
		Cursor cursor = getActivity().getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
		String calID = "";
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            calID = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
        }
        cursor.close();
        
        // These stay 0 (the epoch) when month matches no branch, for example when parsing fails
        // before any successful parse.
        long startDate=0;
        long endDate=0;
        
        ContentValues values = new ContentValues();
 
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID,calID);

          // year, month ("01" to "12") and day come from the date, "dd MMM yyyy" from the list or
          // "yyyy-MM-dd" from Home. Calendar months are zero-based, so "01" maps to 0.
          try {
              // Both input forms are re-formatted as yyyy-MM-dd and split on '-', giving three
              // parts in year, month, day order. Month names in the dd MMM yyyy form are matched
              // in the device's default locale.
              String[] ymd = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat(
                      date.contains("-") ? "yyyy-MM-dd" : "dd MMM yyyy").parse(date)).split("-");
              year = Integer.parseInt(ymd[0]);
              month = ymd[1];
              day = Integer.parseInt(ymd[2]);
          } catch (ParseException e) {
              // On a parse failure, year, month and day keep whatever they held before (0, "" and
              // 0 on first use), so no branch below matches and both times stay 0.
              e.printStackTrace();
          }
          Calendar cal = Calendar.getInstance();
          // Each branch sets the start to 05:00 and the end one minute later on the parsed day.
          // The month text picks the zero-based Calendar month. Seconds and milliseconds keep the
          // current time's values from getInstance.
          if(month.equals("01"))
          {
        	  cal.set(year, 0, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 0, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("02"))
          {
        	  cal.set(year, 1, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 1, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("03"))
          {
        	  cal.set(year, 2, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 2, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("04"))
          {
        	  cal.set(year, 3, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 3, day, 5, 01);
              endDate = cal.getTime().getTime();
          }else if(month.equals("05"))
          {
        	  cal.set(year, 4, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 4, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("06"))
          {
        	  cal.set(year, 5, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 5, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("07"))
          {
        	  cal.set(year, 6, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 6, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("08"))
          {
        	  cal.set(year, 7, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 7, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("09"))
          {
        	  cal.set(year, 8, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 8, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("10"))
          {
        	  cal.set(year, 9, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 9, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("11"))
          {
        	  cal.set(year, 10, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 10, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
          else if(month.equals("12"))
          {
        	  cal.set(year, 11, day, 5, 00);
              startDate = cal.getTime().getTime();
              cal.set(year, 11, day, 5, 01);
              endDate = cal.getTime().getTime();
          }
        
        // Times are epoch milliseconds computed in the default time zone, which is the zone
        // written to EVENT_TIMEZONE below.
        values.put(CalendarContract.Events.DTSTART, startDate);
        values.put(CalendarContract.Events.DTEND, endDate);
        // Marks the event as having reminders; the reminder row itself is inserted after the event
        // exists.
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID().toString());
        
        Uri event = getActivity().getContentResolver().insert(Uri.parse(eventsUri), values);
        // A null Uri means the provider created no event, so no reminder is added and no toast is
        // shown.
        if (event == null)
        {
            return;
        }
        // The new event's id is the last path segment of the returned Uri.
        long eventID = Long.parseLong(event.getLastPathSegment());
        
     // add alarm
        ContentValues reminders = new ContentValues();
      reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
      // 1440 minutes puts the reminder one day before the 05:00 start.
      reminders.put(CalendarContract.Reminders.MINUTES, 1440);

      reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
      // METHOD_ALERT requests an on-device alert.
      reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
      
      // The reminder always goes to the CalendarContract URI, whatever authority the event insert
      // used.
      getActivity().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);   
        
      Toast.makeText(getActivity(), "The event has been added by Calender!", Toast.LENGTH_LONG).show();
 
    }
}
