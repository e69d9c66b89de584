/*
 * Stores HotExcludeId objects in a one-column SQLite table through greenDAO, where the id is both
 * the whole record and its primary key. bindValues puts the id into a statement, and readKey and
 * readEntity take it back from a cursor. updateKeyAfterInsert copies the row id that SQLite used
 * into the object. Because the id is the primary key, a plain insert of an id already stored
 * fails.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOT_EXCLUDE_ID".
 */
public class HotExcludeIdDao extends AbstractDao<HotExcludeId, Long> {

    public static final String TABLENAME = "HOT_EXCLUDE_ID";

    /**
     * Properties of entity HotExcludeId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the only column, and it is mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public HotExcludeIdDao(DaoConfig config) {
        super(config);
    }
    
    public HotExcludeIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, it is the SQLite row id itself, so each id is held
        // at most once.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_EXCLUDE_ID\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_EXCLUDE_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotExcludeId entity) {
        // Clearing the previous binding lets a null id go in as NULL, so SQLite picks the id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotExcludeId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key and the entity are the same single column, read at the same offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HotExcludeId readEntity(Cursor cursor, int offset) {
        // A NULL column gives an object whose id is null.
        HotExcludeId entity = new HotExcludeId( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HotExcludeId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HotExcludeId entity, long rowId) {
        // If id was null on insert, the row id SQLite assigned is stored here; if id was set,
        // rowId equals it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HotExcludeId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotExcludeId entity) {
        // The entity must not be null; an object whose id is null returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
