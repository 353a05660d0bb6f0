package com.allador.android.mvp.message.event;

import com.allador.android.entities.Message;

/**
 * Signals a message received from a push notification
 */
public class NewMessageFromPushEvent {

    private final Message message;

    /**
     * The message is stored as given; the list matches it to a row by thread id.
     */
    public NewMessageFromPushEvent(Message result) {
        this.message = result;
    }

    public Message getMessage() {
        return message;
    }
}
