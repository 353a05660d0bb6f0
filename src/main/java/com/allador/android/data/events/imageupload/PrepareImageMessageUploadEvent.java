/*
 * Upload preparation event for an image sent in a message thread. Besides the ImageUpload result,
 * it keeps the temporary message id, local image path, thread id and sale id, so the receiver of
 * the result can tie it back to that message. Result conversion is inherited unchanged from the
 * base class.
 */
package com.allador.android.data.events.imageupload;

public class PrepareImageMessageUploadEvent extends BasePrepareImageUploadEvent {
    private static final String ARG_TEMP_MESSAGE_ID = "TempMessageId";
    private static final String ARG_IMAGE_PATH = "ImagePath";
    private static final String ARG_THREAD_ID = "ThreadId";
    private static final String ARG_SALE_ID = "SaleId";

    private long tempMessageId;
    private String imagePath;
    private long threadId;
    private long saleId;

    public PrepareImageMessageUploadEvent(long tempId, String filePath, long threadId, long instanceId) {
        super();
        this.tempMessageId = tempId;
        this.imagePath = filePath;
        this.threadId = threadId;
        // The constructor's instanceId argument is stored as the sale id and read back through
        // getSaleId.
        this.saleId = instanceId;
    }

    public long getTempMessageId() {
        return tempMessageId;
    }

    public void setTempMessageId(long tempMessageId) {
        this.tempMessageId = tempMessageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }
}
