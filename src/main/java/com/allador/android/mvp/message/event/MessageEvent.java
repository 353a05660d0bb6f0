package com.allador.android.mvp.message.event;

import com.allador.android.entities.Message;

/**
 * Base of the bus events that carry one message to the message list.
 */
public abstract class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
