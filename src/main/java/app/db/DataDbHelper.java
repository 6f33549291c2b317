/*
 * Wraps an on-device SQLite file that caches downloaded content, splash image records, favourites,
 * collections and one app setting. The constructor opens a writable connection, which lets the
 * framework run onCreate or onUpgrade, then runs the table creation once more so every table
 * exists. Inserts, updates, deletes and raw statements go through that one cached writable handle.
 * Reads open a fresh readable handle per call and return cursors the caller must close. The splash
 * helpers answer questions about the SplashID and Downloaded columns of t_SplashID.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvitia.mapview.Globarvar;

public class DataDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "data.db";
	private static final int DB_VERSION = 4;
	/**
	 * Writable handle kept for the helper's lifetime and used by every write method, so writes
	 * never reopen the database.
	 */
	private SQLiteDatabase database;

	public DataDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Calling getWritableDatabase here makes the framework run onCreate or onUpgrade first;
		// createTables then adds any table still missing, since every statement uses IF NOT
		// EXISTS.
		createTables(getWritableDatabase());
		database =  getWritableDatabase();
	}
	
	public long insert(String tableName, ContentValues contentValues) {
		return database.insert(tableName, null, contentValues);
	}

	public Cursor selectAll(String tableName) {
		SQLiteDatabase db = getReadableDatabase();
		return db.rawQuery("SELECT * FROM "+tableName+";", null);
	}
	
	/**
	 * The int is written into the selection as a quoted literal, so for value 7 the clause reads
	 * field="7".
	 */
	public Cursor findByIntField(String tableName, String whereField,int value)
	{
		SQLiteDatabase db = getReadableDatabase();
		return db.query(tableName, null, whereField+"="+'"'+value+'"', null, null, null,null);
	}
	
	/**
	 * The value is bound as a selection argument rather than placed in the SQL text.
	 */
	public Cursor findByStringField(String tableName, String whereField,String value)
	{
		SQLiteDatabase db = getReadableDatabase();
		return db.query(tableName, null, whereField+"=?", new String[]{String.valueOf(value)}, null, null, null);
	}
	
	public String getSplashTableName() {
		return "t_SplashID";
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		createTables(sqLiteDatabase);
	}

	
	/**
	 * Builds thirteen tables, each with an autoincrement p_id key; rerunning it is harmless
	 * because each CREATE uses IF NOT EXISTS.
	 */
	public void createTables(SQLiteDatabase sqLiteDatabase) {
		String createImageTable = "CREATE TABLE IF NOT EXISTS " + "t_Img" + " (p_id INTEGER PRIMARY KEY AUTOINCREMENT, ImageURL TEXT, ImageData BLOB);";
		String splashIDDataTable = "CREATE TABLE IF NOT EXISTS " + "t_SplashID" + " (p_id INTEGER PRIMARY KEY AUTOINCREMENT, SplashID INT, ImageURL TEXT,id TEXT, Downloaded INT,last_updated_at TEXT);";
		String appDataTable="CREATE TABLE IF NOT EXISTS " + "db_APPDATA"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,settingIndex TEXT);";
		String maincontenttabl="CREATE TABLE IF NOT EXISTS " + "t_main_content"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,Central_Region_resizedImage TEXT,Southern_Region_resizedImage TEXT,Upcoming_Project_resizedImage TEXT);";
		String aboutustabl="CREATE TABLE IF NOT EXISTS " + "t_aboutus"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,informationJason TEXT);";
		String propertiestabl="CREATE TABLE IF NOT EXISTS " + "t_properties"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,informationJason TEXT);";
		String newseventtabl="CREATE TABLE IF NOT EXISTS " + "t_news_event"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,informationJason TEXT);";
		String guidetabl="CREATE TABLE IF NOT EXISTS " + "t_guides"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,informationJason TEXT);";
		String regiontabl="CREATE TABLE IF NOT EXISTS " + "t_region"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,last_updated_at TEXT,informationJason TEXT);";
		String favouritetabl="CREATE TABLE IF NOT EXISTS " + "t_favourite"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT,tittle TEXT, ImageURL TEXT,status TEXT,linksData TEXT,description TEXT,e_broche TEXT,video TEXT,virtual_tual TEXT,project TEXT,type TEXT,prize TEXT,size TEXT);";
		String newsEventIdTable="CREATE TABLE IF NOT EXISTS " + "t_newseventId"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT,type TEXT);";
		String myCollection = "CREATE TABLE IF NOT EXISTS " + "t_myCollection"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,propertyName_Info TEXT,address_Info TEXT,gps_Info TEXT,purchasePrice_Info TEXT,datePurchase_Info TEXT,notes_Info TEXT,rented_Rental TEXT,rentalAmount_Rental TEXT,tenantName_Rental TEXT,tenancyStart_Rental TEXT,tenancyPeriod_Rental TEXT,notes_Rental TEXT);";
		String myCollectionTaskTable="CREATE TABLE IF NOT EXISTS " + "t_myCollection_task"+" (p_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT,tittle TEXT,listDate TEXT,detailDate TEXT,description TEXT);";
		
		sqLiteDatabase.execSQL(createImageTable);
		sqLiteDatabase.execSQL(splashIDDataTable);
		sqLiteDatabase.execSQL(appDataTable);
		sqLiteDatabase.execSQL(maincontenttabl);
		sqLiteDatabase.execSQL(aboutustabl);
		sqLiteDatabase.execSQL(propertiestabl);
		
		sqLiteDatabase.execSQL(newseventtabl);
		sqLiteDatabase.execSQL(guidetabl);
		sqLiteDatabase.execSQL(regiontabl);
		sqLiteDatabase.execSQL(favouritetabl);
		sqLiteDatabase.execSQL(newsEventIdTable);
		sqLiteDatabase.execSQL(myCollection);
		sqLiteDatabase.execSQL(myCollectionTaskTable);
	}

	/**
	 * Returns true unless a row has this SplashID with Downloaded=0, so an id that is missing
	 * entirely also counts as true; one row (5, Downloaded=0) gives count 1 and false for id 5.
	 */
	public boolean isNotDownloaded(int id) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT SplashID,Downloaded FROM " + getSplashTableName() + " where SplashID=" + id + " and Downloaded=0", null);
		int count = cursor.getCount();
		cursor.close();
		return count<=0;
	}
	/**
	 * The result is true for any row count the update reports, including zero matched rows,
	 * because only -1 is treated as failure.
	 */
	public boolean update(String tableName, ContentValues contentValues, String where) {
		return database.update(tableName, contentValues, where, null)!= -1;
	}

	
	/**
	 * Sorting descending puts the largest SplashID first; an empty table leaves the 0 default.
	 */
	public int getLatestSplashId() {
		SQLiteDatabase db = getReadableDatabase();
		int latestSplashId = 0;
		Cursor cursor = db.rawQuery("SELECT SplashID FROM " + getSplashTableName() + " ORDER BY SplashID DESC;", null);
		if (cursor.getCount() >= 1) {
			cursor.moveToFirst();
			latestSplashId = cursor.getInt(cursor.getColumnIndex("SplashID"));
		}
		cursor.close();
		return latestSplashId;
	}
	

	/**
	 * Removes every row of the table while keeping the table itself.
	 */
	public void deleteAll(String tableName) {
		database.delete(tableName,"", null);
	}
	
	/**
	 * The int is placed straight into the where text, for example p_id=3;.
	 */
	public void deleteWhereInt(String tableName, String fieldName, int value) {
		database.delete(tableName,fieldName+"="+value+";", null);
	}
	public void deleteWhereString(String tableName, String fieldName, String value) {
		database.delete(tableName,fieldName+"=?", new String[]{String.valueOf(value)});
	}
	
	
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion,int newVersion) {
		Log.w("SQL", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_Img;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + getSplashTableName() + ";");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_APPDATA;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_main_content;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_aboutus;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_guides;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_properties;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_news_event;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_favourite;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_region;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_newseventId;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_myCollection;");
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS t_myCollection_task;");
		onCreate(sqLiteDatabase);
	}
	/**
	 * True only when no row at all carries this SplashID, whatever its Downloaded value.
	 */
	public boolean hasNoSplashId(int id) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT SplashID FROM " + getSplashTableName() + " where SplashID=" + id, null);
		int count = cursor.getCount();
		cursor.close();
		return count==0;
	}

	/**
	 * Reads settingIndex from the first row the query returns; with no rows it falls back to
	 * Globarvar.settingIndexParam instead of an empty string.
	 */
	public String getSettingIndex() {
		SQLiteDatabase db = getReadableDatabase();
		String settingIndex="";
		Cursor cursor = db.rawQuery("SELECT settingIndex FROM db_APPDATA", null);
		if (cursor.getCount() >= 1) {
			cursor.moveToFirst();
			settingIndex = cursor.getString(cursor.getColumnIndex("settingIndex"));
		} else {
			settingIndex=Globarvar.settingIndexParam;
		}
		cursor.close();
		return settingIndex;
	}
	/**
	 * Runs a statement on the writable handle with no result and no bound arguments.
	 */
	public void execute(String sql) {
		database.execSQL(sql);
		
	}
	/**
	 * Returns last_updated_at from the first splash row the query yields, with no ordering
	 * applied, or an empty string when the table has no rows.
	 */
	public String getLastUpdatedAt() {
		SQLiteDatabase db = getReadableDatabase();
		String lastUpdatedAt = "";
		Cursor cursor = db.rawQuery("SELECT last_updated_at FROM " + getSplashTableName(), null);
		if (cursor.getCount() >= 1) {
			cursor.moveToFirst();
			lastUpdatedAt = cursor.getString(cursor.getColumnIndex("last_updated_at"));
		}
		cursor.close();
		return lastUpdatedAt;
	}

	/**
	 * DISTINCT plus descending order makes the first row the highest SplashID marked Downloaded=1;
	 * 0 means nothing has been downloaded.
	 */
	public int getLatestDownloadedId() {
		SQLiteDatabase db = getReadableDatabase();
		int latestSplashId = 0;
		Cursor cursor = db.rawQuery("SELECT DISTINCT SplashID FROM " + getSplashTableName() + " where Downloaded=1 ORDER BY SplashID DESC;", null);
		if (cursor.getCount() >= 1) {
			cursor.moveToFirst();
			latestSplashId = cursor.getInt(cursor.getColumnIndex("SplashID"));
		}
		cursor.close();
		return latestSplashId;
	}

}
