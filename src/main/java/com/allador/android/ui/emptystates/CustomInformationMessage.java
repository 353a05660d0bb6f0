/*
 * Base class for empty-state messages. Each subclass fills an InformationView in displayMessage. A
 * subclass may keep that view through setView so it can update it later.
 */
package com.allador.android.ui.emptystates;

import net.galveren.devcamera.library.ui.InformationView;

public abstract class CustomInformationMessage 
{
	/**
	 * Stays null until setView is called.
	 */
	private InformationView view;

	public abstract void displayMessage(InformationView view);

	public void setView(InformationView view) 
	{
		this.view = view;	
	}
	
	public InformationView getView()
	{
		return view;	
	}
	
}
