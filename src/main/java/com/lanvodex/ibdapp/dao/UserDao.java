/*
 * Maps User entities to the USER table for greenDAO. The table holds an auto-assigned _id and a
 * required UID, with a unique index so each UID appears in at most one row. bindValues writes the
 * two fields into insert and update statements, and readEntity rebuilds them from a cursor at a
 * given offset. Column order, Properties ordinals, bind indexes and cursor offsets must stay
 * aligned. updateKeyAfterInsert stores the id SQLite generates.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means bind index 2 and cursor offset plus one.
         */
        public final static Property UID = new Property(1, String.class, "UID", false, "UID");
    }


    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and the index, so with ifNotExists true a repeated
        // call changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on UID makes a plain insert of an already stored UID fail.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT NOT NULL );"); // 1: UID
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_UID ON \"USER\"" +
                " (\"UID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * This overload and the SQLiteStatement one below must bind the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears the previous entity's values from the reused statement, so an unbound id is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id lets SQLite assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check; the column is NOT NULL, so UID must be set before saving.
        stmt.bindString(2, entity.getUID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; isNull is needed because getLong cannot return
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // UID is read without an isNull check because its column is NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1) // UID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUID(cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the generated row id onto the entity, after which hasKey is true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Null for a null entity or one that is not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
