package com.pelrevel.common.api.v2;

/**
 * A boost product sold in the app store. The price is in millionths of the currency unit.
 */
public class StoreProductDTO {
	private String productId; // the store's product id (SKU)
	private String title;
	private Long priceMicros;
	private String currency;
	private Integer numBoosts; // boosts one purchase gives

	public StoreProductDTO() {
	}

	public StoreProductDTO(String productId, String title, Long priceMicros, String currency,
			Integer numBoosts) {
		this.productId = productId;
		this.title = title;
		this.priceMicros = priceMicros;
		this.currency = currency;
		this.numBoosts = numBoosts;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getPriceMicros() {
		return priceMicros;
	}

	public void setPriceMicros(Long priceMicros) {
		this.priceMicros = priceMicros;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Integer getNumBoosts() {
		return numBoosts;
	}

	public void setNumBoosts(Integer numBoosts) {
		this.numBoosts = numBoosts;
	}

}
