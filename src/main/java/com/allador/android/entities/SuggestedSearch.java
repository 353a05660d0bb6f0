/*
 * Converts a suggestion DTO into three lists of SearchQuery and can merge them into one list whose
 * entries carry their source category.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.SuggestedSearchDTO;

import java.util.ArrayList;
import java.util.List;

public class SuggestedSearch {

	private List<SearchQuery> autoCompleted;
	private List<SearchQuery> recent;
	private List<SearchQuery> popular;
	
	/**
	 * A null list in the DTO leaves the matching list empty rather than null, so the getters never
	 * return null.
	 */
	public SuggestedSearch(SuggestedSearchDTO dto){
		autoCompleted = new ArrayList<SearchQuery>();
		recent = new ArrayList<SearchQuery>();
		popular = new ArrayList<SearchQuery>();
		
		if(dto.getAutocomplete() != null){
			autoCompleted.addAll(SearchQuery.parseSearchQueryDTOList(dto.getAutocomplete()));
		}
		if(dto.getRecent() != null){
			recent.addAll(SearchQuery.parseSearchQueryDTOList(dto.getRecent()));
		}
		if(dto.getPopular() != null){
			popular.addAll(SearchQuery.parseSearchQueryDTOList(dto.getPopular()));
		}
		
	}
	
	public List<SearchQuery> getAutoCompleted() {
		return autoCompleted;
	}
	public List<SearchQuery> getRecent() {
		return recent;
	}
	public List<SearchQuery> getPopular() {
		return popular;
	}
	
	/**
	 * Order is autocomplete, then recent, then popular; setType changes the stored objects
	 * themselves, so the getters' lists see the same types afterwards.
	 */
	public List<SearchQuery> getTypedList(){
		List<SearchQuery> ret = new ArrayList<SearchQuery>();
		
		for(SearchQuery q: autoCompleted){
			q.setType(SearchQuery.TYPE_AUTO_COMPLETE);
			ret.add(q);
		}
		for(SearchQuery q: recent){
			q.setType(SearchQuery.TYPE_RECENT);
			ret.add(q);
		}
		for(SearchQuery q: popular){
			q.setType(SearchQuery.TYPE_POPULAR);
			ret.add(q);
		}
		
		return ret;
	}
}
