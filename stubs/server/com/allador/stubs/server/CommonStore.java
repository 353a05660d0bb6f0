package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.google.gson.JsonObject;
import com.pelrevel.common.api.v2.BroadcastDTO;
import com.pelrevel.common.api.v2.FlagDTO;
import com.pelrevel.common.api.v2.ReviewDTO;
import com.pelrevel.common.api.v2.ReviewRequestDTO;
import com.pelrevel.common.api.v2.StoreProductDTO;
import com.pelrevel.common.api.v2.TrackingCodesDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in: app-wide calls. appVersion (the minimum app version is a
 * setting), review (asked once, after the profile's first sale is sold), broadcast/{id} (added
 * through the control API), trackingCodes, flag and storeProduct.
 */
class CommonStore {

    /** Boost packs sold in the app store. */
    private static final List<StoreProductDTO> STORE_PRODUCTS = Arrays.asList(
            new StoreProductDTO("boost_1", "1 boost", 29000000L, "EUR", 1),
            new StoreProductDTO("boost_3", "3 boosts", 69000000L, "EUR", 3));

    private static final class Flag {
        final long reporterId;
        final Long saleId;
        final Long messageId;

        Flag(long reporterId, Long saleId, Long messageId) {
            this.reporterId = reporterId;
            this.saleId = saleId;
            this.messageId = messageId;
        }
    }

    private final BackendServer server;
    private final Map<Long, BroadcastDTO> broadcasts = new LinkedHashMap<>();
    private final Map<Long, List<ReviewDTO>> reviews = new LinkedHashMap<>();
    private final Map<Long, List<TrackingCodesDTO>> trackingCodes = new LinkedHashMap<>();
    private final List<Flag> flags = new ArrayList<>();
    private long nextBroadcastId = 1;

    CommonStore(BackendServer server) {
        this.server = server;
    }

    List<ReviewDTO> reviewsOf(long profileId) {
        return reviews.getOrDefault(profileId, new ArrayList<ReviewDTO>());
    }

    List<TrackingCodesDTO> trackingCodesOf(long profileId) {
        return trackingCodes.getOrDefault(profileId, new ArrayList<TrackingCodesDTO>());
    }

    int flagsOfSale(long saleId) {
        int n = 0;
        for (Flag f : flags) {
            n += f.saleId != null && f.saleId == saleId ? 1 : 0;
        }
        return n;
    }

    int flagsOfMessage(long messageId) {
        int n = 0;
        for (Flag f : flags) {
            n += f.messageId != null && f.messageId == messageId ? 1 : 0;
        }
        return n;
    }

    long addBroadcast(String title, String message) {
        BroadcastDTO b = new BroadcastDTO();
        b.setId(nextBroadcastId++);
        b.setTitle(title);
        b.setMessage(message);
        b.setCreatedTime(new Date(server.now()));
        broadcasts.put(b.getId(), b);
        return b.getId();
    }

    Object handle(Request r) {
        switch (r.path[0]) {
            case "appVersion":
                if (r.is("GET", 1)) {
                    JsonObject version = new JsonObject();
                    version.addProperty("currentAndroid", server.minAppVersion);
                    version.addProperty("minAndroid", server.minAppVersion);
                    return version;
                }
                break;
            case "review":
                if (r.is("GET", 1)) {
                    ReviewRequestDTO dto = new ReviewRequestDTO();
                    boolean ask = !r.caller.askedForReview && server.sales.countSold(r.caller.id) > 0;
                    if (ask) {
                        r.caller.askedForReview = true;
                    }
                    dto.setAskForReview(BackendServer.flag(ask));
                    return dto;
                }
                if (r.is("POST", 1)) {
                    ReviewDTO dto = r.body(ReviewDTO.class);
                    reviews.computeIfAbsent(r.caller.id, k -> new ArrayList<>()).add(dto == null ? new ReviewDTO() : dto);
                    r.caller.askedForReview = true;
                    return null;
                }
                break;
            case "broadcast":
                if (r.is("GET", 2)) {
                    BroadcastDTO b = broadcasts.get(r.id(1));
                    if (b == null) {
                        throw new ApiException(404, "No such broadcast");
                    }
                    return b;
                }
                break;
            case "trackingCodes":
                if (r.is("POST", 1)) {
                    TrackingCodesDTO dto = r.body(TrackingCodesDTO.class);
                    if (dto == null) {
                        throw new ApiException(400, "Tracking codes missing");
                    }
                    trackingCodes.computeIfAbsent(r.caller.id, k -> new ArrayList<>()).add(dto);
                    return null;
                }
                break;
            case "flag":
                if (r.is("POST", 1)) {
                    flag(r);
                    return null;
                }
                break;
            case "storeProduct":
                if (r.is("GET", 1)) {
                    return server.resultList(new ArrayList<>(STORE_PRODUCTS), STORE_PRODUCTS.size());
                }
                break;
            default:
                break;
        }
        throw r.notFound();
    }

    /** A report of a sale, or of a message in one of the caller's threads. */
    private void flag(Request r) {
        FlagDTO dto = r.body(FlagDTO.class);
        if (dto != null && dto.getSaleId() != null) {
            if (server.sales.get(dto.getSaleId()) == null) {
                throw new ApiException(404, "No such sale");
            }
        } else if (dto != null && dto.getMessageId() != null) {
            MessageStore.Message m = server.messages.get(dto.getMessageId());
            if (m == null || !m.thread.hasParticipant(r.caller.id)) {
                throw new ApiException(404, "No such message");
            }
        } else {
            throw new ApiException(400, "Sale or message missing");
        }
        flags.add(new Flag(r.caller.id, dto.getSaleId(), dto.getMessageId()));
    }
}
