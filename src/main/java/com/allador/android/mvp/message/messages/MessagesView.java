/*
 * Adds to the list view contract row updates for read, sent and pushed messages, a clear hook, and
 * opening admin threads by id.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface MessagesView extends LceView<List<MessageThread>> {

    /**
     * Clears all views in Lce view
     */
    void clear();

    void markAsRead(Message message);

    boolean updateLatest(Message result);

    void showAdminMessageThread(long threadId);
}
