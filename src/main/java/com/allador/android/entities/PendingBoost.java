package com.allador.android.entities;

/**
 * Represents a PendingBoost
 */
public class PendingBoost {
    // state after creation of the pending boost
    public static final int STATE_CREATED = 0;

    // state after trying (and successfully) making a boost call
    public static final int STATE_BOOST_OK = 1;

    // state after boost has been consumed
    public static final int STATE_CONSUMED = 2;

    private long instanceId;
    private AndroidOrderInfo orderInfo;
    private int state;

    public PendingBoost(long instanceId, AndroidOrderInfo orderInfo, int state) {
        this.instanceId = instanceId;
        this.orderInfo = orderInfo;
        this.state = state;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public AndroidOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int. Nothing here enforces the order STATE_CREATED, then STATE_BOOST_OK, then
     * STATE_CONSUMED.
     */
    public void setState(int state) {
        this.state = state;
    }
}
