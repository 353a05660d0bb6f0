/*
 * Carries the fields of one Google Play purchase record as a plain mutable bean. A no-argument
 * constructor and a getter and setter for each field let a serializer fill it from the store's
 * purchase data or write it out for the server. Every field is a boxed type or a String, so a
 * field absent from the input stays null rather than zero.
 */
package com.pelrevel.common.api.v2;

/**
 * Order info of a Google Play in-app purchase, as the store reports it.
 */
public class AndroidOrderDTO {
	private String orderId;
	private String packageName;
	private String productId;
	/**
	 * Google Play gives the purchase time in milliseconds since the epoch.
	 */
	private Long purchaseTime;
	private Integer purchaseState;
	private String developerPayload;
	/**
	 * The token that identifies this purchase to Google Play.
	 */
	private String purchaseToken;

	public AndroidOrderDTO() {
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public Long getPurchaseTime() {
		return purchaseTime;
	}

	public void setPurchaseTime(Long purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	public Integer getPurchaseState() {
		return purchaseState;
	}

	public void setPurchaseState(Integer purchaseState) {
		this.purchaseState = purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public void setDeveloperPayload(String developerPayload) {
		this.developerPayload = developerPayload;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

}
