/*
 * Implements the settings screen, which shows a list of rows and carries out whatever navigation
 * the presenter chooses. onCreate sets up the toolbar and an empty adapter, then attaches itself
 * to the injected presenter and calls init, which pushes the item list back through setData. Row
 * clicks go to the presenter, which answers with showUrl, goToAdminChat or goToAppReview.
 * injectDependencies builds a settings component on top of the application's main component.
 */
package com.allador.android.mvp.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.core.lce.LceMvpActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.settings.adapter.SettingsAdapter;
import com.allador.android.mvp.settings.adapter.SettingsItem;
import com.allador.android.tracking.appinstall.AppReviewHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends LceMvpActivity<List<SettingsItem>> implements SettingsView,
        SettingsAdapter.OnSettingsItemClickedListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private SettingsAdapter adapter;
    @Inject SettingsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_act);
        setupToolbar();
        // The adapter must exist before presenter.init below, because the presenter's init calls
        // setData synchronously and that writes into the adapter.
        adapter = new SettingsAdapter(this, new ArrayList<SettingsItem>());
        adapter.initRecyclerView(getRecyclerView());
        adapter.setListener(this);
        // attachView must come before init, because the presenter's loadData calls view.setData
        // without a null check.
        presenter.attachView(this);
        presenter.init();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Builds a new component on every call. Because the presenter provider is unscoped, each
        // call also gets a new presenter.
        DaggerSettingsComponent.builder()
                .mainComponent(AlladorApplication.getMaincomponent())
                .settingsModule(new SettingsModule())
                .build()
                .inject(this);
    }

    @Override
    public String getLogName() {
        return "Settings";
    }

    @Override
    public void onLoadMoreResult(List<SettingsItem> data) {
    }

    /**
     * Returns 0, and the load-more and loadData overrides do nothing, because the presenter hands
     * over the whole list at once.
     */
    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void setData(List<SettingsItem> data) {
        // The presenter passes its cached list, so repeated loads hand the adapter the same list
        // object.
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    public static Intent createInstance(BaseAlladorActivity activity) {
        return new Intent(activity, SettingsActivity.class);
    }

    @Override
    public void settingsItemClicked(SettingsItem item) {
        presenter.itemClicked(item);
    }

    @Override
    public void showUrl(Uri url) {
        // Opens the link in a Custom Tab with default styling instead of leaving the app for a
        // separate browser.
        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .build();
        intent.launchUrl(this, url);
    }

    @Override
    public void goToAdminChat() {
        Intent intent = MessageThreadActivity.initFromAdminThread(this, -1L);
        startActivity(intent);
    }

    @Override
    public void goToAppReview(AppReviewHelper appReviewHelper) {
        appReviewHelper.launchAppReview(this);
    }
}
