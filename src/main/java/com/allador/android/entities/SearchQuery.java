/*
 * Holds one search phrase with its saved flag and a display category, built from the server's
 * query DTOs; SuggestedSearch assigns the category and getStringForType turns it into a localized
 * label.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.QueryDTO;
import com.allador.android.R;
import com.allador.android.AlladorApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchQuery {

	/**
	 * Tri-state: null when the DTO gave none, 1 after setSaved, -1 after clearSaved; isQuerySaved
	 * treats every value except 1 as unsaved.
	 */
	private Integer isSaved;
	private String query;
	
	public static final int TYPE_AUTO_COMPLETE = 0;
	public static final int TYPE_RECENT = 1;
	public static final int TYPE_POPULAR = 2;
	
	/**
	 * Defaults to 0, which equals TYPE_AUTO_COMPLETE until setType runs.
	 */
	private int type;
	
	public SearchQuery(){
		
	}
	
	public SearchQuery(QueryDTO q){
		isSaved = q.getIsSaved();
		query = q.getQuery();
	}
	
	public Integer getIsSaved() {
		return isSaved;
	}
	public void setIsSaved(Integer isSaved) {
		this.isSaved = isSaved;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}

	public static List<SearchQuery> parseSearchQueryDTOList(List<QueryDTO> inList){
		List<SearchQuery> ret = new ArrayList<SearchQuery>();
		
		for(QueryDTO dto: inList){
			ret.add(new SearchQuery(dto));
		}
		
		return ret;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public static String getStringForType(int type){
		// Returned unchanged for any value outside the three constants; the three known types need
		// the application context to be available.
		String t = "Unkown type";
		switch(type){
			case TYPE_AUTO_COMPLETE: t = AlladorApplication.getContext().getString(R.string.auto_complete);break;
			case TYPE_RECENT: t = AlladorApplication.getContext().getString(R.string.recent);break;
			case TYPE_POPULAR: t = AlladorApplication.getContext().getString(R.string.popular);break;
		}
		return t;
	}

	public  boolean isQuerySaved() {
		return isSaved != null && isSaved == 1;
	}

	public void clearSaved() {
		isSaved = -1;
		
	}

	public void setSaved() {
		isSaved = 1;
		
	}
	
}
