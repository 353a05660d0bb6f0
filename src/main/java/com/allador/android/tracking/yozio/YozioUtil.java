/*
 * Reads install metadata from Yozio and turns it into a screen to open on first launch.
 * getFirstInstallData keeps only a fixed set of campaign and deep-link keys as strings.
 * getLaunchIntent takes that map and picks a destination from it. Callers pass the first method's
 * result into the second and must handle a null intent.
 */
package com.allador.android.tracking.yozio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.yozio.android.Yozio;

import java.util.HashMap;

public class YozioUtil 
{

	private static final String TAG ="YozioUtil";

	private static HashMap<String,String> getTrackingCode(HashMap<String, Object> metaData)
	{
		HashMap<String, String> trackingCodes = new HashMap<String, String>();
		addTrackingCode("utm_source", trackingCodes, metaData);
		addTrackingCode("utm_campaign", trackingCodes, metaData);
		addTrackingCode("utm_content", trackingCodes, metaData);
		addTrackingCode("utm_medium", trackingCodes, metaData);
		addTrackingCode("instanceId", trackingCodes, metaData);
		addTrackingCode("threadId", trackingCodes, metaData);
		addTrackingCode("ownerId", trackingCodes, metaData);
		return trackingCodes;
	}

	private static void addTrackingCode(String utm, HashMap<String, String> trackingCodes,
            HashMap<String, Object> metaData) {
	    if (metaData.containsKey(utm)) {
			// The cast throws ClassCastException if the value is not a String. A key that is
			// present with a null value is copied as null.
			trackingCodes.put(utm, (String)metaData.get(utm));
		}
    }

	public static Intent getLaunchIntent(HashMap<String, String> yozioData, Context context) 
	{
		Intent intent = null;
		// The keys are checked in order of precedence: instanceId, then threadId, then ownerId.
		// For example, a map with both instanceId=5 and threadId=9 opens sale details for 5.
		if(yozioData.containsKey("instanceId"))
		{
			// Long.parseLong throws NumberFormatException when the value is not numeric, for
			// example "abc".
			long instanceId = Long.parseLong(yozioData.get("instanceId"));
			Log.i(TAG,"Install with metadata: instanceId=" + instanceId);
			intent = SaleDetailsActivity.initFromInstanceId(context, instanceId);
		}
		else if(yozioData.containsKey("threadId"))
		{
			long threadId = Long.parseLong(yozioData.get("threadId"));
			Log.i(TAG,"Install with metadata: threadId=" + threadId);
			intent = MessageThreadActivity.initFromThreadId(context, threadId);
		}
		else if(yozioData.containsKey("ownerId"))
		{
			long ownerId = Long.parseLong(yozioData.get("ownerId"));
			Log.i(TAG,"Install with metadata: ownerId=" + ownerId);
			intent = ProfileActivity.init(context, ownerId, false); 
		}
		// Stays null when none of the three keys is present, for example when the map holds only
		// utm_source.
		return intent;
	}

	public static HashMap<String, String> getFirstInstallData(Context context) 
	{
		HashMap<String,Object> yozioData = Yozio.getInstallMetaDataAsHash(context);
		// Missing metadata gives an empty map, so getLaunchIntent can still run on it and simply
		// returns null.
		if(yozioData ==null)
		{
			return new HashMap<String, String>();
		}
		else
		{ 
			return getTrackingCode(yozioData); 
		}
	}

}
