/*
 * Carries a broadcast result, wrapping the BroadcastDTO body in a Broadcast entity when the call
 * succeeds.
 */
package com.allador.android.data.events.broadcast;

import com.pelrevel.common.api.v2.BroadcastDTO;
import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.Broadcast;

public class GetBroadcastEvent extends NetworkEvent<Broadcast, BroadcastDTO> {
    @Override
    protected Broadcast handleResult(BroadcastDTO result) {
        return new Broadcast(result);
    }
}
