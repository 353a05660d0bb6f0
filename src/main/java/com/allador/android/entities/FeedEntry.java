/*
 * Turns each ActivityDTO into a serializable feed item. The constructor copies type, id, creation
 * time and read flag, and wraps the profile, message, sale and saved search in entity objects only
 * when the DTO holds them. fromDTOs maps a list in order. formatTime renders a relative time
 * against TimeUtil's current timestamp, and the is... predicates compare the stored type string
 * with the TYPE_ constants.
 */
package com.allador.android.entities;

import android.text.format.DateUtils;

import com.pelrevel.common.api.v2.ActivityDTO;
import com.allador.android.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedEntry implements Serializable {
    /**
     * These strings are matched with equals against the DTO's type, so an unknown or null type
     * makes every predicate below return false.
     */
    public static final String TYPE_NEW_SALE = "new_sale";
    public static final String TYPE_NEW_MESSAGE = "new_message";
    public static final String TYPE_SAVED_SEARCH_HIT = "saved_search_hit";
    public static final String TYPE_SALE_SOLD = "sale_sold";
    public static final String TYPE_SALE_DELETED = "sale_deleted";
    public static final String TYPE_SALE_LOWERED = "sale_lowered";
    public static final String TYPE_SALE_EXPIRED = "sale_expired";
    public static final String TYPE_NEW_FOLLOWER = "new_follower";
    public static final String TYPE_NEW_VIEWS = "new_views";
    public static final String TYPE_SALE_ALMOST_EXPIRED = "sale_almost_expired";

    /**
     * Each of the four related objects stays null when the DTO lacks it, and nothing in this class
     * ties a type to a non-null object, so callers must check before use.
     */
    private Instance instance;
    private Message message;
    private Profile profile;
    private SavedSearch savedSearch;
    private final String type;

    /**
     * id, type and createdTime are final and set only from the DTO; of the copied values, only
     * isRead can change later, through setIsRead.
     */
    private final Long id;
    private final Date createdTime;
    private Integer isRead;

    public FeedEntry(ActivityDTO activityDTO) {
        type = activityDTO.getType();
        id = activityDTO.getId();
        createdTime = activityDTO.getCreatedTime();
        isRead = activityDTO.getIsRead();

        if (activityDTO.getProfile() != null) {
            profile = new Profile(activityDTO.getProfile());
        }

        if (activityDTO.getMessage() != null) {
            message = new Message(activityDTO.getMessage());
        }
        if (activityDTO.getSale() != null) {
            instance = new Instance(activityDTO.getSale());
        }
        if (activityDTO.getSavedSearch() != null) {
            savedSearch = new SavedSearch(activityDTO.getSavedSearch());
        }
    }

    /**
     * Reads createdTime, so an entry whose DTO had no creation time throws NullPointerException
     * inside formatTime.
     */
    public String getFormattedTime() {
        return formatTime(createdTime);
    }

    public String getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public SavedSearch getSavedSearch() {
        return savedSearch;
    }

    public void setSavedSearch(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }

    public Instance getInstance() {
        return instance;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Builds a new ArrayList in the DTOs' order; an empty list gives an empty result and a null
     * list throws.
     */
    public static List<FeedEntry> fromDTOs(List<ActivityDTO> result) {
        List<FeedEntry> feed = new ArrayList<FeedEntry>();
        for (ActivityDTO activityDTO : result) {
            FeedEntry feedEntry = new FeedEntry(activityDTO);
            feed.add(feedEntry);
        }
        return feed;
    }

    /**
     * With DAY_IN_MILLIS as the minimum resolution, the span is reported in whole days, not hours;
     * an entry made two days before now reads as about 2 days ago, abbreviated. A null date
     * throws.
     */
    public static String formatTime(Date createdTime) {
        return DateUtils.getRelativeTimeSpanString(createdTime.getTime(), TimeUtil.getNowTimestamp(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /**
     * The predicates call equals on the constant rather than on type, so a null type returns false
     * instead of throwing.
     */
    public boolean isNewSale() {
        return TYPE_NEW_SALE.equals(type);
    }

    public boolean isNewMessage() {
        return TYPE_NEW_MESSAGE.equals(type);
    }

    public boolean isSavedSearchHit() {
        return TYPE_SAVED_SEARCH_HIT.equals(type);
    }

    public boolean isSaleSold() {
        return TYPE_SALE_SOLD.equals(type);
    }

    public boolean isSaleDeleted() {
        return TYPE_SALE_DELETED.equals(type);
    }

    public boolean isSaleLowered() {
        return TYPE_SALE_LOWERED.equals(type);
    }

    public boolean isSaleExpired() {
        return TYPE_SALE_EXPIRED.equals(type);
    }

    public boolean isNewFollower() {
        return TYPE_NEW_FOLLOWER.equals(type);
    }

    public boolean isNewViews() {
        return TYPE_NEW_VIEWS.equals(type);
    }

    public boolean isSaleAlmostExpired() {
        return TYPE_SALE_ALMOST_EXPIRED.equals(type);
    }

}
