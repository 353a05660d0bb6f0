package com.pelrevel.common.api.v2;

public class ReviewRequestDTO {
	/**
	 * Public field as well as accessors, so it can be changed without going through the setter.
	 */
	public Integer askForReview; // 1:"do you like app" -> 2:"rate app" ->
									// 3:"write review" -> no request
									// anymore

	public Integer getAskForReview() {
		return askForReview;
	}

	public void setAskForReview(Integer askForReview) {
		this.askForReview = askForReview;
	}
}
