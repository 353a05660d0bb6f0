package com.allador.android.entities;

import com.allador.android.util.AlladorUtil;

/**
 * Represents a messaging thread used for displaying various messages within a thread
 */
public class MessageThread {

    /**
     * Matches the -1 default threadId of a Message built without data.
     */
    public static final long INVALID_ID = -1;

    // last message within this thread
    private Message lastMessage;

    // instance for which the thread is related
    // might be null
    private Instance instance;

    // other profile (not current one) for this thread
    private Profile otherProfile;

    // true if this is an admin thread
    private boolean adminThread = false;

    public Message getLastMessage() {
        return lastMessage;
    }

    /**
     * lastMessage must be non-null. The admin flag and the other profile are taken from it,
     * replacing any earlier values.
     */
    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;

        this.adminThread = lastMessage.isAdminThread();
        // When the message was sent to me, the other party is its sender; otherwise the other
        // party is its recipient.
        if (lastMessage.isToMe()) {
            this.otherProfile = lastMessage.getSender();
        } else {
            this.otherProfile = lastMessage.getRecipient();
        }

        // The instance is replaced only when the message carries one, so an instance set earlier
        // survives a message that has none.
        if (lastMessage.getInstance() != null) {
            setInstance(lastMessage.getInstance());
        }
    }

    public Instance getInstance() {
        return instance;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    // determine display name for the thread
    public String getReceiverName() {
        // Returns an empty string when no other profile is known, for example when the last
        // message has no sender or recipient.
        return otherProfile != null ? AlladorUtil.getDisplayName(otherProfile) : "";
    }

    public static boolean isValidThreadId(long messageThreadId) {
        return messageThreadId != INVALID_ID;
    }

    public boolean isAdminThread() {
        return this.adminThread;
    }

}
