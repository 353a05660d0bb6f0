package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.Request;
import com.allador.stubs.server.ProfileStore.Profile;
import com.pelrevel.common.api.v2.ActivityDTO;
import com.pelrevel.common.api.v2.ActivityGroupDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in: the activity feed. Entries are made by the other stores when
 * something happens to a profile (new message, new follower, new sale of a followed seller, a
 * saved sale sold or deleted, an own sale viewed by others, in its last day or expired, a
 * saved-search hit). Endpoints: activity/
 * (plain list, newest first), activity with group=1 and timezone (hours from UTC): grouped per
 * day, type and subject, newest first, and activity/view (marks all read).
 */
class FeedStore {

    static final String TYPE_NEW_SALE = "new_sale";
    static final String TYPE_NEW_MESSAGE = "new_message";
    static final String TYPE_SAVED_SEARCH_HIT = "saved_search_hit";
    static final String TYPE_SALE_SOLD = "sale_sold";
    static final String TYPE_SALE_DELETED = "sale_deleted";
    static final String TYPE_SALE_EXPIRED = "sale_expired";
    static final String TYPE_NEW_FOLLOWER = "new_follower";
    static final String TYPE_NEW_VIEWS = "new_views";
    static final String TYPE_SALE_ALMOST_EXPIRED = "sale_almost_expired";

    private static final long DAY = 24L * 3600 * 1000;

    private static final class Activity {
        final long id;
        final long recipientId;
        final String type;
        final long createdTime;
        final long profileId; // who did it (follower, seller, sender)
        final Long saleId;
        final Long messageId;
        final Long savedSearchId;
        boolean read;

        Activity(long id, long recipientId, String type, long createdTime, long profileId, Long saleId,
                 Long messageId, Long savedSearchId) {
            this.id = id;
            this.recipientId = recipientId;
            this.type = type;
            this.createdTime = createdTime;
            this.profileId = profileId;
            this.saleId = saleId;
            this.messageId = messageId;
            this.savedSearchId = savedSearchId;
        }
    }

    private final BackendServer server;
    private final List<Activity> activities = new ArrayList<>();
    private long nextId = 1;

    FeedStore(BackendServer server) {
        this.server = server;
    }

    void add(long recipientId, String type, long profileId, Long saleId, Long messageId, Long savedSearchId) {
        activities.add(new Activity(nextId++, recipientId, type, server.now(), profileId, saleId, messageId, savedSearchId));
    }

    Object handle(Request r) {
        if (r.is("POST", 2) && r.path[1].equals("view")) {
            for (Activity a : activities) {
                if (a.recipientId == r.caller.id) {
                    a.read = true;
                }
            }
            return null;
        }
        if (!r.is("GET", 1)) {
            throw r.notFound();
        }
        List<ActivityDTO> entries = new ArrayList<>();
        List<Activity> mine = new ArrayList<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (a.recipientId == r.caller.id) {
                ActivityDTO dto = toDTO(a, r);
                if (dto != null) {
                    entries.add(dto);
                    mine.add(a);
                }
            }
        }
        if (r.intParam("group", -1) != 1) {
            return server.resultList(BackendServer.page(entries, r), entries.size());
        }
        // One group per day (in the caller's time zone), type and subject, newest first
        long offset = (long) (r.doubleParam("timezone", 0) * 3600 * 1000);
        Map<String, List<ActivityDTO>> groups = new LinkedHashMap<>();
        for (int i = 0; i < mine.size(); i++) {
            Activity a = mine.get(i);
            String key = Math.floorDiv(a.createdTime + offset, DAY) + "/" + a.type + "/" + subject(a);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(entries.get(i));
        }
        List<ActivityGroupDTO> all = new ArrayList<>();
        for (List<ActivityDTO> group : groups.values()) {
            all.add(new ActivityGroupDTO(group, group.size()));
        }
        return server.resultList(BackendServer.page(all, r), all.size());
    }

    /** What entries of one type share to be grouped: the seller, the saved search, the thread or the viewed sale. */
    private Object subject(Activity a) {
        switch (a.type) {
            case TYPE_NEW_SALE:
                return a.profileId;
            case TYPE_SAVED_SEARCH_HIT:
                return a.savedSearchId;
            case TYPE_NEW_VIEWS:
                return a.saleId;
            case TYPE_NEW_MESSAGE:
                return server.messages.get(a.messageId).thread.id;
            default:
                return "#" + a.id;
        }
    }

    /** Null when what the entry is about is gone (a deleted saved search). */
    private ActivityDTO toDTO(Activity a, Request r) {
        Profile caller = r.caller;
        ActivityDTO d = new ActivityDTO();
        d.setId(a.id);
        d.setType(a.type);
        d.setCreatedTime(new Date(a.createdTime));
        d.setIsRead(BackendServer.flag(a.read));
        d.setProfile(server.profiles.toDTO(server.profiles.get(a.profileId), caller));
        if (a.saleId != null) {
            d.setSale(server.sales.toDTO(server.sales.get(a.saleId), caller, r.lat, r.lng));
        }
        if (a.messageId != null) {
            d.setMessage(server.messages.toDTO(server.messages.get(a.messageId), caller, false, r.lat, r.lng));
        }
        if (a.savedSearchId != null) {
            SearchStore.SavedSearch s = server.searches.get(a.savedSearchId);
            if (s == null) {
                return null;
            }
            d.setSavedSearch(server.searches.toDTO(s, r.lat, r.lng));
        }
        return d;
    }
}
