/*
 * Holds one message as a mutable bean that a serializer fills field by field. The thread and sale
 * appear as ids (threadId, saleId) and, when sent, as nested objects (sale, sender, recipient).
 * senderName and recipientName carry the names apart from the profiles. The flag fields are boxed
 * Integers rather than booleans, so a reader compares them with 1 and must allow for null when a
 * flag was not sent.
 */
package com.pelrevel.common.api.v2;

import java.util.Date;

/**
 * A message in a thread between two profiles about a sale, or in a profile's admin (support)
 * thread. Flags are 1 or 0; toMe is 1 when the current profile is the recipient.
 */
public class MessageDTO {
	private Long id;
	private Long threadId;
	private Long saleId; // id of the sale the thread is about
	private SaleDTO sale;
	private ProfileDTO sender;
	private String senderName;
	private ProfileDTO recipient;
	private String recipientName;
	private String message; // text
	/**
	 * imageId and imageUrl are separate fields, and nothing here keeps them in step.
	 */
	private Long imageId;
	private String imageUrl;
	/**
	 * Each time field is a java.util.Date or null. isDelivered and isRead are separate 1-or-0
	 * fields, so nothing here ties them to deliveredTime and readTime.
	 */
	private Date sentTime;
	private Date readTime;
	private Date deliveredTime;
	/**
	 * e.g. Integer.valueOf(1).equals(getIsRead()) is true for a read message and false for 0 or
	 * null, without failing on null.
	 */
	private Integer isRead;
	private Integer isDelivered;
	/**
	 * 1 for a message in the profile's admin thread, 0 for a thread between two profiles about a
	 * sale.
	 */
	private Integer isAdminThread;
	/**
	 * Lets a client tell incoming from outgoing messages without comparing the recipient to the
	 * current profile.
	 */
	private Integer toMe;

	public MessageDTO() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getThreadId() {
		return threadId;
	}

	public void setThreadId(Long threadId) {
		this.threadId = threadId;
	}

	public Long getSaleId() {
		return saleId;
	}

	public void setSaleId(Long saleId) {
		this.saleId = saleId;
	}

	public SaleDTO getSale() {
		return sale;
	}

	public void setSale(SaleDTO sale) {
		this.sale = sale;
	}

	public ProfileDTO getSender() {
		return sender;
	}

	public void setSender(ProfileDTO sender) {
		this.sender = sender;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public ProfileDTO getRecipient() {
		return recipient;
	}

	public void setRecipient(ProfileDTO recipient) {
		this.recipient = recipient;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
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

	public Date getSentTime() {
		return sentTime;
	}

	public void setSentTime(Date sentTime) {
		this.sentTime = sentTime;
	}

	public Date getReadTime() {
		return readTime;
	}

	public void setReadTime(Date readTime) {
		this.readTime = readTime;
	}

	public Date getDeliveredTime() {
		return deliveredTime;
	}

	public void setDeliveredTime(Date deliveredTime) {
		this.deliveredTime = deliveredTime;
	}

	public Integer getIsRead() {
		return isRead;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public Integer getIsDelivered() {
		return isDelivered;
	}

	public void setIsDelivered(Integer isDelivered) {
		this.isDelivered = isDelivered;
	}

	public Integer getIsAdminThread() {
		return isAdminThread;
	}

	public void setIsAdminThread(Integer isAdminThread) {
		this.isAdminThread = isAdminThread;
	}

	public Integer getToMe() {
		return toMe;
	}

	public void setToMe(Integer toMe) {
		this.toMe = toMe;
	}

}
