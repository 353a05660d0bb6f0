package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.allador.stubs.server.ProfileStore.Profile;
import com.allador.stubs.server.SaleStore.Sale;
import com.pelrevel.common.api.v2.QueryDTO;
import com.pelrevel.common.api.v2.SavedSearchDTO;
import com.pelrevel.common.api.v2.SuggestedSearchDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the REST backend stand-in: saved searches (savedSearch, savedSearch/{id}) with their hit
 * counts, the queries profiles have searched for, and suggest/ (popular, recent and auto_complete
 * queries). A saved search's new hits are the matching sales posted after it was last viewed.
 */
class SearchStore {

    static final int SORT_ALPHABETIC = 3;
    static final int MAX_SUGGESTIONS = 5;

    static final class SavedSearch {
        final long id;
        final long ownerId;
        final long createdTime;
        String query;
        double radius = -1; // meters, -1 for no distance filter
        Integer sortType;
        String currency;
        Double minPrice;
        Double maxPrice;
        long lastViewedTime;
        Double lat; // where the owner was when saving or last changing it
        Double lng;

        SavedSearch(long id, long ownerId, long createdTime) {
            this.id = id;
            this.ownerId = ownerId;
            this.createdTime = createdTime;
            this.lastViewedTime = createdTime;
        }
    }

    private static final class SearchedQuery {
        final long profileId;
        final String query;
        final long time;

        SearchedQuery(long profileId, String query, long time) {
            this.profileId = profileId;
            this.query = query;
            this.time = time;
        }
    }

    private final BackendServer server;
    private final Map<Long, SavedSearch> savedSearches = new LinkedHashMap<>();
    private final List<SearchedQuery> history = new ArrayList<>();
    private long nextId = 1;

    SearchStore(BackendServer server) {
        this.server = server;
    }

    SavedSearch get(long id) {
        return savedSearches.get(id);
    }

    Object handle(Request r) {
        if (r.path[0].equals("suggest")) {
            if (r.is("GET", 1)) {
                return suggest(r);
            }
            throw r.notFound();
        }
        if (r.is("GET", 1)) {
            List<SavedSearch> mine = new ArrayList<>();
            for (SavedSearch s : savedSearches.values()) {
                if (s.ownerId == r.caller.id) {
                    mine.add(s);
                }
            }
            if (r.intParam("sort", -1) == SORT_ALPHABETIC) {
                mine.sort((a, b) -> a.query.compareToIgnoreCase(b.query));
            } else {
                mine.sort((a, b) -> Long.compare(b.createdTime, a.createdTime));
            }
            List<SavedSearchDTO> page = new ArrayList<>();
            for (SavedSearch s : BackendServer.page(mine, r)) {
                page.add(toDTO(s, r.lat, r.lng));
            }
            return server.resultList(page, mine.size());
        }
        if (r.is("POST", 1)) {
            SavedSearchDTO dto = r.body(SavedSearchDTO.class);
            String query = dto == null ? null : normalize(dto.getSearchQuery());
            if (query == null || query.isEmpty()) {
                throw new ApiException(400, "Query missing");
            }
            SavedSearch s = new SavedSearch(nextId++, r.caller.id, server.now());
            s.query = query;
            update(s, dto, r);
            savedSearches.put(s.id, s);
            return toDTO(s, r.lat, r.lng);
        }
        if (r.path.length != 2) {
            throw r.notFound();
        }
        SavedSearch s = savedSearches.get(r.id(1));
        if (s == null || s.ownerId != r.caller.id) {
            throw new ApiException(404, "No such saved search");
        }
        switch (r.method) {
            case "GET":
                return toDTO(s, r.lat, r.lng);
            case "PUT": {
                SavedSearchDTO dto = r.body(SavedSearchDTO.class);
                if (dto == null) {
                    throw new ApiException(400, "Saved search missing");
                }
                String query = normalize(dto.getSearchQuery());
                if (query != null && !query.isEmpty()) {
                    s.query = query;
                }
                update(s, dto, r);
                // The app clears "new results" by sending hasNewResults 0: the search is now viewed.
                if (dto.getHasNewResults() != null && dto.getHasNewResults() == 0) {
                    s.lastViewedTime = server.now();
                }
                return toDTO(s, r.lat, r.lng);
            }
            case "DELETE":
                savedSearches.remove(s.id);
                return null;
            default:
                throw r.notFound();
        }
    }

    private static void update(SavedSearch s, SavedSearchDTO dto, Request r) {
        if (dto.getRadius() != null) {
            s.radius = dto.getRadius();
        }
        if (dto.getSortType() != null) {
            s.sortType = dto.getSortType();
        }
        if (dto.getCurrency() != null) {
            s.currency = dto.getCurrency();
        }
        if (dto.getMinPrice() != null) {
            s.minPrice = dto.getMinPrice();
        }
        if (dto.getMaxPrice() != null) {
            s.maxPrice = dto.getMaxPrice();
        }
        if (r.hasLocation()) {
            s.lat = r.lat;
            s.lng = r.lng;
        }
    }

    private static String normalize(String query) {
        return query == null ? null : query.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** An active sale of someone else that matches the search, seen from the given location. */
    private boolean matches(SavedSearch s, Sale sale, Double lat, Double lng) {
        return sale.ownerId != s.ownerId && server.sales.isActive(sale)
                && SaleStore.matchesQuery(sale, SaleStore.words(s.query))
                && SaleStore.withinRadius(sale, s.radius, lat, lng);
    }

    /** A new sale is a hit of every saved search it matches: its owner gets a feed entry. */
    void onNewSale(Sale sale) {
        for (SavedSearch s : savedSearches.values()) {
            if (matches(s, sale, s.lat, s.lng)) {
                server.feed.add(s.ownerId, FeedStore.TYPE_SAVED_SEARCH_HIT, sale.ownerId, sale.id, null, s.id);
            }
        }
    }

    /** The search with its hits, measured from the caller's location (else where it was saved). */
    SavedSearchDTO toDTO(SavedSearch s, Double lat, Double lng) {
        if (lat == null || lng == null) {
            lat = s.lat;
            lng = s.lng;
        }
        int hits = 0;
        int newHits = 0;
        for (Sale sale : server.sales.all()) {
            if (matches(s, sale, lat, lng)) {
                hits++;
                if (sale.createdTime > s.lastViewedTime) {
                    newHits++;
                }
            }
        }
        SavedSearchDTO d = new SavedSearchDTO();
        d.setId(s.id);
        d.setSearchQuery(s.query);
        d.setCreatedTime(new Date(s.createdTime));
        d.setCreatedTimeUnix(s.createdTime / 1000);
        d.setLastViewedTime(new Date(s.lastViewedTime));
        d.setLastViewedTimeUnix(s.lastViewedTime / 1000);
        d.setRadius(s.radius);
        d.setSortType(s.sortType);
        d.setCurrency(s.currency);
        d.setMinPrice(s.minPrice);
        d.setMaxPrice(s.maxPrice);
        d.setNumHits(hits);
        d.setNumNewHits(newHits);
        d.setHasNewResults(BackendServer.flag(newHits > 0));
        return d;
    }

    void recordQuery(Profile profile, String query) {
        String q = normalize(query);
        if (q != null && !q.isEmpty()) {
            history.add(new SearchedQuery(profile.id, q, server.now()));
        }
    }

    /**
     * popular: the queries searched or saved most often; recent: the caller's last queries;
     * auto_complete: earlier queries that start with the given text.
     */
    private SuggestedSearchDTO suggest(Request r) {
        String text = normalize(r.param("query"));
        Map<String, Integer> counts = new HashMap<>();
        Map<String, Long> lastUsed = new HashMap<>();
        List<String> recent = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            SearchedQuery q = history.get(i);
            counts.merge(q.query, 1, Integer::sum);
            lastUsed.merge(q.query, q.time, Math::max);
            if (q.profileId == r.caller.id && !recent.contains(q.query)) {
                recent.add(q.query);
            }
        }
        for (SavedSearch s : savedSearches.values()) {
            counts.merge(s.query, 1, Integer::sum);
            lastUsed.merge(s.query, s.createdTime, Math::max);
        }
        List<String> byUse = new ArrayList<>(counts.keySet());
        byUse.sort((a, b) -> !counts.get(a).equals(counts.get(b)) ? counts.get(b) - counts.get(a)
                : Long.compare(lastUsed.get(b), lastUsed.get(a)));
        List<String> autocomplete = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            for (String q : byUse) {
                if (q.startsWith(text)) {
                    autocomplete.add(q);
                }
            }
        }
        return new SuggestedSearchDTO(queryDTOs(autocomplete, r.caller), queryDTOs(recent, r.caller),
                queryDTOs(byUse, r.caller));
    }

    private List<QueryDTO> queryDTOs(List<String> queries, Profile caller) {
        List<QueryDTO> out = new ArrayList<>();
        for (String q : queries.subList(0, Math.min(MAX_SUGGESTIONS, queries.size()))) {
            boolean saved = false;
            for (SavedSearch s : savedSearches.values()) {
                saved |= s.ownerId == caller.id && s.query.equals(q);
            }
            out.add(new QueryDTO(q, BackendServer.flag(saved)));
        }
        return out;
    }
}
