/*
 * Event for a boost sale request whose SaleDTO response becomes an Instance. Besides the base
 * state, it holds the kind of boost chosen at construction. The rest of its fields (optional order
 * details, a retry count and an instance id) are set and read by callers.
 */
package com.allador.android.data.events.boost;

import com.pelrevel.common.api.v2.SaleDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.AndroidOrderInfo;
import com.allador.android.entities.Instance;

public class PostBoostEvent extends NetworkEvent<Instance, SaleDTO> {
    public static final int TYPE_CREDITS = 1;
    public static final int TYPE_PURCHASE = 2;

    private AndroidOrderInfo orderInfo;

    private int retries;

    private long instanceId;

    private int type;

    public PostBoostEvent(int type) {
        super();
        this.type = type;
    }

    @Override
    protected Instance handleResult(SaleDTO result) {
        return new Instance(result);
    }

    /**
     * Only TYPE_PURCHASE counts; TYPE_CREDITS or any other value passed to the constructor gives
     * false.
     */
    public boolean isPurchase() {
        return type == TYPE_PURCHASE;
    }

    public void setOrderInfo(AndroidOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public AndroidOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getRetries() {
        return retries;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public long getInstanceId() {
        return instanceId;
    }
}
