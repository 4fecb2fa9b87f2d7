/*
 * Maps Stock objects to rows of the STOCK table for greenDAO. It uses the same six-column layout
 * and the same unique list-and-symbol index as the local-stock table. The static methods manage
 * the schema, bindValues fills insert and update statements, and the readEntity overloads turn
 * cursor rows back into Stock objects. Property ordinals, bind positions and cursor offsets all
 * follow one column order, so they must be changed together.
 */
package com.lanvodex.ibdapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STOCK".
*/
public class StockDao extends AbstractDao<Stock, Long> {

    public static final String TABLENAME = "STOCK";

    /**
     * Properties of entity Stock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset of the column relative to where the entity's columns
         * start. The statement binding index is one more than the ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UID = new Property(1, String.class, "UID", false, "UID");
        public final static Property ListName = new Property(2, String.class, "listName", false, "LIST_NAME");
        public final static Property StockId = new Property(3, String.class, "stockId", false, "STOCK_ID");
        public final static Property StockSymbol = new Property(4, String.class, "stockSymbol", false, "STOCK_SYMBOL");
        public final static Property SymbolOrder = new Property(5, Integer.class, "symbolOrder", false, "SYMBOL_ORDER");
    }


    public StockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A Stock row with a listName and stockSymbol pair already in the table breaks the unique
        // index, so that insert fails. When ifNotExists is false, the create throws if the table
        // or index is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"STOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT NOT NULL ," + // 1: UID
                "\"LIST_NAME\" TEXT NOT NULL ," + // 2: listName
                "\"STOCK_ID\" TEXT," + // 3: stockId
                "\"STOCK_SYMBOL\" TEXT NOT NULL ," + // 4: stockSymbol
                "\"SYMBOL_ORDER\" INTEGER NOT NULL );"); // 5: symbolOrder
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STOCK_LIST_NAME_STOCK_SYMBOL ON \"STOCK\"" +
                " (\"LIST_NAME\" ASC,\"STOCK_SYMBOL\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Stock entity) {
        // The statement may be reused across entities, so clearing it ensures that an unbound id
        // or stockId goes in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, slot 1 stays NULL and SQLite generates the key through
            // AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
        // These strings are bound without a null check, and their columns are declared NOT NULL,
        // so callers must supply UID, listName and stockSymbol.
        stmt.bindString(2, entity.getUID());
        stmt.bindString(3, entity.getListName());
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(4, stockId);
        }
        stmt.bindString(5, entity.getStockSymbol());
        stmt.bindLong(6, entity.getSymbolOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Stock entity) {
        // Repeats the DatabaseStatement binding above, in the same slot order, for the platform
        // statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUID());
        stmt.bindString(3, entity.getListName());
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(4, stockId);
        }
        stmt.bindString(5, entity.getStockSymbol());
        stmt.bindLong(6, entity.getSymbolOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at the offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Stock readEntity(Cursor cursor, int offset) {
        // With offset 0, the columns are read from 0 to 5 in schema order. A larger offset shifts
        // every read by the same amount.
        Stock entity = new Stock( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // UID
            cursor.getString(offset + 2), // listName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stockId
            cursor.getString(offset + 4), // stockSymbol
            cursor.getInt(offset + 5) // symbolOrder
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Stock entity, long rowId) {
        // Stores the generated row id on the entity, so that later getKey and hasKey calls see it
        // as persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Stock entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    @Override
    public void readEntity(Cursor cursor, Stock entity, int offset) {
        // Overwrites every field of the given instance from the row, using the same offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUID(cursor.getString(offset + 1));
        entity.setListName(cursor.getString(offset + 2));
        entity.setStockId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStockSymbol(cursor.getString(offset + 4));
        entity.setSymbolOrder(cursor.getInt(offset + 5));
    }

    @Override
    public boolean hasKey(Stock entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on Stock entities.
        return true;
    }

}
