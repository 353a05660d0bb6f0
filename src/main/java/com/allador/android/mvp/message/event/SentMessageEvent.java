/*
 * Marks a sent message; MessagesPresenterImpl uses it to refresh that thread's latest row.
 */
package com.allador.android.mvp.message.event;

import com.allador.android.entities.Message;

public class SentMessageEvent extends MessageEvent {

    public SentMessageEvent(Message message) {
        super(message);
    }
}
