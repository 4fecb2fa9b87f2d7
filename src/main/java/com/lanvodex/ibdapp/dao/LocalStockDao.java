/*
 * Maps LocalStock objects to rows of the LOCAL_STOCK table for greenDAO. The static methods create
 * and drop the table and its unique index. The bindValues overloads write an entity's fields into
 * a prepared statement, and the readEntity methods build or refill an entity from a cursor row.
 * Column order is the same in the schema, the Properties ordinals, the bind positions and the
 * cursor offsets. A change to one of them needs the same change in all the others.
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
 * DAO for table "LOCAL_STOCK".
*/
public class LocalStockDao extends AbstractDao<LocalStock, Long> {

    public static final String TABLENAME = "LOCAL_STOCK";

    /**
     * Properties of entity LocalStock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's offset from the start of the entity's columns in a cursor
         * row. The bind position for that column is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UID = new Property(1, String.class, "UID", false, "UID");
        public final static Property ListName = new Property(2, String.class, "listName", false, "LIST_NAME");
        public final static Property StockId = new Property(3, String.class, "stockId", false, "STOCK_ID");
        public final static Property StockSymbol = new Property(4, String.class, "stockSymbol", false, "STOCK_SYMBOL");
        public final static Property SymbolOrder = new Property(5, Integer.class, "symbolOrder", false, "SYMBOL_ORDER");
    }


    public LocalStockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on LIST_NAME and STOCK_SYMBOL allows each symbol only once per list, so
        // inserting a second row with the same pair fails. With ifNotExists false, this throws if
        // the table or index already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_STOCK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT NOT NULL ," + // 1: UID
                "\"LIST_NAME\" TEXT NOT NULL ," + // 2: listName
                "\"STOCK_ID\" TEXT," + // 3: stockId
                "\"STOCK_SYMBOL\" TEXT NOT NULL ," + // 4: stockSymbol
                "\"SYMBOL_ORDER\" INTEGER NOT NULL );"); // 5: symbolOrder
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_STOCK_LIST_NAME_STOCK_SYMBOL ON \"LOCAL_STOCK\"" +
                " (\"LIST_NAME\" ASC,\"STOCK_SYMBOL\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_STOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalStock entity) {
        // Clearing first leaves the optional id and stockId slots as SQL NULL when they are not
        // bound, instead of keeping values from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
        // UID, listName and stockSymbol are bound with no null check, and the columns are NOT
        // NULL, so each must be non-null.
        stmt.bindString(2, entity.getUID());
        stmt.bindString(3, entity.getListName());
 
        String stockId = entity.getStockId();
        if (stockId != null) {
            stmt.bindString(4, stockId);
        }
        stmt.bindString(5, entity.getStockSymbol());
        // The symbol order is unboxed here, so a null symbolOrder throws a NullPointerException
        // before the statement runs.
        stmt.bindLong(6, entity.getSymbolOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalStock entity) {
        // Does the same binding as the DatabaseStatement overload above, on the platform statement
        // type.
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
        // Reads only the primary key at the given offset, returning null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalStock readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start partway into a row. With offset 3, id is read from
        // column 3 and symbolOrder from column 8.
        LocalStock entity = new LocalStock( //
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
    protected final Long updateKeyAfterInsert(LocalStock entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so hasKey and getKey treat it as
        // stored from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalStock entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    @Override
    public void readEntity(Cursor cursor, LocalStock entity, int offset) {
        // Refreshes an existing instance in place instead of building a new one, using the same
        // offsets as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUID(cursor.getString(offset + 1));
        entity.setListName(cursor.getString(offset + 2));
        entity.setStockId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStockSymbol(cursor.getString(offset + 4));
        entity.setSymbolOrder(cursor.getInt(offset + 5));
    }

    @Override
    public boolean hasKey(LocalStock entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }

}
