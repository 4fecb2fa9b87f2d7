// Stand-in for the app's streaming quote feed (its servers can't be had): a websocket server of
// the backend stand-in (plain ws://, port 18081 beside the HTTP port 18080). A client first sends
// {"auth": token} with a token from POST im/api/auth/register on the HTTP server (an unknown
// token closes the socket with 4003, as the app expects), then {"subscribe": [...]}, the whole set
// the client follows, which replaces the one before: each known symbol is answered with a quote
// message computed from the stock data, and the META:MARKET-STATUS channel with the market's status
// from the clock in New York, sent again every 15 seconds. As a feed does, the socket then keeps
// sending the latest quote of each followed symbol, one message every FEED_MILLIS, in turn.
package com.lanvodex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.time.Clock;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class QuoteStreamServer extends WebSocketServer {
    static final String MARKET_CHANNEL = "META:MARKET-STATUS";
    static final int AUTH_FAILED = 4003;
    static final long FEED_MILLIS = 200;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final MarketData data;
    private final Set<String> tokens;
    private final Clock clock;
    /** The symbols each connection follows, and the turn of the next one the feed sends. */
    private final Map<WebSocket, List<String>> followed = new ConcurrentHashMap<>();
    private final Map<WebSocket, Integer> turns = new ConcurrentHashMap<>();
    private ScheduledExecutorService ticker;

    QuoteStreamServer(InetSocketAddress address, MarketData data, Set<String> tokens, Clock clock) {
        super(address);
        this.data = data;
        this.tokens = tokens;
        this.clock = clock;
        setReuseAddr(true);
    }

    @Override
    public void onStart() {
        ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            for (WebSocket connection : getConnections()) {
                if (Boolean.TRUE.equals(connection.getAttachment())) sendMarketStatus(connection);
            }
        }, 15, 15, TimeUnit.SECONDS);
        ticker.scheduleAtFixedRate(() -> {
            for (Map.Entry<WebSocket, List<String>> entry : followed.entrySet()) {
                List<String> symbols = entry.getValue();
                if (symbols.isEmpty() || !entry.getKey().isOpen()) continue;
                int turn = turns.merge(entry.getKey(), 1, Integer::sum) % symbols.size();
                try {
                    sendQuote(entry.getKey(), symbols.get(turn));
                } catch (RuntimeException e) {
                    // closed meanwhile: onClose drops it
                }
            }
        }, FEED_MILLIS, FEED_MILLIS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        if (ticker != null) ticker.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        JsonObject request;
        try {
            request = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (request.has("auth")) {
            boolean valid = !request.get("auth").isJsonNull() && tokens.contains(request.get("auth").getAsString());
            connection.setAttachment(valid);
            if (!valid) connection.close(AUTH_FAILED, "Not authorized");
        }
        if (request.has("subscribe")) {
            if (!Boolean.TRUE.equals(connection.getAttachment())) {
                connection.close(AUTH_FAILED, "Not authorized");
                return;
            }
            List<String> symbols = new ArrayList<>();
            for (JsonElement channel : request.getAsJsonArray("subscribe")) {
                String name = channel.getAsString();
                if (MARKET_CHANNEL.equals(name)) {
                    sendMarketStatus(connection);
                } else if (data.security(name) != null) {
                    symbols.add(name);
                    sendQuote(connection, name);
                }
            }
            followed.put(connection, new CopyOnWriteArrayList<>(symbols));
        }
    }

    private void sendQuote(WebSocket connection, String symbol) {
        Map<String, Object> quote = data.streamQuote(data.security(symbol), ZonedDateTime.now(clock.withZone(MarketData.NEW_YORK)));
        if (connection.isOpen()) connection.send(gson.toJson(quote));
    }

    private void sendMarketStatus(WebSocket connection) {
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(MarketData.NEW_YORK));
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("now", now.toInstant().toString());
        payload.put("market_status", MarketData.marketStatus(now));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("channel", MARKET_CHANNEL);
        message.put("payload", payload);
        if (connection.isOpen()) connection.send(gson.toJson(message));
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        followed.remove(connection);
        turns.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        System.err.println("Backend stand-in quote socket: " + e);
    }
}
