package com.pelrevel.common.api.v2;

/**
 * A suggested search query; isSaved is 1 when the current profile has saved it, else 0.
 */
public class QueryDTO {
	private String query;
	private Integer isSaved;

	public QueryDTO() {
	}

	public QueryDTO(String query, Integer isSaved) {
		this.query = query;
		this.isSaved = isSaved;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Integer getIsSaved() {
		return isSaved;
	}

	public void setIsSaved(Integer isSaved) {
		this.isSaved = isSaved;
	}

}
