package com.allador.stubs.server;

import com.allador.stubs.server.BackendServer.ApiException;
import com.allador.stubs.server.BackendServer.Request;
import com.allador.stubs.server.ProfileStore.Profile;
import com.pelrevel.common.api.v2.BlockDTO;
import com.pelrevel.common.api.v2.MessageDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the REST backend stand-in: messages. There is one thread per sale and pair of profiles,
 * plus one admin (support) thread per profile. Endpoints: message (list, post), message/{id},
 * message/{threadId}/viewThread and block.
 */
class MessageStore {

    static final class Thread {
        final long id;
        final Long saleId; // null for an admin thread
        final long first;
        final long second;
        final boolean admin;
        final List<Message> messages = new ArrayList<>();

        Thread(long id, Long saleId, long first, long second, boolean admin) {
            this.id = id;
            this.saleId = saleId;
            this.first = first;
            this.second = second;
            this.admin = admin;
        }

        boolean hasParticipant(long profileId) {
            return first == profileId || second == profileId;
        }

        long other(long profileId) {
            return first == profileId ? second : first;
        }

        Message last() {
            return messages.get(messages.size() - 1);
        }
    }

    static final class Message {
        final long id;
        final Thread thread;
        final long senderId;
        final long recipientId;
        final String text;
        final Long imageId;
        final String imageUrl;
        final long sentTime;
        Long readTime;

        Message(long id, Thread thread, long senderId, long recipientId, String text, Long imageId,
                String imageUrl, long sentTime) {
            this.id = id;
            this.thread = thread;
            this.senderId = senderId;
            this.recipientId = recipientId;
            this.text = text;
            this.imageId = imageId;
            this.imageUrl = imageUrl;
            this.sentTime = sentTime;
        }
    }

    private static final Comparator<Message> NEWEST_FIRST = (a, b) -> a.sentTime != b.sentTime
            ? Long.compare(b.sentTime, a.sentTime) : Long.compare(b.id, a.id);

    private final BackendServer server;
    private final Map<Long, Thread> threads = new LinkedHashMap<>();
    private final Map<Long, Thread> adminThreads = new HashMap<>();
    private final Map<Long, Message> messages = new HashMap<>();
    /** blocking profile -> the profiles it has blocked */
    private final Map<Long, Set<Long>> blocks = new HashMap<>();
    private long nextThreadId = 1;
    private long nextMessageId = 1;

    MessageStore(BackendServer server) {
        this.server = server;
    }

    Message get(long id) {
        return messages.get(id);
    }

    Object handle(Request r) {
        if (r.path[0].equals("block")) {
            if (r.is("POST", 1)) {
                block(r);
                return null;
            }
            throw r.notFound();
        }
        if (r.is("GET", 1)) {
            return list(r);
        }
        if (r.is("POST", 1)) {
            return post(r);
        }
        if (r.is("GET", 2)) {
            Message m = messages.get(r.id(1));
            if (m == null || !m.thread.hasParticipant(r.caller.id)) {
                throw new ApiException(404, "No such message");
            }
            return toDTO(m, r.caller, true, r.lat, r.lng);
        }
        if (r.is("POST", 3) && r.path[2].equals("viewThread")) {
            Thread t = requireThread(r.id(1), r.caller);
            for (Message m : t.messages) {
                if (m.recipientId == r.caller.id && m.readTime == null) {
                    m.readTime = server.now();
                }
            }
            return null;
        }
        throw r.notFound();
    }

    private Thread requireThread(long id, Profile caller) {
        Thread t = threads.get(id);
        if (t == null || !t.hasParticipant(caller.id)) {
            throw new ApiException(404, "No such thread");
        }
        return t;
    }

    private Thread adminThread(Profile profile) {
        Thread t = adminThreads.get(profile.id);
        if (t == null) {
            t = new Thread(nextThreadId++, null, profile.id, server.profiles.adminProfile.id, true);
            threads.put(t.id, t);
            adminThreads.put(profile.id, t);
        }
        return t;
    }

    private Object post(Request r) {
        MessageDTO dto = r.body(MessageDTO.class);
        if (dto == null) {
            throw new ApiException(400, "Message missing");
        }
        String text = dto.getMessage() == null || dto.getMessage().isEmpty() ? null : dto.getMessage();
        Long imageId = dto.getImageId() != null && dto.getImageId() > 0 ? dto.getImageId() : null;
        if (text == null && imageId == null) {
            throw new ApiException(400, "Text or image missing");
        }
        if (imageId != null && !server.images.exists(imageId)) {
            throw new ApiException(400, "Unknown image");
        }
        Thread t;
        if (dto.getThreadId() != null && dto.getThreadId() > 0) {
            t = requireThread(dto.getThreadId(), r.caller);
        } else if (BackendServer.isOne(dto.getIsAdminThread())) {
            t = adminThread(r.caller);
        } else if (dto.getSaleId() != null && dto.getSaleId() > 0) {
            SaleStore.Sale sale = server.sales.get(dto.getSaleId());
            if (sale == null) {
                throw new ApiException(404, "No such sale");
            }
            if (sale.ownerId == r.caller.id) {
                throw new ApiException(400, "Cannot message your own sale");
            }
            t = saleThread(sale, r.caller.id);
        } else {
            throw new ApiException(400, "Thread, sale or admin thread missing");
        }
        long recipient = t.other(r.caller.id);
        Set<Long> blockedByRecipient = blocks.get(recipient);
        if (blockedByRecipient != null && blockedByRecipient.contains(r.caller.id)) {
            throw new ApiException(403, "Blocked");
        }
        Message m = add(t, r.caller.id, text, imageId);
        return toDTO(m, r.caller, true, r.lat, r.lng);
    }

    private Thread saleThread(SaleStore.Sale sale, long buyerId) {
        for (Thread t : threads.values()) {
            if (!t.admin && sale.id == t.saleId && t.hasParticipant(buyerId) && t.hasParticipant(sale.ownerId)) {
                return t;
            }
        }
        Thread t = new Thread(nextThreadId++, sale.id, buyerId, sale.ownerId, false);
        threads.put(t.id, t);
        return t;
    }

    private Message add(Thread t, long senderId, String text, Long imageId) {
        long recipient = t.other(senderId);
        Message m = new Message(nextMessageId++, t, senderId, recipient, text, imageId,
                imageId == null ? null : server.images.imageUrl(imageId), server.now());
        t.messages.add(m);
        messages.put(m.id, m);
        if (recipient != server.profiles.adminProfile.id) {
            server.feed.add(recipient, FeedStore.TYPE_NEW_MESSAGE, senderId, null, m.id, null);
        }
        return m;
    }

    void sendAdminMessage(Profile profile, String text) {
        add(adminThread(profile), server.profiles.adminProfile.id, text, null);
    }

    /** By threadId, by saleId (the caller's latest thread about it) or the last message of each thread. */
    private Object list(Request r) {
        boolean includeSales = r.intParam("includeSales", -1) == 1;
        List<Message> list = new ArrayList<>();
        if (r.query.containsKey("threadId")) {
            list.addAll(requireThread(r.longParam("threadId", -1), r.caller).messages);
        } else if (r.query.containsKey("saleId")) {
            long saleId = r.longParam("saleId", -1);
            Thread latest = null;
            for (Thread t : threads.values()) {
                if (!t.admin && t.saleId == saleId && t.hasParticipant(r.caller.id) && !t.messages.isEmpty()
                        && (latest == null || NEWEST_FIRST.compare(t.last(), latest.last()) < 0)) {
                    latest = t;
                }
            }
            if (latest != null) {
                list.addAll(latest.messages);
            }
        } else if (r.intParam("lastInThread", -1) == 1) {
            for (Thread t : threads.values()) {
                if (t.hasParticipant(r.caller.id) && !t.messages.isEmpty()) {
                    list.add(t.last());
                }
            }
        } else {
            throw new ApiException(400, "threadId, saleId or lastInThread missing");
        }
        list.sort(r.intParam("sort", 1) == 1 || r.query.containsKey("lastInThread") ? NEWEST_FIRST : NEWEST_FIRST.reversed());
        List<MessageDTO> page = new ArrayList<>();
        for (Message m : BackendServer.page(list, r)) {
            page.add(toDTO(m, r.caller, includeSales, r.lat, r.lng));
        }
        return server.resultList(page, list.size());
    }

    /** Blocks the other profile of the message's thread: its messages to the caller are refused. */
    private void block(Request r) {
        BlockDTO dto = r.body(BlockDTO.class);
        Message m = dto == null || dto.getMessageId() == null ? null : messages.get(dto.getMessageId());
        if (m == null || !m.thread.hasParticipant(r.caller.id)) {
            throw new ApiException(404, "No such message");
        }
        if (m.thread.admin) {
            throw new ApiException(400, "Cannot block support");
        }
        blocks.computeIfAbsent(r.caller.id, k -> new HashSet<>()).add(m.thread.other(r.caller.id));
    }

    /** The message as the caller sees it (toMe, sender and recipient profiles). */
    MessageDTO toDTO(Message m, Profile caller, boolean withSale, Double lat, Double lng) {
        MessageDTO d = new MessageDTO();
        d.setId(m.id);
        d.setThreadId(m.thread.id);
        d.setSaleId(m.thread.saleId);
        if (withSale && m.thread.saleId != null) {
            d.setSale(server.sales.toDTO(server.sales.get(m.thread.saleId), caller, lat, lng));
        }
        Profile sender = server.profiles.get(m.senderId);
        Profile recipient = server.profiles.get(m.recipientId);
        d.setSender(server.profiles.toDTO(sender, caller));
        d.setSenderName(sender.name);
        d.setRecipient(server.profiles.toDTO(recipient, caller));
        d.setRecipientName(recipient.name);
        d.setMessage(m.text);
        d.setImageId(m.imageId);
        d.setImageUrl(m.imageUrl);
        d.setSentTime(new Date(m.sentTime));
        d.setDeliveredTime(new Date(m.sentTime));
        d.setIsDelivered(1);
        d.setIsRead(BackendServer.flag(m.readTime != null));
        if (m.readTime != null) {
            d.setReadTime(new Date(m.readTime));
        }
        d.setIsAdminThread(BackendServer.flag(m.thread.admin));
        d.setToMe(BackendServer.flag(m.recipientId == caller.id));
        return d;
    }
}
