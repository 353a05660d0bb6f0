/*
 * Receives install metadata and only writes a debug log line.
 */
package com.allador.android.tracking.yozio;

import android.content.Context;
import android.util.Log;

import com.yozio.android.interfaces.YozioMetaDataCallbackable;

import java.util.HashMap;

public class YozioNewInstallMetaDataCallback implements YozioMetaDataCallbackable 
{
    private static final String TAG = "YozioMetaDataCallback";

    @Override
    public void onCallback(Context context, String targetActivityClassName, HashMap<String, Object> metaData)
    {
	// The target activity name and the metadata map are ignored.
	Log.d(TAG, "Yozio callback");
    }
}
