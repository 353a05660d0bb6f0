/*
 * Serializable client-side message built either from a MessageDTO or from an id alone. The DTO
 * constructor parses the thread and sale ids and turns integer flags equal to 1 into booleans. It
 * wraps the sale and both profiles in entity objects, and keeps the read and delivered times only
 * when the matching flag is set. toMessageDTO sends back a subset of the fields, fromMessageDTO
 * maps a list in order, and a negative id marks a temporary message.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.MessageDTO;
import com.pelrevel.common.util.ParseUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Message implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized copies unreadable.
     */
    public static final long serialVersionUID = 1L;

    private Long id = null; // id of the message, used to distinguish local
                            // messages (which are not uploaded)
    private long threadId = -1; // id of the messaging thread
    private long instanceId = -1; // id of the sale
    /**
     * Related sale entity, set only when the DTO carries a sale; instanceId can be set without it.
     */
    private Instance instance;
    private boolean read; // has the message been read?
    private boolean delivered; // has the message been delivered?
    private String senderName; // sender's name
    private String recipientName; // recipient's name
    private String message; // text
    private Date sentTime; // when the message was sent
    private boolean toMe; // was it sent to me?
    private String imageUrl; // image url for the message (if any)
    private Long imageId; // imageId of the message (if any)
    private Profile sender; // sender's profile
    private Profile recipient; // recipient's profile
    private Date readTime; // when the message was read
    private Date deliveredTime; // when the message was delivered
    /**
     * Defaults to false; the DTO constructor sets it true only when getIsAdminThread equals 1.
     */
    private boolean isAdminThread = false;

    /**
     * Sets only the id; threadId and instanceId stay at -1 and every other field keeps its
     * default.
     */
    public Message(long id) {
        setId(id);
    }

    public Message(MessageDTO messageDTO) {
        // A null DTO yields a message with every field at its default, including a null id,
        // instead of throwing.
        if (messageDTO == null) {
            return;
        }
        this.id = messageDTO.getId();
        // The thread and sale ids both go through ParseUtils.parseLong, and its results replace
        // the -1 defaults.
        this.threadId = ParseUtils.parseLong(messageDTO.getThreadId());
        this.instanceId = ParseUtils.parseLong(messageDTO.getSaleId());
        if (messageDTO.getSale() != null) {
            this.instance = new Instance(messageDTO.getSale());
        }
        // Integer.valueOf(1).equals treats null, and any value other than 1, as false, so a
        // missing flag never throws; for example, getIsRead() of 2 gives read false.
        this.read = Integer.valueOf(1).equals(messageDTO.getIsRead());
        this.delivered = Integer.valueOf(1).equals(messageDTO.getIsDelivered());
        this.senderName = messageDTO.getSenderName();
        this.recipientName = messageDTO.getRecipientName();
        this.message = messageDTO.getMessage();
        this.sentTime = messageDTO.getSentTime();
        this.toMe = Integer.valueOf(1).equals(messageDTO.getToMe());
        this.imageUrl = messageDTO.getImageUrl();
        this.imageId = messageDTO.getImageId();
        this.isAdminThread = Integer.valueOf(1).equals(messageDTO.getIsAdminThread());
        if (messageDTO.getSender() != null) {
            this.sender = new Profile(messageDTO.getSender());
        }
        if (messageDTO.getRecipient() != null) {
            this.recipient = new Profile(messageDTO.getRecipient());
        }
        // These run after the flags are set above, so a read time that arrives with an unread flag
        // is dropped and getReadTime returns null.
        if (isRead()) {
            this.readTime = messageDTO.getReadTime();
        }
        if (isDelivered()) {
            this.deliveredTime = messageDTO.getDeliveredTime();
        }
    }

    // are we a temporary message? (not committed yet)
    public boolean isTemp() {
        // A null id, whether from a null DTO or never set, is not temporary; for example, id -5 is
        // temporary, while 0 and 12 are not.
        return this.id != null && this.id < 0;
    }

    /**
     * Sender, recipient, the two names, sent time, delivered state and toMe are not copied; the
     * read and admin flags go back as 1 or 0.
     */
    public MessageDTO toMessageDTO() {
        MessageDTO messageDTO = new MessageDTO();
        messageDTO.setId(this.id);
        messageDTO.setThreadId(this.threadId);
        messageDTO.setSaleId(this.instanceId);
        messageDTO.setMessage(this.message);
        messageDTO.setImageUrl(this.imageUrl);
        messageDTO.setImageId(this.imageId);
        messageDTO.setIsRead(this.read ? 1 : 0);
        messageDTO.setIsAdminThread(this.isAdminThread ? 1 : 0);

        return messageDTO;
    }

    /**
     * Both hooks only call the default mechanism, so every non-transient field, including instance
     * and the two profiles, is serialized. Those objects must be Serializable at run time, or
     * writing fails.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getSentTime() {
        return sentTime;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public boolean isToMe() {
        return toMe;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public Instance getInstance() {
        return instance;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    public void setSentTime(Date sentTime) {
        this.sentTime = sentTime;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setToMe(boolean toMe) {
        this.toMe = toMe;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Keeps input order. A null element yields a default message through the constructor's null
     * check, while a null list throws.
     */
    public static List<Message> fromMessageDTO(List<MessageDTO> messagesDTO) {
        List<Message> messages = new ArrayList<Message>();

        for (MessageDTO messageDTO : messagesDTO) {
            Message message = new Message(messageDTO);
            messages.add(message);
        }

        return messages;
    }

    public Profile getSender() {
        return sender;
    }

    public Profile getRecipient() {
        return recipient;
    }

    /**
     * Decided by imageUrl alone; imageId is not consulted.
     */
    public boolean isImageMessage() {
        return getImageUrl() != null;
    }

    public Date getReadTime() {
        return readTime;
    }

    public Date getDeliveredTime() {
        return deliveredTime;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setIsAdminThread(boolean isAdminThread) {
        this.isAdminThread = isAdminThread;
    }

    public boolean isAdminThread() {
        return this.isAdminThread;
    }
}
