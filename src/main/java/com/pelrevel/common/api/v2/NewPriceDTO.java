/*
 * Carries a new price as a Long micros amount plus a currency string, both nullable and unchecked.
 */
package com.pelrevel.common.api.v2;

public class NewPriceDTO {
	private Long newPriceMicros;
	private String currency;

	/**
	 * Leaves both fields null until they are set.
	 */
	public NewPriceDTO() {
	}

	public Long getNewPriceMicros() {
		return newPriceMicros;
	}

	public void setNewPriceMicros(Long newPriceMicros) {
		this.newPriceMicros = newPriceMicros;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

}
