/*
 * Keeps stock lists and their stocks in a SQLite database, through one greenDAO session that is
 * opened lazily, with raw SQL for every query. Each method takes isLogin to choose between the
 * signed-in tables and the LOCAL_ tables, which share their columns. Stocks belong to lists by
 * LIST_NAME and keep their position through SYMBOL_ORDER. Both bulk inserts run in a single
 * transaction and turn a constraint failure into UniqueConstraintException. LoginUtils.resetApp
 * calls clearWatchlist and then ensureLocalDefaultList to return to the signed-out state.
 */
package com.lanvodex.ibdapp.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.dao.DaoMaster;
import com.lanvodex.ibdapp.dao.DaoSession;
import com.lanvodex.ibdapp.dao.LocalStockDao;
import com.lanvodex.ibdapp.dao.LocalStockListDao;
import com.lanvodex.ibdapp.dao.StockDao;
import com.lanvodex.ibdapp.dao.StockListDao;
import com.lanvodex.ibdapp.exception.UniqueConstraintException;
import com.lanvodex.ibdapp.model.StockDB;
import com.lanvodex.ibdapp.model.StockListDB;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's stock lists and their stocks on the device. Signed-in data lives in STOCK_LIST and
 * STOCK, a signed-out user's in LOCAL_STOCK_LIST and LOCAL_STOCK; both pairs have the same
 * columns, so each query picks its table by the isLogin flag.
 */
public class MyStockListUtils {

    private static final String DB_NAME = "stocklist.db";

    /**
     * The session is opened once and kept for the life of the process. IdentityScopeType.None
     * turns off the entity cache, so each query builds fresh objects.
     */
    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            Database db = new DaoMaster.OpenHelper(MyApplication.getContext(), DB_NAME).getWritableDb();
            daoSession = new DaoMaster(db).newSession(IdentityScopeType.None);
        }
        return daoSession;
    }

    private static Database db() {
        return getDaoSession().getDatabase();
    }

    /**
     * The table name goes into the SQL text because SQLite binds values only, never identifiers.
     * These helpers pick only between two fixed constants.
     */
    private static String stockTable(boolean isLogin) {
        return isLogin ? StockDao.TABLENAME : LocalStockDao.TABLENAME;
    }

    private static String listTable(boolean isLogin) {
        return isLogin ? StockListDao.TABLENAME : LocalStockListDao.TABLENAME;
    }

    // ---- lists ----

    public static List<StockListDB> queryMyStockLists(String uid, boolean isLogin) {
        List<StockListDB> lists = new ArrayList<>();
        // Ordering by _id returns lists in the order they were inserted, so the first list created
        // comes first.
        try (Cursor c = db().rawQuery("SELECT _id, UID, LIST_NAME, LIST_ID, IS_DEFAULT FROM " + listTable(isLogin)
                + " WHERE UID = ? ORDER BY _id", new String[]{uid})) {
            while (c.moveToNext()) {
                StockListDB list = new StockListDB();
                list.setId(c.getLong(0));
                list.setUID(c.getString(1));
                list.setListName(c.getString(2));
                // LIST_ID can be NULL; the default list written by ensureLocalDefaultList has
                // none, so it maps to null rather than 0. A NULL IS_DEFAULT reads as false.
                list.setListId(c.isNull(3) ? null : c.getLong(3));
                list.setDefault(!c.isNull(4) && c.getInt(4) != 0);
                lists.add(list);
            }
        }
        return lists;
    }

    public static boolean isStockListExist(String uid, String listName, boolean isLogin) {
        return count("SELECT COUNT(*) FROM " + listTable(isLogin) + " WHERE UID = ? AND LIST_NAME = ?",
                uid, listName) > 0;
    }

    public static int getListCount(boolean isLogin) {
        // This counts the lists of every user in the table, not those of one UID.
        return count("SELECT COUNT(*) FROM " + listTable(isLogin));
    }

    public static void clearWatchlist(boolean isLogin) {
        // This deletes every list of every user in the chosen table; the stock rows are left
        // untouched.
        db().execSQL("DELETE FROM " + listTable(isLogin));
    }

    /**
     * Inserts all lists or none; a list name the user already has throws.
     */
    public static void insertWatchList(List<StockListDB> lists, boolean isLogin) throws UniqueConstraintException {
        Database db = db();
        // If setTransactionSuccessful is never reached, endTransaction rolls back every insert
        // made so far in this call.
        db.beginTransaction();
        try {
            for (StockListDB list : lists) {
                db.execSQL("INSERT INTO " + listTable(isLogin) + " (UID, LIST_NAME, LIST_ID, IS_DEFAULT) VALUES (?, ?, ?, ?)",
                        new Object[]{list.getUID(), list.getListName(), list.getListId(),
                                Boolean.TRUE.equals(list.getDefault()) ? 1 : 0});
            }
            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            // The rollback still happens in the finally block after this exception is thrown.
            throw new UniqueConstraintException(e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Makes sure a signed-out user has the default list to keep stocks in.
     */
    public static void ensureLocalDefaultList() {
        // The existence check keeps repeated calls, such as one on every reset, from adding a
        // second default row.
        if (!isStockListExist(LoginUtils.DEFAULT_UID, LoginUtils.DEFAULT_LIST, false)) {
            // LIST_ID is left NULL and IS_DEFAULT is set to 1.
            db().execSQL("INSERT INTO " + LocalStockListDao.TABLENAME + " (UID, LIST_NAME, IS_DEFAULT) VALUES (?, ?, 1)",
                    new Object[]{LoginUtils.DEFAULT_UID, LoginUtils.DEFAULT_LIST});
        }
    }

    // ---- stocks ----

    /**
     * The stocks of one list in their saved order.
     */
    public static List<StockDB> queryStocksByListName(String uid, String listName, boolean isLogin) {
        return queryStocks("SELECT _id, UID, LIST_NAME, STOCK_ID, STOCK_SYMBOL, SYMBOL_ORDER FROM " + stockTable(isLogin)
                + " WHERE UID = ? AND LIST_NAME = ? ORDER BY SYMBOL_ORDER", uid, listName);
    }

    /**
     * The symbols of one list in their saved order, without the one being removed.
     */
    public static List<String> queryStockSymbolsByListName(String uid, String listName, String removedSymbol, boolean isLogin) {
        List<String> symbols = new ArrayList<>();
        for (StockDB stock : queryStocksByListName(uid, listName, isLogin)) {
            // The comparison is case-sensitive. If removedSymbol is null, no symbol matches it and
            // every symbol is kept.
            if (!stock.getStockSymbol().equals(removedSymbol)) {
                symbols.add(stock.getStockSymbol());
            }
        }
        return symbols;
    }

    public static boolean isLocalStockListEmpty() {
        // This counts local stocks across all lists, not just the default one.
        return count("SELECT COUNT(*) FROM " + LocalStockDao.TABLENAME) == 0;
    }

    /**
     * The signed-out default list's stocks that are not among the given symbols, e.g. "('AAPL','MSFT')",
     * so they can be added to the signed-in default list.
     */
    public static List<StockDB> queryLocalStockToMerge(String symbols) {
        // symbols is pasted into the SQL as it is, so it must be a complete parenthesised list.
        // For example, if the local list holds AAPL, MSFT and TSLA, then "('AAPL','MSFT')" returns
        // only TSLA.
        return queryStocks("SELECT _id, UID, LIST_NAME, STOCK_ID, STOCK_SYMBOL, SYMBOL_ORDER FROM " + LocalStockDao.TABLENAME
                + " WHERE LIST_NAME = ? AND STOCK_SYMBOL NOT IN " + symbols + " ORDER BY SYMBOL_ORDER", LoginUtils.DEFAULT_LIST);
    }

    public static void clearStocks(boolean isLogin, String listName) {
        // Rows match on the list name alone, so a list with that name is cleared under every UID.
        db().execSQL("DELETE FROM " + stockTable(isLogin) + " WHERE LIST_NAME = ?", new Object[]{listName});
    }

    public static void deleteStockFromList(String listName, String symbol, boolean isLogin) {
        db().execSQL("DELETE FROM " + stockTable(isLogin) + " WHERE LIST_NAME = ? AND STOCK_SYMBOL = ?",
                new Object[]{listName, symbol});
    }

    /**
     * Inserts all stocks or none; a symbol already in its list throws. A stock without an order
     * goes after the last one of its list.
     */
    public static void insertStockToList(List<StockDB> stocks, boolean isLogin) throws UniqueConstraintException {
        String table = stockTable(isLogin);
        Database db = db();
        db.beginTransaction();
        try {
            for (StockDB stock : stocks) {
                Integer order = stock.getSymbolOrder();
                if (order == null) {
                    // The new order is one above the list's highest: orders 0, 1, 2 give 3. For an
                    // empty list MAX is NULL, so IFNULL gives 0. The query runs inside the
                    // transaction, so a stock inserted earlier in the same call counts, and two
                    // new stocks get 3 and 4.
                    order = count("SELECT IFNULL(MAX(SYMBOL_ORDER) + 1, 0) FROM " + table + " WHERE LIST_NAME = ?",
                            stock.getListName());
                }
                db.execSQL("INSERT INTO " + table + " (UID, LIST_NAME, STOCK_ID, STOCK_SYMBOL, SYMBOL_ORDER) VALUES (?, ?, ?, ?, ?)",
                        new Object[]{stock.getUID(), stock.getListName(), stock.getStockId(), stock.getStockSymbol(), order});
            }
            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            // The rollback still happens in the finally block after this exception is thrown.
            throw new UniqueConstraintException(e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * This wraps a single stock in a list, so it gets the same all-or-nothing insert and the same
     * ordering rules.
     */
    public static void insertStockToList(StockDB stock, boolean isLogin) throws UniqueConstraintException {
        List<StockDB> stocks = new ArrayList<>();
        stocks.add(stock);
        insertStockToList(stocks, isLogin);
    }

    /**
     * The indexes read below follow the SELECT's column order: _id, UID, LIST_NAME, STOCK_ID,
     * STOCK_SYMBOL, SYMBOL_ORDER. Every caller must select the columns in that order.
     */
    private static List<StockDB> queryStocks(String sql, String... args) {
        List<StockDB> stocks = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                StockDB stock = new StockDB();
                stock.setId(c.getLong(0));
                stock.setUID(c.getString(1));
                stock.setListName(c.getString(2));
                stock.setStockId(c.getString(3));
                stock.setStockSymbol(c.getString(4));
                stock.setSymbolOrder(c.getInt(5));
                stocks.add(stock);
            }
        }
        return stocks;
    }

    private static int count(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            // The first column of the first row is returned, so the helper also serves for single
            // values such as the next order; with no row it returns 0. The cursor is closed on
            // every path.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
