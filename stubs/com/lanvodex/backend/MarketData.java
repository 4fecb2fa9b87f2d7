// Stand-in for the app's backend (its servers can't be had): the market data behind the backend
// stand-in's answers. It reads stocks.json (stocks, indices and ETFs with prices, volumes, ratings
// and the last extended-hours trade of some), articles.json (articles, a stock of the day, videos),
// lists.json (the premium lists as symbol lists) and site.json (market outlook, spotlight, marketing
// banners, popular searches, FAQ, accounts with a billing problem) from the
// class path beside it, and computes each answer from them: changes and percentages from price
// and previous close, stocks on the move from volume against average, checkups from the ratings,
// news pages from the articles, the market's status from the clock in New York.
package com.lanvodex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Loads the four JSON resources once, in the constructor, into a list and a symbol map of
 * securities, a newest-first article list, and the lists and site objects; it throws
 * IllegalStateException if any of them cannot be read or parsed. Each answer is then computed from
 * these on every call. Symbols are looked up through security, which trims and upper-cases them.
 * Fields are read through str and num, so a missing or JSON-null field becomes an empty string or
 * zero instead of an error. Quote, list, search, checkup and news answers are built as ordered
 * maps with the same price-against-previous-close arithmetic, and a zero previous close gives a
 * zero percentage. Methods that depend on the time take the instant as an argument and convert it
 * to New York time. marketStatus alone decides whether streaming quotes carry extended-hours data
 * and which session label and id the index answer reports.
 */
final class MarketData {
    static final ZoneId NEW_YORK = ZoneId.of("America/New_York");
    private static final DateTimeFormatter EASTERN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);
    private static final List<String> PREMIUM_IDS = Arrays.asList("ibd50", "bigcap20", "ipoleaders", "newhigh",
            "weeklyreview", "sectorleaders", "rsnewhigh", "risingestimates", "stockspotlight", "stocksfundsbuy");

    final List<JsonObject> securities = new ArrayList<>();
    final Map<String, JsonObject> bySymbol = new LinkedHashMap<>();
    static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject a) -> str(a, "published")).reversed();
    /** Newest first; copied on each change, as requests read it while an article is published. */
    final List<JsonObject> articles = new CopyOnWriteArrayList<>();
    final JsonObject lists;
    final JsonObject site;

    MarketData() {
        for (JsonElement e : read("stocks.json").getAsJsonArray()) {
            securities.add(e.getAsJsonObject());
            bySymbol.put(str(e.getAsJsonObject(), "symbol"), e.getAsJsonObject());
        }
        for (JsonElement e : read("articles.json").getAsJsonArray()) articles.add(e.getAsJsonObject());
        articles.sort(NEWEST_FIRST);
        lists = read("lists.json").getAsJsonObject();
        site = read("site.json").getAsJsonObject();
    }

    private static JsonElement read(String name) {
        try (Reader in = new InputStreamReader(MarketData.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonElement.class);
        } catch (Exception e) {
            throw new IllegalStateException("Backend stand-in: can't read " + name + " from the class path", e);
        }
    }

    // ---------------------------------------------------------------- quotes

    JsonObject security(String symbol) {
        return symbol == null ? null : bySymbol.get(symbol.trim().toUpperCase(Locale.US));
    }

    /** One security as the quote, list and search rows carry it (SotmBean.StocksBean and CheckupBean), volume in hundreds. */
    Map<String, Object> quoteRow(JsonObject s) {
        Map<String, Object> row = new LinkedHashMap<>();
        double price = num(s, "price"), prev = num(s, "prevClose"), change = price - prev;
        double pct = prev == 0 ? 0 : change / prev * 100;
        row.put("Type", typeCode(s));
        row.put("Symbol", str(s, "symbol"));
        row.put("Coname", str(s, "name"));
        row.put("CompanyName", str(s, "name"));
        row.put("ExchangeName", str(s, "exchange"));
        row.put("IndustryGroup", str(s, "industryGroup"));
        row.put("Price", r2(price));
        row.put("Price0", r2(prev));
        row.put("PriceClose", r2(prev));
        row.put("PriceChange", r2(change));
        row.put("PricePctChange", r2(pct));
        row.put("PricePercentChange", r2(pct));
        row.put("High", r2(num(s, "high")));
        row.put("Low", r2(num(s, "low")));
        row.put("Volume", Math.round(num(s, "volume") / 100));
        if (num(s, "avgVolume") > 0) {
            row.put("VolumePctChange", r2(volumePct(s)));
            row.put("VolumePercentChange", r2(volumePct(s)));
        }
        if (s.has("compRating")) {
            row.put("CompRating", str(s, "compRating"));
            row.put("SectorRank", (int) num(s, "groupRank"));
        }
        return row;
    }

    List<Map<String, Object>> quoteRows(List<String> symbols) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String symbol : symbols) {
            JsonObject s = security(symbol);
            if (s != null) rows.add(quoteRow(s));
        }
        return rows;
    }

    /** The older quote answer, {"d": [...]}, for ?Symbols=["SYM",...]. */
    Map<String, Object> stockQuote(List<String> symbols) {
        List<Map<String, Object>> d = new ArrayList<>();
        for (String symbol : symbols) {
            JsonObject s = security(symbol);
            if (s == null) continue;
            Map<String, Object> q = new LinkedHashMap<>();
            double price = num(s, "price"), prev = num(s, "prevClose");
            q.put("StockSymbol", str(s, "symbol"));
            q.put("CompanyName", str(s, "name"));
            q.put("Price", r2(price));
            q.put("PriceChange", r2(price - prev));
            q.put("PercentageChange", r2(prev == 0 ? 0 : (price - prev) / prev * 100));
            q.put("PreviousClosePrice", r2(prev));
            q.put("Volume", (long) num(s, "volume"));
            q.put("AverageDailyVolume", (long) num(s, "avgVolume"));
            q.put("IntradayHigh", r2(num(s, "high")));
            q.put("IntradayLow", r2(num(s, "low")));
            q.put("High52", r2(num(s, "high52")));
            q.put("Low52", r2(num(s, "low52")));
            q.put("IndustryGroup", str(s, "industryGroup"));
            q.put("Sector", str(s, "sector"));
            q.put("IsETF", "etf".equals(str(s, "type")));
            q.put("CompositeRating", (int) num(s, "compRating"));
            q.put("IPODate", str(s, "ipoDate"));
            q.put("EPSDueDate", str(s, "epsDueDate"));
            q.put("Description", str(s, "description"));
            d.add(q);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("d", d);
        return out;
    }

    /**
     * A quote message of the streaming feed (volumes in hundreds, market cap in thousands); outside
     * the regular session it carries the extended-hours trading against the session's close.
     */
    Map<String, Object> streamQuote(JsonObject s, ZonedDateTime now) {
        long nowSeconds = now.toEpochSecond();
        double price = num(s, "price"), prev = num(s, "prevClose"), change = price - prev;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("symbol", str(s, "symbol"));
        m.put("last", fmt(price));
        m.put("change", signed(change));
        m.put("changePct", signed(prev == 0 ? 0 : change / prev * 100) + "%");
        m.put("open", fmt(num(s, "open")));
        m.put("high", fmt(num(s, "high")));
        m.put("low", fmt(num(s, "low")));
        m.put("volume", num(s, "volume") / 100);
        m.put("tickVolume", 1.0);
        if (num(s, "avgVolume") > 0) {
            m.put("avgVolume", num(s, "avgVolume") / 100);
            m.put("volPctChange", signed(volumePct(s)) + "%");
        }
        if (num(s, "marketCap") > 0) m.put("marketCapital", num(s, "marketCap"));
        m.put("priceTimeUTC", nowSeconds);
        String status = marketStatus(now);
        if (!"open".equals(status)) {
            // the last extended-hours trade, or the close where there was none
            double last = s.has("extPrice") ? num(s, "extPrice") : price;
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("last", fmt(last));
            ext.put("change", signed(last - price));
            ext.put("changePct", signed(price == 0 ? 0 : (last - price) / price * 100) + "%");
            ext.put("premarket".equals(status) ? "preMarketVolume" : "afterHoursVolume", num(s, "extVolume") / 100);
            ext.put("priceTime", nowSeconds);
            m.put("extended", ext);
        }
        return m;
    }

    // ---------------------------------------------------------------- market

    /** close, premarket (4:00), open (9:30), postmarket (16:00 to 20:00), on New York weekdays. */
    static String marketStatus(ZonedDateTime now) {
        ZonedDateTime t = now.withZoneSameInstant(NEW_YORK);
        if (t.getDayOfWeek() == DayOfWeek.SATURDAY || t.getDayOfWeek() == DayOfWeek.SUNDAY) return "close";
        int minutes = t.getHour() * 60 + t.getMinute();
        if (minutes < 4 * 60) return "close";
        if (minutes < 9 * 60 + 30) return "premarket";
        if (minutes < 16 * 60) return "open";
        return minutes < 20 * 60 ? "postmarket" : "close";
    }

    /** The session as the market screen names it; "After Hours" once the day's session has closed. */
    static String sessionLabel(String status) {
        return "premarket".equals(status) ? "Premarket" : "open".equals(status) ? "Market Open" : "After Hours";
    }

    /** The session's id as the streaming feed numbers it (close, premarket, open, postmarket). */
    static int sessionId(String status) {
        return Arrays.asList("close", "premarket", "open", "postmarket").indexOf(status);
    }

    JsonObject market() {
        return site.getAsJsonObject("market");
    }

    Map<String, Object> indices(ZonedDateTime now) {
        List<Map<String, Object>> indexRows = new ArrayList<>();
        List<Map<String, Object>> etfRows = new ArrayList<>();
        for (JsonObject s : securities) {
            double price = num(s, "price"), prev = num(s, "prevClose"), change = price - prev;
            String pct = fmt(prev == 0 ? 0 : change / prev * 100);
            if ("index".equals(str(s, "type"))) {
                Map<String, Object> row = indexRow(s, indexRows.size());
                row.put("IndexValue", fmt(price));
                row.put("IndexValueChange", fmt(change));
                row.put("IndexValuePctChange", pct);
                row.put("IsUp", change >= 0);
                row.put("ForVolume", false);
                indexRows.add(row);
                if (num(s, "volume") > 0) {
                    // the exchange's volume, in hundreds of shares, as its own marquee entry
                    double volume = num(s, "volume"), prevVolume = num(s, "prevVolume");
                    Map<String, Object> vol = indexRow(s, indexRows.size());
                    vol.put("IndexVolume", String.valueOf(Math.round(volume / 100)));
                    vol.put("IndexVolumeChange", String.valueOf(Math.round((volume - prevVolume) / 100)));
                    vol.put("IndexVolumePctChange", fmt(prevVolume == 0 ? 0 : (volume - prevVolume) / prevVolume * 100));
                    vol.put("IsUp", volume >= prevVolume);
                    vol.put("ForVolume", true);
                    indexRows.add(vol);
                }
            } else if ("etf".equals(str(s, "type"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Symbol", str(s, "symbol"));
                row.put("Name", str(s, "name"));
                row.put("Price", fmt(price));
                row.put("PriceChange", fmt(change));
                row.put("PricePctChange", pct);
                row.put("ClosePrice", fmt(prev));
                etfRows.add(row);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("UpdateTime", EASTERN.format(now.withZoneSameInstant(NEW_YORK)));
        out.put("TimeStamp", String.valueOf(now.toEpochSecond()));
        out.put("MarketStatus", marketStatus(now));
        // the session, as the socket tells it; the outlook goes with market pulse and checkups
        out.put("CurrentMarketStatus", sessionLabel(marketStatus(now)));
        out.put("CurrentMarketStatusTypeId", String.valueOf(sessionId(marketStatus(now))));
        out.put("marketIndices", indexRows);
        out.put("etfIndices", etfRows);
        return out;
    }

    private Map<String, Object> indexRow(JsonObject s, int order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("IndexAbbr", str(s, "abbr"));
        row.put("IndexName", str(s, "name"));
        row.put("Symbol", str(s, "symbol"));
        row.put("OrderNum", order);
        return row;
    }

    /**
     * Stocks trading above their average volume, split by the direction of the day's move and
     * ordered by volume change, pageSize a page.
     */
    Map<String, Object> stocksOnTheMove(int page, int pageSize, ZonedDateTime now) {
        List<JsonObject> moving = stocks(s -> num(s, "avgVolume") > 0 && volumePct(s) > 0);
        moving.sort(Comparator.comparingDouble(s -> -volumePct(s)));
        List<Map<String, Object>> up = new ArrayList<>(), down = new ArrayList<>();
        for (JsonObject s : moving) (num(s, "price") >= num(s, "prevClose") ? up : down).add(quoteRow(s));
        Map<String, Object> sotm = new LinkedHashMap<>();
        sotm.put("MarketDate", now.withZoneSameInstant(NEW_YORK).toLocalDate().toString());
        sotm.put("TimeStamp", EASTERN.format(now.withZoneSameInstant(NEW_YORK)));
        sotm.put("MarketStatus", marketStatus(now));
        sotm.put("UpStocks", page(up, pageSize, page));
        sotm.put("DownStocks", page(down, pageSize, page));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sotm", sotm);
        out.put("UpsTotal", up.size());
        out.put("DownsTotal", down.size());
        out.put("source", "stand-in");
        return out;
    }

    /** The premium list's stocks in list order, or null for an unknown list. */
    Map<String, Object> premiumList(String id) {
        if (!PREMIUM_IDS.contains(id) || !lists.has(id)) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : lists.getAsJsonArray(id)) {
            JsonObject s = security(e.getAsString());
            if (s == null) continue;
            Map<String, Object> row = quoteRow(s);
            row.put("SymbolOrder", rows.size() + 1);
            row.put("Rank", rows.size() + 1);
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("IBD50Date", str(lists, "updated"));
        out.put("UpdatedDate", str(lists, "updated"));
        out.put("StockListData", rows);
        return out;
    }

    /** Ids of the premium lists that hold the symbol. */
    List<String> listsHolding(String symbol) {
        List<String> ids = new ArrayList<>();
        for (String id : PREMIUM_IDS) {
            if (!lists.has(id)) continue;
            for (JsonElement e : lists.getAsJsonArray(id)) if (e.getAsString().equals(symbol)) ids.add(id);
        }
        return ids;
    }

    /** Leaders up and down in volume on the day, and the market's outlook. */
    Map<String, Object> marketPulse(LocalDate date) {
        List<JsonObject> moving = stocks(s -> num(s, "avgVolume") > 0 && volumePct(s) > 0);
        moving.sort(Comparator.comparingDouble(s -> -volumePct(s)));
        List<Map<String, Object>> up = new ArrayList<>(), down = new ArrayList<>();
        for (JsonObject s : moving) {
            Map<String, Object> leader = new LinkedHashMap<>();
            leader.put("Symbol", str(s, "symbol"));
            leader.put("Coname", str(s, "name"));
            List<Map<String, Object>> side = num(s, "price") >= num(s, "prevClose") ? up : down;
            if (side.size() < 5) side.add(leader);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("actionWeekday", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US));
        out.put("action", str(market(), "action"));
        out.put("currentOutlook", titleCase(str(market(), "status")));
        out.put("distributionDays", str(market(), "distributionDays"));
        out.put("leadersUpInVol", up);
        out.put("leadersDownInVol", down);
        return out;
    }

    /** Securities whose symbol starts with the query, then those whose name holds it. */
    List<Map<String, Object>> search(String query, int size) {
        String q = query.trim().toUpperCase(Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : securities) if (!q.isEmpty() && str(s, "symbol").startsWith(q)) found.add(s);
        for (JsonObject s : securities) {
            if (!q.isEmpty() && !found.contains(s) && str(s, "name").toUpperCase(Locale.US).contains(q)) found.add(s);
        }
        return found.stream().limit(Math.max(size, 0)).map(this::quoteRow).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- checkup

    Map<String, Object> checkup(JsonObject s, ZonedDateTime now) {
        Map<String, Object> out = quoteRow(s);
        String symbol = str(s, "symbol");
        out.put("UpdatedDateTime", EASTERN.format(now.withZoneSameInstant(NEW_YORK)));
        out.put("Descripion", str(s, "description"));
        out.put("InLists", listsHolding(symbol));
        double price = num(s, "price");
        String todaysRange = fmt(num(s, "low")) + " - " + fmt(num(s, "high"));
        if (!"stock".equals(str(s, "type"))) {
            Map<String, Object> quotes = new LinkedHashMap<>();
            List<Map<String, String>> data = new ArrayList<>();
            data.add(item("Today's Range", todaysRange, "", "N"));
            if (s.has("high52")) data.add(item("52-Week Range", fmt(num(s, "low52")) + " - " + fmt(num(s, "high52")), "", "N"));
            if (s.has("avgVolume")) data.add(item("50-Day Avg. Volume", String.format(Locale.US, "%,d", (long) num(s, "avgVolume")), "", "N"));
            quotes.put("StockData", data);
            out.put("QuotesData", quotes);
            return out;
        }
        List<JsonObject> group = stocks(o -> str(o, "industryGroup").equals(str(s, "industryGroup")));
        Map<String, Object> stockCheckup = new LinkedHashMap<>();
        stockCheckup.put("StockName", str(s, "name"));
        stockCheckup.put("IndustryGroup", str(s, "industryGroup"));
        stockCheckup.put("ExchangeName", str(s, "exchange"));
        stockCheckup.put("OverallRating", str(s, "compRating"));
        stockCheckup.put("OverallRank", String.valueOf(rankInGroup(s, group, "compRating")));
        stockCheckup.put("TotalStocksInGroup", String.valueOf(group.size()));
        stockCheckup.put("EPSRating", str(s, "epsRating"));
        stockCheckup.put("RSRating", str(s, "rsRating"));
        stockCheckup.put("SMRRating", str(s, "smrRating"));
        stockCheckup.put("SMRLetterRate", str(s, "smrRating"));
        stockCheckup.put("ADRating", str(s, "adRating"));
        stockCheckup.put("AccDisLetterRate", str(s, "adRating"));
        stockCheckup.put("Description", str(s, "description"));
        stockCheckup.put("Id", symbol);
        out.put("StockCheckupData", stockCheckup);

        String status = str(market(), "status");
        double offHigh = num(s, "high52") == 0 ? 0 : (num(s, "high52") - price) / num(s, "high52") * 100;
        Map<String, Object> checklist = new LinkedHashMap<>();
        checklist.put("MarketDirection", List.of(item("Market Direction", titleCase(status), "Confirmed uptrend", pass(status.contains("UPTREND")))));
        checklist.put("MarketExposure", List.of(item("Stock Market Exposure", str(market(), "exposure"), "", "N")));
        checklist.put("IndustryGroupCheckList", List.of(item("Industry Group Rank", str(s, "groupRank"), "Top 40 of 197", pass(num(s, "groupRank") <= 40))));
        checklist.put("CurrentEarnings", List.of(
                item("EPS Rating", str(s, "epsRating"), "80 or higher", pass(num(s, "epsRating") >= 80)),
                item("EPS Due Date", str(s, "epsDueDate"), "", "N")));
        checklist.put("AnnualEarnings", List.of(
                item("3 Yr EPS Growth Rate", str(s, "epsGrowth3y") + "%", "25% or higher", pass(num(s, "epsGrowth3y") >= 25))));
        checklist.put("SalesMarginROE", List.of(
                item("SMR Rating", str(s, "smrRating"), "A or B", pass(score(s, "smrRating") >= 80)),
                item("Annual ROE", str(s, "roe") + "%", "17% or higher", pass(num(s, "roe") >= 17)),
                item("3 Yr Sales Growth Rate", str(s, "salesGrowth3y") + "%", "", "N")));
        checklist.put("PriceVolume", List.of(
                item("Price", fmt(price), "$15 or higher", pass(price >= 15)),
                item("RS Rating", str(s, "rsRating"), "80 or higher", pass(num(s, "rsRating") >= 80)),
                item("% Off 52 Week High", fmt(offHigh) + "%", "Within 15% of high", pass(offHigh <= 15)),
                item("50-Day Average Volume", String.format(Locale.US, "%,d", (long) num(s, "avgVolume")), "400,000 or higher", pass(num(s, "avgVolume") >= 400_000))));
        checklist.put("SupplyDemand", List.of(
                item("Accumulation/Distribution Rating", str(s, "adRating"), "A or B", pass(score(s, "adRating") >= 80))));
        checklist.put("StockData", List.of(
                item("Today's Range", todaysRange, "", "N"),
                item("52-Week Range", fmt(num(s, "low52")) + " - " + fmt(num(s, "high52")), "", "N"),
                item("Market Cap", String.format(Locale.US, "$%,.1fB", num(s, "marketCap") / 1000), "", "N"),
                item("PE Ratio", fmt(num(s, "peRatio")), "", "N"),
                item("Dividend Yield", fmt(num(s, "dividendYield")) + "%", "", "N")));
        checklist.put("CompanyFundamentals", List.of(
                item("Sector", str(s, "sector"), "", "N"),
                item("Industry Group", str(s, "industryGroup"), "", "N"),
                item("IPO Date", str(s, "ipoDate"), "", "N")));
        out.put("CheckListData", checklist);

        String[][] ratings = {{"Composite Rating", "compRating"}, {"EPS Rating", "epsRating"},
                {"Relative Strength Rating", "rsRating"}, {"SMR\u00AE Rating", "smrRating"}, {"Acc/Dis Rating", "adRating"}};
        List<Map<String, Object>> performance = new ArrayList<>();
        for (String[] rating : ratings) {
            List<JsonObject> leaders = new ArrayList<>(group);
            leaders.sort(Comparator.comparingDouble(o -> -score(o, rating[1])));
            List<Map<String, String>> leaderRows = new ArrayList<>();
            for (JsonObject leader : leaders.subList(0, Math.min(3, leaders.size()))) {
                Map<String, String> l = new LinkedHashMap<>();
                l.put("Symbol", str(leader, "symbol"));
                l.put("Coname", str(leader, "name"));
                l.put("Rank", String.valueOf(leaderRows.size() + 1));
                leaderRows.add(l);
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("RatingName", rating[0]);
            p.put("RatingValue", str(s, rating[1]));
            p.put("Pass", pass(score(s, rating[1]) >= 80));
            p.put("Rank", String.valueOf(rankInGroup(s, group, rating[1])));
            p.put("RatingLeaders", leaderRows);
            performance.add(p);
        }
        out.put("Performance", performance);
        return out;
    }

    private static Map<String, String> item(String element, String value, String criteria, String pass) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Element", element);
        m.put("Value", value);
        m.put("Pass", pass);
        m.put("Criteria", criteria);
        m.put("PassingCriteria", criteria);
        return m;
    }

    private static String pass(boolean passed) {
        return passed ? "P" : "F";
    }

    /** A numeric rating as it stands; a letter rating A to E as 100, 80, ... 20. */
    private static double score(JsonObject s, String key) {
        String value = str(s, key);
        if (value.length() == 1 && Character.isLetter(value.charAt(0))) return 100 - (value.charAt(0) - 'A') * 20;
        return num(s, key);
    }

    private static int rankInGroup(JsonObject s, List<JsonObject> group, String key) {
        int rank = 1;
        for (JsonObject o : group) if (score(o, key) > score(s, key)) rank++;
        return rank;
    }

    // ---------------------------------------------------------------- news

    List<JsonObject> articles(Predicate<JsonObject> filter) {
        return articles.stream().filter(filter).collect(Collectors.toList());
    }

    /** The newest "Stock Market Today" article. */
    JsonObject latestMarketArticle() {
        List<JsonObject> found = articles(a -> "stock market today".equalsIgnoreCase(str(a, "column")));
        return found.isEmpty() ? null : found.get(0);
    }

    JsonObject article(int id) {
        for (JsonObject a : articles) if (num(a, "id") == id) return a;
        return null;
    }

    /** An article as NewsBean reads it; in full with its body and its symbols' quotes. */
    Map<String, Object> newsItem(JsonObject a, String base, boolean full) {
        int id = (int) num(a, "id");
        boolean video = a.has("video") && a.get("video").getAsBoolean();
        boolean premium = a.has("premium") && a.get("premium").getAsBoolean();
        List<String> symbols = strings(a.getAsJsonArray("symbols"));
        String published = str(a, "published");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", id);
        m.put("Title", str(a, "title"));
        m.put("Author", str(a, "author"));
        m.put("Abstract", str(a, "abstract"));
        m.put("PublishDate", published);
        m.put("ModifiedDate", published);
        m.put("PublishDateForDisplay", DISPLAY.format(java.time.LocalDateTime.parse(published)));
        m.put("ImageUrl", base + "/images/article-" + id + ".png");
        m.put("ThumbnailImageUrl", base + "/images/article-" + id + ".png");
        m.put("ThumbnailImage150SizeUrl", base + "/images/article-" + id + ".png");
        m.put("Section", str(a, "section"));
        m.put("Column", str(a, "column"));
        m.put("Url", base + "/news/" + id);
        m.put("IsVideo", video);
        m.put("IsPremium", premium);
        m.put("AccessLevel", premium ? "premium" : "free");
        m.put("Symbols", symbols);
        if (video) {
            m.put("VideoUrl", base + "/videos/" + id + ".m3u8");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("videoId", String.valueOf(id));
            info.put("videoName", str(a, "title"));
            info.put("videoCategory", str(a, "column"));
            info.put("videoLength", str(a, "length"));
            info.put("videoProducer", str(a, "author"));
            info.put("videoPublishDate", published);
            m.put("videoInfo", List.of(info));
            m.put("VideoCaptionsUrl", base + "/videos/" + id + ".vtt");
        }
        if (a.has("sotd")) m.put("SotdData", sotdData(a, base));
        if (full) {
            m.put("Html", str(a, "html"));
            // the body as plain text; a video's is its description
            m.put("Text", video ? str(a, "abstract") : plainText(str(a, "html")));
            m.put("SymbolsInBody", symbols);
            m.put("relatedStockData", quoteRows(symbols));
        }
        return m;
    }

    /** The stock of the day's card: the named stock's quote and ratings, with the article's analysis. */
    private Map<String, Object> sotdData(JsonObject a, String base) {
        JsonObject sotd = a.getAsJsonObject("sotd");
        JsonObject s = security(str(sotd, "symbol"));
        double price = num(s, "price"), prev = num(s, "prevClose");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PostId", (int) num(a, "id"));
        m.put("companyName", str(s, "name"));
        m.put("symbol", str(s, "symbol"));
        m.put("price", r2(price));
        m.put("priceChange", r2(price - prev));
        m.put("pricePercentChange", r2(prev == 0 ? 0 : (price - prev) / prev * 100));
        m.put("volume", (long) num(s, "volume"));
        m.put("volumePercentChange", num(s, "avgVolume") > 0 ? Math.round(volumePct(s)) : 0);
        m.put("captureDate", str(a, "published"));
        m.put("compositeRating", (int) num(s, "compRating"));
        m.put("industryGroupRanking", (int) num(s, "groupRank"));
        m.put("emergingPattern", str(sotd, "pattern"));
        m.put("emergingPatternImageURL", base + "/images/pattern-" + str(sotd, "pattern").replace(' ', '-') + ".png");
        m.put("chartImageUrl", base + "/images/chart-" + str(s, "symbol") + ".png");
        m.put("stockAnalysis", strings(sotd.getAsJsonArray("analysis")));
        return m;
    }

    /** HTML as plain text: paragraphs on lines of their own, tags dropped, entities decoded. */
    static String plainText(String html) {
        return html.replaceAll("(?i)</p>\\s*", "\n").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&").trim();
    }

    // ---------------------------------------------------------------- helpers

    List<JsonObject> stocks(Predicate<JsonObject> filter) {
        return securities.stream().filter(s -> "stock".equals(str(s, "type"))).filter(filter).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> items, int count, int page) {
        int from = Math.max(page, 0) * Math.max(count, 0);
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + count)));
    }

    private static int typeCode(JsonObject s) {
        String type = str(s, "type");
        return "index".equals(type) ? 1 : "etf".equals(type) ? 2 : 0;
    }

    private static double volumePct(JsonObject s) {
        return (num(s, "volume") / num(s, "avgVolume") - 1) * 100;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String signed(double v) {
        return (v >= 0 ? "+" : "") + fmt(v);
    }

    static String titleCase(String text) {
        StringBuilder out = new StringBuilder();
        for (String word : text.toLowerCase(Locale.US).split(" ")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }
}
