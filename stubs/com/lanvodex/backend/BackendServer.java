// Stand-in for the app's backend (its REST servers, sign-in server and streaming quote feed can't
// be had): a small HTTP server on this machine that answers the endpoints the app calls, at the
// paths the app builds, from the data files beside it (see MarketData). What the app changes stays
// for the server's lifetime: accounts made through /oidc/register, sign-in sessions, each account's
// stock lists, newsletter choices and push channels. Sign-in answers Auth0-style tokens (an HS256
// ID token signed with a key made at start) for a registered user's password, and the web sign-in
// takes the account that signed in or registered last, as a hosted sign-in page keeps its session.
// Billing answers unpaid: no account holds an entitlement and no purchase receipt is accepted; an
// account whose email site.json lists with a billing problem gets that billing system's grace period.
// The market's session and dates come from the clock given to the constructor (the system clock by
// default). start(port) also starts the streaming quote socket (QuoteStreamServer) on port + 1;
// publish(article) adds an article to the data while it runs.
// Run alone: java -cp <class path> com.lanvodex.backend.BackendServer [port]
package com.lanvodex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    static final String SESSION_COOKIE = "ibd_session";
    /** The app's list screen allows this many lists; the server refuses more. */
    static final int MAX_LISTS = 15;
    private static final long TOKEN_LIFETIME_SECONDS = 24 * 60 * 60;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final MarketData data = new MarketData();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final AtomicLong nextListId = new AtomicLong(1001);
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Boolean>> newsletters = new ConcurrentHashMap<>();
    private final Map<String, String> pushChannels = new ConcurrentHashMap<>();
    final Set<String> streamTokens = ConcurrentHashMap.newKeySet();
    private volatile Account lastSignedIn;
    private HttpServer http;
    private QuoteStreamServer socket;

    static final class Account {
        final String id = UUID.randomUUID().toString();
        String email, password, firstName, lastName;
        final List<UserList> lists = new ArrayList<>();
    }

    static final class UserList {
        long id;
        String name;
        boolean isDefault;
        final List<String> symbols = new ArrayList<>();
    }

    /** The clock that the market's session, dates and times are read from. */
    private final Clock clock;

    public BackendServer() {
        this(Clock.systemUTC());
    }

    public BackendServer(Clock clock) {
        this.clock = clock;
        random.nextBytes(signingKey);
    }

    /** Serves HTTP on port and the quote socket on port + 1. */
    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        socket = new QuoteStreamServer(new InetSocketAddress("localhost", port + 1), data, streamTokens, clock);
        socket.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
        if (socket != null) {
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            socket = null;
        }
    }

    /** Adds an article, given as articles.json holds one, to the data, as the newsroom publishes one. */
    public void publish(String article) {
        data.articles.add(JsonParser.parseString(article).getAsJsonObject());
        data.articles.sort(MarketData.NEWEST_FIRST);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer().start(port);
        System.out.println("Backend stand-in: http://localhost:" + port + "/ and ws://localhost:" + (port + 1));
    }

    // ---------------------------------------------------------------- plumbing

    private static final class Request {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> query;
        final String body;
        final String base;
        final String cookie;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            for (String part : ex.getRequestURI().getPath().split("/")) if (!part.isEmpty()) path.add(part);
            query = form(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
            cookie = ex.getRequestHeaders().getFirst("Cookie");
        }

        /** The path segment, lower-cased ("" past the end). */
        String part(int i) {
            return raw(i).toLowerCase(Locale.US);
        }

        String raw(int i) {
            return i < path.size() ? path.get(i) : "";
        }

        int number(int i, int fallback) {
            try {
                return Integer.parseInt(raw(i));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean post() {
            return "POST".equals(method);
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        String setCookie;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private Reply json(int status, Object value) {
        return new Reply(status, gson.toJson(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply ok(Object value) {
        return json(200, value);
    }

    /** {"Message": ...}, which the app's error parser reads. */
    private Reply error(int status, String message) {
        return json(status, Collections.singletonMap("Message", message));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(new Request(ex));
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        if (reply.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", reply.setCookie);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request q) {
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(MarketData.NEW_YORK));
        switch (q.part(0)) {
            case "marketindicesandetfs":
                return ok(data.indices(now));
            case "latestmarketarticle": {
                JsonObject article = data.latestMarketArticle();
                return article == null ? error(404, "No market article") : ok(data.newsItem(article, q.base, false));
            }
            case "stocklist":
                if (q.part(1).equals("sotm")) return ok(data.stocksOnTheMove(q.number(2, 0), 20, now));
                Map<String, Object> list = data.premiumList(q.part(1));
                return list == null ? error(404, "No list " + q.raw(1)) : ok(list);
            case "searchapi":
                return searchApi(q);
            case "im":
                return im(q, now);
            case "user":
                if (!q.part(1).equals("allow-billing-grace-period")) return error(404, "Not found");
                return ok(gracePeriod(account(q)));
            case "newsandvideos":
                if (q.part(1).equals("videos")) return news(q, a -> isVideo(a));
                return news(q, a -> !isVideo(a));
            case "newsandvideosbysec": {
                String section = q.raw(1).replace("_and_", "&").replaceAll("\\s+", " ");
                return news(q, a -> MarketData.str(a, "section").equalsIgnoreCase(section));
            }
            case "newsandvideosbycol":
            case "newslistbycol":
                return news(q, a -> MarketData.str(a, "column").equalsIgnoreCase(q.raw(1)));
            case "newsandvideoslistbysymbol":
                return news(q, a -> MarketData.strings(a.getAsJsonArray("symbols")).contains(q.raw(1).toUpperCase(Locale.US)));
            case "newsandvideoslistbywatchlistid": {
                UserList userList = userList(account(q), q.number(1, -1));
                if (userList == null) return error(404, "No list " + q.raw(1));
                return news(q, a -> !Collections.disjoint(MarketData.strings(a.getAsJsonArray("symbols")), userList.symbols));
            }
            case "newswithvideobyid": {
                JsonObject article = data.article(q.number(1, -1));
                return article == null ? error(404, "No article " + q.raw(1)) : ok(data.newsItem(article, q.base, true));
            }
            case "marketpulse":
                return marketPulse(q);
            case "quote":
                return quote(q);
            case "checkup": {
                JsonObject security = data.security(q.raw(1));
                return security == null ? error(404, "No data for symbol " + q.raw(1)) : ok(data.checkup(security, now));
            }
            case "predictivesearch":
                return ok(data.search(q.raw(1), q.number(2, 4)));
            case "queryly":
                return queryly(q);
            case "updateemailpref":
                return newsletter(q);
            case "pushchannel":
                return pushChannel(q);
            case "faq":
                return faq();
            case "watchlist":
                return watchlist(q);
            case "oidc":
                return oidc(q);
            case "oauth":
                return oauth(q);
            case "images":
                return image(q.raw(1));
            case "my-ibd":
            case "billing":
                // the billing sites' update-payment pages; billing is not rebuilt here
                return new Reply(200, ("<html><body><h1>Update Payment</h1><p>Billing is not available on this"
                        + " stand-in: no payment details are taken.</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            default:
                return error(404, "Not found: /" + String.join("/", q.path));
        }
    }

    // ---------------------------------------------------------------- market and news

    private static boolean isVideo(JsonObject article) {
        return article.has("video") && article.get("video").getAsBoolean();
    }

    /** {base}/{count}/{page}: count articles of the page, newest first. */
    private Reply news(Request q, Predicate<JsonObject> filter) {
        JsonObject latest = "true".equals(q.query.get("ignorelatest")) ? data.latestMarketArticle() : null;
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject a : MarketData.page(data.articles(filter.and(a -> a != latest)), q.number(2, 10), q.number(3, 0))) {
            items.add(data.newsItem(a, q.base, false));
        }
        return ok(items);
    }

    /**
     * The grace-period flags of the signed-in account: the flag of the billing system that
     * site.json names for its email address, none for other accounts or when signed out.
     */
    private Map<String, Boolean> gracePeriod(Account account) {
        String billing = "";
        for (var e : data.site.getAsJsonArray("billingProblems")) {
            JsonObject problem = e.getAsJsonObject();
            if (account != null && MarketData.str(problem, "email").equalsIgnoreCase(account.email)) billing = MarketData.str(problem, "billing");
        }
        Map<String, Boolean> grace = new LinkedHashMap<>();
        grace.put("allowWAMgracePeriod", billing.equals("WAM"));
        grace.put("allowC3gracePeriod", billing.equals("C3"));
        grace.put("allowMosaicgracePeriod", billing.equals("Mosaic"));
        return grace;
    }

    private Reply marketPulse(Request q) {
        LocalDate date = LocalDate.now(clock.withZone(MarketData.NEW_YORK));
        try {
            if (q.query.containsKey("date")) date = LocalDate.parse(q.query.get("date"), DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        } catch (RuntimeException e) {
            return error(400, "Bad date " + q.query.get("date"));
        }
        return ok(data.marketPulse(date));
    }

    /** /quote/AAPL,MSFT: the rows of the known symbols; /quote/?Symbols=["AAPL"]: the older {"d": [...]}. */
    private Reply quote(Request q) {
        if (q.query.containsKey("Symbols")) {
            List<String> symbols = new ArrayList<>();
            try {
                for (var e : JsonParser.parseString(q.query.get("Symbols")).getAsJsonArray()) symbols.add(e.getAsString());
            } catch (RuntimeException e) {
                Collections.addAll(symbols, q.query.get("Symbols").split(","));
            }
            return ok(data.stockQuote(symbols));
        }
        List<String> symbols = new ArrayList<>();
        Collections.addAll(symbols, q.raw(1).split(","));
        return ok(data.quoteRows(symbols));
    }

    /** The article search: presearch=1 gives the popular searches; else a page from endindex. */
    private Reply queryly(Request q) {
        Map<String, Object> metadata = new LinkedHashMap<>();
        Map<String, Object> out = new LinkedHashMap<>();
        if ("1".equals(q.query.get("presearch"))) {
            metadata.put("popular", MarketData.strings(data.site.getAsJsonArray("popularSearches")));
            out.put("items", new ArrayList<>());
            out.put("metadata", metadata);
            return ok(out);
        }
        String text = q.query.getOrDefault("query", "").trim().toLowerCase(Locale.US);
        List<JsonObject> found = text.isEmpty() ? new ArrayList<>() : data.articles(a ->
                (MarketData.str(a, "title") + " " + MarketData.str(a, "abstract") + " " + MarketData.str(a, "author") + " "
                        + String.join(" ", MarketData.strings(a.getAsJsonArray("symbols")))).toLowerCase(Locale.US).contains(text));
        int start = parse(q.query.get("endindex"), 0), batch = parse(q.query.get("batchsize"), 10);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = start; i < Math.min(found.size(), start + batch); i++) {
            JsonObject a = found.get(i);
            int id = (int) MarketData.num(a, "id");
            LocalDateTime published = LocalDateTime.parse(MarketData.str(a, "published"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("index", i);
            item.put("_type", 1);
            item.put("_id", id);
            item.put("title", MarketData.str(a, "title"));
            item.put("description", MarketData.str(a, "abstract"));
            item.put("creator", MarketData.str(a, "author"));
            item.put("category", MarketData.str(a, "column"));
            item.put("section", MarketData.str(a, "section"));
            item.put("contenttype", isVideo(a) ? "video" : "article");
            item.put("pubdate", DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(published));
            item.put("pubdateunix", published.atZone(MarketData.NEW_YORK).toEpochSecond());
            item.put("link", q.base + "/news/" + id);
            item.put("guid", "article " + id);
            item.put("symbols", String.join(",", MarketData.strings(a.getAsJsonArray("symbols"))));
            item.put("image", q.base + "/images/article-" + id + ".png");
            items.add(item);
        }
        metadata.put("query", text);
        metadata.put("total", found.size());
        metadata.put("endindex", start + items.size());
        out.put("items", items);
        out.put("metadata", metadata);
        return ok(out);
    }

    private Reply searchApi(Request q) {
        switch (q.part(1)) {
            case "todaysspotlight": {
                List<Map<String, String>> items = new ArrayList<>();
                for (var e : data.site.getAsJsonArray("spotlight")) {
                    JsonObject s = e.getAsJsonObject();
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("Title", MarketData.str(s, "title"));
                    item.put("Text", MarketData.str(s, "text"));
                    item.put("ImageURL", q.base + "/images/" + MarketData.str(s, "image"));
                    item.put("URL", q.base + MarketData.str(s, "path"));
                    items.add(item);
                }
                return ok(items);
            }
            case "user":
                // entitlements: billing answers unpaid
                return account(q) == null ? error(401, "Sign in first") : ok(new ArrayList<>());
            case "iap": {
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("Status", "FAILED");
                answer.put("ErrorMessage", "receipt_not_verified");
                return ok(answer);
            }
            default:
                return error(404, "Not found");
        }
    }

    private Reply im(Request q, ZonedDateTime now) {
        String path = String.join("/", q.path).toLowerCase(Locale.US);
        switch (path) {
            case "im/api/app/configuration": {
                Map<String, Object> configuration = new LinkedHashMap<>();
                for (var e : data.site.getAsJsonArray("marketingBanners")) {
                    JsonObject b = e.getAsJsonObject();
                    Instant start = Instant.parse(MarketData.str(b, "start")), end = Instant.parse(MarketData.str(b, "end"));
                    if (now.toInstant().isBefore(start) || now.toInstant().isAfter(end)) continue;
                    Map<String, String> banner = new LinkedHashMap<>();
                    banner.put("startDatetime", MarketData.str(b, "start"));
                    banner.put("endDatetime", MarketData.str(b, "end"));
                    banner.put("targetUrl", q.base + MarketData.str(b, "path"));
                    banner.put("backgroundColor", MarketData.str(b, "background"));
                    banner.put("imageDesktop", q.base + "/images/" + MarketData.str(b, "image"));
                    banner.put("imageMobile", q.base + "/images/" + MarketData.str(b, "image"));
                    configuration.put("marketingBanner", banner);
                    break;
                }
                return ok(status(now, "configuration", configuration));
            }
            case "im/api/app/privacy-policy-update-date":
                return ok(Collections.singletonMap("lastUpdateDate", MarketData.str(data.site, "privacyPolicyUpdated")));
            case "im/api/stock/market-exposure": {
                Map<String, String> exposure = new LinkedHashMap<>();
                exposure.put("market_exposure", MarketData.str(data.market(), "exposure"));
                exposure.put("summary", MarketData.str(data.market(), "summary"));
                return ok(exposure);
            }
            case "im/api/auth/register": {
                if (!q.post()) return error(405, "POST only");
                String token = newToken();
                streamTokens.add(token);
                return ok(status(now, "token", token));
            }
            default:
                return error(404, "Not found: /" + path);
        }
    }

    private static Map<String, Object> status(ZonedDateTime now, String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_status", 200);
        out.put("_timestamp", now.toInstant().toString());
        out.put(key, value);
        return out;
    }

    private Reply newsletter(Request q) {
        if (!q.post()) return error(405, "POST only");
        String email = q.query.getOrDefault("emailAddress", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Invalid email address");
        Map<String, Boolean> choices = newsletters.computeIfAbsent(email.toLowerCase(Locale.US), k -> new ConcurrentHashMap<>());
        for (String pref : q.query.getOrDefault("preferences", "").split(",")) {
            String[] pair = pref.split("\\|");
            if (pair.length == 2) choices.put(pair[0], "1".equals(pair[1]));
        }
        // the app counts only this word as a saved choice
        return ok("Success");
    }

    private Reply pushChannel(Request q) {
        if (!q.post()) return error(405, "POST only");
        Map<String, String> fields = form(q.body);
        String channel = fields.getOrDefault("ChannelId", "");
        if (channel.isEmpty()) return error(400, "ChannelId is required");
        Account account = account(q);
        pushChannels.put(channel, account == null ? "" : account.id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ChannelId", channel);
        out.put("ChannelType", fields.getOrDefault("ChannelType", ""));
        out.put("Registered", true);
        return ok(out);
    }

    private Reply faq() {
        List<Map<String, Object>> articles = new ArrayList<>();
        for (var e : data.site.getAsJsonArray("faq")) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", (long) MarketData.num(f, "id"));
            a.put("name", MarketData.str(f, "name"));
            a.put("title", MarketData.str(f, "title"));
            a.put("body", MarketData.str(f, "body"));
            articles.add(a);
        }
        return ok(Collections.singletonMap("articles", articles));
    }

    /** A solid placeholder picture whose colour comes from its name. */
    private Reply image(String name) {
        BufferedImage picture = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.75f);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) picture.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            return error(500, e.getMessage());
        }
        return new Reply(200, png.toByteArray(), "image/png");
    }

    // ---------------------------------------------------------------- stock lists

    private static String sessionId(Request q) {
        if (q.cookie == null) return "";
        for (String pair : q.cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) return kv[1];
        }
        return "";
    }

    private Account account(Request q) {
        return sessions.get(sessionId(q));
    }

    private static UserList userList(Account account, long id) {
        if (account == null) return null;
        synchronized (account) {
            for (UserList list : account.lists) if (list.id == id) return list;
        }
        return null;
    }

    private static boolean nameTaken(Account account, String name, UserList except) {
        for (UserList list : account.lists) if (list != except && list.name.equalsIgnoreCase(name)) return true;
        return false;
    }

    private Reply watchlist(Request q) {
        Account account = account(q);
        if (account == null) return error(401, "Sign in first");
        synchronized (account) {
            switch (q.part(1)) {
                case "getuserlists": {
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (UserList list : account.lists) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("ListName", list.name);
                        item.put("ListID", list.id);
                        item.put("IsDefault", list.isDefault);
                        items.add(item);
                    }
                    return ok(Collections.singletonMap("Items", items));
                }
                case "getuserlist": {
                    UserList list = userList(account, q.number(2, -1));
                    if (list == null) return error(404, "No list " + q.raw(2));
                    List<Map<String, Object>> rows = data.quoteRows(list.symbols);
                    for (int i = 0; i < rows.size(); i++) rows.get(i).put("SymbolOrder", i + 1);
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("ListName", list.name);
                    out.put("Items", rows);
                    return ok(out);
                }
                case "createuserlist": {
                    if (!q.post()) return error(405, "POST only");
                    JsonObject dto = q.json();
                    String name = MarketData.str(dto, "Name").trim();
                    if (name.isEmpty()) return error(400, "A list needs a name");
                    if (account.lists.size() >= MAX_LISTS) return error(400, "A user may keep at most " + MAX_LISTS + " lists");
                    if (nameTaken(account, name, null)) return error(400, "A list named " + name + " already exists");
                    UserList list = new UserList();
                    list.id = nextListId.getAndIncrement();
                    list.name = name;
                    list.isDefault = dto.has("IsDefault") && dto.get("IsDefault").getAsBoolean();
                    setSymbols(list, dto.getAsJsonArray("Symbols"));
                    account.lists.add(list);
                    return ok("List " + name + " created");
                }
                case "renameuserlist": {
                    if (!q.post()) return error(405, "POST only");
                    UserList list = userList(account, q.number(2, -1));
                    String name = q.raw(3).trim();
                    if (list == null) return error(404, "No list " + q.raw(2));
                    if (name.isEmpty()) return error(400, "A list needs a name");
                    if (nameTaken(account, name, list)) return error(400, "A list named " + name + " already exists");
                    list.name = name;
                    return ok(true);
                }
                case "deleteuserlist": {
                    if (!q.post()) return error(405, "POST only");
                    UserList list = userList(account, q.number(2, -1));
                    if (list == null) return error(404, "No list " + q.raw(2));
                    account.lists.remove(list);
                    return ok(true);
                }
                case "modifyuserlist": {
                    if (!q.post()) return error(405, "POST only");
                    JsonObject dto = q.json();
                    UserList list = userList(account, (long) MarketData.num(dto, "ListId"));
                    if (list == null) return error(404, "No list " + MarketData.str(dto, "ListId"));
                    list.symbols.clear();
                    setSymbols(list, dto.getAsJsonArray("Symbols"));
                    return ok(true);
                }
                case "addsymboltouserlist": {
                    if (!q.post()) return error(405, "POST only");
                    UserList list = userList(account, q.number(2, -1));
                    JsonObject security = data.security(q.raw(3));
                    if (list == null) return error(404, "No list " + q.raw(2));
                    if (security == null) return error(404, "No symbol " + q.raw(3));
                    String symbol = MarketData.str(security, "symbol");
                    if (list.symbols.contains(symbol)) return error(400, symbol + " is already in " + list.name);
                    list.symbols.add(symbol);
                    return ok(true);
                }
                default:
                    return error(404, "Not found");
            }
        }
    }

    private static void setSymbols(UserList list, JsonArray symbols) {
        for (String symbol : MarketData.strings(symbols)) {
            String s = symbol.trim().toUpperCase(Locale.US);
            if (!s.isEmpty() && !list.symbols.contains(s)) list.symbols.add(s);
        }
    }

    // ---------------------------------------------------------------- sign-in

    private Reply oidc(Request q) {
        switch (q.part(1)) {
            case "register": {
                if (!q.post()) return error(405, "POST only");
                JsonObject body = q.json();
                String email = MarketData.str(body, "email").trim().toLowerCase(Locale.US);
                String password = MarketData.str(body, "password");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.isEmpty()) {
                    return json(400, Collections.singletonMap("error", Collections.singletonMap("message", "An email address and a password are required")));
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                Account account = new Account();
                account.email = email;
                account.password = password;
                account.firstName = MarketData.str(body, "firstname");
                account.lastName = MarketData.str(body, "lastname");
                if (accounts.putIfAbsent(email, account) != null) {
                    answer.put("result", false);
                    answer.put("failedReason", "An account with this email address already exists");
                    return ok(answer);
                }
                lastSignedIn = account;
                answer.put("result", true);
                answer.put("userID", account.id);
                return ok(answer);
            }
            case "loginhandler": {
                if (!q.post()) return error(405, "POST only");
                JsonObject body = q.json();
                Map<String, Object> answer = new LinkedHashMap<>();
                if ("logout".equals(MarketData.str(body, "action"))) {
                    sessions.remove(sessionId(q));
                    answer.put("result", true);
                    return ok(answer);
                }
                Account account = verifyIdToken(MarketData.str(body, "idToken"));
                if (account == null) {
                    answer.put("result", false);
                    answer.put("failedReason", "The sign-in token is not valid");
                    return ok(answer);
                }
                String session = newToken();
                sessions.put(session, account);
                answer.put("result", true);
                answer.put("userID", account.id);
                answer.put("userType", 1);
                answer.put("isIBDTrialUser", false);
                answer.put("entitlements", new ArrayList<>());
                Reply reply = ok(answer);
                reply.setCookie = SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly";
                return reply;
            }
            case "userprofile": {
                Account account = account(q);
                if (account == null) return error(401, "Sign in first");
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("userId", account.id);
                profile.put("userDisplayName", (account.firstName + " " + account.lastName).trim());
                profile.put("userEmailAddress", account.email);
                profile.put("userFirstName", account.firstName);
                profile.put("userLastName", account.lastName);
                profile.put("userProductsOwned", "");
                return ok(Collections.singletonMap("userProfile", profile));
            }
            default:
                return error(404, "Not found");
        }
    }

    /** Auth0-style token endpoint: password and refresh-token grants, and the web sign-in. */
    private Reply oauth(Request q) {
        if (!q.post()) return error(405, "POST only");
        JsonObject body = q.json();
        if (q.part(1).equals("revoke")) {
            refreshTokens.remove(MarketData.str(body, "token"));
            // Removes any refresh token it knows without checking client_id, whereas Auth0's
            // revoke endpoint requires the client's id.
            return new Reply(200, new byte[0], "application/json");
        }
        if (!q.part(1).equals("token")) return error(404, "Not found");
        String grant = MarketData.str(body, "grant_type");
        Account account;
        // The realm of the password-realm grant, the client_id and the scope are not checked, as
        // Auth0 checks them, so any registered email with its password passes and the request's
        // client_id is just copied into aud.
        if (grant.equals("password") || grant.equals("http://auth0.com/oauth/grant-type/password-realm")) {
            account = accounts.get(MarketData.str(body, "username").trim().toLowerCase(Locale.US));
            if (account == null || !account.password.equals(MarketData.str(body, "password"))) {
                return oauthError(403, "invalid_grant", "Wrong email or password.");
            }
        } else if (grant.equals("refresh_token")) {
            account = refreshTokens.get(MarketData.str(body, "refresh_token"));
            if (account == null) return oauthError(403, "invalid_grant", "Unknown or invalid refresh token.");
        } else if (grant.isEmpty()) {
            // A request with no grant_type gets tokens for the account that signed in or
            // registered last, whereas Auth0's token endpoint refuses a request that names no
            // grant type.
            account = lastSignedIn;
            if (account == null) return oauthError(401, "login_required", "No account has signed in on this server yet: sign up first.");
        } else {
            return oauthError(400, "unsupported_grant_type", "Unsupported grant type " + grant);
        }
        lastSignedIn = account;
        long issuedAt = Instant.now().getEpochSecond();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", q.base + "/");
        claims.put("sub", "auth0|" + account.id);
        claims.put("aud", MarketData.str(body, "client_id"));
        claims.put("iat", issuedAt);
        claims.put("exp", issuedAt + TOKEN_LIFETIME_SECONDS);
        claims.put("email", account.email);
        claims.put("given_name", account.firstName);
        claims.put("family_name", account.lastName);
        claims.put("uuid", account.id);
        claims.put("suuid", account.id);
        claims.put("djid", account.id);
        claims.put("trackid", account.id);
        claims.put("roles", new ArrayList<>());
        // Every grant here hands out a new refresh token and leaves the one used for a refresh
        // grant valid; Auth0 gives one only when offline_access is asked for, and with rotation on
        // it retires the token that was used.
        String refresh = newToken();
        refreshTokens.put(refresh, account);
        Map<String, Object> tokens = new LinkedHashMap<>();
        // A random opaque string that nothing on this server checks later; sessions come from the
        // loginhandler cookie instead.
        tokens.put("access_token", newToken());
        tokens.put("id_token", signedToken(claims));
        tokens.put("refresh_token", refresh);
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", TOKEN_LIFETIME_SECONDS);
        tokens.put("scope", MarketData.str(body, "scope"));
        return ok(tokens);
    }

    private Reply oauthError(int status, String code, String description) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("error", code);
        answer.put("error_description", description);
        return json(status, answer);
    }

    /**
     * Auth0 signs ID tokens with RS256 by default and publishes its keys for anyone to check; here
     * the HS256 secret is made per run and never shared, so only this server instance can verify
     * the tokens, and they stop verifying after a restart.
     */
    private String signedToken(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String content = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return content + "." + b64.encodeToString(hmac(content));
    }

    /** The account of an unexpired ID token that this server signed, else null. */
    private Account verifyIdToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = hmac(parts[0] + "." + parts[1]);
        try {
            if (!java.security.MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (MarketData.num(claims, "exp") < Instant.now().getEpochSecond()) return null;
            for (Account account : accounts.values()) if (account.id.equals(MarketData.str(claims, "uuid"))) return account;
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private byte[] hmac(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, String> form(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
