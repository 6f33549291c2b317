/*
 * Holds process-wide state. It keeps the server URLs and page path segments that requests are
 * built from as static fields, and offers connectivity checks, a persistent device id, and string
 * settings kept in the private "settings" preferences file. onCreate sets the server base before
 * any activity starts, and the URL fields stay null until then.
 */
package com.galvitia.mapview;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

public class Globarvar extends Application {

	// The server part of these is set from R.string.server_base by setServerBase.
	public static String protocolBaseUrl;
	public static String protocolAppUrl;
	public static String baseUrl;
	public static String regionPath = "region/list";

	public static String pageIdOne = "slides";
	public static String pageIdTwo = "aboutus";
	public static String pageIdThree = "guides";
	public static String pageIdFour = "maincontent";
	public static String pageIdFive = "properties";
	public static String pageIdSix = "newsevents";
	public static String pageIdSeven = "enquiry";
	public static String pageIdEight = "register";

	public static String versionParam = "version=1";
	public static String versionPrefix = "";
	public static String emptyString = "";
	public static String extraQueryParam = "version=1";
	public static String settingIndexParam = "setting_index=1";
	public static String fieldSeparator = ":-:";

	/**
	 * Only getTracker touches this map, and it is synchronized.
	 */
	private final HashMap<TrackerType, com.google.android.gms.b.l> trackers = new HashMap<TrackerType, com.google.android.gms.b.l>();

	@Override
	public void onCreate() {
		super.onCreate();
		setServerBase(getString(R.string.server_base));
	}

	/**
	 * Each URL is the base plus a suffix with no separator added, so base must end in a slash:
	 * "X/" gives "X/api/" and "X/app/save".
	 */
	public static void setServerBase(String base) {
		baseUrl = base;
		protocolBaseUrl = base + "api/";
		protocolAppUrl = base + "app/save";
	}

	private NetworkInfo activeNetwork() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// getSystemService can return null, and callers then see the same result as having no
		// active network.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	public boolean isOnline() {
		return isNetworkAvailable();
	}

	// 1: mobile data, 2: wifi, 0: none or other
	public int getNetworkType() {
		NetworkInfo info = activeNetwork();
		// A network that is known but not connected counts as 0.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 2;
		}
		// Wifi is checked first; any connected type other than wifi or mobile also gives 0.
		return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 0;
	}

	public int getConnectionType() {
		return getNetworkType();
	}

	// The id sent as "imei": made once and kept.
	public String getImei() {
		String id = getSetting("device_id", "");
		// An empty stored value means no id yet, so a random UUID is made and saved under
		// device_id, and each later call returns that same value.
		if (id.equals("")) {
			id = UUID.randomUUID().toString();
			saveSetting("device_id", id);
		}
		return id;
	}

	public String getVersionId() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// Returns the versionCode as text, or "" if the package lookup throws.
			return String.valueOf(info.versionCode);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Same as deleteDirectory, which also handles a plain file.
	 */
	public void deleteFile(File file) {
		deleteDirectory(file);
	}

	public void deleteDirectory(File file) {
		// Works depth first, because File.delete removes only empty directories; listFiles returns
		// null for a plain file, and that ends the recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child);
			}
		}
		file.delete();
	}

	public synchronized com.google.android.gms.b.l getTracker(TrackerType type) {
		// Creates one instance per TrackerType on its first request and returns that same instance
		// afterwards.
		if (!trackers.containsKey(type)) {
			trackers.put(type, new com.google.android.gms.b.l());
		}
		return trackers.get(type);
	}

	private String getSetting(String key, String fallback) {
		return getSharedPreferences("settings", MODE_PRIVATE).getString(key, fallback);
	}

	private void saveSetting(String key, String value) {
		SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
		editor.putString(key, value);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a following getSetting already sees the value.
		editor.apply();
	}

	/**
	 * The splash id falls back to "0" when unset; every other setting here falls back to "".
	 */
	public String getSplashIdSetting() { return getSetting("splash_id", "0"); }
	public void setSplashIdSetting(String value) { saveSetting("splash_id", value); }
	public String getTutorial() { return getSetting("tutorial", ""); }
	public void saveTutorial(String value) { saveSetting("tutorial", value); }
	public String getTutorialCollection() { return getSetting("tutorial_collection", ""); }
	public void saveTutorialCollection(String value) { saveSetting("tutorial_collection", value); }

	// The about-us enquiry form
	public String getSalutation() { return getSetting("salutation", ""); }
	public void saveSalutation(String value) { saveSetting("salutation", value); }
	public String getFirstName() { return getSetting("first_name", ""); }
	public void saveFirstName(String value) { saveSetting("first_name", value); }
	public String getLastName() { return getSetting("last_name", ""); }
	public void saveLastName(String value) { saveSetting("last_name", value); }
	public String getMobile() { return getSetting("mobile", ""); }
	public void saveMobile(String value) { saveSetting("mobile", value); }
	public String getEmail() { return getSetting("email", ""); }
	public void saveEmail(String value) { saveSetting("email", value); }

	// The register-interest form
	public String getSalutationAlt() { return getSetting("salutation_alt", ""); }
	/**
	 * Uses keys with an _alt suffix, separate from the about-us values, so saving one form never
	 * changes the other.
	 */
	public void saveSalutationAlt(String value) { saveSetting("salutation_alt", value); }
	public String getFirstNameAlt() { return getSetting("first_name_alt", ""); }
	public void saveFirstNameAlt(String value) { saveSetting("first_name_alt", value); }
	public String getLastNameAlt() { return getSetting("last_name_alt", ""); }
	public void saveLastNameAlt(String value) { saveSetting("last_name_alt", value); }
	public String getMobileAlt() { return getSetting("mobile_alt", ""); }
	public void saveMobileAlt(String value) { saveSetting("mobile_alt", value); }
	public String getEmailAlt() { return getSetting("email_alt", ""); }
	public void saveEmailAlt(String value) { saveSetting("email_alt", value); }
}
