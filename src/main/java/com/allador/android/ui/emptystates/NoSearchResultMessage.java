/*
 * Shows the no-search-results state with a save-search button. The button reports clicks to an
 * OnNoSearchResultSaveSearchListener.
 */
package com.allador.android.ui.emptystates;

import android.view.View;

import com.allador.android.R;
import net.galveren.devcamera.library.ui.InformationView;

public class NoSearchResultMessage  extends CustomInformationMessage implements View.OnClickListener
{
	private InformationView view;
	private OnNoSearchResultSaveSearchListener listener;
	
	/**
	 * Does nothing until a listener is set. After the listener has been notified, the button shows
	 * the inverted saved label and loses its click listener, so a save fires at most once.
	 */
	@Override
	public void onClick(View view) 
	{
		if(listener != null)
		{
			listener.onNoSearchResultSaveSearchClicked();
			// getView is only non-null once displayMessage has run, because that method stores the
			// view.
			if(getView() != null)
			{
				getView().setActionButtonTextInverted(R.string.saved_search);
				getView().getActionButton().setOnClickListener(null);
			}
		}
	}

	@Override
	public void displayMessage(InformationView informationView)
	{
		setView(informationView);
		informationView.setTitle(R.string.info_empty_search_result_title);
		informationView.setDetails(R.string.info_empty_search_result_details);
		informationView.displayImage(R.drawable.icon_xl_search_red);
		informationView.setActionButtonText(R.string.save_search);
	}
	
	/**
	 * Works whether it is called before or after displayMessage. The label swap on click, however,
	 * needs displayMessage to have stored the view.
	 */
	public void setSaveSearchListener(InformationView informationView, OnNoSearchResultSaveSearchListener listener)
	{
		this.listener = listener;
		informationView.getActionButton().setOnClickListener(this);
	}

	public interface OnNoSearchResultSaveSearchListener
	{
		public void onNoSearchResultSaveSearchClicked();
	}

}
