/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper instance. On first open it
 * creates only the pending boost table. When the stored version is lower than DATABASE_VERSION,
 * onUpgrade drops six other tables by name and leaves the pending boost table in place.
 */
package com.allador.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.allador.android.util.Log;

public class AlladorDatabaseHelper extends SQLiteOpenHelper {

	private static AlladorDatabaseHelper helper;
	private static final String TAG = "AlladorDatabaseHelper";

	/**
	 * Builds the shared instance on the first call. It is synchronized so two threads cannot both
	 * see null and create two helpers. Later calls ignore their context argument and return the
	 * first instance.
	 */
	public static synchronized AlladorDatabaseHelper getDatabaseHelper(final Context context) {
		if (AlladorDatabaseHelper.helper == null) {
			AlladorDatabaseHelper.helper = new AlladorDatabaseHelper(context);
		}
		return AlladorDatabaseHelper.helper;
	}

	private static final String DATABASE_NAME = "snapsaletable.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file, and a higher
	 * value here runs onUpgrade the next time the database is opened.
	 */
	private static final int DATABASE_VERSION = 30;

	// Singleton
	private AlladorDatabaseHelper(final Context context) {
		super(context, AlladorDatabaseHelper.DATABASE_NAME, null,
				AlladorDatabaseHelper.DATABASE_VERSION);
		Log.i(TAG, "Creating database helper");
	}

	// Method is called during creation of the database
	@Override
	public void onCreate(final SQLiteDatabase database) {
		PendingBoostTable.onCreate(database);
	}

	// Method is called during an upgrade of the database, e,g, if you increase
	// the database version
	@Override
	public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
		// IF EXISTS keeps the upgrade from failing on an install where a table was never created.
		database.execSQL("DROP TABLE IF EXISTS file_cache_table");
		database.execSQL("DROP TABLE IF EXISTS instance_table");
		database.execSQL("DROP TABLE IF EXISTS message_table");
		database.execSQL("DROP TABLE IF EXISTS search_table");
		database.execSQL("DROP TABLE IF EXISTS store_product_table");
		database.execSQL("DROP TABLE IF EXISTS user_profile_table");
	}

}
