package com.allador.android.mvp.message.messages.adapter;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.entities.MessageThread;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per message thread: a user thread row (MessageThreadDelegate) or the support thread row
 * (AdminMessageThreadDelegate). Row taps go to the MessagesAdapterListener, split by thread kind.
 */
public class MessagesAdapter extends AdvancedDelegationAdapter<MessageThread> implements OnItemClickListener {

    private MessagesAdapterListener listener;

    public interface MessagesAdapterListener {
        void onMessageClicked(MessageThread message);

        void onAdminMessageClicked(MessageThread message);
    }

    public MessagesAdapter(Context context, ArrayList<MessageThread> items) {
        // The base constructor registers the delegates through init.
        super(context, items);
    }

    /**
     * View types 0 and 1; the load-more delegate added by enableEndlessScroll takes the next one.
     */
    @Override
    protected void init(AdapterDelegatesManager<List<MessageThread>> delegatesManager) {
        delegatesManager.addDelegate(new MessageThreadDelegate(0, this));
        delegatesManager.addDelegate(new AdminMessageThreadDelegate(1, this));
    }

    @Override
    public void onItemClick(int position) {
        // The loading row and stale positions are not data rows and are ignored.
        if (isDataItemPosition(position) && listener != null) {
            MessageThread thread = getItem(position);
            if (thread.isAdminThread()) {
                listener.onAdminMessageClicked(thread);
            } else {
                listener.onMessageClicked(thread);
            }
        }
    }

    public MessagesAdapterListener getListener() {
        return listener;
    }

    public void setListener(MessagesAdapterListener listener) {
        this.listener = listener;
    }
}
