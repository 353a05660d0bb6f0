/*
 * Groups three lists of QueryDTO suggestions: autocomplete, recent and popular. The public
 * constructor stores the three list references as given, and the setters can swap each one later.
 */
package com.pelrevel.common.api.v2;

import java.util.List;

public class SuggestedSearchDTO {

	private List<QueryDTO> autocomplete;
	private List<QueryDTO> recent;
	private List<QueryDTO> popular;

	/**
	 * Private, so outside code must supply all three lists through the public constructor.
	 */
	private SuggestedSearchDTO() {
	}

	public SuggestedSearchDTO(List<QueryDTO> autocomplete,
			List<QueryDTO> recent, List<QueryDTO> popular) {
		// No copy and no null check: a null list stays null, and later changes to a passed list
		// show through the getters.
		this.autocomplete = autocomplete;
		this.recent = recent;
		this.popular = popular;
	}

	public List<QueryDTO> getAutocomplete() {
		return autocomplete;
	}

	public void setAutocomplete(List<QueryDTO> autocomplete) {
		this.autocomplete = autocomplete;
	}

	public List<QueryDTO> getRecent() {
		return recent;
	}

	public void setRecent(List<QueryDTO> recent) {
		this.recent = recent;
	}

	public List<QueryDTO> getPopular() {
		return popular;
	}

	public void setPopular(List<QueryDTO> popular) {
		this.popular = popular;
	}
}
