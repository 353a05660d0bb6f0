/*
 * Shows the empty browse results state with a neighborhood illustration and no action.
 */
package com.allador.android.ui.emptystates;

import android.view.View;

import com.allador.android.R;
import net.galveren.devcamera.library.ui.InformationView;

public class NoContentMessage extends CustomInformationMessage
{
	public void displayMessage(InformationView informationView)
	{
		informationView.setTitle(R.string.info_empty_browse_results_title);
		informationView.setDetails(R.string.info_empty_browse_results_details);
		informationView.displayImage(R.drawable.illustration_neighborhood);
		
		// INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
		informationView.getActionButton().setVisibility(View.INVISIBLE);
	}
}
