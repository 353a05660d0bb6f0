/*
 * Declares the presenter actions the messages list uses: opening normal or admin threads, loading
 * the first page and loading later pages.
 */
package com.allador.android.mvp.message.messages;

import com.allador.android.entities.MessageThread;
import com.allador.libs.easymvp.MvpPresenter;

public interface MessagesPresenter extends MvpPresenter<MessagesView> {

    void onMessageClicked(MessageThread messageThread);
    void onAdminMessageClicked(MessageThread messageThread);

    void loadMessages(boolean pullToRefresh);

    void loadMore(int itemCount);
}
