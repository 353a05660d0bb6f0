/*
 * Bundles a cursor string, an array of SaleDTO and a Date, each set independently through setters
 * with no checks between them.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;

public class RecommendationResponseDTO {
	private String recommendationCursor;
	/**
	 * May be null or empty; nothing here checks it.
	 */
	private SaleDTO[] recommendations;
	private Date firstMissingTimeStamp;

	public RecommendationResponseDTO() {
	}

	public String getRecommendationCursor() {
		return recommendationCursor;
	}

	public void setRecommendationCursor(String recommendationCursor) {
		this.recommendationCursor = recommendationCursor;
	}

	public SaleDTO[] getRecommendations() {
		return recommendations;
	}

	/**
	 * Stores the array reference as given, so later changes the caller makes to the array show
	 * through the getter.
	 */
	public void setRecommendations(SaleDTO[] recommendations) {
		this.recommendations = recommendations;
	}

	public Date getFirstMissingTimeStamp() {
		return firstMissingTimeStamp;
	}

	public void setFirstMissingTimeStamp(Date firstMissingTimeStamp) {
		this.firstMissingTimeStamp = firstMissingTimeStamp;
	}

}
