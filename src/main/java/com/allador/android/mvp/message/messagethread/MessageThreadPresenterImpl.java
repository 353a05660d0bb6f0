/*
 * Drives a message-thread screen. It loads messages by thread id or by sale id, and sends text and
 * image messages at once as temporary entries in the view. It then reacts to results that arrive
 * as Otto bus events. Each request hands a provider a fresh event object, and the matching
 * @Subscribe handler later reads that event's state and result to update the view. The view and
 * the bus registration are set together in attachView and cleared in detachView, so methods and
 * handlers that touch the view expect to run between those calls. A view thread id of -1 means no
 * thread yet; it is filled in from the first sent or loaded message.
 */
package com.allador.android.mvp.message.messagethread;

import android.net.Uri;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.imageupload.PrepareImageMessageUploadEvent;
import com.allador.android.data.events.imageupload.UploadImageEvent;
import com.allador.android.data.events.messages.MessagesFromSaleEvent;
import com.allador.android.data.events.messages.MessagesInThreadEvent;
import com.allador.android.data.events.messages.PostNewMessageEvent;
import com.allador.android.data.events.messages.PostReadMessageThreadEvent;
import com.allador.android.data.events.report.PostBlockEvent;
import com.allador.android.data.events.report.PostFlagEvent;
import com.allador.android.data.events.sale.GetSaleEvent;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.impl.SaleCameraPermissionHelper;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.SaleProvider;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;
import com.allador.android.mvp.message.event.NavigateToInstanceEvent;
import com.allador.android.mvp.message.event.NewMessageFromPushEvent;
import com.allador.android.mvp.message.event.ReadMessageEvent;
import com.allador.android.mvp.message.event.SentMessageEvent;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MessageThreadPresenterImpl implements MessageThreadPresenter {

    private static final String TAG = "MessageThreadPresenter";

    private final AlladorBus bus;
    private final MessageProvider messageProvider;
    private final SaleProvider saleProvider;
    private final ImageUploadProvider imageUploadProvider;
    private final PermissionProvider permissionProvider;
    /**
     * Null before attachView and after detachView; most methods and handlers dereference it
     * without a check.
     */
    private MessageThreadView view;

    public MessageThreadPresenterImpl(final AlladorBus bus, final MessageProvider messageProvider,
                                      final SaleProvider saleProvider,
                                      final ImageUploadProvider imageUploadProvider,
                                      final PermissionProvider permissionProvider) {
        this.bus = bus;
        this.messageProvider = messageProvider;
        this.saleProvider = saleProvider;
        this.imageUploadProvider = imageUploadProvider;
        this.permissionProvider = permissionProvider;
    }

    /**
     * Needs an attached view. A valid thread id wins over the sale id when choosing how to load
     * messages. For example, init(-1, 42, false) loads messages for sale 42 and also loads sale
     * 42's card.
     */
    @Override
    public void init(long messageThreadId, long saleId, boolean isAdminThread) {
        Log.d(TAG, "Init from: " + messageThreadId + " saleId: " + saleId);
        if (MessageThread.isValidThreadId(messageThreadId)) {
            loadData(messageThreadId);
        } else if (Instance.isValidInstanceId(saleId)) {
            loadMessagesFromSaleId(saleId);
        }

        // Admin threads never load a sale card, even with a valid sale id; a non-admin thread with
        // no valid sale id does neither.
        if (Instance.isValidInstanceId(saleId) && !isAdminThread) {
            loadSale(saleId);
        } else if (isAdminThread) {
            view.disableSaleView();
        }
    }

    @Override
    public void attachView(MessageThreadView view) {
        this.view = view;
        // Registering is what lets the @Subscribe handlers below receive results, and it happens
        // after the view is set because those handlers use the view.
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
        // Unregistering stops later bus posts from reaching handlers that would call the now-null
        // view.
        bus.unregister(this);
    }

    @Override
    public void sendTextMessage(String messageText, long threadId, long saleId) {
        // Only the exact empty string is refused; text of only whitespace is still sent.
        if ("".equals(messageText)) {
            Log.d(TAG, "Can't send an empty message");
        } else {
            Message message;
            if (view.isAdminThread()) {
                message = createAdminThread(threadId);
                message.setMessage(messageText);
            } else {
                message = createMessage(threadId, saleId);
                message.setMessage(messageText);
            }
            sendMessage(message);
        }
    }

    /**
     * Builds an unsaved message with id -1 and no sale id. A valid thread id is attached as is;
     * otherwise the thread stays -1 and the admin flag is set instead.
     */
    private Message createAdminThread(long threadId) {
        Message message = new Message(-1);
        if (MessageThread.isValidThreadId(threadId)) {
            message.setThreadId(threadId);
        } else {
            message.setThreadId(-1);
            message.setIsAdminThread(true);
        }
        return message;
    }

    /**
     * Only exactly -1 counts as "no thread" here, not the isValidThreadId check. createMessage(-1,
     * 42) ties the message to sale 42 by instance id; createMessage(7, 42) sets only thread 7.
     */
    public Message createMessage(long threadId, long saleId) {
        Message message = new Message(-1);
        if (threadId == -1) {
            message.setInstanceId(saleId);
        } else {
            message.setThreadId(threadId);
        }
        return message;
    }

    @Override
    public void messageClicked(Message message) {
        if (message.isImageMessage()) {
            view.showImageDetails(message);
        }
    }

    /**
     * The same temporary id keys the request and becomes the placeholder's id, so
     * PostNewMessageEvent can later replace that placeholder or mark it failed.
     */
    private void sendMessage(Message message) {
        long temporaryId = view.getTemporaryId();
        messageProvider.postMessage(message, temporaryId, new PostNewMessageEvent());
        Log.d(TAG, "Sending message: " + temporaryId);
        message.setId(temporaryId);
        view.addNewTempMessage(message);
    }

    @Subscribe
    public void onEvent(PostFlagEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Flagged message");
                break;
            case FAILURE:
                Log.d(TAG, "Failed to flag message");
                break;
        }
    }

    @Subscribe
    public void onEvent(PostNewMessageEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // A server message with an image id but no URL gets the local file path, so a
                // just-uploaded image can still be shown.
                Message message = checkIfLocalImageNeeded(event.getResult(), event.getLocalImageUrl());
                view.replaceTempMessage(event.getTemporaryId(), message);
                // For the first message sent to a sale, the thread id is still -1, so the returned
                // message's thread id is adopted for later sends, paging and push matching.
                checkUpdateThreadId(message);
                bus.post(new SentMessageEvent(message));
                break;
            case FAILURE:
                view.sendMessageFailed(event.getTemporaryId());
                Log.w(TAG, "Failed to send message");
                break;
        }
    }

    /**
     * Second step of an image send, after showImagePopupPositiveClick. The file is uploaded to the
     * returned URL, and the message pointing at the image id is posted under the placeholder's
     * temporary id.
     */
    @Subscribe
    public void onEvent(PrepareImageMessageUploadEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                Log.d(TAG, "Result: " + event.getResult().getImageId() + " - " + event.getResult().getImageUploadUrl());
                Log.d(TAG, event.getTempMessageId() + " - " + event.getImagePath() + " - " +
                        event.getThreadId() + " - " + event.getSaleId());
                imageUploadProvider.uploadImage(event.getImagePath(), event.getResult().getImageUploadUrl(),
                        new UploadImageEvent());
                // Uses the thread and sale ids captured in the event when the upload was prepared,
                // not the view's current ones.
                Message m = createMessage(event.getThreadId(), event.getSaleId());
                m.setImageId(event.getResult().getImageId());
                messageProvider.postMessage(m, event.getTempMessageId(), event.getImagePath(),
                        new PostNewMessageEvent());
                break;
            case FAILURE:
                view.sendMessageFailed(event.getTempMessageId());
                Log.w(TAG, "Failed to prepare image upload");
                break;
        }
    }

    @Override
    public void loadData(long messageThreadId) {
        view.showLoading(false);
        getMessagesInThread(messageThreadId,0, false);
    }

    @Override
    public void loadMore(int currentItemSize) {
        // Paging starts at the count already shown. With 20 items shown and a page size of 20, it
        // asks for items 20 to 39.
        getMessagesInThread(view.getThreadId(),currentItemSize, false);
    }

    /**
     * Both the first load and later pages go through here; results return in MessagesInThreadEvent
     * carrying the same paging filter.
     */
    private void getMessagesInThread(long messageThreadId, int start, boolean loadMore) {
        PagingFilter paging = PagingFilter.builder()
                .start(start)
                .pageSize(view.getPageSize())
                .build();
        messageProvider.getMessagesInThread(messageThreadId, new MessagesInThreadEvent(paging));
    }

    @Subscribe
    public void onEvent(MessagesInThreadEvent event) {
        // Only SUCCESS is handled; a failed load leaves the view as it was.
        switch (event.getState()) {
            case SUCCESS:
                if (event.isLoadMore()) {
                    view.onLoadMoreResult(((ResultList<Message>) event.getResult()).getData());
                } else {
                    // On a first page, read marks and the sale lookup run before the list is
                    // shown, so flags set by markAsSeen are already in the displayed messages.
                    markAsSeen(event.getResult().getData());
                    checkIfInstanceLoaded(event.getResult().getData());
                    displayData(event.getResult().getData());
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MessagesFromSaleEvent event) {
        switch (event.getState()) {
            case SUCCESS:
                // An empty result neither shows content nor sets a thread id.
                if (event.getResult().getData().size() > 0) {
                    displayData(event.getResult().getData());
                    // The thread id is taken from the first message, so later paging and push
                    // matching use this thread.
                    checkUpdateThreadId(event.getResult().getData().get(0));
                }
                break;
            case FAILURE:
                Log.w(TAG, "Failed");
                break;
        }
    }

    @Subscribe
    public void onEvent(GetSaleEvent getSaleEvent) {
        switch (getSaleEvent.getState()) {
            case SUCCESS:
                view.showSale(getSaleEvent.getResult());
                break;
        }
    }

    @Override
    public void loadSale(long saleId) {
        saleProvider.getSale(saleId, new GetSaleEvent(saleId));
    }

    @Override
    public void addPhoto() {
        // Without permission the view asks for it, and onPermissionsGranted resumes by calling
        // requestPhoto.
        if (PermissionProvider.hasCameraPermissions()){
            view.requestPhoto();
        } else {
            view.requestCameraPermissions(permissionProvider);
        }
    }

    @Override
    public void saleClicked(Instance sale) {
        Log.d(TAG, "Sale clicked");
        bus.post(new NavigateToInstanceEvent(sale));
    }

    @Override
    public void resultFromCamera(Uri imageUri) {
        Log.d(TAG, "PATH: " + imageUri.getPath());
        // This path is what the popup shows and what comes back as filePath on a positive click.
        String displayUrl = imageUri.getPath();
        view.showImagePopup(displayUrl);
    }

    @Override
    public void showImagePopupCancelled(String filePath) {

    }

    /**
     * Starts an image send. The placeholder appears at once with the local file as its image URL.
     * Its thread and instance ids travel in the prepare event so the handler can rebuild the
     * message. With thread -1 and sale 42, the event carries instance 42.
     */
    @Override
    public void showImagePopupPositiveClick(String filePath) {
        Message m = createMessage(view.getThreadId(), view.getSaleId());
        long tempId = view.getTemporaryId();
        PrepareImageMessageUploadEvent event = new PrepareImageMessageUploadEvent(tempId,
                filePath, m.getThreadId(), m.getInstanceId());
        imageUploadProvider.prepareImageUpload(event);
        m.setImageUrl(filePath);
        m.setId(tempId);
        view.addNewTempMessage(m);
    }

    @Override
    public void blockClicked() {
        Log.d(TAG, "Block clicked!");
        view.showBlockPopup();
    }

    @Override
    public void blockPopupPositiveClick() {
        // A newest message id of -1 means there is nothing to block, so no request is made;
        // PostBlockEvent gets no handler here.
        long messageId = view.getNewestMessageId();
        if (messageId != -1) {
            Log.d(TAG, "Blocking message.");
            messageProvider.postBlockMessage(messageId, new PostBlockEvent());
        }
    }

    @Override
    public void blockPopupNegativeClick() {
        Log.d(TAG, "Block message cancelled");
    }

    @Override
    public void flagClicked() {
        Log.d(TAG, "Flag clicked!");
        view.showFlagPopup();
    }

    @Override
    public void flagPopupPositiveClick() {
        Log.d(TAG, "Flagging message");
        // Same -1 rule as blocking; the result only reaches the PostFlagEvent handler, which logs
        // it.
        long messageId = view.getNewestMessageId();
        if (messageId != -1) {
            messageProvider.postFlagMessage(messageId, new PostFlagEvent());
        }
    }

    @Override
    public void flagPopupNegativeClick() {
        Log.d(TAG, "Flag cancelled.");
    }

    @Override
    public void goToProfile() {
        long profileId = view.getOtherProfileId();
        view.goToProfile(profileId);
    }

    @Override
    public void onPermissionRejected(int requestCode) {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Other request codes are ignored. The null check covers results that arrive after
        // detachView.
        if (SaleCameraPermissionHelper.isCameraRequest(requestCode)) {
            if (view != null) {
                view.requestPhoto();
            }
        }
    }

    /**
     * If no thread id is set yet, take the one from the message.
     */
    private void checkUpdateThreadId(Message message) {
        // Once set to something other than -1, the thread id is never overwritten here.
        if (view.getThreadId() == -1) {
            view.setThreadId(message.getThreadId());
        }
    }

    @Subscribe
    public void onEvent(NewMessageFromPushEvent event) {
        Log.d(TAG, "Retrieved message from push!");
        long threadId = event.getMessage().getThreadId();
        // Push messages for any other thread are dropped.
        if(view.getThreadId() == threadId) {
            view.addMessage(event.getMessage());
        }
    }

    /**
     * Always asks for the first page; results go to the MessagesFromSaleEvent handler.
     */
    private void loadMessagesFromSaleId(long saleId) {
        PagingFilter paging = PagingFilter.builder()
                .start(0)
                .pageSize(view.getPageSize())
                .build();
        messageProvider.getMessagesFromSale(saleId, new MessagesFromSaleEvent(paging));
    }

    private void checkIfInstanceLoaded(List<Message> result) {
        // Covers a thread opened without a sale id. For non-admin threads with at least one
        // message, the sale id comes from the first message, is stored in the view, and its sale
        // card is loaded.
        if (!view.isAdminThread() && !Instance.isValidInstanceId(view.getSaleId()) && result.size() > 0) {
            long saleId = result.get(0).getInstanceId();
            view.setSaleId(saleId);
            loadSale(saleId);
        }
    }

    /**
     * Flags each unread message addressed to the user as read locally and posts one
     * ReadMessageEvent for it. A single thread-level read call follows only if something changed.
     * With three messages, two of them unread and to the user, that makes two ReadMessageEvents
     * and one postReadMessageThread.
     */
    private void markAsSeen(List<Message> result) {
        boolean unreadMessages = false;
        for (Message m : result) {
            if (!m.isRead() && m.isToMe()) {
                m.setRead(true);
                unreadMessages = true;
                bus.post(new ReadMessageEvent(m));
            }
        }

        if (unreadMessages) {
            messageProvider.postReadMessageThread(view.getThreadId(), new PostReadMessageThreadEvent());
        }
    }

    /**
     * Data is set before showContent so the content state never shows an outdated list.
     */
    private void displayData(List<Message> result) {
        view.setData(result);
        view.showContent();
    }

    private Message checkIfLocalImageNeeded(Message result, String localImageUrl) {
        // Returns the same object, changed only when it has an image id and no image URL.
        if (result.getImageId() != null && result.getImageUrl() == null) {
            result.setImageUrl(localImageUrl);
        }
        return result;
    }
}
