/*
 * Tracks ticker symbols in two disjoint sets: those queued for subscription and those already
 * subscribed, both stored trimmed and upper-cased so matches ignore case and spacing. Adding skips
 * subscribed symbols, marking subscribed moves them out of the queue, and removing drops them from
 * both. Readers get list copies, and isAllSubscribedOtherwise passes a snapshot of a non-empty
 * queue to a callback.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

import com.lanvodex.ibdapp.utils.Action;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StockQueue {

    /**
     * Never shares a symbol with _subscribedStocks, because addStocks skips subscribed symbols and
     * stockSubscribed removes here whatever it adds there.
     */
    private HashSet<String> _newStocks;
    private HashSet<String> _subscribedStocks;

    public StockQueue() {
        _newStocks = new HashSet<>();
        _subscribedStocks = new HashSet<>();
    }

    public synchronized void addStocks(List<String> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }

        for (String stock : stocks) {
            // compare in the same normalized form that is stored
            String normalized = stock.trim().toUpperCase();
            if (!_subscribedStocks.contains(normalized)) {
                _newStocks.add(normalized);
            }
        }
    }

    /**
     * Delegates to addStocks so a single symbol gets the same normalization and locking; for
     * example " aapl" is queued as "AAPL".
     */
    public void addStock(final String stock) {
        if (stock == null || stock.isEmpty()) {
            return;
        }

        addStocks(new ArrayList<String>() {{
            add(stock);
        }});
    }

    public synchronized void stockSubscribed(List<String> stocks) {
        for (String s : stocks) {
            //it's possible that a stock was added, then subscribed
            //in this scenario, we will 'optimize' out the new stock, as it is already subscribed to.
            String normalized = s.trim().toUpperCase();
            _newStocks.remove(normalized);
            _subscribedStocks.add(normalized);
        }
    }

    private synchronized boolean isAllSubscribed() {
        if (_newStocks.isEmpty()) {
            return true;
        }
        return false;
    }

    public synchronized List<String> getNewStocks() {
        return new ArrayList<>(_newStocks);
    }

    public synchronized List<String> getSubscribedStocks() {
        return new ArrayList<>(_subscribedStocks);
    }

    public synchronized List<String> getMergedStocks() {
        HashSet<String> strings = new HashSet<>(_newStocks);
        strings.addAll(_subscribedStocks);
        return new ArrayList<>(strings);
    }

    public boolean isAllSubscribedOtherwise(Action<List<String>> queueAction) {
        List<String> newStocks;
        // The emptiness check and the snapshot share one lock so the callback receives exactly the
        // queue found non-empty; the callback runs after the lock is released, so it does not hold
        // the monitor while it executes.
        synchronized (this) {
            if (isAllSubscribed()) {
                return true;
            }
            newStocks = getNewStocks();
        }
        queueAction.invoke(newStocks);
        return false;
    }

    public synchronized void remove(List<String> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }

        for (String stock : stocks) {
            String normalized = stock.trim().toUpperCase();
            _newStocks.remove(normalized);
            _subscribedStocks.remove(normalized);
        }
    }

    public static List<String> toSlashed(List<String> stocks) {
        ArrayList<String> list = new ArrayList<>();

        for (String stock : stocks) {
            list.add("/" + stock);
        }
        return list;
    }

    public static List<String> fromSlashed(List<String> stocks) {
        ArrayList<String> list = new ArrayList<>();

        for (String stock : stocks) {
            // Strips every slash, not just a leading one, so "/AAPL" from toSlashed comes back as
            // "AAPL".
            list.add(stock.replace("/", ""));
        }
        return list;
    }
}
