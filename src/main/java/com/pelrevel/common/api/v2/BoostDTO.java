/*
 * Reports how a sale's boost stands. status holds one of the STATUS_ values, impressions and
 * clicks count its results, and priceMicros and spendMicros give its price and spend, shown with
 * currency and currencySymbol. All fields are boxed, so any of them may be null when not sent.
 */
package com.pelrevel.common.api.v2;

/**
 * Boost state of a sale. Prices are in millionths of the currency unit.
 */
public class BoostDTO {
	/**
	 * Values for status; nothing in this class checks that a stored status is one of them.
	 */
	public static final int STATUS_AWAITING = 0;
	public static final int STATUS_APPROVED = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_REJECTED = 3;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_ENDED = 5;

	private Integer status;
	private Long impressions;
	private Integer clicks;
	/**
	 * e.g. a priceMicros of 2500000 is 2.5 units of the currency and a spendMicros of 1250000 is
	 * 1.25.
	 */
	private Long priceMicros;
	private Long spendMicros;
	private String currency;
	private String currencySymbol;

	public BoostDTO() {
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getImpressions() {
		return impressions;
	}

	public void setImpressions(Long impressions) {
		this.impressions = impressions;
	}

	public Integer getClicks() {
		return clicks;
	}

	public void setClicks(Integer clicks) {
		this.clicks = clicks;
	}

	public Long getPriceMicros() {
		return priceMicros;
	}

	public void setPriceMicros(Long priceMicros) {
		this.priceMicros = priceMicros;
	}

	public Long getSpendMicros() {
		return spendMicros;
	}

	public void setSpendMicros(Long spendMicros) {
		this.spendMicros = spendMicros;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

}
