/*
 * Displays a single broadcast fetched by its id. The id travels in the intent that initFromId
 * builds, and onCreate reads it, inflates the layout, attaches the presenter and asks it to load.
 * The presenter answers through showLoading, showBroadcast or showError, and each of these leaves
 * exactly one of the spinner, the content and the error view visible. A retry from the error view
 * reloads the same id.
 */
package com.allador.android.mvp.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Broadcast;
import com.allador.android.mvp.core.MvpBaseActivity;
import com.allador.android.ui.view.NetworkErrorView;

import javax.inject.Inject;

/**
 * Shows one admin broadcast, opened from its push notification: a spinner while it loads, then
 * its title and message, or an error with retry.
 */
public class BroadcastActivity extends MvpBaseActivity implements BroadcastView,
        NetworkErrorView.NetworkErrorRetryCallback {

    public static final String LOG_NAME = "BROADCAST";

    /**
     * initFromId and onCreate share this key. If it changed in only one of them, onCreate would
     * fall back to -1.
     */
    private static final String ARG_BROADCAST_ID = "broadcastId";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.broadcast_content)
    View content;
    @Bind(R.id.broadcast_title)
    TextView title;
    @Bind(R.id.broadcast_message)
    TextView message;
    @Bind(R.id.network_error_view)
    NetworkErrorView networkErrorView;

    @Inject
    BroadcastPresenter presenter;

    private long broadcastId;

    public static Intent initFromId(Context context, long broadcastId) {
        Intent intent = new Intent(context, BroadcastActivity.class);
        intent.putExtra(ARG_BROADCAST_ID, broadcastId);
        return intent;
    }

    @Override
    public String getLogName() {
        return LOG_NAME;
    }

    @Override
    protected void injectDependencies() {
        // The base-class injection runs first. A new BroadcastComponent with a new BroadcastModule
        // is then built on each call, so each activity instance gets its own graph.
        super.injectDependencies();
        DaggerBroadcastComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .broadcastModule(new BroadcastModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_broadcast);
        setSupportActionBar(toolbar);
        configureActionBar(getString(R.string.broadcast_title));

        // A launch without the extra gives -1, which is passed to loadBroadcast unchanged.
        broadcastId = getIntent().getLongExtra(ARG_BROADCAST_ID, -1);

        // The view is attached before loading is requested, so the outcome has a view to go to.
        presenter.attachView(this);
        presenter.loadBroadcast(broadcastId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }

    @Override
    public void showLoading() {
        content.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBroadcast(Broadcast broadcast) {
        progressBar.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        title.setText(broadcast.getTitle());
        message.setText(broadcast.getMessage());
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        // The retry callback is registered each time the error is shown, because manualRetry
        // removes it.
        networkErrorView.setNetworkErrorRetryCallback(this);
        networkErrorView.setErrorMessage(getString(R.string.broadcast_load_error));
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void manualRetry() {
        // The callback is dropped before reloading. If the retry fails too, showError registers it
        // again.
        networkErrorView.removeCallback();
        presenter.loadBroadcast(broadcastId);
    }
}
