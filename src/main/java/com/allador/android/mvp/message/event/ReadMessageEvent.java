package com.allador.android.mvp.message.event;

import com.allador.android.entities.Message;

/**
 * Posted on the bus so the message list marks the row whose last message has this id as read.
 */
public class ReadMessageEvent extends MessageEvent {

    /**
     * Signals that this message was read.
     */
    public ReadMessageEvent(Message message) {
        super(message);
    }

}
