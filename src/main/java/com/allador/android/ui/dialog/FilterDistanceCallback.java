package com.allador.android.ui.dialog;

import com.allador.android.entities.BrowseFilter;

/**
 * Receives the distance filter dialog's result: the confirmed BrowseFilter, or the negative click.
 */
public interface FilterDistanceCallback 
{
	public void doFilterDistanceNegativeClick();
	public void doFilterDistancePositiveClick(BrowseFilter filter);
}
