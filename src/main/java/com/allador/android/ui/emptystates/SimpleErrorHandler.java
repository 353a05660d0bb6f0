/*
 * Shows a NetworkError as an empty state in an InformationView. A connection failure shows
 * NoNetworkMessage, with retry wired to ErrorCallback. A ban shows BannedUserMessage, with a
 * button that opens a support email. A failed login is only logged. The checks run in order, so
 * the first match wins, and an error that matches none leaves the view unchanged.
 */
package com.allador.android.ui.emptystates;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.allador.android.R;
import com.allador.android.data.response.NetworkError;
import net.galveren.devcamera.library.ui.InformationView;
import com.allador.android.util.AlladorUtil;

public class SimpleErrorHandler 
{
	private static final String TAG = "SimpleErrorHandler";
	
	/**
	 * May be null; the retry click checks for this before calling it.
	 */
	ErrorCallback errorCallback;

	public interface ErrorCallback{
		public void retryNetworkClicked();
	}
	
	public SimpleErrorHandler(ErrorCallback errorCallback)
	{
		this.errorCallback = errorCallback;
	}

	public void displayError(Context context, NetworkError networkError, InformationView informationView) {
		// If the connection failed and the ban flag are both true, only the network message is
		// shown.
		if(networkError.isInternetConnectionFailed())
		{
			showNetworkFailed(informationView);
		}
		else if(networkError.isBanned())
		{
			showBannedMessage(informationView, context);
		}
		else if(networkError.isLoginFailed())
		{
			// No UI change happens here; only a warning is logged.
			handleLoginFailed(context);
		}
	}

	private void showBannedMessage(InformationView informationView, final Context context)
	{
		BannedUserMessage message = new BannedUserMessage();
		message.displayMessage(informationView);
		// Set after displayMessage, and it replaces any listener already on the button.
		informationView.getActionButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.d(TAG, "Send mail!");
				sendEmail(context);
			}
		});
	}

	private void showNetworkFailed(InformationView informationView) 
	{
		NoNetworkMessage networkmessage = new NoNetworkMessage();
		networkmessage.displayMessage(informationView);
		informationView.getActionButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (errorCallback != null) {
					errorCallback.retryNetworkClicked();
				}
			}
		});
	}

	private void handleLoginFailed(Context context)
	{
		Log.w(TAG,"LOGIN FAILED");
	}
	
	private void sendEmail(Context context)
	{
		Intent send = new Intent(Intent.ACTION_SENDTO);
        // Each part is Uri.encode'd, so spaces or & in the subject and body cannot break the
        // mailto query. The body carries the support header info.
        String uriText = "mailto:" + Uri.encode(context.getString(R.string.support_mail))
        		+ "?subject=" + Uri.encode(context.getString(R.string.mail_user_blocked)) + "&body=" + Uri.encode(AlladorUtil.getSupportHeaderInfo(context));
        Uri uri = Uri.parse(uriText);
		send.setData(uri);
		// The chooser lets the user pick a mail app to handle the SENDTO intent.
		context.startActivity(Intent.createChooser(send, "Send mail..."));
	}

}
