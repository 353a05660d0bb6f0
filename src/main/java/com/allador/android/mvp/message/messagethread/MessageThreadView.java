/*
 * Screen contract the message-thread presenter drives. It holds state the presenter reads and
 * writes, such as thread id, sale id, temporary ids and page size. It also shows the message list,
 * popups, sale card and navigation.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface MessageThreadView extends LceView<List<Message>> {


    void sendMessageFailed(long tempId);

    void showSale(Instance sale);

    /**
     * The presenter reads -1 as "no thread yet" and replaces it through setThreadId.
     */
    long getThreadId();

    void setThreadId(long threadId);

    int getPageSize();

    void addNewTempMessage(Message message);

    void addMessage(Message message);

    /**
     * oldId is the temporary id the placeholder got through addNewTempMessage.
     */
    void replaceTempMessage(long oldId, Message newMessage);

    /**
     * Each value serves as both the placeholder's id and the send request's key.
     */
    long getTemporaryId();

    long getSaleId();

    void setSaleId(long saleId);

    boolean isAdminThread();

    void requestPhoto();

    void requestCameraPermissions(PermissionProvider permissionProvider);

    void showImagePopup(String filePath);

    void showBlockPopup();

    void showFlagPopup();

    /**
     * The presenter reads -1 as "no message" and then skips block and flag requests.
     */
    long getNewestMessageId();

    long getOtherProfileId();

    void goToProfile(long profileId);

    void showImageDetails(Message message);

    void disableSaleView();
}
