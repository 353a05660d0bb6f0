/*
 * Drives the messages list by asking the provider for pages of message threads and receiving
 * results and message updates as bus events. attachView stores the view and registers for events,
 * and detachView clears it and unregisters, so every handler expects a view to be attached. A
 * successful reply is wrapped into MessageThread rows that either replace the list or are added to
 * it, depending on whether it answers a load-more request. Read, sent and push events change
 * single rows, and a push for an unknown thread reloads from the start.
 */
package com.allador.android.mvp.message.messages;

import android.os.Handler;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.messages.MessageThreadsEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;
import com.allador.android.mvp.message.event.NavigateToMessageThreadEvent;
import com.allador.android.mvp.message.event.NewMessageFromPushEvent;
import com.allador.android.mvp.message.event.ReadMessageEvent;
import com.allador.android.mvp.message.event.SentMessageEvent;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MessagesPresenterImpl implements MessagesPresenter {

    private static final String TAG = "MessagePresenterImpl";

    private MessagesView messagesView;

    private final MessageProvider provider;

    private final AlladorBus bus;

    private final Handler handler;

    public MessagesPresenterImpl(AlladorBus bus, MessageProvider provider) {
        this.provider = provider;
        this.bus = bus;
        this.handler = new Handler();
    }

    @Override public void onMessageClicked(MessageThread messageThread) {
        Message lastMessage = messageThread.getLastMessage();
        // The last message supplies both the thread id and its instance id, which the event
        // carries as its saleId.
        bus.post(new NavigateToMessageThreadEvent(lastMessage.getThreadId(), lastMessage.getInstanceId()));
    }

    @Override public void onAdminMessageClicked(MessageThread messageThread) {
        Message lastMessage = messageThread.getLastMessage();
        messagesView.showAdminMessageThread(lastMessage.getThreadId());
    }

    @Override public void loadMessages(boolean pullToRefresh) {
        // Loading starts at offset 0, so a refresh or retry always asks for the first page.
        messagesView.showLoading(pullToRefresh);
        loadMessagesFromProvider(0, pullToRefresh);
    }

    @Override public void loadMore(int itemCount) {
        Log.d(TAG, "Load more: " + itemCount);
        // itemCount is the start offset; for example, 40 shown threads with a page size of 40
        // request rows 40 to 79.
        loadMessagesFromProvider(itemCount, false);
    }

    private void loadMessagesFromProvider(int start, boolean pullToRefresh) {
        // The page size comes from the view, so this needs an attached view; the outcome is
        // handled by the MessageThreadsEvent subscriber below.
        PagingFilter filter = new PagingFilter.Builder().start(start).pageSize(messagesView.getPageSize()).build();
        provider.getMessageThreads(new MessageThreadsEvent(filter));
    }

    private void showMessages(List<MessageThread> data) {
        // showContent runs before setData so that setData's empty-list case can still switch to
        // the no-content view.
        messagesView.showContent();
        messagesView.setData(data);
    }

    @Override public void attachView(MessagesView view) {
        messagesView = view;
        bus.register(this);
    }

    @Override public void detachView(boolean retainInstance) {
        messagesView = null;
        bus.unregister(this);
    }

    @Subscribe
    public void onEvent(MessageThreadsEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                if (event.isLoadMore()) {
                    List<MessageThread> wrappers = parseMessages((List) event.getResult().getData());
                    showLoadMoreMessages(wrappers);
                } else {
                    List<MessageThread> wrappers = parseMessages((List) event.getResult().getData());
                    showMessages(wrappers);
                }
                break;
            case FAILURE:
                Log.d(TAG, "Failed to load from server.");
                // A failed later page is only logged and the shown list stays as it is; a failed
                // first load shows the error view with a retry.
                if (event.isLoadMore()) {
                    Log.d(TAG, "Handle load more error.");
                } else {
                    messagesView.showError(event.getFailure(), false);
                }
                break;
            default:
                break;
        }
    }

    private void showLoadMoreMessages(List<MessageThread> wrappers) {
        messagesView.onLoadMoreResult(wrappers);
    }

    @Subscribe public void onEvent(ReadMessageEvent event) {
        Log.d(TAG, "Retrieved ReadMessageEvent!!");
        messagesView.markAsRead(event.getMessage());
    }

    @Subscribe public void onEvent(SentMessageEvent event) {
        Log.d(TAG, "Received sentMessageEvent");
        messagesView.updateLatest(event.getMessage());
    }

    /**
     * updateLatest returns false when no shown thread has this thread id, so the whole list is
     * reloaded to include the new thread.
     */
    @Subscribe public void onEvent(NewMessageFromPushEvent event) {
        Log.d(TAG, "Retrieved message from push!");
        boolean updated = messagesView.updateLatest(event.getMessage());
        if (!updated) {
            // If the message doesn't exist, re-fetch and display to user
            messagesView.clear();
            loadMessages(false);
        }
    }

    /**
     * Each message becomes one row that holds it as the last message along with its instance;
     * order is kept, and an empty result gives an empty list.
     */
    private List<MessageThread> parseMessages(List<Message> result) {
        List<MessageThread> threads = new ArrayList<>();
        for (Message msg : result) {
            MessageThread threadWrapper = new MessageThread();
            threadWrapper.setLastMessage(msg);
            threadWrapper.setInstance(msg.getInstance());
            threads.add(threadWrapper);
        }
        return threads;
    }
}
