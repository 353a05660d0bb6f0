/*
 * Defines the pending boost table's schema and maps between its rows and PendingBoost objects.
 * Each column has a name constant, used when writing ContentValues, and a TABLEID index, used when
 * reading a cursor by position. The indexes follow the column order of the create statement, with
 * _id at 0, so reads depend on queries that return every column in table order, as SELECT * does.
 * cursorToPendingBoost and pendingBoostToContent map the same nine data columns in opposite
 * directions.
 */
package com.allador.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.allador.android.entities.AndroidOrderInfo;
import com.allador.android.entities.PendingBoost;
import com.allador.android.util.Log;

public class PendingBoostTable {
	public static final String TABLE_NAME = "pending_boost_table";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_INSTANCE_ID = "instance_id";

	/**
	 * This is the cursor column index, not a database key; it is right only while the create
	 * statement keeps instance_id second.
	 */
	public static final int TABLEID_INSTANCE_ID = 1;

	public static final String COLUMN_ORDER_ID = "order_id";
	public static final int TABLEID_ORDER_ID = 2;

	public static final String COLUMN_PACKAGE_NAME = "package_name";
	public static final int TABLEID_PACKAGE_NAME = 3;

	public static final String COLUMN_PRODUCT_ID = "product_id";
	public static final int TABLEID_PRODUCT_ID = 4;

	public static final String COLUMN_PURCHASE_TIME = "purchase_time";
	public static final int TABLEID_PURCHASE_TIME = 5;

	public static final String COLUMN_PURCHASE_STATE = "purchase_state";
	public static final int TABLEID_PURCHASE_STATE = 6;

	public static final String COLUMN_DEVELOPER_PAYLOAD = "developer_payload";
	public static final int TABLEID_DEVELOPER_PAYLOAD = 7;

	public static final String COLUMN_PURCHASE_TOKEN = "purchase_token";
	public static final int TABLEID_PURCHASE_TOKEN = 8;

	public static final String COLUMN_STATE = "state";
	public static final int TABLEID_STATE = 9;

	// Database creation SQL statement

	private static final String DATABASE_CREATE = "create table " + TABLE_NAME + " (" + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_INSTANCE_ID + " integer not null, "
			+ COLUMN_ORDER_ID + " string, "
			+ COLUMN_PACKAGE_NAME + " string, "
			+ COLUMN_PRODUCT_ID + " string, "
			+ COLUMN_PURCHASE_TIME + " integer, "
			+ COLUMN_PURCHASE_STATE + " integer, "
			+ COLUMN_DEVELOPER_PAYLOAD + " string, "
			+ COLUMN_PURCHASE_TOKEN + " string, "
			+ COLUMN_STATE + " integer not null);";

	private static final String TAG = "PendingBoostTable";

	public static void onCreate(final SQLiteDatabase database) {
		Log.d(TAG, "Creating table: " + DATABASE_CREATE);
		database.execSQL(DATABASE_CREATE);
	}

	/**
	 * Drops and recreates the table, discarding every stored row. AlladorDatabaseHelper.onUpgrade
	 * does not call it.
	 */
	public static void onUpgrade(final SQLiteDatabase database, final int oldVersion,
			final int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion
				+ " to " + newVersion + ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(database);
	}

	/**
	 * Reads each field by fixed index rather than by column name, so the cursor must carry all
	 * columns in table order. The _id column is not read.
	 */
	public static PendingBoost cursorToPendingBoost(final Cursor cursor) {

		final AndroidOrderInfo order = new AndroidOrderInfo();

		order.setDeveloperPayload(cursor.getString(PendingBoostTable.TABLEID_DEVELOPER_PAYLOAD));
		order.setPackageName(cursor.getString(PendingBoostTable.TABLEID_PACKAGE_NAME));
		order.setOrderId(cursor.getString(PendingBoostTable.TABLEID_ORDER_ID));
		order.setPurchaseToken(cursor.getString(PendingBoostTable.TABLEID_PURCHASE_TOKEN));

		order.setProductId(cursor.getString(PendingBoostTable.TABLEID_PRODUCT_ID));
		order.setPurchaseState(cursor.getInt(PendingBoostTable.TABLEID_PURCHASE_STATE));
		order.setPurchaseTime(cursor.getLong(PendingBoostTable.TABLEID_PURCHASE_TIME));

		// instance_id and state are kept on the PendingBoost itself; the other fields go into its
		// order info.
		final long instanceId = cursor.getLong(PendingBoostTable.TABLEID_INSTANCE_ID);
		final int state = cursor.getInt(PendingBoostTable.TABLEID_STATE);

		final PendingBoost pendingBoost =
				new PendingBoost(instanceId, order, state);

		return pendingBoost;
	}

	/**
	 * Builds the values for an insert or an update. getOrderInfo is dereferenced for most columns,
	 * so it must not be null. _id is left out, so each insert gets a fresh key.
	 */
	public static ContentValues pendingBoostToContent(final PendingBoost pendingBoost) {
		final ContentValues content = new ContentValues();
		final AndroidOrderInfo order = pendingBoost.getOrderInfo();

		content.put(PendingBoostTable.COLUMN_INSTANCE_ID, pendingBoost.getInstanceId());
		content.put(PendingBoostTable.COLUMN_ORDER_ID, order.getOrderId());
		content.put(PendingBoostTable.COLUMN_PACKAGE_NAME, order.getPackageName());
		content.put(PendingBoostTable.COLUMN_PRODUCT_ID, order.getProductId());
		content.put(PendingBoostTable.COLUMN_PURCHASE_TIME, order.getPurchaseTime());
		content.put(PendingBoostTable.COLUMN_PURCHASE_STATE, order.getPurchaseState());
		content.put(PendingBoostTable.COLUMN_DEVELOPER_PAYLOAD, order.getDeveloperPayload());
		content.put(PendingBoostTable.COLUMN_PURCHASE_TOKEN, order.getPurchaseToken());
		content.put(PendingBoostTable.COLUMN_STATE, pendingBoost.getState());

		return content;
	}
}
