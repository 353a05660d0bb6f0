/*
 * Keeps profiles, the mapping from device ids to profiles, and follow relations in memory, and
 * answers the connect, disconnect and profile requests that reach handle. A device's first login
 * creates a profile named "User " plus its visible id, and logout moves a connected profile's
 * device onto a fresh anonymous profile. Follows map each follower id to the followed ids, each
 * with the time the follower last looked at that profile's sales; toDTO checks that time against
 * the sale store to set hasNewSales. The constructor creates the admin profile first, so it gets
 * id 1 and visible id 1001.
 */
package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.pelrevel.common.api.v2.ConnectDTO;
import com.pelrevel.common.api.v2.DisconnectDTO;
import com.pelrevel.common.api.v2.LoginDTO;
import com.pelrevel.common.api.v2.ProfileDTO;
import com.pelrevel.common.api.v2.ProfileLinkDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the REST backend stand-in: profiles, the devices that log in to them, social network
 * connections and follows. Endpoints: login (with BackendServer), connect, disconnect, profile,
 * profile/{id}, profile/{id}/follow and the follower lists.
 */
class ProfileStore {

    static final String FACEBOOK_TOKEN_PREFIX = "standin-facebook-";

    static final class Profile {
        final long id;
        final long visibleId;
        String name;
        String imageUrl;
        String description;
        final long createdTime;
        boolean anonymous = true;
        boolean admin;
        int credits;
        String pushToken;
        String facebookAccount;
        String instagramAccount;
        boolean askedForReview;
        final Set<String> devices = new LinkedHashSet<>();

        Profile(long id, long createdTime) {
            this.id = id;
            this.visibleId = 1000 + id;
            this.createdTime = createdTime;
        }
    }

    private final BackendServer server;
    private final Map<Long, Profile> profiles = new LinkedHashMap<>();
    private final Map<String, Long> deviceProfiles = new HashMap<>();
    /** follower id -> (followed id -> when the follower last looked at the followed one's sales) */
    private final Map<Long, Map<Long, Long>> follows = new HashMap<>();
    private long nextId = 1;
    final Profile adminProfile;

    ProfileStore(BackendServer server) {
        this.server = server;
        adminProfile = create();
        adminProfile.admin = true;
        adminProfile.anonymous = false;
        adminProfile.name = null; // the app shows its own name for the support profile
    }

    private Profile create() {
        Profile p = new Profile(nextId++, server.now());
        p.name = "User " + p.visibleId;
        profiles.put(p.id, p);
        return p;
    }

    Profile get(long id) {
        return profiles.get(id);
    }

    Profile findOrCreateByDevice(String deviceId) {
        Long id = deviceProfiles.get(deviceId);
        if (id != null) {
            return profiles.get(id);
        }
        Profile p = create();
        p.devices.add(deviceId);
        deviceProfiles.put(deviceId, p.id);
        return p;
    }

    /**
     * The profile the device has after logging out: a connected profile lets go of the device,
     * which gets a new anonymous profile; an anonymous profile stays the device's.
     */
    Profile logout(Profile caller, String deviceId) {
        if (caller.anonymous || deviceId == null) {
            return caller;
        }
        caller.devices.remove(deviceId);
        deviceProfiles.remove(deviceId);
        return findOrCreateByDevice(deviceId);
    }

    Profile login(LoginDTO login) {
        Profile p = findOrCreateByDevice(login.getDeviceId());
        if (login.getPushToken() != null && !login.getPushToken().isEmpty()) {
            p.pushToken = login.getPushToken();
        }
        return p;
    }

    Object handle(Request r) {
        switch (r.path[0]) {
            case "connect":
                if (r.is("POST", 1)) {
                    return connect(r);
                }
                break;
            case "disconnect":
                if (r.is("POST", 1)) {
                    disconnect(r);
                    return null;
                }
                break;
            default: // profile
                if (r.is("GET", 1)) {
                    if (isListQuery(r)) {
                        return list(r);
                    }
                    return toDTO(r.caller, r.caller);
                }
                if (r.is("PUT", 1)) {
                    ProfileDTO dto = r.body(ProfileDTO.class);
                    if (dto == null) {
                        throw new ApiException(400, "Profile missing");
                    }
                    r.caller.description = dto.getDescription();
                    return toDTO(r.caller, r.caller);
                }
                if (r.is("GET", 2)) {
                    return toDTO(require(r.id(1)), r.caller);
                }
                if (r.path.length == 3 && r.path[2].equals("follow")) {
                    Profile target = require(r.id(1));
                    if (r.method.equals("POST")) {
                        follow(r.caller, target);
                        return toDTO(target, r.caller);
                    }
                    if (r.method.equals("DELETE")) {
                        Map<Long, Long> mine = follows.get(r.caller.id);
                        if (mine != null) {
                            mine.remove(target.id);
                        }
                        return toDTO(target, r.caller);
                    }
                }
                break;
        }
        throw r.notFound();
    }

    private Profile require(long id) {
        Profile p = profiles.get(id);
        if (p == null) {
            throw new ApiException(404, "No such profile");
        }
        return p;
    }

    private static boolean isListQuery(Request r) {
        return r.query.containsKey("start") || r.query.containsKey("pageSize")
                || r.query.containsKey("isFollowedByMe") || r.query.containsKey("isFollowingMe")
                || r.query.containsKey("isFollowedById") || r.query.containsKey("isFollowingId");
    }

    /** isFollowedByMe / isFollowedById: the profiles they follow; isFollowingMe / isFollowingId: their followers. */
    private Object list(Request r) {
        List<Long> ids;
        if (r.intParam("isFollowedByMe", -1) == 1) {
            ids = following(r.caller.id);
        } else if (r.query.containsKey("isFollowedById")) {
            ids = following(r.longParam("isFollowedById", -1));
        } else if (r.intParam("isFollowingMe", -1) == 1) {
            ids = followers(r.caller.id);
        } else if (r.query.containsKey("isFollowingId")) {
            ids = followers(r.longParam("isFollowingId", -1));
        } else {
            throw new ApiException(400, "Missing profile filter");
        }
        List<ProfileDTO> all = new ArrayList<>();
        for (Long id : ids) {
            all.add(toDTO(profiles.get(id), r.caller));
        }
        return server.resultList(BackendServer.page(all, r), all.size());
    }

    /** Ids of the profiles the given one follows, latest follow first. */
    List<Long> following(long followerId) {
        Map<Long, Long> m = follows.get(followerId);
        List<Long> ids = m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
        Collections.reverse(ids);
        return ids;
    }

    /** Ids of the followers of the given profile, latest follower first. */
    List<Long> followers(long followedId) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, Long>> e : follows.entrySet()) {
            if (e.getValue().containsKey(followedId)) {
                ids.add(e.getKey());
            }
        }
        ids.sort((a, b) -> Long.compare(follows.get(b).get(followedId), follows.get(a).get(followedId)));
        return ids;
    }

    boolean isFollowing(long followerId, long followedId) {
        Map<Long, Long> m = follows.get(followerId);
        return m != null && m.containsKey(followedId);
    }

    /** The follower has now seen the followed profile's sales. */
    void markSalesSeen(long followerId, long followedId) {
        Map<Long, Long> m = follows.get(followerId);
        if (m != null && m.containsKey(followedId)) {
            m.put(followedId, server.now());
        }
    }

    private void follow(Profile follower, Profile target) {
        if (follower.id == target.id) {
            throw new ApiException(400, "Cannot follow yourself");
        }
        Map<Long, Long> m = follows.computeIfAbsent(follower.id, k -> new LinkedHashMap<>());
        if (!m.containsKey(target.id)) {
            m.put(target.id, server.now());
            server.feed.add(target.id, FeedStore.TYPE_NEW_FOLLOWER, follower.id, null, null, null);
        }
    }

    /**
     * Accepts the sign-in stand-ins' tokens (a Facebook token with FACEBOOK_TOKEN_PREFIX, or an
     * Instagram token); the profile is then connected and no longer anonymous.
     */
    private Object connect(Request r) {
        ConnectDTO dto = r.body(ConnectDTO.class);
        if (dto == null) {
            throw new ApiException(400, "Tokens missing");
        }
        String fb = dto.getFacebookAccessToken();
        String ig = dto.getInstagramAccessToken();
        if (fb != null && fb.startsWith(FACEBOOK_TOKEN_PREFIX)) {
            r.caller.facebookAccount = fb.substring(FACEBOOK_TOKEN_PREFIX.length());
        } else if (fb == null && ig != null && !ig.isEmpty()) {
            r.caller.instagramAccount = ig;
        } else {
            throw new ApiException(401, "Token not accepted");
        }
        r.caller.anonymous = false;
        return toDTO(r.caller, r.caller);
    }

    private void disconnect(Request r) {
        DisconnectDTO dto = r.body(DisconnectDTO.class);
        String network = dto == null ? null : dto.getNetwork();
        if (DisconnectDTO.NETWORK_FACEBOOK.equals(network)) {
            r.caller.facebookAccount = null;
        } else if (DisconnectDTO.NETWORK_INSTAGRAM.equals(network)) {
            r.caller.instagramAccount = null;
        } else {
            throw new ApiException(400, "Unknown network");
        }
        if (r.caller.facebookAccount == null && r.caller.instagramAccount == null) {
            r.caller.anonymous = true;
        }
    }

    /** The profile as the caller sees it. */
    ProfileDTO toDTO(Profile p, Profile caller) {
        ProfileDTO dto = new ProfileDTO();
        dto.setId(p.id);
        dto.setVisibleId(p.visibleId);
        dto.setName(p.name);
        dto.setImageUrl(p.imageUrl);
        dto.setDescription(p.description);
        dto.setCreatedTime(new Date(p.createdTime));
        dto.setIsMe(BackendServer.flag(p.id == caller.id));
        dto.setIsAnonymous(BackendServer.flag(p.anonymous));
        dto.setIsAdmin(BackendServer.flag(p.admin));
        dto.setIsFollowedByMe(BackendServer.flag(isFollowing(caller.id, p.id)));
        dto.setIsFollowingMe(BackendServer.flag(isFollowing(p.id, caller.id)));
        Map<Long, Long> mine = follows.get(caller.id);
        Long seen = mine == null ? null : mine.get(p.id);
        dto.setHasNewSales(BackendServer.flag(seen != null && server.sales.hasActiveSaleSince(p.id, seen)));
        dto.setNumSales(server.sales.countSales(p.id, true));
        dto.setNumTotalSales(server.sales.countSales(p.id, false));
        dto.setNumFollowers(followers(p.id).size());
        dto.setNumFollowedByUser(following(p.id).size());
        if (p.id == caller.id) {
            dto.setCredits(p.credits);
        }
        dto.setProfileLinks(new ArrayList<ProfileLinkDTO>());
        return dto;
    }
}
