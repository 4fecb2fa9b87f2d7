/*
 * Maps LocalStockList entities to the LOCAL_STOCK_LIST table for greenDAO. It creates and drops
 * the table and its unique (UID, LIST_NAME) index, binds an entity's five fields into insert and
 * update statements, and rebuilds entities from cursor rows. Four places share one column order:
 * the Properties ordinals, the CREATE TABLE columns, the bind indexes (ordinal plus one) and the
 * cursor offsets (offset plus ordinal). Adding or moving a column means changing all four
 * together. SQLite assigns ids on insert, and updateKeyAfterInsert writes them back.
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
 * DAO for table "LOCAL_STOCK_LIST".
*/
public class LocalStockListDao extends AbstractDao<LocalStockList, Long> {

    public static final String TABLENAME = "LOCAL_STOCK_LIST";

    /**
     * Properties of entity LocalStockList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key "_id". Ordinals must stay in step with the bind indexes and
         * cursor offsets below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UID = new Property(1, String.class, "UID", false, "UID");
        public final static Property ListName = new Property(2, String.class, "listName", false, "LIST_NAME");
        public final static Property ListId = new Property(3, Long.class, "listId", false, "LIST_ID");
        /**
         * A Boolean maps to an INTEGER column holding 1 or 0, or NULL when unset.
         */
        public final static Property IsDefault = new Property(4, Boolean.class, "isDefault", false, "IS_DEFAULT");
    }


    public LocalStockListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index. With ifNotExists true, a second
        // call on an existing schema does nothing; with false it fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (UID, LIST_NAME) lets one UID hold a given list name only once, so
        // SQLite rejects a plain insert of a second row with the same pair.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_STOCK_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT NOT NULL ," + // 1: UID
                "\"LIST_NAME\" TEXT NOT NULL ," + // 2: listName
                "\"LIST_ID\" INTEGER," + // 3: listId
                "\"IS_DEFAULT\" INTEGER);"); // 4: isDefault
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_STOCK_LIST_UID_LIST_NAME ON \"LOCAL_STOCK_LIST\"" +
                " (\"UID\" ASC,\"LIST_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_STOCK_LIST\"";
        db.execSQL(sql);
    }

    /**
     * Both overloads must bind identically. This one serves greenDAO's DatabaseStatement wrapper;
     * the other serves the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalStockList entity) {
        // Statements are reused, so without clearing, a value left from the previous entity would
        // be written where this entity has null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the next row id; a set id
        // is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // UID and listName are bound without a null check. Their columns are NOT NULL, so both
        // must be set before saving.
        stmt.bindString(2, entity.getUID());
        stmt.bindString(3, entity.getListName());

        Long listId = entity.getListId();
        if (listId != null) {
            stmt.bindLong(4, listId);
        }

        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            // true is stored as 1 and false as 0; a null Boolean leaves the column NULL.
            stmt.bindLong(5, isDefault ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalStockList entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUID());
        stmt.bindString(3, entity.getListName());

        Long listId = entity.getListId();
        if (listId != null) {
            stmt.bindLong(4, listId);
        }

        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindLong(5, isDefault ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalStockList readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first because getLong and getShort return
        // primitives and cannot give null. Any nonzero isDefault reads as true, so a stored 1
        // gives true and 0 gives false.
        LocalStockList entity = new LocalStockList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // UID
            cursor.getString(offset + 2), // listName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // listId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isDefault
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalStockList entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructing readEntity
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUID(cursor.getString(offset + 1));
        entity.setListName(cursor.getString(offset + 2));
        entity.setListId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIsDefault(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalStockList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalStockList entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalStockList entity) {
        // Expects a non-null entity; a null id means the row has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
