/*
 * Holds the store's record of one purchase, filled one setter at a time (BoostActivity.toOrderInfo
 * copies a billing Purchase into it) and turned by toDTO into the AndroidOrderDTO that
 * BoostProvider.postBoost puts into SaleBoostDTO. The class only stores values and checks none of
 * them.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.AndroidOrderDTO;

/**
 * The order of one in-app purchase as the store reports it. Kept in PendingBoostTable until the
 * boost it paid for has been posted, and sent to the server inside SaleBoostDTO.
 */
public class AndroidOrderInfo {

    private String orderId;
    private String packageName;
    private String productId;
    private long purchaseTime;
    /**
     * Holds whatever state number the store reported, and 0 until setPurchaseState is called.
     */
    private int purchaseState;
    private String developerPayload;
    private String purchaseToken;

    /**
     * With no arguments every string starts as null and both numbers as 0, until the setters fill
     * them.
     */
    public AndroidOrderInfo() {
    }

    /**
     * Builds a new DTO on each call and copies all seven fields as they stand. An unset string
     * therefore goes out as null and an unset number as 0, and setters called later do not reach a
     * DTO made earlier.
     */
    public AndroidOrderDTO toDTO() {
        AndroidOrderDTO dto = new AndroidOrderDTO();
        dto.setOrderId(orderId);
        dto.setPackageName(packageName);
        dto.setProductId(productId);
        dto.setPurchaseTime(purchaseTime);
        dto.setPurchaseState(purchaseState);
        dto.setDeveloperPayload(developerPayload);
        dto.setPurchaseToken(purchaseToken);
        return dto;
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

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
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
