/*
 * Builds a fixed list of settings rows once and turns row taps into navigation on the attached
 * view. loadData creates the list on first use and hands the same list to the view on each call.
 * itemClicked maps a row id to a link, the admin chat or the app-review flow. attachView sets the
 * view reference and detachView clears it, and every path that reaches the view uses it unchecked,
 * so those calls must happen between the two.
 */
package com.allador.android.mvp.settings;

import android.net.Uri;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.mvp.settings.adapter.SettingsItem;
import com.allador.android.tracking.appinstall.AppReviewHelper;
import com.allador.android.util.Log;
import com.allador.android.util.AlladorUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsPresenterImpl implements SettingsPresenter {

    private static final String TAG = "SettingsPresenterImpl";
    private SettingsView view;
    /**
     * Stays null until the first loadData and is then reused, so later loads show the same row
     * objects.
     */
    List<SettingsItem> items;
    private final AppReviewHelper appReviewHelper;

    public SettingsPresenterImpl(AppReviewHelper appReviewHelper) {
        this.appReviewHelper = appReviewHelper;
    }

    @Override
    public void init() {
        loadData(false);
    }

    @Override
    public void itemClicked(SettingsItem item) {
        // ids are the ones assigned in createSettingsList()
        switch (item.getId()) {
            case 1:
                showAppReview();
                break;
            case 2:
                showCommonQuestions();
                break;
            case 3:
                showAdminChat();
                break;
            case 4:
                showGuidelines();
                break;
            case 5:
                showTerms();
                break;
            // Id 6, the version row, has no case and ends up here, as does any id not created in
            // createSettingsList.
            default:
                Log.w(TAG, "Unknown Settings item id clicked");
                break;
        }
    }

    @Override
    public void postFeedback(String feedback) {
        // Goes straight to the helper without touching the view, so this works even when no view
        // is attached.
        appReviewHelper.postFeedback(feedback);
    }

    private void showTerms() {
        String url = "https://www.shop.example/#!/terms";
        view.showUrl(Uri.parse(url));
    }

    private void showGuidelines() {
        String url = "https://www.shop.example/#!/privacy";
        view.showUrl(Uri.parse(url));
    }

    private void showAdminChat() {
        view.goToAdminChat();
    }

    private void showCommonQuestions() {
        String url = "http://help.shop.example/";
        view.showUrl(Uri.parse(url));
    }

    private void showAppReview() {
        view.goToAppReview(appReviewHelper);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored. For example, a second call with true still returns the cached
        // list without rebuilding it.
        if (items == null) {
            items = createSettingsList();
        }

        view.setData(items);
    }

    private List<SettingsItem> createSettingsList() {
        // The first constructor argument is 2 for the first three rows, 3 for the next two and 4
        // for the last. The second argument is the id that itemClicked switches on, and only the
        // first three rows carry an icon.
        List<SettingsItem> items = new ArrayList<>();

        items.add(new SettingsItem(2, 1,
                AlladorApplication.getContext().getString(R.string.settings_app_review),
                R.drawable.icon_m_feedback_red));

        items.add(new SettingsItem(2, 2,
                AlladorApplication.getContext().getString(R.string.settings_questions),
                R.drawable.icon_m_lifebuoy_red));

        items.add(new SettingsItem(2, 3,
                AlladorApplication.getContext().getString(R.string.settings_report_a_problem),
                R.drawable.icon_m_feedback_issue_red));

        items.add(new SettingsItem(3, 4,
                AlladorApplication.getContext().getString(R.string.settings_guidelines)));
        items.add(new SettingsItem(3, 5,
                AlladorApplication.getContext().getString(R.string.settings_terms)));

        // Labelled with the app's version name; its id 6 has no click action.
        items.add(new SettingsItem(4, 6,
                AlladorUtil.getAppVersionName(AlladorApplication.getContext())));

        return items;
    }

    @Override
    public void onLoadMore(int currentAdapterSize) {
    }

    @Override
    public void attachView(SettingsView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored and the view is always dropped, so itemClicked and loadData
        // must not run again until attachView is called.
        this.view = null;
    }

}
