/*
 * Reads and writes pending boost rows in the shared database, converting through PendingBoostTable
 * in both directions. open must run before any other method, because every query and write uses
 * the handle it sets. Inserts and updates go through private helpers. When SQLite reports the
 * database locked, these wait one second and retry, up to three more times, before rethrowing the
 * lock exception.
 */
package com.allador.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.allador.android.entities.PendingBoost;
import com.allador.android.util.Log;

import java.util.ArrayList;

public class DatabaseManager {
	private static final long RETRY_WAIT_MSEC = 1000;
	/**
	 * Counts retries after the first attempt, so a locked write is tried at most four times in
	 * total, with about three seconds of waiting.
	 */
	private static final int NUM_RETRIES = 3;
	/**
	 * Stays null until open runs; any query or write before then throws NullPointerException.
	 */
	private SQLiteDatabase database;
	private AlladorDatabaseHelper databaseHelper;

	public static final String TAG = "DatabaseManager";

	public DatabaseManager(final Context context) {
		this.databaseHelper = AlladorDatabaseHelper.getDatabaseHelper(context);
	}

	public void open() {
		database = databaseHelper.getWritableDatabase();
	}

	/**
	 * Inserts with replace-on-conflict and returns the same object it was given, unchanged.
	 */
	public PendingBoost putPendingBoost(final PendingBoost pendingBoost) {
		final ContentValues content = PendingBoostTable.pendingBoostToContent(pendingBoost);
		dbInsert(PendingBoostTable.TABLE_NAME, null, content);
		return pendingBoost;
	}

	/**
	 * Matches rows by order id, so every row with that order id gets the new values. If no row
	 * matches, nothing changes and nothing is reported. getOrderInfo must not be null.
	 */
	public PendingBoost updatePendingBoost(final PendingBoost pendingBoost) {
		final ContentValues content = PendingBoostTable.pendingBoostToContent(pendingBoost);
		dbUpdate(PendingBoostTable.TABLE_NAME, content, PendingBoostTable.COLUMN_ORDER_ID + " = ?",
				new String[] { pendingBoost.getOrderInfo().getOrderId() });
		return pendingBoost;
	}

	/**
	 * Returns at most 100 rows whose state is below 2, newest purchase time first.
	 */
	public ArrayList<PendingBoost> getPendingBoosts() {
		final int listNum = 100;
		final int startPos = 0;
		final String filter = " WHERE " + PendingBoostTable.COLUMN_STATE + " < "
				+ 2 + " ORDER BY "
				+ PendingBoostTable.COLUMN_PURCHASE_TIME + " DESC ";
		return getPendingBoosts(filter, startPos, listNum);
	}

	/**
	 * The filter is pasted into the SQL text as it stands, so it must be empty or a complete
	 * clause such as WHERE or ORDER BY. Example: startPos 0 and listNum 100 append 'LIMIT 100
	 * OFFSET 0'.
	 */
	public ArrayList<PendingBoost> getPendingBoosts(final String filter, final int startPos,
			final int listNum) {
		PendingBoost pendingBoost = null;
		final ArrayList<PendingBoost> pendingBoosts = new ArrayList<PendingBoost>();

		final String querystring = "SELECT  * FROM " + PendingBoostTable.TABLE_NAME + " " + filter
				+ " LIMIT " + listNum + " OFFSET " + startPos;
		Log.d(TAG, "GET STRING: " + querystring);
		final Cursor cursor = database.rawQuery(querystring, null);

		try {
			// moveToFirst is false for an empty result, and then an empty list is returned.
			if (cursor.moveToFirst()) {
				do {
					pendingBoost = PendingBoostTable.cursorToPendingBoost(cursor);

					pendingBoosts.add(pendingBoost);
				} while (cursor.moveToNext() && pendingBoosts.size() < listNum);
			}
		} finally {
			// Closing in finally frees the cursor even when a row conversion throws.
			cursor.close();
		}
		return pendingBoosts;
	}

	/**
	 * Recurses once per retry while retry counts down from NUM_RETRIES. When a locked attempt
	 * finds retry at zero, the lock exception goes to the caller.
	 */
	private void dbUpdate(final String tableName, final ContentValues contentValues,
			final String constraints, final String[] constraintArgs, final int retry) {
		try {
			database.update(tableName, contentValues, constraints, constraintArgs);
		} catch (final SQLiteDatabaseLockedException e) {
			Log.w(TAG, "Database locked: " + e.getMessage());
			if (retry > 0) {
				try {
					// If the wait is interrupted, the retry runs at once.
					Thread.sleep(DatabaseManager.RETRY_WAIT_MSEC);
				} catch (final InterruptedException e1) {
				}
				dbUpdate(tableName, contentValues, constraints, constraintArgs, retry - 1);
				// Returning here keeps this attempt's exception from being rethrown after the
				// retry succeeds.
				return;
			}
			throw e;
		}
	}

	private void dbUpdate(final String tableName, final ContentValues contentValues,
			final String constraints, final String[] constraintArgs) {
		dbUpdate(tableName, contentValues, constraints, constraintArgs, DatabaseManager.NUM_RETRIES);
	}

	/**
	 * Uses the same retry scheme as dbUpdate. With CONFLICT_REPLACE, a row that breaks a
	 * uniqueness rule is deleted before the new one goes in.
	 */
	private void dbInsert(final String tableName, final String nullColumnHack,
			final ContentValues contentValues, final int retry) {
		try {
			// insertWithOnConflict will insert a new row in the database with
			// the fields in the provided content values; if a conflicting row
			// exists it will be deleted
			database.insertWithOnConflict(tableName, nullColumnHack, contentValues,
					SQLiteDatabase.CONFLICT_REPLACE);
		} catch (final SQLiteDatabaseLockedException e) {
			Log.w(TAG, "Database locked: " + e.getMessage());
			if (retry > 0) {
				try {
					Thread.sleep(DatabaseManager.RETRY_WAIT_MSEC);
				} catch (final InterruptedException e1) {
				}
				dbInsert(tableName, nullColumnHack, contentValues, retry - 1);
				return;
			}
			throw e;
		}
	}

	/**
	 * Starts an insert with the full retry budget.
	 */
	private void dbInsert(final String tableName, final String nullColumnHack,
			final ContentValues contentValues) {
		dbInsert(tableName, nullColumnHack, contentValues, DatabaseManager.NUM_RETRIES);
	}
}
