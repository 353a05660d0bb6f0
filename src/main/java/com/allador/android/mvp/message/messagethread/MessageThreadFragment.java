/*
 * Shows one message thread: a reversed list of messages, an optional sale header, a compose view,
 * and a menu for blocking, flagging or opening the other user's profile. The fragment is the
 * passive view of a presenter injected through Dagger. onViewCreated builds the adapter over the
 * messages list, wires the scroll and compose callbacks, attaches itself, and then calls
 * presenter.init with the thread, sale and admin arguments. The presenter pushes data back through
 * setData, addMessage, addNewTempMessage and replaceTempMessage. The fragment forwards user
 * actions and activity and permission results to the presenter. A sent message first appears under
 * a negative temporary id, and replaceTempMessage later swaps it for the confirmed message.
 */
package com.allador.android.mvp.message.messagethread;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.allador.android.PhotoDetailsActivity;
import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.data.SharedPreferencesHandler;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.permissions.helper.impl.MessageCameraPermissionHelper;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.message.AdvancedRecyclerAdapter;
import com.allador.android.mvp.newphoto.ImageRequestActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.ui.view.SaleView;
import com.allador.android.ui.view.WriteMessageView;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.InstanceUtil;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageThreadFragment extends MvpBaseFragment implements MessageThreadView, AdvancedRecyclerAdapter.OnRecyclerItemClickListener, WriteMessageView.WriteMessageClickListener, AdvancedRecyclerAdapter.OnLoadMoreListener {
    private final static String TAG = "MessageThreadFragment";
    public static final String LOG_NAME = "MESSAGE THREAD";
    /**
     * Returned by getPageSize and handed to the adapter at creation as the number of messages in
     * one page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * MessageThreadFragmentBuilder.injectArguments fills these three fields from the arguments
     * bundle. The presenter can later change saleId and messageThreadId through setSaleId and
     * setThreadId.
     */
    @Arg
    boolean isAdminThread;
    @Arg
    long saleId;
    @Arg
    long messageThreadId;

    /**
     * Set by injectDependencies. onViewCreated attaches and initialises it, so injection must
     * already have run by then.
     */
    @Inject
    MessageThreadPresenter presenter;

    /**
     * Assigned by MessageThreadFragment$$ViewBinder.bind and set back to null by its unbind.
     * showSale and disableSaleView check saleView for null before using it.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView noContent;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.sale_view)
    SaleView saleView;
    @Bind(R.id.write_message_view)
    WriteMessageView writeMessageView;

    private MessageThreadAdapter adapter;
    /**
     * The list given to the adapter in onViewCreated. getOtherProfileName and getOtherProfileId
     * read its first element.
     */
    private ArrayList<Message> messages;
    MessageCameraPermissionHelper messageCameraPermissionHelper;
    /**
     * The last sale passed to showSale. Until then it is null: clickSale passes null to the
     * presenter, and the profile lookups fall back to the first message.
     */
    private Instance sale = null;

    /**
     * Static, so every instance of this fragment shares one counter. getTemporaryId only ever
     * lowers it, so each temporary id is negative and not reused.
     */
    private static long tempId = -1;


    @Override
    protected int getLayoutRes() {
        return R.layout.frag_message_thread;
    }

    @Override
    protected void injectDependencies() {
        // Builds a component from the application's main component and a new MessageThreadModule,
        // then injects presenter into this fragment.
        DaggerMessageThreadComponent.builder().mainComponent(AlladorApplication.getMaincomponent()).messageThreadModule(new MessageThreadModule()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is not invoked, so the block, flag and profile
        // items would never appear.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        writeMessageView.setClickListener(this);
        messages = new ArrayList<>();
        adapter = new MessageThreadAdapter(getActivity(), messages, getPageSize());
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout, adapter position 0 sits at the bottom of the screen. addFirst,
        // scrollToPosition(0) and getNewestMessageId therefore all work on the bottom item.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Scrolling toward the end of the list calls onLoadMore on this fragment.
        adapter.setEndlessScrollListener(recyclerView, this);

        // Attaching comes after the adapter and listeners exist, so any call the presenter makes
        // back into the view finds them ready. init runs last for the same reason.
        presenter.attachView(this);
        // INVISIBLE keeps the header's space until showSale fills it. disableSaleView uses GONE to
        // remove it instead.
        saleView.setVisibility(View.INVISIBLE);

        Log.d(TAG, "MessageThread initialized with threadId: " + messageThreadId + " saleId: " + saleId);
        // The helper needs the presenter, so it is created after injection.
        // requestCameraPermissions and onRequestPermissionsResult both depend on it.
        messageCameraPermissionHelper = new MessageCameraPermissionHelper(getContext(), presenter);
        presenter.init(messageThreadId, saleId, isAdminThread);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only non-admin threads get the block, flag and profile items and the other user's name
        // as title. Admin threads get a fixed title and no items.
        if (!isAdminThread()) {
            inflater.inflate(R.menu.message_list, menu);
            if (isGetActivitySafe()&&getBaseActivity() != null) {
                // The name can still be empty here before a sale or messages arrive. updateTitle
                // invalidates the menu so this runs again once data is in.
                getBaseActivity().configureActionBar(getOtherProfileName());
            }
        } else {
            if (isGetActivitySafe()&&getBaseActivity() != null) {
                getBaseActivity().configureActionBar(getString(R.string.admin_chat));
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the three thread items are consumed here. Any other id goes to the superclass, and
        // its answer is returned.
        boolean result = true;
        if (item.getItemId() == R.id.block) {
            getLogger().logEvent(LOG_NAME, "MORE", "BLOCK USER");
            presenter.blockClicked();
        } else if (item.getItemId() == R.id.flag) {
            getLogger().logEvent(LOG_NAME, "MORE", "REPORT_USER");
            presenter.flagClicked();
        } else if (item.getItemId() == R.id.profile) {
            getLogger().logEvent(LOG_NAME, "MORE", "GO TO PROFILE");
            presenter.goToProfile();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.sale_view)
    public void clickSale() {
        getLogger().logEvent(LOG_NAME, "SHOW SALE");
        // Passes null if showSale has not run yet.
        presenter.saleClicked(sale);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the fragment itself is destroyed, after the superclass
        // has finished its own teardown.
        presenter.detachView(false);
    }

    @Override
    public long getTemporaryId() {
        // Post-decrement returns the current value and then lowers it, so the first call gives -1,
        // the next -2, and so on.
        return tempId--;
    }

    @Override
    public void setThreadId(long threadId) {
        this.messageThreadId = threadId;
    }

    @Override
    public long getThreadId() {
        return messageThreadId;
    }

    @Override
    public void setSaleId(long instanceId) {
        this.saleId = instanceId;
    }

    @Override
    public long getSaleId() {
        return saleId;
    }

    @Override
    public void requestPhoto() {
        Intent intent = ImageRequestActivity.createInstance(getContext());
        // 3001 is the request code that onActivityResult matches to send the picked image to the
        // presenter.
        startActivityForResult(intent, 3001);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On pull to refresh only the list is hidden. A normal load also shows the progress bar.
        if (!pullToRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoContent() {

    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void setData(List<Message> data) {
        // Replaces the whole list and jumps to position 0, the bottom item. It then refreshes the
        // menu so the title can use the new first message.
        adapter.clear();
        adapter.addAll(data);
        recyclerView.scrollToPosition(0);
        updateTitle();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used. The load uses the current messageThreadId, which setThreadId
        // may have changed since init.
        presenter.loadData(messageThreadId);
    }

    @Override
    public void onLoadMore() {
        // Passes the number of messages already held. For example, after one full page it calls
        // loadMore(20).
        presenter.loadMore(adapter.size());
    }

    @Override
    public void onLoadMoreResult(List<Message> result) {
        adapter.addOnLoadedMore(result);
    }

    @Override
    public void sendMessageClicked(String message) {
        getLogger().logEvent(LOG_NAME, "NEW MESSAGE");
        presenter.sendTextMessage(message, messageThreadId, saleId);
    }

    @Override
    public void addPhotoClicked() {
        presenter.addPhoto();
    }

    @Override
    public long getNewestMessageId() {
        // Returns -1 when the adapter does not exist yet or is empty. Otherwise it returns the id
        // at position 0, the item most recently added by addFirst or placed first by setData.
        long result = -1;
        if (adapter != null && adapter.size() > 0) {
            result = adapter.getValueAt(0).getId();
        }
        return result;
    }

    @Override
    public void showImageDetails(Message message) {
        Intent intent = PhotoDetailsActivity.fromImageUrl(getActivity(), message.getImageUrl());
        startActivity(intent);
    }

    @Override
    public void goToProfile(long profileId) {
        Intent intent = ProfileActivity.init(getContext(), profileId, false);
        startActivity(intent);
    }

    @Override
    public void addNewTempMessage(Message temporaryMessage) {
        // The stored profile name fills in the sender before display. The input is cleared because
        // its text now lives in the temporary message.
        String name = SharedPreferencesHandler.getProfileName(getActivity());
        temporaryMessage.setSenderName(name);
        writeMessageView.clearMessageText();
        adapter.addFirst(temporaryMessage);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void replaceTempMessage(long temporaryId, Message message) {
        getLogger().logEvent(LOG_NAME, "NEW MESSAGE", "SUCCESFULL");
        Log.d(TAG, "Adapter count: " + adapter.getItemCount());
        // findMessagePosition throws MessageNotFoundException when no item has the temporary id,
        // for example after setData replaced the list. The confirmed message is then added at the
        // top instead, so it still appears.
        try {
            Integer pos = adapter.findMessagePosition(temporaryId);
            Log.d(TAG, "Remove: " + pos);
            adapter.replace(pos, message);
        } catch (MessageThreadAdapter.MessageNotFoundException e) {
            Log.d(TAG, "Catched exception: " + e.getMessage());
            adapter.addFirst(message);
        }
        Log.d(TAG, "Adapter count after update!: " + adapter.getItemCount());
    }

    @Override
    public void sendMessageFailed(long temporaryId) {
        getLogger().logEvent(LOG_NAME, "NEW MESSAGE", "FAILED");
    }

    @Override
    public void addMessage(Message message) {
        adapter.addFirst(message);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showSale(Instance sale) {
        // If the views are already unbound, the sale is dropped. Otherwise it is kept for
        // clickSale and the profile lookups, shown, and the menu is refreshed so the title can use
        // the sale.
        if (saleView != null) {
            this.sale = sale;
            saleView.setSale(sale);
            saleView.setVisibility(View.VISIBLE);
            updateTitle();
        }
    }

    /**
     * Sets no title itself. Invalidating the menu makes onCreateOptionsMenu run again, and that
     * method configures the action bar. It is skipped when the activity is not reachable.
     */
    private void updateTitle() {
        if(isGetActivitySafe()){
            getBaseActivity().invalidateOptionsMenu();
        }
        Log.d(TAG, "Setting title!");
    }

    @Override
    public void requestCameraPermissions(PermissionProvider permissionProvider) {
        // The permissionProvider argument is not used. The helper created in onViewCreated makes
        // the request on behalf of this fragment.
        messageCameraPermissionHelper.requestCameraPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass runs first, then the helper handles the result with this fragment.
        messageCameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean isAdminThread() {
        return isAdminThread;
    }

    @Override
    public void disableSaleView() {
        if (saleView != null) {
            saleView.setVisibility(View.GONE);
        }
    }

    public String getOtherProfileName() {
        String result = "";
        if (sale != null && !sale.isMine()) {
            result = InstanceUtil.getName(sale);
        } else if (messages != null) {
            if (!messages.isEmpty()) {
                Message m = messages.get(0);
                if (m.isToMe()) {
                    if (m.getSender() != null) {
                        result = AlladorUtil.getDisplayName(m.getSender());
                    }
                } else {
                    if (m.getRecipient() != null) {
                        result = AlladorUtil.getDisplayName(m.getRecipient());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public long getOtherProfileId() {
        // Checks the same sources in the same order as getOtherProfileName. Returns -1 when none
        // gives an id, for example for my own sale with an empty list.
        long result = -1;
        if (sale != null && !sale.isMine()) {
            result = sale.getOwnerId();
        } else if (messages != null) {
            if (!messages.isEmpty()) {
                Message m = messages.get(0);
                if (m.isToMe()) {
                    if (m.getSender() != null) {
                        result = m.getSender().getId();
                    }
                } else {
                    if (m.getRecipient() != null) {
                        result = m.getRecipient().getId();
                    }
                }
            }

        }
        return result;
    }

    @Override
    public void onItemClick(int i, View v) {
        // i is an adapter position, and getValueAt maps it to the clicked message.
        presenter.messageClicked(adapter.getValueAt(i));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity on result!");
        // Handles only request 3001 from requestPhoto. A result other than RESULT_OK is ignored,
        // and other request codes go to the superclass.
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = data.getData();
                presenter.resultFromCamera(imageUri);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showImagePopup(final String filePath) {
        // Negative and neutral both report a cancel for filePath. Positive confirms sending it.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.send_message_image_title))
                .customView(R.layout.dialog_image, false)
                .positiveText(getString(R.string.send_message_image_confirm))
                .negativeText(getString(R.string.send_message_image_cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        presenter.showImagePopupPositiveClick(filePath);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        presenter.showImagePopupCancelled(filePath);
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        presenter.showImagePopupCancelled(filePath);
                    }

                }).build();

        // The custom view exists only after build(), so the preview is found and loaded between
        // build and show.
        ImageView imageView = (ImageView) dialog.getCustomView().findViewById(R.id.image);
        DisplayImageUtil.displayImage600(filePath, imageView);
        dialog.show();
    }

    @Override
    public void showBlockPopup() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.block_user))
                .content(getString(R.string.you_will_not_receive))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        presenter.blockPopupPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        presenter.blockPopupNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        // Neutral is treated the same as answering no.
                        presenter.blockPopupNegativeClick();
                    }

                }).build();

        dialog.show();
    }

    @Override
    public void showFlagPopup() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.flag_message))
                .content(getString(R.string.report_message))
                .positiveText(getString(R.string.yes))
                .negativeText(getString(R.string.no))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        presenter.flagPopupPositiveClick();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        presenter.flagPopupNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        // Neutral is treated the same as answering no, as in the block dialog.
                        presenter.flagPopupNegativeClick();
                    }

                }).build();
        dialog.show();
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

}
