package com.pelrevel.common.api.v2;

/**
 * Fields cover three ways to pay: an Apple receipt, Android order info, or credits. All fields
 * start null.
 */
public class SaleBoostDTO {
	private String applePaymentReceipt; // payment receipt of iPhone users
	private AndroidOrderDTO androidOrderInfo; // order info of Android users
	/**
	 * Boxed Integer, so null is possible besides 1.
	 */
	private Integer useCredits; // 1: pay the boost with a credit

	private Integer mockPayment; // value to bypass the 3rd party payment

	public SaleBoostDTO() {
	}

	public String getApplePaymentReceipt() {
		return applePaymentReceipt;
	}

	public void setApplePaymentReceipt(String applePaymentReceipt) {
		this.applePaymentReceipt = applePaymentReceipt;
	}

	public Integer getMockPayment() {
		return mockPayment;
	}

	public void setMockPayment(Integer mockPayment) {
		this.mockPayment = mockPayment;
	}

	public AndroidOrderDTO getAndroidOrderInfo() {
		return androidOrderInfo;
	}

	public void setAndroidOrderInfo(AndroidOrderDTO androidOrderInfo) {
		this.androidOrderInfo = androidOrderInfo;
	}

	public Integer getUseCredits() {
		return useCredits;
	}

	public void setUseCredits(Integer useCredits) {
		this.useCredits = useCredits;
	}

}
