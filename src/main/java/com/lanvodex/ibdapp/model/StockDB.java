/*
 * Represents one stock entry in a named list and renders it as SQL text. toString builds a SELECT
 * yielding the entry's four text values plus a symbol order, read from the STOCK table when logged
 * in and from LOCAL_STOCK otherwise. toStringWithoutOrder gives just the four values as a quoted
 * tuple. Both pass each text value through escape. Two entries are equal when their list name and
 * symbol match.
 */
package com.lanvodex.ibdapp.model;

import com.lanvodex.ibdapp.dao.StockDao;
import com.lanvodex.ibdapp.utils.LoginUtils;

import java.util.Objects;

public class StockDB {

    private Long id;

    private String UID;

    private String listName;

    private String stockId;

    private String stockSymbol;

    private Integer symbolOrder;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUID() {
        return this.UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getListName() {
        return this.listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getStockId() {
        return this.stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockSymbol() {
        return this.stockSymbol;
    }

    public void setStockSymbol(String stockSymbol) {
        this.stockSymbol = stockSymbol;
    }

    public Integer getSymbolOrder() {
        return this.symbolOrder;
    }

    public void setSymbolOrder(Integer symbolOrder) {
        this.symbolOrder = symbolOrder;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * When symbolOrder is null, %d prints "null", so the CASE takes the else branch. The left join
     * reaches every row of the named list, max order plus 1 is used, and 0 is used for an empty
     * list, because the aggregate still returns one row holding null. For example, orders 0, 1 and
     * 4 in the list give 5.
     */
    @Override
    public String toString() {
        String tableName = LoginUtils.isLogin() ? "STOCK" : "LOCAL_STOCK";
        String res = "select '%s', '%s', '%s', '%s', case when %d is not null then %d else ifnull(max(B." + StockDao.Properties.SymbolOrder.columnName + ")+1,0) end\n" +
                "from " + tableName + " A LEFT JOIN " + tableName + " B ON A." + StockDao.Properties.StockSymbol.columnName + " = B." + StockDao.Properties.StockSymbol.columnName + " AND A." + StockDao.Properties.ListName.columnName + " = B." + StockDao.Properties.ListName.columnName + " AND B." + StockDao.Properties.ListName.columnName + "='%s'";
        return String.format(res, escape(UID), escape(listName), escape(stockId), escape(stockSymbol), symbolOrder, symbolOrder, escape(listName));
    }

    /**
     * Only list name and symbol decide equality, so the same symbol in one list counts as a
     * duplicate whatever its id, UID, stockId or order; hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockDB)) {
            return false;
        }
        StockDB stockDB = (StockDB) o;
        return Objects.equals(listName, stockDB.listName) &&
                Objects.equals(stockSymbol, stockDB.stockSymbol);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listName, stockSymbol);
    }

    public String toStringWithoutOrder() {
        return String.format("('%s', '%s', '%s', '%s')", escape(UID), escape(listName), escape(stockId), escape(stockSymbol));
    }
}
