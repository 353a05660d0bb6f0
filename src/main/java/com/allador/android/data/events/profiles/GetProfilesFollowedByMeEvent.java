/*
 * Subtype that lets listeners tell this paged profile list apart by class.
 */
package com.allador.android.data.events.profiles;

import com.allador.android.data.filters.PagingFilter;

public class GetProfilesFollowedByMeEvent extends AbsGetProfilesEvent{

	public GetProfilesFollowedByMeEvent(PagingFilter pagingFilter) {
		super(pagingFilter);
	}

}
