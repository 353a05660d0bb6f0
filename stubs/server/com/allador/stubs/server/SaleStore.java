/*
 * Holds sales in memory in insertion order and answers the sale requests that reach handle,
 * refusing owner-only actions to other profiles with 403. A sale expires saleExpiryMillis after
 * its activatedTime, and reactivation resets that time. Expiry and last-day feed entries go out
 * only when sweepExpired runs, once per activation. Creating a sale adds a feed entry for each of
 * the owner's followers and passes the sale to the search store. Listing a sale to someone other
 * than its owner counts an impression of a running boost, and a view by someone else counts a
 * click. A boost is accepted only when it is paid with a credit.
 */
package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.allador.stubs.server.ProfileStore.Profile;
import com.google.gson.JsonObject;
import com.pelrevel.common.api.v2.BoostDTO;
import com.pelrevel.common.api.v2.LocationDTO;
import com.pelrevel.common.api.v2.NewPriceDTO;
import com.pelrevel.common.api.v2.NewTitleDTO;
import com.pelrevel.common.api.v2.SaleBoostDTO;
import com.pelrevel.common.api.v2.SaleDTO;
import com.pelrevel.common.api.v2.TagDTO;
import com.pelrevel.common.util.KeywordUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the REST backend stand-in: sales. Endpoints: sale (list, create), sale/recommendations,
 * sale/{id} (get, delete), the actions sale/{id}/view, save, sold, reactivate, updateTitle,
 * updatePrice, boost, and reactivate-all (the path segment "*" in place of the id). Distances and
 * radius are in meters, measured from the caller's X-PelreVel-Latitude/Longitude headers.
 */
class SaleStore {

    static final int SORT_DISTANCE = 0;
    static final int SORT_ALPHABETIC = 3;
    static final int SORT_CHRONOLOGICAL = 5;
    static final int RELATED_TAGS = 10;

    static final class Sale {
        final long id;
        final long ownerId;
        final long createdTime;
        String title;
        Long priceMicros;
        Long previousPriceMicros;
        String currency;
        Long imageId;
        String imageUrl;
        LocationDTO location;
        List<String> tags = new ArrayList<>();
        List<String> suggestedTags = new ArrayList<>();
        List<String> excludedTags = new ArrayList<>();
        long changedTime;
        long activatedTime; // posted or last reactivated; expiry counts from here
        boolean sold;
        boolean deleted;
        boolean expiredNotified;
        boolean almostExpiredNotified;
        int numViews;
        final Set<Long> savedBy = new LinkedHashSet<>();
        BoostDTO boost;

        Sale(long id, long ownerId, long createdTime) {
            this.id = id;
            this.ownerId = ownerId;
            this.createdTime = createdTime;
            this.changedTime = createdTime;
            this.activatedTime = createdTime;
        }
    }

    private final BackendServer server;
    private final Map<Long, Sale> sales = new LinkedHashMap<>();
    private long nextId = 1;

    SaleStore(BackendServer server) {
        this.server = server;
    }

    Sale get(long id) {
        return sales.get(id);
    }

    Object handle(Request r) {
        if (r.is("GET", 1)) {
            return list(r);
        }
        if (r.is("POST", 1)) {
            return create(r);
        }
        if (r.is("GET", 2) && r.path[1].equals("recommendations")) {
            return recommendations(r);
        }
        if (r.is("POST", 3) && r.path[1].equals("*") && r.path[2].equals("reactivate")) {
            for (Sale s : sales.values()) {
                if (s.ownerId == r.caller.id && isExpired(s)) {
                    reactivate(s);
                }
            }
            return null;
        }
        Sale s = require(r.id(1));
        if (r.is("GET", 2)) {
            return toDTO(s, r.caller, r.lat, r.lng);
        }
        if (r.is("DELETE", 2)) {
            requireOwn(s, r.caller);
            if (!s.deleted) {
                s.deleted = true;
                s.changedTime = server.now();
                endBoost(s);
                notifySavers(s, FeedStore.TYPE_SALE_DELETED);
            }
            return toDTO(s, r.caller, r.lat, r.lng);
        }
        if (r.path.length != 3) {
            throw r.notFound();
        }
        String action = r.path[2];
        if (r.method.equals("DELETE") && action.equals("save")) {
            s.savedBy.remove(r.caller.id);
            return toDTO(s, r.caller, r.lat, r.lng);
        }
        if (!r.method.equals("POST")) {
            throw r.notFound();
        }
        switch (action) {
            case "save":
                s.savedBy.add(r.caller.id);
                break;
            case "view":
                if (s.ownerId != r.caller.id) {
                    s.numViews++;
                    server.feed.add(s.ownerId, FeedStore.TYPE_NEW_VIEWS, r.caller.id, s.id, null, null);
                    if (s.boost != null && s.boost.getStatus() == BoostDTO.STATUS_RUNNING) {
                        s.boost.setClicks(s.boost.getClicks() + 1);
                    }
                }
                break;
            case "sold":
                requireOwn(s, r.caller);
                if (s.deleted) {
                    throw new ApiException(400, "Sale is deleted");
                }
                if (!s.sold) {
                    s.sold = true;
                    s.changedTime = server.now();
                    endBoost(s);
                    notifySavers(s, FeedStore.TYPE_SALE_SOLD);
                }
                break;
            case "reactivate":
                requireOwn(s, r.caller);
                if (s.deleted || s.sold) {
                    throw new ApiException(400, "Sale is sold or deleted");
                }
                reactivate(s);
                break;
            case "updateTitle": {
                requireOwn(s, r.caller);
                NewTitleDTO dto = r.body(NewTitleDTO.class);
                String title = dto == null || dto.getNewTitle() == null ? "" : dto.getNewTitle().trim();
                if (title.isEmpty()) {
                    throw new ApiException(400, "Title missing");
                }
                s.title = title;
                s.changedTime = server.now();
                break;
            }
            case "updatePrice": {
                requireOwn(s, r.caller);
                NewPriceDTO dto = r.body(NewPriceDTO.class);
                if (dto == null || dto.getNewPriceMicros() == null || dto.getNewPriceMicros() < 0) {
                    throw new ApiException(400, "Price missing");
                }
                s.previousPriceMicros = s.priceMicros;
                s.priceMicros = dto.getNewPriceMicros();
                if (dto.getCurrency() != null && !dto.getCurrency().isEmpty()) {
                    s.currency = dto.getCurrency();
                }
                s.changedTime = server.now();
                break;
            }
            case "boost":
                boost(s, r);
                break;
            default:
                throw r.notFound();
        }
        return toDTO(s, r.caller, r.lat, r.lng);
    }

    private Sale require(long id) {
        Sale s = sales.get(id);
        if (s == null) {
            throw new ApiException(404, "No such sale");
        }
        return s;
    }

    private static void requireOwn(Sale s, Profile caller) {
        if (s.ownerId != caller.id) {
            throw new ApiException(403, "Not your sale");
        }
    }

    private Object create(Request r) {
        SaleDTO dto = r.body(SaleDTO.class);
        if (dto == null) {
            throw new ApiException(400, "Sale missing");
        }
        Long imageId = dto.getImageId() != null && dto.getImageId() > 0 ? dto.getImageId() : null;
        if (imageId != null && !server.images.exists(imageId)) {
            throw new ApiException(400, "Unknown image");
        }
        Sale s = new Sale(nextId++, r.caller.id, server.now());
        s.title = dto.getTitle() == null ? null : dto.getTitle().trim();
        s.priceMicros = dto.getPriceMicros() != null && dto.getPriceMicros() >= 0 ? dto.getPriceMicros() : null;
        s.currency = dto.getCurrency();
        s.imageId = imageId;
        s.imageUrl = imageId == null ? null : server.images.imageUrl(imageId);
        if (dto.getLocation() != null) {
            LocationDTO l = dto.getLocation();
            s.location = new LocationDTO(l.getLat(), l.getLng(), l.isApproximate());
        } else if (r.hasLocation()) {
            s.location = new LocationDTO(r.lat, r.lng, true);
        }
        s.tags = texts(dto.getTags());
        s.suggestedTags = texts(dto.getSuggestedTags());
        s.excludedTags = texts(dto.getExcludedTags());
        sales.put(s.id, s);

        for (Long follower : server.profiles.followers(s.ownerId)) {
            server.feed.add(follower, FeedStore.TYPE_NEW_SALE, s.ownerId, s.id, null, null);
        }
        server.searches.onNewSale(s);
        return toDTO(s, r.caller, r.lat, r.lng);
    }

    private static List<String> texts(List<TagDTO> tags) {
        List<String> out = new ArrayList<>();
        if (tags != null) {
            for (TagDTO t : tags) {
                if (t != null && t.getText() != null && !t.getText().trim().isEmpty() && !out.contains(t.getText().trim())) {
                    out.add(t.getText().trim());
                }
            }
        }
        return out;
    }

    /** GET sale with the ApiFilter keys: query, radius, mine, ownerId, isSaved, skipSold, skipDeleted, sort. */
    private Object list(Request r) {
        Profile caller = r.caller;
        List<String> queryWords = words(r.param("query"));
        boolean mine = r.intParam("mine", -1) == 1;
        boolean saved = r.intParam("isSaved", -1) == 1;
        boolean skipSold = r.intParam("skipSold", -1) == 1;
        boolean skipDeleted = r.intParam("skipDeleted", -1) == 1;
        Long ownerId = r.query.containsKey("ownerId") ? r.longParam("ownerId", -1) : null;
        double radius = r.doubleParam("radius", -1);

        List<Sale> matched = new ArrayList<>();
        for (Sale s : sales.values()) {
            boolean own = s.ownerId == caller.id;
            if (mine && !own || ownerId != null && s.ownerId != ownerId || saved && !s.savedBy.contains(caller.id)) {
                continue;
            }
            if (s.deleted && (skipDeleted || !(own && mine || saved))) {
                continue;
            }
            if (isExpired(s) && !own && !saved) {
                continue;
            }
            if (s.sold && skipSold) {
                continue;
            }
            if (!matchesQuery(s, queryWords) || !withinRadius(s, radius, r.lat, r.lng)) {
                continue;
            }
            matched.add(s);
        }
        if (!queryWords.isEmpty()) {
            server.searches.recordQuery(caller, r.param("query"));
        }
        if (ownerId != null) {
            server.profiles.markSalesSeen(caller.id, ownerId);
        }
        matched.sort(comparator(r.intParam("sort", 1), r.lat, r.lng));

        JsonObject result = server.resultList(toDTOs(BackendServer.page(matched, r), r), matched.size());
        result.add("tags", server.gson.toJsonTree(relatedTags(matched, queryWords)));
        if (mine) {
            boolean hasExpired = false;
            for (Sale s : sales.values()) {
                hasExpired |= s.ownerId == caller.id && isExpired(s);
            }
            result.addProperty("hasExpiredSales", BackendServer.flag(hasExpired));
        }
        return result;
    }

    /** Active sales of other profiles, newest first, with the same query and radius rules. */
    private Object recommendations(Request r) {
        List<String> queryWords = words(r.param("query"));
        double radius = r.doubleParam("radius", -1);
        List<Sale> matched = new ArrayList<>();
        for (Sale s : sales.values()) {
            if (s.ownerId != r.caller.id && isActive(s) && matchesQuery(s, queryWords)
                    && withinRadius(s, radius, r.lat, r.lng)) {
                matched.add(s);
            }
        }
        matched.sort(comparator(r.intParam("sort", 1), r.lat, r.lng));
        return server.resultList(toDTOs(BackendServer.page(matched, r), r), matched.size());
    }

    /** Sales shown to someone else than their owner count as boost impressions. */
    private List<SaleDTO> toDTOs(List<Sale> page, Request r) {
        List<SaleDTO> out = new ArrayList<>();
        for (Sale s : page) {
            if (s.ownerId != r.caller.id && s.boost != null && s.boost.getStatus() == BoostDTO.STATUS_RUNNING) {
                s.boost.setImpressions(s.boost.getImpressions() + 1);
            }
            out.add(toDTO(s, r.caller, r.lat, r.lng));
        }
        return out;
    }

    private static Comparator<Sale> comparator(int sort, Double lat, Double lng) {
        Comparator<Sale> newest = (a, b) -> a.activatedTime != b.activatedTime
                ? Long.compare(b.activatedTime, a.activatedTime) : Long.compare(b.id, a.id);
        switch (sort) {
            case SORT_DISTANCE:
                return Comparator.comparingDouble((Sale s) -> {
                    double d = distance(s, lat, lng);
                    return d < 0 ? Double.MAX_VALUE : d;
                }).thenComparing(newest);
            case SORT_ALPHABETIC:
                return Comparator.comparing((Sale s) -> s.title == null ? "" : s.title.toLowerCase(Locale.ROOT))
                        .thenComparing(newest);
            case SORT_CHRONOLOGICAL:
                return newest.reversed();
            default:
                return newest;
        }
    }

    /** Lower-cased words of a text (letters and digits). */
    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : KeywordUtils.getNormalizedStrings(text)) {
            if (!out.contains(w)) {
                out.add(w);
            }
        }
        return out;
    }

    /** Every query word is a word of the title or of a tag. */
    static boolean matchesQuery(Sale s, List<String> queryWords) {
        if (queryWords.isEmpty()) {
            return true;
        }
        Set<String> words = new HashSet<>(words(s.title));
        for (String tag : s.tags) {
            words.addAll(words(tag));
        }
        return words.containsAll(queryWords);
    }

    /** A radius below 0 or an unknown caller location means no distance filter. */
    static boolean withinRadius(Sale s, double radius, Double lat, Double lng) {
        if (radius < 0 || lat == null || lng == null) {
            return true;
        }
        double d = distance(s, lat, lng);
        return d >= 0 && d <= radius;
    }

    /** Meters from the given point, -1 when either location is unknown. */
    static double distance(Sale s, Double lat, Double lng) {
        if (s.location == null || lat == null || lng == null) {
            return -1;
        }
        return BackendServer.distanceMeters(lat, lng, s.location.getLat(), s.location.getLng());
    }

    /** The most frequent tags of the sales, leaving out the query's own words. */
    private static List<TagDTO> relatedTags(List<Sale> matched, List<String> queryWords) {
        Map<String, Integer> counts = new HashMap<>();
        for (Sale s : matched) {
            for (String tag : s.tags) {
                String t = tag.toLowerCase(Locale.ROOT);
                if (!queryWords.contains(t)) {
                    counts.merge(t, 1, Integer::sum);
                }
            }
        }
        List<String> sorted = new ArrayList<>(counts.keySet());
        sorted.sort((a, b) -> !counts.get(a).equals(counts.get(b)) ? counts.get(b) - counts.get(a) : a.compareTo(b));
        List<TagDTO> out = new ArrayList<>();
        for (String t : sorted.subList(0, Math.min(RELATED_TAGS, sorted.size()))) {
            out.add(new TagDTO(t));
        }
        return out;
    }

    boolean isExpired(Sale s) {
        return !s.sold && !s.deleted && server.now() >= s.activatedTime + server.saleExpiryMillis;
    }

    boolean isActive(Sale s) {
        return !s.sold && !s.deleted && !isExpired(s);
    }

    int countSales(long ownerId, boolean activeOnly) {
        int n = 0;
        for (Sale s : sales.values()) {
            if (s.ownerId == ownerId && (!activeOnly || isActive(s))) {
                n++;
            }
        }
        return n;
    }

    int countSold(long ownerId) {
        int n = 0;
        for (Sale s : sales.values()) {
            if (s.ownerId == ownerId && s.sold) {
                n++;
            }
        }
        return n;
    }

    boolean hasActiveSaleSince(long ownerId, long since) {
        for (Sale s : sales.values()) {
            if (s.ownerId == ownerId && s.createdTime > since && isActive(s)) {
                return true;
            }
        }
        return false;
    }

    List<Sale> all() {
        return new ArrayList<>(sales.values());
    }

    /** Sales that have expired, or begun their last day, since the last call tell their owner once. */
    void sweepExpired() {
        for (Sale s : sales.values()) {
            if (!s.expiredNotified && isExpired(s)) {
                s.expiredNotified = true;
                endBoost(s);
                server.feed.add(s.ownerId, FeedStore.TYPE_SALE_EXPIRED, s.ownerId, s.id, null, null);
            } else if (!s.almostExpiredNotified && isActive(s)
                    && server.now() >= s.activatedTime + server.saleExpiryMillis - 24L * 3600 * 1000) {
                // Its last day has begun
                s.almostExpiredNotified = true;
                server.feed.add(s.ownerId, FeedStore.TYPE_SALE_ALMOST_EXPIRED, s.ownerId, s.id, null, null);
            }
        }
    }

    private void reactivate(Sale s) {
        s.activatedTime = server.now();
        s.changedTime = s.activatedTime;
        s.expiredNotified = false;
        s.almostExpiredNotified = false;
    }

    private void notifySavers(Sale s, String type) {
        for (Long saver : s.savedBy) {
            if (saver != s.ownerId) {
                server.feed.add(saver, type, s.ownerId, s.id, null, null);
            }
        }
    }

    private static void endBoost(Sale s) {
        if (s.boost != null && s.boost.getStatus() == BoostDTO.STATUS_RUNNING) {
            s.boost.setStatus(BoostDTO.STATUS_ENDED);
        }
    }

    /**
     * A boost is paid with a credit of the profile. A store purchase cannot be verified here (the
     * billing stand-in never gives a paid order), so it is refused; mockPayment is never honoured.
     */
    private void boost(Sale s, Request r) {
        requireOwn(s, r.caller);
        if (!isActive(s)) {
            throw new ApiException(400, "Only an active sale can be boosted");
        }
        SaleBoostDTO dto = r.body(SaleBoostDTO.class);
        if (dto == null) {
            throw new ApiException(400, "Payment missing");
        }
        if (BackendServer.isOne(dto.getUseCredits())) {
            if (r.caller.credits <= 0) {
                throw new ApiException(402, "No credits left");
            }
            r.caller.credits--;
        } else if (dto.getAndroidOrderInfo() != null || dto.getApplePaymentReceipt() != null) {
            throw new ApiException(402, "Payment not verified");
        } else {
            throw new ApiException(400, "Payment missing");
        }
        BoostDTO boost = new BoostDTO();
        boost.setStatus(BoostDTO.STATUS_RUNNING);
        boost.setImpressions(0L);
        boost.setClicks(0);
        boost.setPriceMicros(0L);
        boost.setSpendMicros(0L);
        boost.setCurrency(s.currency);
        boost.setCurrencySymbol(currencySymbol(s.currency));
        s.boost = boost;
    }

    static String currencySymbol(String code) {
        if (code == null) {
            return null;
        }
        try {
            return Currency.getInstance(code).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return code;
        }
    }

    /** The sale as the caller sees it (distance from the caller's location, isMine, isSaved...). */
    SaleDTO toDTO(Sale s, Profile caller, Double lat, Double lng) {
        SaleDTO d = new SaleDTO();
        d.setId(s.id);
        d.setType(SaleDTO.TYPE_NATIVE);
        if (s.location != null) {
            d.setLocation(new LocationDTO(s.location.getLat(), s.location.getLng(), s.location.isApproximate()));
        }
        d.setTitle(s.title);
        d.setPriceMicros(s.priceMicros);
        d.setPreviousPriceMicros(s.previousPriceMicros);
        d.setCurrency(s.currency);
        d.setCurrencySymbol(currencySymbol(s.currency));
        d.setImageId(s.imageId);
        d.setImageUrl(s.imageUrl);

        Profile owner = server.profiles.get(s.ownerId);
        d.setOwnerId(owner.id);
        d.setOwnerName(owner.name);
        String first = owner.name == null ? null : owner.name.split(" ")[0];
        d.setOwnerFirstName(first);
        d.setOwnerShortName(first);
        d.setOwnerImageUrl(owner.imageUrl);
        d.setOwnerVisibleId(owner.visibleId);
        d.setOwnerIsAnonymous(BackendServer.flag(owner.anonymous));

        d.setIsDeleted(BackendServer.flag(s.deleted));
        d.setIsSold(BackendServer.flag(s.sold));
        d.setIsExpired(BackendServer.flag(isExpired(s)));
        d.setIsInReview(0);
        d.setIsRejected(0);

        long expiry = s.activatedTime + server.saleExpiryMillis;
        d.setCreatedTime(new Date(s.createdTime));
        d.setChangedTime(new Date(s.changedTime));
        d.setExpiryTime(new Date(expiry));
        d.setSortTime(new Date(s.activatedTime));
        d.setCreatedTimeUnix(s.createdTime / 1000);
        d.setChangedTimeUnix(s.changedTime / 1000);
        d.setExpiryTimeUnix(expiry / 1000);
        d.setSortTimeUnix(s.activatedTime / 1000);

        d.setDistance(distance(s, lat, lng));
        d.setNumViews(s.numViews);
        d.setNumSaved(s.savedBy.size());
        d.setIsMine(BackendServer.flag(s.ownerId == caller.id));
        d.setIsSaved(BackendServer.flag(s.savedBy.contains(caller.id)));
        d.setIsOwnerFollowedByMe(BackendServer.flag(server.profiles.isFollowing(caller.id, s.ownerId)));

        d.setTags(tagDTOs(s.tags));
        d.setSuggestedTags(tagDTOs(s.suggestedTags));
        d.setExcludedTags(tagDTOs(s.excludedTags));
        d.setFinishedTagging(1);

        if (s.boost != null) {
            BoostDTO b = new BoostDTO();
            b.setStatus(s.boost.getStatus());
            b.setImpressions(s.boost.getImpressions());
            b.setClicks(s.boost.getClicks());
            b.setPriceMicros(s.boost.getPriceMicros());
            b.setSpendMicros(s.boost.getSpendMicros());
            b.setCurrency(s.boost.getCurrency());
            b.setCurrencySymbol(s.boost.getCurrencySymbol());
            d.setBoost(b);
        }
        d.setIsBoosted(BackendServer.flag(s.boost != null));
        return d;
    }

    private static List<TagDTO> tagDTOs(List<String> texts) {
        List<TagDTO> out = new ArrayList<>();
        for (String t : texts) {
            out.add(new TagDTO(t));
        }
        return out;
    }
}
