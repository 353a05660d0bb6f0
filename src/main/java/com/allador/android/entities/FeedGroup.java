/*
 * Builds feed groups from ActivityGroupDTOs. fromDTOs maps each DTO through fromDTO, which
 * converts the group's activities with FeedEntry.fromDTOs and stores the DTO's count. When entries
 * are set, the group's type is taken from the first entry. The is... predicates, size and the
 * formatted date all read this state, so setFeedEntries must run before any of them.
 */
package com.allador.android.entities;

import com.pelrevel.common.api.v2.ActivityGroupDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedGroup implements Serializable {
    List<FeedEntry> feedEntries;
    private String type;
    /**
     * count comes from the DTO and is not derived from feedEntries, so size can differ from the
     * number of entries actually held.
     */
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FeedEntry> getFeedEntries() {
        return feedEntries;
    }

    /**
     * type changes only for a non-empty list; an empty list leaves the earlier type (null on a
     * fresh group), and a null list throws.
     */
    public void setFeedEntries(List<FeedEntry> feedEntries) {
        this.feedEntries = feedEntries;

        if (feedEntries.size() > 0) {
            type = feedEntries.get(0).getType();
        }

    }

    /**
     * Throws when the entries are empty or unset, and getFormattedDate inherits that behavior.
     */
    public FeedEntry getFirstEntry() {
        return feedEntries.get(0);
    }

    public static List<FeedGroup> fromDTOs(List<ActivityGroupDTO> data) {
        List<FeedGroup> feedGroups = new ArrayList<FeedGroup>();

        for (ActivityGroupDTO activityGroupDTO : data) {
            FeedGroup feedGroup = fromDTO(activityGroupDTO);
            feedGroups.add(feedGroup);
        }

        return feedGroups;
    }

    private static FeedGroup fromDTO(ActivityGroupDTO activityGroupDTO) {
        FeedGroup feedGroup = new FeedGroup();

        List<FeedEntry> entries = FeedEntry.fromDTOs(activityGroupDTO.getActivities());

        feedGroup.setCount(activityGroupDTO.getCount());
        feedGroup.setFeedEntries(entries);

        return feedGroup;
    }

    public String getType() {
        return type;
    }

    public boolean isNewSale() {
        return FeedEntry.TYPE_NEW_SALE.equals(type);
    }

    public boolean isNewMessage() {
        return FeedEntry.TYPE_NEW_MESSAGE.equals(type);
    }

    public boolean isSavedSearchHit() {
        return FeedEntry.TYPE_SAVED_SEARCH_HIT.equals(type);
    }

    public boolean isSaleSold() {
        return FeedEntry.TYPE_SALE_SOLD.equals(type);
    }

    public boolean isSaleDeleted() {
        return FeedEntry.TYPE_SALE_DELETED.equals(type);
    }

    public boolean isSaleLowered() {
        return FeedEntry.TYPE_SALE_LOWERED.equals(type);
    }

    public boolean isSaleExpired() {
        return FeedEntry.TYPE_SALE_EXPIRED.equals(type);
    }

    public boolean isNewFollower() {
        return FeedEntry.TYPE_NEW_FOLLOWER.equals(type);
    }

    public boolean isNewViews() {
        return FeedEntry.TYPE_NEW_VIEWS.equals(type);
    }

    public boolean isSaleAlmostExpired() {
        return FeedEntry.TYPE_SALE_ALMOST_EXPIRED.equals(type);
    }

    public int size() {
        return count;
    }

    /**
     * These checks use the DTO count, not the list; for example, count 3 with one loaded entry is
     * multiple, not single.
     */
    public boolean isSingle() {
        return size() == 1;
    }

    public boolean isMultiple() {
        return size() > 1;
    }

    public String getFormattedDate() {
        return getFirstEntry().getFormattedTime();
    }
}
