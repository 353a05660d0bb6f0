/*
 * Declares the actions the message thread fragment forwards to its presenter: setup through init,
 * page loads, photo capture and confirmation, sending text, sale and message clicks, and the
 * block, flag and profile flows with their dialog answers. It also receives permission results as
 * a PermissionCallback.
 */
package com.allador.android.mvp.message.messagethread;

import android.net.Uri;

import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.libs.easymvp.MvpPresenter;

public interface MessageThreadPresenter extends MvpPresenter<MessageThreadView>, PermissionCallback {

    void init(long messageThreadId, long instanceId, boolean isAdminThread);

    void loadData(long messageThreadId);

    /**
     * size is the number of messages already shown. The fragment passes adapter.size().
     */
    void loadMore(int size);

    void addPhoto();

    void resultFromCamera(Uri data);

    void showImagePopupPositiveClick(String filePath);

    void showImagePopupCancelled(String filePath);

    void loadSale(long instanceId);

    void saleClicked(Instance sale);

    void sendTextMessage(String textMessage, long messageThreadId, long instanceId);

    void messageClicked(Message message);

    void blockClicked();

    void blockPopupNegativeClick();

    void blockPopupPositiveClick();

    void flagClicked();

    void flagPopupPositiveClick();

    void flagPopupNegativeClick();

    void goToProfile();

    @Override
    void onPermissionRejected(int requestCode);

    @Override
    void onPermissionsGranted(int requestCode);

}
