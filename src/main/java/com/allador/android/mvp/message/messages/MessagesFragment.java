/*
 * Shows the user's message threads in a paged list and switches between loading, content, error
 * and empty views. onViewCreated builds the adapter, enables endless scroll, attaches the injected
 * presenter and starts the first load. The presenter then calls back into setData,
 * onLoadMoreResult and the show methods. Refresh, retry and scroll requests go to the presenter,
 * while read, sent and push updates come back through markAsRead and updateLatest, which search
 * the list handed to the adapter. onDestroyView detaches the presenter so it stops calling this
 * fragment.
 */
package com.allador.android.mvp.message.messages;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;
import com.allador.android.mvp.core.MvpBaseFragment;
import com.allador.android.mvp.message.messages.adapter.MessagesAdapter;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.ui.view.DividerItemDecoration;
import com.allador.android.ui.view.NetworkErrorView;
import com.allador.android.ui.view.NoContentView;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends MvpBaseFragment implements MessagesView, SwipeRefreshLayout.OnRefreshListener,
        NetworkErrorView.NetworkErrorRetryCallback, MessagesAdapter.MessagesAdapterListener,
        EndlessRecyclerLoadMoreListener {

    public final static String LOG_NAME = "MESSAGES";

    /**
     * Passed to the adapter's endless scroll and returned by getPageSize, which the presenter uses
     * as the request size, so one value drives both.
     */
    private static final int PAGE_SIZE = 40;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.network_error_view)
    NetworkErrorView networkErrorView;

    @Bind(R.id.no_content_view)
    NoContentView noContentView;

    /**
     * Given to the adapter at creation; markAsRead and updateLatest scan it by index and notify
     * the adapter at the same index.
     */
    private ArrayList<MessageThread> messages;

    private MessagesAdapter adapter;

    @Inject
    MessagesPresenter presenter;

    @Override protected int getLayoutRes() {
        return R.layout.frag_messages_content;
    }

    /**
     * Builds a new component on each call and fills the presenter field, which must be set before
     * onViewCreated uses it.
     */
    @Override
    protected void injectDependencies() {
        DaggerMessagesComponent
                .builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .messagesModule(new MessagesModule())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.allador_orange));

        // Construct the data source
        messages = new ArrayList<>();
        // Create the adapter to convert the array to views
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter and its listener are set up before attachView and loadData, because the
        // presenter pushes its results straight into the adapter.
        adapter = new MessagesAdapter(getContext(), messages);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.enableEndlessScroll(recyclerView, this, PAGE_SIZE);

        // Attaching registers the presenter on the bus before the first request, so the reply
        // event reaches it.
        presenter.attachView(this);
        // false selects the full-screen progress bar rather than the swipe spinner.
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only sets the action bar title; no menu items are inflated.
        if (isGetActivitySafe() && getBaseActivity() != null) {
            getBaseActivity().configureActionBar(getString(R.string.messages));
        }
    }

    @Override public void onDestroyView() {
        // The presenter drops its view reference and unregisters from the bus, so later events no
        // longer reach this view.
        presenter.detachView(false);
        super.onDestroyView();
    }

    @Override public void onRefresh() {
        Log.d("BASE_FRAGMENT", "Refresh!!!");
        loadData(true);
    }

    /**
     * On pull-to-refresh the swipe layout shows its own spinner, so the progress bar stays hidden.
     */
    @Override public void showLoading(boolean pullToRefresh) {
        recyclerView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        if (!pullToRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showContent() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setActivated(true);
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a fixed message whatever e and pullToRefresh are, and the retry callback leads back to
     * manualRetry.
     */
    @Override public void showError(Throwable e, boolean pullToRefresh) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setActivated(true);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        networkErrorView.setNetworkErrorRetryCallback(this);
        networkErrorView.setErrorMessage(getString(R.string.messages_network_error));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override public void showNoContent() {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        // showContent and showError set the swipe layout active again, which undoes this.
        swipeRefreshLayout.setActivated(false);
        noContentView.setErrorMessage(getString(R.string.message_thread_list_no_content));
        noContentView.setVisibility(View.VISIBLE);
    }

    @Override public void manualRetry() {
        Log.d("BASE_FRAGMENT", "Manual retry");
        // The callback is removed before reloading, and showError sets it again if this load also
        // fails.
        networkErrorView.removeCallback();
        loadData(false);
    }

    @Override
    public void setData(List<MessageThread> data) {
        // Runs after showContent. An empty list switches to the no-content view instead and leaves
        // the adapter's earlier rows in place but hidden.
        if (data.size() == 0) {
            Log.d("BASE_FRAGMENT", "Show no content!");
            showNoContent();
        } else {
            // Clearing first makes each full load replace the shown threads rather than add to
            // them; later pages arrive through onLoadMoreResult instead.
            adapter.clear();
            adapter.setData(data);
        }
    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadMessages(pullToRefresh);
    }

    /**
     * Does nothing; the reload that follows replaces the rows through setData, which clears the
     * adapter itself.
     */
    @Override public void clear() {
    }

    @Override
    public void markAsRead(Message message) {
        // Finds threads by the id of their last message, compared with equals, and marks that
        // message as read before the adapter redraws.
        for (int i = 0; i < messages.size(); i++) {
            MessageThread m = messages.get(i);
            if (m.getLastMessage().getId().equals(message.getId())) {
                m.getLastMessage().setRead(true);
            }
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Looks only at the first thread with the same thread id and returns true whenever one exists,
     * even when nothing is replaced; the presenter reloads only on false. Example: if the stored
     * message was sent at 10:00 and the incoming one at 10:05, compareTo is negative and the
     * incoming message becomes the last one; one sent at 09:55 leaves the row unchanged.
     */
    @Override
    public boolean updateLatest(Message message) {
        boolean found = false;
        for (int i = 0; i < messages.size(); i++) {
            MessageThread m = messages.get(i);
            if (m.getLastMessage().getThreadId() == message.getThreadId()) {
                found = true;
                if (m.getLastMessage().getSentTime().compareTo(message.getSentTime()) < 0) {
                    m.setLastMessage(message);
                    adapter.notifyItemChanged(i);
                }
                break;
            }
        }
        return found;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void onLoadMoreResult(List<MessageThread> data) {
        // Adds the next page to the adapter; unlike setData, an empty page shows no empty view.
        adapter.loadMore(data);
    }

    @Override
    public void showAdminMessageThread(long threadId) {
        // Admin threads open MessageThreadActivity directly from here, while ordinary threads go
        // through the presenter's bus event.
        Intent intent = MessageThreadActivity.initFromAdminThread(getContext(), threadId);
        startActivity(intent);
    }

    @Override
    public void onMessageClicked(MessageThread message) {
        getLogger().logEvent(LOG_NAME, "CLICKED MESSAGE THREAD");
        presenter.onMessageClicked(message);
    }

    @Override
    public void onAdminMessageClicked(MessageThread message) {
        presenter.onAdminMessageClicked(message);
    }

    /**
     * currentDataSize becomes the start offset of the next page request.
     */
    @Override
    public void onLoadMore(int currentDataSize) {
        presenter.loadMore(currentDataSize);
    }
}
