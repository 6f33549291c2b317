/*
 * Inflates the compass layout, gets the APP_TRACKER tracker from the Globarvar application and
 * calls it with "Compass", draws the qiblat dial scaled to screen width, and wires the four header
 * buttons to listener classes that read this fragment's package-visible fields. The sensor manager
 * is fetched before setUserVisibleHint(true) is called, because that override registers with it at
 * once. Each orientation reading starts a short rotation from the last angle to the new negated
 * azimuth, so the dial keeps turning from wherever it last stopped.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Compass screen whose dial image rotates with the orientation sensor. Sensor listening follows
 * the user-visible hint, and stops while the screen is paused.
 */
public class CompassFragment extends Fragment implements SensorEventListener 
{
	View rootView;
	ImageView compassImage;
	/**
	 * Angle in degrees the dial was last animated to, stored as the negated azimuth; the next
	 * animation starts from it so the dial does not jump back to 0 between readings.
	 */
	private float lastAzimuth = 0f;
	/**
	 * Each is set only while a dial is decoded and scaled, then set to null so the full-size
	 * decode can be collected.
	 */
	Bitmap qiblatBitmap, fengshuiBitmap;
	private SensorManager sensorManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_compass, null);

		compassImage = (ImageView)rootView.findViewById(R.id.img_compass);
		
		com.google.android.gms.b.l t = ((Globarvar) getActivity().getApplication()).getTracker(
			    TrackerType.APP_TRACKER);

			t.a("Compass");
			t.a(new com.google.android.gms.b.g().a());
		
		setupViews();
		
		// Must be assigned before the setUserVisibleHint call below, which registers or
		// unregisters through it.
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		setUserVisibleHint(true);
		
		return rootView;
	}

	private void setupViews()
	{
		//set default one
		qiblatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_qiblat_compass);
		// Height that keeps the dial's aspect ratio at screen width, in integer math: a 600x800
		// image on a 1080-pixel screen gives 1080*800/600 = 1440.
		int newheight = MyActivity.screenWidth * qiblatBitmap.getHeight() / qiblatBitmap.getWidth();
		compassImage.setImageBitmap(Bitmap.createScaledBitmap(qiblatBitmap, MyActivity.screenWidth, newheight, false));
		qiblatBitmap = null;
		System.gc();
		
		((ImageView) rootView.findViewById(R.id.img_qiblat)).setOnClickListener(new QiblatClickListener(this));

		((ImageView) rootView.findViewById(R.id.img_fengshui)).setOnClickListener(new FengShuiClickListener(this));

		((ImageView) rootView.findViewById(R.id.img_back)).setOnClickListener(new BackClickListener2(this));

		((ImageView) rootView.findViewById(R.id.img_menu)).setOnClickListener(new MenuClickListener3(this));

	}
	

	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float azimuth = event.values[0]; // orientation contains: azimuth, pitch and roll

			// Pivots at the view's centre (0.5, 0.5 relative to itself) so the dial spins in
			// place, turning to -azimuth, the opposite direction of the device heading.
			RotateAnimation ra = new RotateAnimation(
					lastAzimuth,
					-azimuth,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF,
					0.5f);
			ra.setDuration(200);
			// Holds the dial at the end angle after the 200 ms animation; without it the image
			// would snap back to its unrotated state before the next reading.
			ra.setFillAfter(true);
			compassImage.startAnimation(ra);
			lastAzimuth = -azimuth;
		}

	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{

	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) 
	{
		super.setUserVisibleHint(isVisibleToUser);
	
		// Registers at SENSOR_DELAY_GAME, the same rate onResume requests.
		if(isVisibleToUser)
		{
		  // register this class as a listener for the orientation sensor
		  sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
		  Log.v("INFO", "register");
		}
		else
		{
		  // unregister listener
		  sensorManager.unregisterListener(this);
		  Log.v("INFO", "unregister");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onPause()
	{
		// Unregisters before the superclass pause, so no readings arrive while the fragment is out
		// of the foreground.
		sensorManager.unregisterListener(this);
		super.onPause();
	}
	
}
