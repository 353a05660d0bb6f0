/*
 * Shows FeedGroup items in a sectioned list where a date header is placed before each run of
 * groups that share a formatted date. Each row type is drawn by a delegate registered in the
 * constructor, and the adapter passes itself to most of them as the click listener. Clicks come
 * back as adapter positions; the adapter ignores header positions, turns the rest into FeedGroup
 * objects and forwards them to the ActivitiesAdapterListener set by the screen.
 */
package com.allador.android.mvp.feed.activities.adapter;

import android.content.Context;

import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;
import com.allador.android.delegatesadapter.extra.sectioned.AbsSectionedListAdapter;
import com.allador.android.delegatesadapter.sample.sectioned.SimpleSection;
import com.allador.android.entities.FeedGroup;
import com.allador.android.mvp.feed.activities.adapter.view.NewViewsDelegate;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesAdapter extends AbsSectionedListAdapter<FeedGroup>
    implements OnItemClickListener, OnMultiItemClickListener {
  private static final String TAG = ActivitiesAdapter.class.getSimpleName();
  private ArrayList<FeedGroup> groups = new ArrayList<>();
  ActivitiesAdapterListener adapterListener;

  public ActivitiesAdapter(Context context, List<FeedGroup> items) {
    super(context, items);

    // Each delegate's view type is the manager's size at the moment it is added, so view types
    // follow registration order. CommonFeedDelegate comes last; its isForViewType matches every
    // non-section position.
    delegatesManager = new AdapterDelegatesManager<>();
    // The date header delegate is given a null click listener.
    delegatesManager.addDelegate(new DateSectionDelegate(delegatesManager.size(), sectionManager, null), false);
    delegatesManager.addDelegate(new SavedSearchSingleUpdateDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new SavedSearchMultipleUpdatesDelegate(delegatesManager.size(), sectionManager, this, this));
    delegatesManager.addDelegate(new NewSaleDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new NewSaleMultipleDelegate(delegatesManager.size(), sectionManager, this, this));
    delegatesManager.addDelegate(new SaleAlmostExpiredDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new SaleExpiredDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new SaleDeletedDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new SaleSoldDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new NewFollowerDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new NewViewsDelegate(delegatesManager.size(), sectionManager, this));
    delegatesManager.addDelegate(new NewMessageDelegate(delegatesManager.size(), sectionManager, this));

    delegatesManager.addDelegate(new CommonFeedDelegate(delegatesManager.size(), sectionManager, this));
  }


  /**
   * The header title is the group's formatted date, placed at the given sectioned position.
   */
  @Override protected AbsSection createSection(int sectionedPosition, FeedGroup item) {
    return new SimpleSection(item.getFormattedDate(),
        sectionedPosition);
  }

  /**
   * The first position always gets a header; after that, a header is added only when the item at
   * sectionedPosition - 1 has a different formatted date. Dates "Today", "Today", "Yesterday" give
   * headers before the first and third groups.
   */
  @Override protected boolean shouldAddSection(int sectionedPosition, FeedGroup item) {
    boolean shouldadd = true;
    if (sectionedPosition != 0) {
      FeedGroup previous = getDataItem(sectionedPosition - 1);
      shouldadd = !previous.getFormattedDate().equals(item.getFormattedDate());
    }
    return shouldadd;
  }

  public void setAdapterListener(ActivitiesAdapterListener adapterListener) {
    this.adapterListener = adapterListener;
  }

  /**
   * Header positions fail isDataItemPosition and are dropped, and a click also goes nowhere while
   * no listener is set.
   */
  @Override public void onItemClick(int position) {
    if (isDataItemPosition(position)) {

      FeedGroup group = getDataItem(position);

      if (adapterListener != null) {
        adapterListener.onItemClick(group);
      }
    }
  }

  /**
   * The sub-item index is passed on unchanged; only the adapter position is turned into a group.
   */
  @Override public void onSubItemClicked(int adapterPosition, int subItemPosition) {
    if (isDataItemPosition(adapterPosition)) {
      FeedGroup group = getDataItem(adapterPosition);
      if (adapterListener != null) {
        adapterListener.onSubItemClick(group, subItemPosition);
      }
    }
  }

  @Override public void onOverflowClicked(int adapterPosition) {
    if (isDataItemPosition(adapterPosition)) {
      FeedGroup group = getDataItem(adapterPosition);
      if (adapterListener != null) {
        adapterListener.onOverflowClicked(group);
      }
    }
  }


  public interface ActivitiesAdapterListener {
    void onItemClick(FeedGroup feedGroup);

    void onOverflowClicked(FeedGroup feedGroup);

    void onSubItemClick(FeedGroup feedGroup, int subItemPosition);

  }
}
