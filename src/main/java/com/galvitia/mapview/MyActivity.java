/*
 * A single activity hosts every screen in one fragment container and shares its services through
 * static fields: the Globarvar app, the database, the downloader, the screen size, the menus and
 * one reference per screen. onCreate fills those statics, builds the side and arc menus, shows
 * Home, and starts the background fetches and push registration. swapFragment starts a section
 * with an empty back stack, while switchFragment drills down and pushes the saved title and bar
 * visibility. navigateBack pops a screen and its saved state together, falling back to Home.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.arcmenu.ArcMenu;
import com.b.a.SideMenu;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

import app.db.DataDbHelper;
import utils.HttpDownloader;
import utils.HttpPoster2;

public class MyActivity extends FragmentActivity {

	/**
	 * fragments() casts this to FragmentActivity, so it must hold this activity before any
	 * navigation call.
	 */
	public static Context activityContext;
	public static Globarvar app;
	public static DataDbHelper database;
	public static HttpDownloader utilsHelper;
	public static int screenWidth, screenHeight;

	public static SideMenu slidingMenu;
	public static ArcMenu arcMenu;
	public static View bottomBar, greyImage, tutorialText;
	public static UiLifecycleHelper uiLifecycleHelper;

	public static Fragment currentFragment;
	public static String currentPage, currentTitle, targetNewsId;
	public static List<String> idList = new Vector<String>(), nameList = new Vector<String>();
	public static List<Bitmap> bitmapList = new Vector<Bitmap>();

	public static HomeFragment homeFragment;
	public static RegionFragment regionFragment;
	public static RegionDetailFragment regionDetailFragment;
	public static CompassFragment compassFragment;
	public static PropertyFragment property1stFragment;
	public static SecondPropertiesFragment property2ndFragment;
	public static DetailFragment property3rdFragment;
	public static FavouriteFragment favouriteFragment;
	public static SearchFragment searchFragment;
	public static VirtualTourFragment virtualFragment;
	public static CalculatorFragment calculatorFragment;
	public static AboutUsFragment aboutUsFragment;
	public static NewsEventFragment newsEventFragment;
	public static NewsDetailFragment newsDetailFragment;
	public static EventDetailFragment eventsDetailFragment;
	public static GuidesFragment guidesFragment;
	public static GuideDetailFragment guidesDetailFragment;
	public static RegisterInterestFragment registerFragment;
	public static MyCollectionFragment myCollectionFragment;
	public static CollectionDetailFragment myCollectionDetailFragment;

	// Title, arc-menu and bottom-bar visibility of the screen shown, taken once it has settled (the
	// callers and the new screen set them around a switch), and of each screen left by switchFragment.
	private static Object[] shownState;
	private static final ArrayList<Object[]> backStates = new ArrayList<Object[]>();

	GoogleCloudMessaging gcmClient;
	String pushToken;
	String projectNumber = "100000000001";

	static final String[] MENU_TITLES = { "Home", "Region", "Properties", "Calculator", "Aboutus", "newsEvent",
			"Guides", "Favourite", "Compass", "Register Interest", "Virtual Tour", "myCollection" };
	static final String[] ARC_LABELS = { "Register", "News", "Home", "About", "Favourite" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
		app = (Globarvar) getApplication();
		database = new DataDbHelper(this);
		utilsHelper = new HttpDownloader();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Static fields outlive an activity instance within the process, so lists and back states
		// left by an earlier instance are cleared here.
		idList.clear();
		nameList.clear();
		bitmapList.clear();
		backStates.clear();
		// Null when the launching intent carries no targetNewsId.
		targetNewsId = getIntent().getStringExtra("targetNewsId");

		setContentView(R.layout.activity_main);
		arcMenu = (ArcMenu) findViewById(R.id.arc_menu);
		bottomBar = findViewById(R.id.bottom_bar);
		greyImage = findViewById(R.id.grey_image);
		tutorialText = findViewById(R.id.tutorial_text);
		greyImage.setOnClickListener(new NoOpClickListener4(this));

		slidingMenu = new SideMenu(this);
		slidingMenu.attachToActivity(this);
		slidingMenu.setMenuListener(new EmptyAppCallback(this));
		// Adds one side-menu entry per MENU_TITLES title, each with its own
		// NavigationClickListener.
		for (String title : MENU_TITLES) {
			com.b.a.e item = new com.b.a.e(this, title);
			item.setOnClickListener(new NavigationClickListener(this, item));
			slidingMenu.addMenuItem(item, 1);
		}
		// Each NavigationClickListener2 gets its item's index into ARC_LABELS, from 0 for
		// "Register" to 4 for "Favourite".
		for (int i = 0; i < ARC_LABELS.length; i++) {
			TextView item = new TextView(this);
			item.setText(ARC_LABELS[i]);
			arcMenu.addItem(item, new NavigationClickListener2(this, i));
		}

		uiLifecycleHelper = new UiLifecycleHelper(this);
		uiLifecycleHelper.onCreate(savedInstanceState);

		homeFragment = new HomeFragment();
		// Set before swapFragment, so the state recorded for Home holds this title and a visible
		// arc menu.
		currentTitle = "Home";
		arcMenu.setVisibility(View.VISIBLE);
		swapFragment(null, homeFragment, null, "HOME");

		fetchAppConfig();
		fetchNewsData();

		gcmClient = GoogleCloudMessaging.getInstance(this);
		// Registers for push only when online and while no registration id is stored;
		// storeRegistrationId writes that key.
		if (app.isNetworkAvailable() && getSharedPreferences("gcm", MODE_PRIVATE).getString("registration_id", "").equals("")) {
			new GcmRegistrationTask(this).execute();
		}
	}

	// The common query of the content requests.
	static String query() {
		// On a 1080 by 1920 screen the query starts "width=1080&imei=" plus the device id and ends
		// "&height=1920", with the setting index and version parameter between them.
		return "width=" + screenWidth + "&imei=" + app.getImei() + "&os_version=4.1&" + database.getSettingIndex()
				+ "&" + Globarvar.emptyString + Globarvar.versionParam + "&height=" + screenHeight;
	}

	void fetchAppConfig() {
		if (app.isNetworkAvailable()) {
			new PropertySyncTask(this).execute(new String[] { Globarvar.protocolBaseUrl + Globarvar.pageIdFive + "?"
					+ query() + "&__pull=1414058118&__pull_1=1414474456,1414483550,1415093990" });
		}
	}

	void fetchNewsData() {
		if (app.isNetworkAvailable()) {
			// The same news URL goes to both a load task and a sync task.
			String url = Globarvar.protocolBaseUrl + Globarvar.pageIdSix + "?" + query();
			new NewsEventLoadTask(this).execute(new String[] { url });
			new NewsEventSyncTask(this).execute(new String[] { url });
		}
	}

	// Runs on GcmRegistrationTask's background thread.
	void postDeviceInfo() {
		try {
			JSONObject js = new JSONObject();
			js.put("width", screenWidth);
			js.put("imei", app.getImei());
			js.put("os_version", "4.1");
			js.put("settingIndex", database.getSettingIndex());
			js.put("version", Globarvar.emptyString + app.getVersionId());
			js.put("height", screenHeight);
			JSONObject cmd = new JSONObject();
			cmd.put("__cmd", "save");
			cmd.put("__module", "device");
			cmd.put("Device_Token", pushToken);
			cmd.put("Device_Id", app.getImei());
			js.put("CMD", cmd);
			new HttpPoster2().post(Globarvar.protocolAppUrl, js);
		} catch (Exception e) {
			// A failure while building or posting is printed and dropped, and the caller gets no
			// signal.
			e.printStackTrace();
		}
	}

	void storeRegistrationId(Context context, String regId) {
		context.getSharedPreferences("gcm", MODE_PRIVATE).edit().putString("registration_id", regId).apply();
	}

	private static FragmentManager fragments() {
		return ((FragmentActivity) activityContext).getSupportFragmentManager();
	}

	// Shows a section: the container holds only it and the back stack is emptied.
	public static void swapFragment(Fragment from, Fragment to, Bundle args, String tag) {
		FragmentManager fm = fragments();
		// Clears the whole back stack at once, and clears backStates with it, so the two stay one
		// to one.
		fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		backStates.clear();
		if (args != null) {
			to.setArguments(args);
		}
		// commitAllowingStateLoss lets this run even after the activity's state has been saved.
		fm.beginTransaction().replace(R.id.fragment_container, to, tag).commitAllowingStateLoss();
		currentFragment = to;
		currentPage = tag;
		rememberShownState();
	}

	private static void rememberShownState() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				shownState = new Object[] { currentTitle, arcMenu.getVisibility(), bottomBar.getVisibility() };
			}
		});
	}

	// Drills down: the screen left stays under the new one, and navigateBack returns to it.
	public static void switchFragment(Fragment from, Fragment to, Bundle args, String tag) {
		FragmentManager fm = fragments();
		// Unlike swapFragment, this sets the arguments even when they are null.
		to.setArguments(args);
		// Pushed before rememberShownState replaces shownState, so the entry describes the screen
		// being left. From Home, {"Home", VISIBLE, VISIBLE} is pushed, and a later back restores
		// it.
		backStates.add(shownState);
		android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
		if (from != null && from.isAdded()) {
			// Hidden rather than removed, so the screen left keeps its view and state for the
			// return.
			ft.hide(from);
		}
		ft.add(R.id.fragment_container, to, tag).addToBackStack(tag).commitAllowingStateLoss();
		currentFragment = to;
		currentPage = tag;
		rememberShownState();
	}

	public static void removeFragment(Fragment fragment) {
		// Skips a null fragment or one that is not added.
		if (fragment != null && fragment.isAdded()) {
			fragments().beginTransaction().remove(fragment).commitAllowingStateLoss();
		}
	}

	// Returns to the screen before; from a section's first screen, to Home.
	public static void navigateBack() {
		FragmentManager fm = fragments();
		if (fm.popBackStackImmediate()) {
			// The last entry is the state of the screen this pop revealed, and it becomes
			// shownState for any further drill-down.
			Object[] state = shownState = backStates.remove(backStates.size() - 1);
			currentFragment = fm.findFragmentById(R.id.fragment_container);
			currentPage = currentFragment.getTag();
			currentTitle = (String) state[0];
			arcMenu.setVisibility((Integer) state[1]);
			bottomBar.setVisibility((Integer) state[2]);
		} else if (!"HOME".equals(currentPage)) {
			homeFragment = new HomeFragment();
			currentTitle = "Home";
			arcMenu.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			swapFragment(currentFragment, homeFragment, null, "HOME");
		}
	}

	@Override
	public void onBackPressed() {
		// An open side menu is closed first, and only a later back press navigates.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.closeMenu();
		} else {
			navigateBack();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle callback is passed on to uiLifecycleHelper after the superclass call.
		uiLifecycleHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		uiLifecycleHelper.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiLifecycleHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		uiLifecycleHelper.onDestroy();
	}
}
