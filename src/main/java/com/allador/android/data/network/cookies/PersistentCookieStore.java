package com.allador.android.data.network.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.allador.android.util.Log;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cookie store that keeps its cookies in a private SharedPreferences file, so a session cookie set
 * by the server survives a restart of the app. Cookies are told apart by name, domain and path; a
 * newer cookie replaces the stored one with the same three. Expired cookies are dropped when they
 * are read or when the store is loaded. Safe to use from several threads at once.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "allador_cookies";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private final Map<String, StoredCookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        load();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        String key = keyOf(cookie);
        // A cookie that arrives already expired (e.g. Max-Age=0) is how a server deletes it.
        remove(key);
        if (cookie.getMaxAge() != 0) {
            StoredCookie stored = StoredCookie.from(effectiveUri(uri), cookie);
            cookies.put(key, stored);
            preferences.edit().putString(key, gson.toJson(stored)).commit();
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri is null");
        }
        removeExpired();
        List<HttpCookie> result = new ArrayList<>();
        String host = uri.getHost();
        String effective = effectiveUri(uri);
        for (StoredCookie stored : cookies.values()) {
            if ((effective != null && effective.equals(stored.uri)) || domainMatches(stored.domain, host)) {
                result.add(stored.toHttpCookie());
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        removeExpired();
        List<HttpCookie> result = new ArrayList<>();
        for (StoredCookie stored : cookies.values()) {
            result.add(stored.toHttpCookie());
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        removeExpired();
        Set<URI> uris = new LinkedHashSet<>();
        for (StoredCookie stored : cookies.values()) {
            if (stored.uri != null) {
                try {
                    uris.add(new URI(stored.uri));
                } catch (URISyntaxException e) {
                    Log.w(TAG, "Skipping bad stored uri: " + stored.uri);
                }
            }
        }
        return new ArrayList<>(uris);
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie is null");
        }
        return remove(keyOf(cookie));
    }

    @Override
    public synchronized boolean removeAll() {
        boolean hadCookies = !cookies.isEmpty();
        cookies.clear();
        preferences.edit().clear().commit();
        return hadCookies;
    }

    private boolean remove(String key) {
        if (cookies.remove(key) != null) {
            preferences.edit().remove(key).commit();
            return true;
        }
        return false;
    }

    private void load() {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            try {
                StoredCookie stored = gson.fromJson((String) entry.getValue(), StoredCookie.class);
                if (stored != null && stored.name != null) {
                    cookies.put(entry.getKey(), stored);
                }
            } catch (JsonParseException e) {
                Log.w(TAG, "Dropping unreadable cookie " + entry.getKey());
            }
        }
        removeExpired();
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        List<String> expired = new ArrayList<>();
        for (Map.Entry<String, StoredCookie> entry : cookies.entrySet()) {
            if (entry.getValue().hasExpired(now)) {
                expired.add(entry.getKey());
            }
        }
        if (!expired.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : expired) {
                cookies.remove(key);
                editor.remove(key);
            }
            editor.commit();
        }
    }

    private static String keyOf(HttpCookie cookie) {
        String domain = cookie.getDomain() == null ? "" : cookie.getDomain().toLowerCase();
        String path = cookie.getPath() == null ? "" : cookie.getPath();
        return cookie.getName() + "|" + domain + "|" + path;
    }

    /**
     * Cookies are filed under the scheme-less host of the request they came with, as the JDK's own
     * in-memory store does.
     */
    private static String effectiveUri(URI uri) {
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        try {
            return new URI("http", uri.getHost(), null, null).toString();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * True when a cookie of the given domain is to be sent to the host: the same host, a host
     * inside the domain, or a dot-less host whose cookie domain CookieManager wrote as host.local.
     */
    private static boolean domainMatches(String domain, String host) {
        if (domain == null || host == null) {
            return false;
        }
        String d = domain.toLowerCase();
        String h = host.toLowerCase();
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (h.equals(d) || h.endsWith("." + d)) {
            return true;
        }
        return h.indexOf('.') == -1 && d.equals(h + ".local");
    }

    /**
     * The fields of one HttpCookie, written to and read from the preferences as JSON. The expiry is
     * kept as an absolute time, because HttpCookie counts Max-Age from the moment it was created.
     */
    static class StoredCookie {
        String uri;
        String name;
        String value;
        String comment;
        String commentURL;
        boolean discard;
        String domain;
        /** Absolute expiry in ms since the epoch, or -1 for a cookie that lasts until removed. */
        long expiresAt = -1;
        String path;
        String portlist;
        boolean secure;
        boolean httpOnly;
        int version;

        static StoredCookie from(String uri, HttpCookie cookie) {
            StoredCookie stored = new StoredCookie();
            stored.uri = uri;
            stored.name = cookie.getName();
            stored.value = cookie.getValue();
            stored.comment = cookie.getComment();
            stored.commentURL = cookie.getCommentURL();
            stored.discard = cookie.getDiscard();
            stored.domain = cookie.getDomain();
            stored.expiresAt = cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000L;
            stored.path = cookie.getPath();
            stored.portlist = cookie.getPortlist();
            stored.secure = cookie.getSecure();
            stored.httpOnly = cookie.isHttpOnly();
            stored.version = cookie.getVersion();
            return stored;
        }

        boolean hasExpired(long now) {
            return expiresAt >= 0 && now >= expiresAt;
        }

        HttpCookie toHttpCookie() {
            HttpCookie cookie = new HttpCookie(name, value);
            cookie.setComment(comment);
            cookie.setCommentURL(commentURL);
            cookie.setDiscard(discard);
            cookie.setDomain(domain);
            if (expiresAt >= 0) {
                cookie.setMaxAge(Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000L));
            }
            cookie.setPath(path);
            cookie.setPortlist(portlist);
            cookie.setSecure(secure);
            cookie.setHttpOnly(httpOnly);
            cookie.setVersion(version);
            return cookie;
        }
    }
}
