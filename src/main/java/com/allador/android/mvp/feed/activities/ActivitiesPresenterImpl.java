/*
 * Presents the grouped activity feed. loadData and onLoadMore ask the ActivityProvider for a page
 * of FeedGroup items through a GetGroupedActivityEvent, and the bus delivers the answer to
 * onEvent, which either replaces the view's list or appends to it. attachView must run before any
 * load, because it sets the view and registers this presenter on the bus; detachView clears the
 * view and unregisters. The click handlers read the first entry of a group to choose a screen
 * (message thread, profile, sale details or saved search) and start it from the activity passed
 * in.
 */
package com.allador.android.mvp.feed.activities;

import android.content.Context;
import android.content.Intent;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.dto.ResultList;
import com.allador.android.data.events.activities.GetGroupedActivityEvent;
import com.allador.android.data.events.activities.PostActivityView;
import com.allador.android.data.filters.PagingFilter;
import com.allador.android.data.providers.ActivityProvider;
import com.allador.android.entities.FeedEntry;
import com.allador.android.entities.FeedGroup;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.android.entities.Profile;
import com.allador.android.entities.SavedSearch;
import com.allador.android.mvp.base.BaseAlladorActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.sales.details.SaleDetailsActivity;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.util.Log;
import com.squareup.otto.Subscribe;

public class ActivitiesPresenterImpl implements ActivitiesPresenter {
  private static final String TAG = "ActivitiesPresenterImpl";

  /**
   * Registered in attachView and unregistered in detachView, so this presenter only receives bus
   * events while a view is attached.
   */
  AlladorBus bus;
  /**
   * Null from construction until attachView and again after detachView, so loads and results must
   * only happen while a view is attached.
   */
  private ActivitiesView view;
  private final ActivityProvider activityProvider;

  public ActivitiesPresenterImpl(AlladorBus bus, ActivityProvider activityProvider) {
    this.bus = bus;
    this.activityProvider = activityProvider;
  }

  /**
   * Starts a fresh first page: the view shows its loading state, then the request starts at offset
   * 0 with the view's page size (page size 20 asks for items 0 to 19).
   */
  @Override public void loadData(boolean pullToRefresh) {
    view.showLoading(pullToRefresh);
    loadData(0, view.getPageSize(), true, pullToRefresh);
  }

  /**
   * Only builds the paging filter from start and pageSize and hands the event to the provider;
   * nothing is returned here, and the result arrives later through
   * onEvent(GetGroupedActivityEvent).
   */
  private void loadData(int start, int pageSize, boolean isRefreshing, boolean pullToRefresh) {
    PagingFilter pagingFilter = PagingFilter.builder().start(start).pageSize(pageSize).build();
    activityProvider.getGroupedActivities(new GetGroupedActivityEvent(pagingFilter));
  }

  /**
   * A failed first page shows the error; a failed further page leaves the list as it is.
   */
  @Subscribe public void onEvent(GetGroupedActivityEvent event) {
    // isClear on the returned event decides between replacing the list and appending to it; any
    // state other than SUCCESS and FAILURE is ignored.
    switch (event.getState()) {
      case SUCCESS:
        if (event.isClear()) {
          handleGroupedData(event.getResult());
        } else {
          handleLoadedMore(event.getResult());
        }
        break;
      case FAILURE:
        if (event.isClear()) {
          view.showError(event.getFailure(), false);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Passes the new page to the view to append, with no empty check, so an empty further page never
   * switches the screen to the no-content state.
   */
  private void handleLoadedMore(ResultList<FeedGroup> result) {
    view.onLoadMoreResult(result.getData());
  }

  /**
   * setData runs first so an empty result still replaces the old list; then an empty list shows
   * the no-content state and anything else shows the content.
   */
  private void handleGroupedData(ResultList<FeedGroup> result) {
    view.setData(result.getData());
    if (result.getData().isEmpty()) {
      view.showNoContent();
    } else {
      view.showContent();
    }
  }

  private void postActivityViewed() {
    activityProvider.postActivityView(new PostActivityView());
  }

  /**
   * The outcome of posting an activity view is only logged; the view is never touched.
   */
  @Subscribe public void onEvent(PostActivityView event) {
    switch (event.getState()) {
      case SUCCESS:
        Log.d(TAG, "Posted activity view");
        break;
      case FAILURE:
        Log.w(TAG, "Failed to post activity view");
        break;
      default:
        break;
    }
  }

  /**
   * The number of items already in the adapter is the start offset of the next page: with 40 items
   * and a page size of 20 the request asks for items 40 to 59.
   */
  @Override public void onLoadMore(int currentAdapterSize) {
    loadData(currentAdapterSize, view.getPageSize(), false, false);
  }

  /**
   * The view is set before registering, so any event the bus delivers after register already finds
   * a view.
   */
  @Override public void attachView(ActivitiesView view) {
    this.view = view;
    bus.register(this);
  }

  /**
   * Unregistering here stops further bus results from reaching a presenter whose view is now null.
   */
  @Override public void detachView(boolean retainInstance) {
    this.view = null;
    bus.unregister(this);
  }

  /**
   * Only the group's first entry decides the target, and the checks run in order with the first
   * match winning. If no check matches, intent stays null and nothing starts. Every branch but the
   * deleted-sale one also logs a click event.
   */
  @Override
  public void feedEntryClicked(FeedGroup feedGroup, BaseAlladorActivity baseActivity) {
    Intent intent = null;
    FeedEntry feedEntry = feedGroup.getFirstEntry();

    if (feedEntry.isNewMessage()) {
      Log.d(TAG, "Start message");
      Message message = feedEntry.getMessage();
      intent = MessageThreadActivity.initFromThreadId(baseActivity, message.getThreadId());
      baseActivity.getLogger().logEvent(baseActivity.getLogName(), "CLICK",
          "MESSAGE THREAD");
    } else if (feedEntry.isNewFollower()) {
      intent = ProfileActivity.init(baseActivity, feedEntry.getProfile());
      baseActivity.getLogger().logEvent(baseActivity.getLogName(), "CLICK",
          "PROFILE");
    } else if (feedEntry.isNewViews()) {
      Instance instance = feedEntry.getInstance();
      // getSaleActivity opens the owner's details screen when the sale is the user's own, and the
      // public details screen otherwise.
      intent = getSaleActivity(baseActivity, instance);
      baseActivity.getLogger().logEvent(baseActivity.getLogName(), "CLICK",
          instance.isMine() ? "MY SALE" : "SALE");
    } else if (feedEntry.isSaleDeleted()) {
      // A deleted sale still opens its details screen, but no click event is logged for it.
      Instance instance = feedEntry.getInstance();
      intent = getSaleActivity(baseActivity, instance);
    } else if (feedEntry.isNewSale()) {
      Profile profile = feedEntry.getProfile();
      intent = ProfileActivity.init(baseActivity, profile);
      baseActivity.getLogger().logEvent(baseActivity.getLogName(), "CLICK",
          "PROFILE");
    } else if (feedEntry.isSaleAlmostExpired() || feedEntry.isSaleExpired()
        || feedEntry.isSaleLowered() || feedEntry.isSaleSold()) {
      Instance instance = feedEntry.getInstance();
      intent = getSaleActivity(baseActivity, instance);
      baseActivity.getLogger().logEvent(baseActivity.getLogName(), "CLICK",
          instance.isMine() ? "MY SALE" : "SALE");
    } else if (feedEntry.isSavedSearchHit()) {
      SavedSearch savedSearch = feedEntry.getSavedSearch();
      intent = SavedSearchDetailsActivity.init(baseActivity, savedSearch);
      // This log call passes only the log name and one label, unlike the other branches, which
      // pass "CLICK" before the label.
      baseActivity.getLogger()
          .logEvent(baseActivity.getLogName(), "SAVED_SEARCH");
    }
    if (intent != null) {
      baseActivity.startActivity(intent);
    }
  }

  /**
   * subItemPosition indexes the group's list of feed entries and must be valid for it. Only
   * saved-search-hit and new-sale groups react; in both the tapped entry's sale opens, and every
   * other group type ignores the click.
   */
  @Override public void feedEntrySubItemClicked(FeedGroup feedGroup, int subItemPosition,
      BaseAlladorActivity activity) {
    FeedEntry first = feedGroup.getFirstEntry();
    Intent intent = null;
    if (first.isSavedSearchHit()) {
      FeedEntry entry = feedGroup.getFeedEntries().get(subItemPosition);
      Instance sale = entry.getInstance();
      intent = getSaleActivity(activity, sale);
    } else if (first.isNewSale()) {
      FeedEntry entry = feedGroup.getFeedEntries().get(subItemPosition);
      Instance sale = entry.getInstance();
      intent = getSaleActivity(activity, sale);
    }
    if (intent != null) {
      activity.startActivity(intent);
    }
  }

  /**
   * The overflow action depends on the first entry: a saved-search hit opens that saved search, a
   * new sale opens the entry's profile, and any other type does nothing.
   */
  @Override public void feedEntryOverflowClicked(FeedGroup feedGroup,
      BaseAlladorActivity activity) {
    Intent intent = null;
    FeedEntry first = feedGroup.getFirstEntry();

    if (first.isSavedSearchHit()) {
      SavedSearch savedSearch = first.getSavedSearch();
      intent = SavedSearchDetailsActivity.init(activity, savedSearch);
    } else if (first.isNewSale()) {
      Profile profile = first.getProfile();
      intent = ProfileActivity.init(activity, profile);
    }
    if (intent != null) {
      activity.startActivity(intent);
    }
  }

  /**
   * instance.isMine() picks the screen: true gives MySaleDetailsActivity, false gives
   * SaleDetailsActivity, both built from the same instance.
   */
  private Intent getSaleActivity(Context context, Instance instance) {
    return instance.isMine() ? MySaleDetailsActivity.initFromInstance(context, instance)
        : SaleDetailsActivity.initFromInstance(context, instance);
  }
}
