/*
 * Extends the counted result with the tags that came back alongside it; tags stays null when the
 * two-argument constructor is used.
 */
package com.allador.android.entities;

import com.allador.android.data.dto.ResultWithCount;

import java.util.List;

public class SearchResult<R> extends ResultWithCount<R> {

	List<Tag> tags;

	public SearchResult(){
		super();
	}

	public SearchResult(R result, int countTotal, List<Tag> tags) {
		super(result, countTotal);
		this.tags = tags;
	}

	public SearchResult(R result, int countTotal) {
		super(result, countTotal);
	}

	public List<Tag> getTags(){
		return tags;
	}
	
}
