/*
 * Shows the network error state with a retry button label. The retry action itself is attached by
 * SimpleErrorHandler, which forwards the click to its ErrorCallback.
 */
package com.allador.android.ui.emptystates;

import com.allador.android.R;
import net.galveren.devcamera.library.ui.InformationView;

public class NoNetworkMessage extends CustomInformationMessage
{
	public void displayMessage(InformationView informationView)
	{
		informationView.setTitle(R.string.info_network_error_title);
		informationView.setDetails(R.string.info_network_error_message);
	    informationView.displayImage(R.drawable.icon_xl_block_red);
		informationView.setActionButtonText(R.string.info_network_retry);
	}
}
