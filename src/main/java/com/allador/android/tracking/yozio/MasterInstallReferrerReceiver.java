/*
 * Handles install referrer broadcasts by logging each call and then passing the same context and
 * intent on to a new YozioReferrerReceiver.
 */
package com.allador.android.tracking.yozio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allador.android.util.Log;
import com.yozio.android.YozioReferrerReceiver;

public class MasterInstallReferrerReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("MasterInstallReferrerReciver", "Receiver was called");
		// A fresh instance is made for each broadcast, so no state is kept between calls.
		YozioReferrerReceiver referrerReceiver = new YozioReferrerReceiver();
		referrerReceiver.onReceive(context, intent);
	}

}
