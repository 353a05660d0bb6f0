/*
 * Abstract base for paged profile-list events: it passes the paging filter up and turns each reply
 * page into profiles.
 */
package com.allador.android.data.events.profiles;

import com.allador.android.data.dto.ProfileDTOList;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.PagedNetworkEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.entities.Profile;

public abstract class AbsGetProfilesEvent extends PagedNetworkEvent<ResultList<Profile>, ProfileDTOList> {

	public AbsGetProfilesEvent(PagingFilter pagingFilter) {
		super(pagingFilter);
	}
	
	@Override
	protected ResultList<Profile> handleResult(ProfileDTOList data) {
		// Converts the page's payload list through Profile.fromProfileDTO and pairs it with the
		// count sent alongside, so each page keeps that number.
		ResultList<Profile> profiles =  new ResultList<Profile>(
				Profile.fromProfileDTO(data.getData()), 
				data.getCount());
		
		return profiles;
	}

}
