/*
 * Holds optional filter parameters for API list requests and turns the ones that are set into
 * either a URL query string or a name-to-value map. Every numeric field starts at -1 and query
 * starts as null, and both mean "leave this parameter out". The nested Builder fills a few of
 * these fields on one shared instance. The Parcelable part writes and reads every field in one
 * fixed order, so the two lists must stay in step.
 */
package com.allador.android.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.allador.android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

// Filter parameters for API list requests; a value of -1 (or null) means "not set".
public class ApiFilter implements Parcelable {

	/**
	 * Stored in the sort field, for example through Builder.sort, and sent unchanged as the sort
	 * parameter; leaving sort at -1 drops it from the request.
	 */
	public static final int SORT_TYPE_DISTANCE = 0;
	public static final int SORT_TYPE_RECENT = 1;
	public static final int SORT_TYPE_ALPHABETIC = 3;
	public static final int SORT_TYPE_CHRONOLOGICAL = 5;

	/**
	 * Used only for the log line written when URL-encoding the query fails.
	 */
	private static final String TAG = "FilterWrapper";

	/**
	 * The only String parameter; null means unset, while every other field uses -1 for that.
	 */
	public String query;
	public int sort = -1;
	public int mine = -1;
	public int includeSales = -1;
	public int radius = -1;
	public int lastInThread = -1;
	public int skipDeleted = -1;
	public int skipSold = -1;
	public long minChangedTime = -1;
	public long ownerId = -1;
	public long saleId = -1;
	public long threadId = -1;

    /**
     * The Builder's no-argument flag methods set these to 1; there is no builder call that sets
     * one back to -1.
     */
    public int isQuickSearch = -1;
    public int isFollowedByMe = -1;
    public long isFollowedById = -1;

    public int isFollowingMe = -1;
    public long isFollowingId = -1;

    public int isSaved = -1;

	public ApiFilter() {}

// Utility

	/**
	 * Returns the query string for the filter in the format ?var1=val&var2=val&...&start=val&pageSize=val
	 */
	public String getQueryStr(int start, int pageSize) {
		// Each set parameter is written as name=value followed by '&', so start can be appended
		// straight after them. Example: sort=1 and threadId=42 with start 0 and pageSize 20 give
		// "?sort=1&threadId=42&start=0&pageSize=20"; with nothing set the result is
		// "?start=0&pageSize=20".
		StringBuilder sbuf = new StringBuilder();
		sbuf.append("?");
		appendVar("query", query, sbuf);
		appendVar("sort", sort, sbuf);
		appendVar("mine", mine, sbuf);
		appendVar("radius", radius, sbuf);
		appendVar("lastInThread", lastInThread, sbuf);
		appendVar("skipDeleted", skipDeleted, sbuf);
		appendVar("skipSold", skipSold, sbuf);
		appendVar("minChangedTime", minChangedTime, sbuf);
		appendVar("includeSales", includeSales, sbuf);
		appendVar("ownerId", ownerId, sbuf);
		appendVar("saleId", saleId, sbuf);
		appendVar("threadId", threadId, sbuf);
        appendVar("isQuickSearch", isQuickSearch, sbuf);

        appendVar("isFollowedByMe", isFollowedByMe, sbuf);
        appendVar("isFollowedById", isFollowedById, sbuf);
        appendVar("isFollowingMe", isFollowingMe, sbuf);
        appendVar("isFollowingId", isFollowingId, sbuf);

        appendVar("isSaved", isSaved, sbuf);

		// start and pageSize are always present, so the string never ends in a dangling '&'.
		sbuf.append("start=");
		sbuf.append(start);
		sbuf.append("&pageSize=");
		sbuf.append(pageSize);

		return sbuf.toString();
	}

	/**
	 * Returns the set filter values as a map, leaving out unset (-1 or null) values.
	 */
	public Map<String, String> getFilterMap() {

		// Unset numeric fields are first stored as the text "-1" and an unset query as null; both
		// are stripped below. Unlike getQueryStr, the query value is not URL-encoded here, and
		// start and pageSize are not included.
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap.put("query", query);
		filterMap.put("sort", String.valueOf(sort));
		filterMap.put("mine", String.valueOf(mine));
		filterMap.put("radius", String.valueOf(radius));
		filterMap.put("lastInThread", String.valueOf(lastInThread));
		filterMap.put("skipDeleted", String.valueOf(skipDeleted));
		filterMap.put("skipSold", String.valueOf(skipSold));
		filterMap.put("minChangedTime", String.valueOf(minChangedTime));
		filterMap.put("includeSales", String.valueOf(includeSales));
		filterMap.put("ownerId", String.valueOf(ownerId));
		filterMap.put("saleId", String.valueOf(saleId));
		filterMap.put("threadId", String.valueOf(threadId));
        filterMap.put("isQuickSearch", String.valueOf(isQuickSearch));
		filterMap.put("isFollowedByMe", String.valueOf(isFollowedByMe));
		filterMap.put("isFollowedById", String.valueOf(isFollowedById));
		filterMap.put("isFollowingMe", String.valueOf(isFollowingMe));
		filterMap.put("isFollowingId", String.valueOf(isFollowingId));
		filterMap.put("isSaved", String.valueOf(isSaved));

		while (filterMap.values().remove("-1"));
		while (filterMap.values().remove(null));

		// Collection.remove drops only one matching entry per call and returns true when it finds
		// one, so the two loops repeat until no "-1" or null value is left. A field deliberately
		// set to -1 is therefore indistinguishable from an unset one.
		return filterMap;
	}


	/**
	 * Only exactly -1 is skipped; any other negative value is still sent.
	 */
	private void appendVar(String name, int value, StringBuilder sbuf) {
		if (value != -1) {
			sbuf.append(name);
			sbuf.append("=");
			sbuf.append(value);
			sbuf.append("&");
		}
	}

	/**
	 * A separate long overload so that the ids and times are appended at full width and compared
	 * against -1 as longs.
	 */
	private void appendVar(String name, long value, StringBuilder sbuf) {
		if (value != -1) {
			sbuf.append(name);
			sbuf.append("=");
			sbuf.append(value);
			sbuf.append("&");
		}
	}

	/**
	 * The value is URL-encoded as UTF-8, so spaces become '+'. If encoding throws, the parameter
	 * is logged and left out, and the rest of the string is still built.
	 */
	private void appendVar(String name, String value, StringBuilder sbuf) {
		if (value != null) {
			try {
				String encodedValue = URLEncoder.encode(value, "UTF-8");
				sbuf.append(name);
				sbuf.append("=");
				sbuf.append(encodedValue);
				sbuf.append("&");
			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, "Unable to encode string: " + value);
			}
		}
	}

// Static constructor

	/**
	 * Returns a new builder for an ApiFilter
	 */
	public static Builder builder() {
		return new Builder();
	}
	
	/**
	 * Wraps a single ApiFilter; build returns that same instance, so calling setters after build
	 * also changes the filter already handed out.
	 */
	public static final class Builder {

		ApiFilter filter = new ApiFilter();

		public Builder threadId(long threadId) {
			filter.threadId = threadId;

			return this;
		}

        public Builder isFollowingId(long followingId) {
            filter.isFollowingId = followingId;

            return this;
        }

		/**
		 * Sets the isFollowedById field despite the lowercase "id" in the method name.
		 */
		public Builder isFollowedByid(long followedById) {
			filter.isFollowedById = followedById;

			return this;
		}

		public Builder isFollowedByMe() {
			filter.isFollowedByMe = 1;

			return this;
		}

		public Builder isFollowingMe() {
			filter.isFollowingMe = 1;

			return this;
		}

		public Builder sort(int sort) {
			filter.sort = sort;

			return this;
		}

		public ApiFilter build() {
			return filter;
		}
	}

// Parcelable

	public static final Creator CREATOR = new Creator() {
		// Reads the fields in exactly the order writeToParcel writes them; a new field must be
		// added at the same position in both methods, or every later read would pick up the wrong
		// value.
		public ApiFilter createFromParcel(Parcel in) {

			ApiFilter filter = new ApiFilter();
			filter.query = in.readString();
			filter.sort = in.readInt();
			filter.mine = in.readInt();
			filter.radius = in.readInt();
			filter.lastInThread = in.readInt();
			filter.skipDeleted = in.readInt();
			filter.skipSold = in.readInt();
			filter.minChangedTime = in.readLong();
			filter.includeSales = in.readInt();
			filter.ownerId = in.readLong();
			filter.saleId = in.readLong();
			filter.threadId = in.readLong();
            filter.isQuickSearch = in.readInt();

            filter.isFollowedByMe = in.readInt();
            filter.isFollowedById = in.readLong();

            filter.isFollowingMe = in.readInt();
            filter.isFollowingId = in.readLong();

            filter.isSaved = in.readInt();

			return filter;
		}

		public ApiFilter[] newArray(int size) {
			return new ApiFilter[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero is returned because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// A null query is written as null, and readString in createFromParcel returns it as null
		// again.
		dest.writeString(query);
		dest.writeInt(sort);
		dest.writeInt(mine);
		dest.writeInt(radius);
		dest.writeInt(lastInThread);
		dest.writeInt(skipDeleted);
		dest.writeInt(skipSold);
		dest.writeLong(minChangedTime);
		dest.writeInt(includeSales);
		dest.writeLong(ownerId);
		dest.writeLong(saleId);
		dest.writeLong(threadId);
        dest.writeInt(isQuickSearch);

        dest.writeInt(isFollowedByMe);
        dest.writeLong(isFollowedById);

        dest.writeInt(isFollowingMe);
        dest.writeLong(isFollowingId);

        dest.writeInt(isSaved);
    }
}
