package com.allador.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.pelrevel.common.api.v2.ErrorMessageDTO;
import com.pelrevel.common.api.v2.LoginDTO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Part of the REST backend stand-in: a small in-memory replacement for the app's REST API
 * (paths under /api/v2/), run on 127.0.0.1 for the app under test. This class holds the HTTP
 * plumbing, the sessions, the routing to the stores of each area and the control API the tests
 * use. Images are uploaded to /upload/{id} and served from /images/{id}.jpg on the same server.
 */
public class BackendServer {

    static final String API_PATH = "/api/v2/";
    static final String SESSION_COOKIE = "session";
    static final int DEFAULT_MIN_APP_VERSION = 1;
    static final int DEFAULT_SALE_EXPIRY_DAYS = 30;

    private static BackendServer instance;

    private final HttpServer http;
    private final String rootUrl;
    final Gson gson = createGson();

    // Settings
    private volatile boolean failing;
    private volatile boolean unreachable;
    int minAppVersion = DEFAULT_MIN_APP_VERSION;
    long saleExpiryMillis = DEFAULT_SALE_EXPIRY_DAYS * 24L * 3600 * 1000;
    private volatile long clockOffsetMillis;

    // Data, guarded by this
    /** session cookie value -> profile id */
    private final Map<String, Long> sessions = new HashMap<>();
    /** session cookie value -> the device that logged in */
    private final Map<String, String> sessionDevices = new HashMap<>();
    private final Set<String> bannedDevices = new HashSet<>();
    ProfileStore profiles;
    SaleStore sales;
    ImageStore images;
    MessageStore messages;
    SearchStore searches;
    FeedStore feed;
    CommonStore common;

    // Cookies of the devices driven through call(), guarded by deviceCookies
    private final Map<String, String> deviceCookies = new HashMap<>();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        rootUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        createStores();
        http.createContext(API_PATH, this::handleApi);
        http.createContext(ImageStore.UPLOAD_PATH, this::handleUpload);
        http.createContext(ImageStore.IMAGES_PATH, this::handleImage);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void createStores() {
        profiles = new ProfileStore(this);
        sales = new SaleStore(this);
        images = new ImageStore(this);
        messages = new MessageStore(this);
        searches = new SearchStore(this);
        feed = new FeedStore(this);
        common = new CommonStore(this);
    }

    // ---------------------------------------------------------------- control API

    /** Starts the server once (on 127.0.0.1, a free port) and returns it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("Backend stand-in could not start", e);
            }
        }
        return instance;
    }

    /** The API base URL, e.g. "http://127.0.0.1:4711/api/v2/". */
    public String baseUrl() {
        return rootUrl + API_PATH.substring(1);
    }

    /** Forgets all data and puts every setting back to its default. */
    public void reset() {
        synchronized (this) {
            sessions.clear();
            sessionDevices.clear();
            bannedDevices.clear();
            failing = false;
            unreachable = false;
            minAppVersion = DEFAULT_MIN_APP_VERSION;
            saleExpiryMillis = DEFAULT_SALE_EXPIRY_DAYS * 24L * 3600 * 1000;
            clockOffsetMillis = 0;
            createStores();
        }
        synchronized (deviceCookies) {
            deviceCookies.clear();
        }
    }

    public synchronized void setMinAppVersion(int v) {
        minAppVersion = v;
    }

    /** Sales older than this many days (since posted or reactivated) are expired. */
    public synchronized void setSaleExpiryDays(int days) {
        saleExpiryMillis = days * 24L * 3600 * 1000;
    }

    /** Moves the stand-in's clock by this many days (negative: back), e.g. to post sales in the past. */
    public void shiftClockDays(int days) {
        clockOffsetMillis += days * 24L * 3600 * 1000;
    }

    /** Gives the device's profile this many boost credits. */
    public synchronized void setCredits(String deviceId, int credits) {
        profiles.findOrCreateByDevice(deviceId).credits = credits;
    }

    /** The review answers the device's profile posted, as a JSON array of ReviewDTO. */
    public synchronized String reviews(String deviceId) {
        return gson.toJson(common.reviewsOf(profiles.findOrCreateByDevice(deviceId).id));
    }

    /** The push token the device's profile last logged in with, or null. */
    public synchronized String pushToken(String deviceId) {
        return profiles.findOrCreateByDevice(deviceId).pushToken;
    }

    /** How many reports (flag calls) the sale has had. */
    public synchronized int saleFlags(long saleId) {
        return common.flagsOfSale(saleId);
    }

    /** How many reports (flag calls) the message has had. */
    public synchronized int messageFlags(long messageId) {
        return common.flagsOfMessage(messageId);
    }

    /** The tracking codes the device's profile posted, as a JSON array of TrackingCodesDTO. */
    public synchronized String trackingCodes(String deviceId) {
        return gson.toJson(common.trackingCodesOf(profiles.findOrCreateByDevice(deviceId).id));
    }

    /** While true every /api/v2 call answers 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** While true every /api/v2 call is cut off unanswered, as when the backend can't be reached. */
    public void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    /** While banned, every call of that device's profile answers 403. */
    public synchronized void setBanned(String deviceId, boolean banned) {
        if (banned) {
            bannedDevices.add(deviceId);
        } else {
            bannedDevices.remove(deviceId);
        }
    }

    /** Adds an admin broadcast and returns its id. */
    public synchronized long addBroadcast(String title, String message) {
        return common.addBroadcast(title, message);
    }

    /** The support side writes text into the admin thread of the device's profile. */
    public synchronized void sendAdminMessage(String deviceId, String text) {
        ProfileStore.Profile profile = profiles.findOrCreateByDevice(deviceId);
        messages.sendAdminMessage(profile, text);
    }

    /**
     * A real HTTP call as another device (logged in first, its cookie kept); returns the body.
     * pathAndQuery is relative to the base URL, e.g. "sale?sort=1&start=0&pageSize=20".
     */
    public String call(String deviceId, String method, String pathAndQuery, String jsonBody) {
        return call(deviceId, method, pathAndQuery, jsonBody, Double.NaN, Double.NaN);
    }

    /** As call(deviceId, method, pathAndQuery, jsonBody), sending the device's location headers. */
    public String call(String deviceId, String method, String pathAndQuery, String jsonBody,
                       double lat, double lng) {
        String path = pathAndQuery.startsWith("/") ? pathAndQuery.substring(1) : pathAndQuery;
        try {
            String cookie;
            synchronized (deviceCookies) {
                cookie = deviceCookies.get(deviceId);
            }
            if (cookie == null) {
                cookie = loginDevice(deviceId);
            }
            String[] result = httpCall(method, baseUrl() + path, jsonBody, cookie, lat, lng);
            if ("401".equals(result[0])) {
                cookie = loginDevice(deviceId);
                result = httpCall(method, baseUrl() + path, jsonBody, cookie, lat, lng);
            }
            return result[1];
        } catch (IOException e) {
            throw new IllegalStateException("Call to the backend stand-in failed: " + method + " " + path, e);
        }
    }

    private String loginDevice(String deviceId) throws IOException {
        String body = gson.toJson(new LoginDTO(deviceId, null));
        String[] result = httpCall("POST", baseUrl() + "login", body, null, Double.NaN, Double.NaN);
        String cookie = result[2];
        synchronized (deviceCookies) {
            if (cookie != null) {
                deviceCookies.put(deviceId, cookie);
            } else {
                deviceCookies.remove(deviceId);
            }
        }
        return cookie;
    }

    /** Returns {status, body, session cookie set by the reply (or null)}. */
    private static String[] httpCall(String method, String url, String body, String cookie,
                                     double lat, double lng) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            c.setRequestProperty("X-PelreVel-Latitude", String.format(Locale.US, "%f", lat));
            c.setRequestProperty("X-PelreVel-Longitude", String.format(Locale.US, "%f", lng));
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
        String setCookie = null;
        for (Map.Entry<String, List<String>> header : c.getHeaderFields().entrySet()) {
            if (header.getKey() == null || !header.getKey().equalsIgnoreCase("Set-Cookie")) {
                continue;
            }
            for (String sc : header.getValue()) {
                String pair = sc.split(";", 2)[0].trim();
                if (pair.startsWith(SESSION_COOKIE + "=") && pair.length() > SESSION_COOKIE.length() + 1) {
                    setCookie = pair;
                }
            }
        }
        c.disconnect();
        return new String[]{String.valueOf(status), text, setCookie};
    }

    /** Starts the server and prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    String rootUrl() {
        return rootUrl;
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            if (unreachable) {
                return; // the finally closes the connection without a reply
            }
            if (failing) {
                throw new ApiException(500, "Backend failure");
            }
            Request request = new Request(exchange, gson);
            String json = null;
            synchronized (this) {
                Object result = route(request, exchange);
                if (result != null) {
                    json = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
                }
            }
            if (json == null) {
                exchange.sendResponseHeaders(200, -1);
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiException e) {
            sendError(exchange, e.status, e.getMessage());
        } catch (JsonSyntaxException | NumberFormatException e) {
            sendError(exchange, 400, "Malformed request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private Object route(Request r, HttpExchange exchange) {
        if (r.path.length == 0) {
            throw new ApiException(404, "Not found");
        }
        String area = r.path[0];
        if (area.equals("login") && r.is("POST", 1)) {
            LoginDTO login = r.body(LoginDTO.class);
            if (login == null || login.getDeviceId() == null || login.getDeviceId().isEmpty()) {
                throw new ApiException(400, "deviceId missing");
            }
            // A banned device still logs in; every later call of its profile answers 403
            ProfileStore.Profile profile = profiles.login(login);
            String session = UUID.randomUUID().toString();
            sessions.put(session, profile.id);
            sessionDevices.put(session, login.getDeviceId());
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
            return profiles.toDTO(profile, profile);
        }
        if (area.equals("appVersion")) {
            return common.handle(r);
        }

        // Every other call needs a session
        String session = r.cookie(SESSION_COOKIE);
        Long profileId = session == null ? null : sessions.get(session);
        r.caller = profileId == null ? null : profiles.get(profileId);
        if (r.caller == null) {
            throw new ApiException(401, "Not logged in");
        }
        if (isBanned(r.caller)) {
            throw new ApiException(403, "Banned");
        }
        if (area.equals("logout") && r.is("POST", 1)) {
            sessions.remove(session);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Max-Age=0; Path=/");
            // A connected profile lets go of this device, which is anonymous again from now on
            ProfileStore.Profile left = profiles.logout(r.caller, sessionDevices.remove(session));
            return profiles.toDTO(left, left);
        }

        sales.sweepExpired();
        switch (area) {
            case "connect":
            case "disconnect":
            case "profile":
                return profiles.handle(r);
            case "sale":
                return sales.handle(r);
            case "upload":
            case "textanalysis":
            case "image":
                return images.handle(r);
            case "message":
            case "block":
                return messages.handle(r);
            case "savedSearch":
            case "suggest":
                return searches.handle(r);
            case "activity":
                return feed.handle(r);
            case "review":
            case "broadcast":
            case "trackingCodes":
            case "flag":
            case "storeProduct":
                return common.handle(r);
            default:
                throw new ApiException(404, "Not found");
        }
    }

    private boolean isBanned(ProfileStore.Profile profile) {
        for (String device : profile.devices) {
            if (bannedDevices.contains(device)) {
                return true;
            }
        }
        return false;
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiException(405, "Method not allowed");
            }
            long id = idFromPath(exchange, ImageStore.UPLOAD_PATH);
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                images.storeUpload(id, exchange.getRequestHeaders().getFirst("Content-Type"), body);
            }
            exchange.sendResponseHeaders(200, -1);
        } catch (ApiException e) {
            sendError(exchange, e.status, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                throw new ApiException(405, "Method not allowed");
            }
            long id = idFromPath(exchange, ImageStore.IMAGES_PATH);
            byte[] bytes;
            synchronized (this) {
                bytes = images.imageBytes(id);
            }
            if (bytes == null) {
                throw new ApiException(404, "No such image");
            }
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, -1);
            } else {
                send(exchange, 200, "image/jpeg", bytes);
            }
        } catch (ApiException e) {
            sendError(exchange, e.status, e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** The number in /prefix/{id} or /prefix/{id}.jpg. */
    private static long idFromPath(HttpExchange exchange, String prefix) {
        String rest = exchange.getRequestURI().getPath().substring(prefix.length());
        int dot = rest.indexOf('.');
        if (dot >= 0) {
            rest = rest.substring(0, dot);
        }
        try {
            return Long.parseLong(rest);
        } catch (NumberFormatException e) {
            throw new ApiException(404, "Not found");
        }
    }

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        byte[] body = gson.toJson(new ErrorMessageDTO(message)).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json; charset=UTF-8", body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Dates go out as the app reads them: "MMM dd, yyyy hh:mm:ss aaa" in UTC. Incoming dates are
     * read in that form or in Gson's default form; anything else becomes null.
     */
    private static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).create();
    }

    private static final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(appDateFormat().format(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            String text = json.getAsString();
            DateFormat[] formats = {appDateFormat(),
                    DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US)};
            for (DateFormat format : formats) {
                try {
                    return format.parse(text);
                } catch (ParseException e) {
                    // try the next form
                }
            }
            return null;
        }
    }

    private static SimpleDateFormat appDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** {"count": n, "result": [...]}, the shape of the app's ResultWithCount lists. */
    JsonObject resultList(List<?> page, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("result", gson.toJsonTree(page));
        return o;
    }

    /** The items of one page: start and pageSize as the app sends them. */
    static <T> List<T> page(List<T> all, Request r) {
        int start = Math.max(0, r.intParam("start", 0));
        int pageSize = r.intParam("pageSize", 20);
        if (pageSize <= 0) {
            pageSize = 20;
        }
        // Always a plain ArrayList: Gson cannot serialize some JDK list classes on newer JVMs.
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + pageSize)));
    }

    /** Great-circle distance in meters. */
    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Integer flag(boolean b) {
        return b ? 1 : 0;
    }

    static boolean isOne(Integer i) {
        return i != null && i == 1;
    }

    // ---------------------------------------------------------------- request model

    /** A failed call: the HTTP status and a message for the ErrorMessageDTO body. */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One API call: method, path segments after /api/v2/, query, body and caller. */
    static final class Request {
        final String method;
        final String[] path;
        final Map<String, String> query = new HashMap<>();
        final String body;
        final Double lat;
        final Double lng;
        private final String cookieHeader;
        private final Gson gson;
        ProfileStore.Profile caller;

        Request(HttpExchange exchange, Gson gson) throws IOException {
            this.gson = gson;
            method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawPath().substring(API_PATH.length());
            List<String> segments = new ArrayList<>();
            for (String s : raw.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(URLDecoder.decode(s, "UTF-8"));
                }
            }
            path = segments.toArray(new String[0]);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(key, value);
                }
            }
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            lat = parseDouble(exchange.getRequestHeaders().getFirst("X-PelreVel-Latitude"));
            lng = parseDouble(exchange.getRequestHeaders().getFirst("X-PelreVel-Longitude"));
            cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
        }

        private static Double parseDouble(String s) {
            if (s == null) {
                return null;
            }
            try {
                return Double.valueOf(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** True for this method with exactly this many path segments. */
        boolean is(String method, int segments) {
            return this.method.equals(method) && path.length == segments;
        }

        boolean hasLocation() {
            return lat != null && lng != null;
        }

        String param(String name) {
            return query.get(name);
        }

        int intParam(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        long longParam(String name, long def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        }

        double doubleParam(String name, double def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        }

        /** The path segment at index as an id; 404 when it is not a number. */
        long id(int index) {
            try {
                return Long.parseLong(path[index]);
            } catch (NumberFormatException e) {
                throw new ApiException(404, "Not found");
            }
        }

        <T> T body(Class<T> type) {
            if (body == null || body.trim().isEmpty()) {
                return null;
            }
            try {
                return gson.fromJson(body, type);
            } catch (JsonParseException e) {
                throw new ApiException(400, "Malformed body");
            }
        }

        String cookie(String name) {
            if (cookieHeader == null) {
                return null;
            }
            for (String part : cookieHeader.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
            return null;
        }

        ApiException notFound() {
            return new ApiException(404, "Not found: " + method + " " + String.join("/", path));
        }
    }
}
