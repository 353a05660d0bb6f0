/*
 * Fills an InformationView with the banned-account title, details, block image and contact button
 * label. The button's click action is wired separately by the caller, as SimpleErrorHandler does
 * with its mail intent.
 */
package com.allador.android.ui.emptystates;

import com.allador.android.R;
import net.galveren.devcamera.library.ui.InformationView;

public class BannedUserMessage extends CustomInformationMessage
{

	@Override
	public void displayMessage(InformationView informationView) 
	{	
		informationView.setTitle(R.string.info_network_banned);
		informationView.setDetails(R.string.info_network_banned_message);
	    informationView.displayImage(R.drawable.icon_xl_block_red);
		informationView.setActionButtonText(R.string.info_network_banned_contact);
	}

}
