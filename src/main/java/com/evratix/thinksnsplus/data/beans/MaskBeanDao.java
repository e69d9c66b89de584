/*
 * Maps MaskBean to the MASK_BEAN table through greenDAO. The bindValues pair copy an entity's
 * fields into an insert or update statement, the readEntity pair and readKey build or refill
 * entities from cursor rows, and updateKeyAfterInsert, getKey and hasKey keep the id equal to the
 * row id. Column order must agree everywhere: id, then mask_name, then icon in Properties,
 * createTable, the bind indexes and the cursor offsets.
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
 * DAO for table "MASK_BEAN".
 */
public class MaskBeanDao extends AbstractDao<MaskBean, Long> {

    public static final String TABLENAME = "MASK_BEAN";

    /**
     * Properties of entity MaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mask_name = new Property(1, String.class, "mask_name", false, "MASK_NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    public MaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An _id declared INTEGER PRIMARY KEY is SQLite's rowid, so a row inserted with no id is
        // given one.
        db.execSQL("CREATE TABLE " + constraint + "\"MASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MASK_NAME\" TEXT," + // 1: mask_name
                "\"ICON\" TEXT);"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaskBean entity) {
        // A statement can be bound again for another entity, so clearing matters: a null field is
        // skipped below and would otherwise keep the earlier value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so column 0 (id) binds at 1, mask_name at 2 and icon at 3.
            stmt.bindLong(1, id);
        }
 
        String mask_name = entity.getMask_name();
        if (mask_name != null) {
            stmt.bindString(2, mask_name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaskBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mask_name = entity.getMask_name();
        if (mask_name != null) {
            stmt.bindString(2, mask_name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so other columns can come
        // before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MaskBean readEntity(Cursor cursor, int offset) {
        MaskBean entity = new MaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mask_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaskBean entity, int offset) {
        // Refills an existing entity in place; every field is overwritten, so a NULL in the row
        // clears the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMask_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MaskBean entity, long rowId) {
        // Example: a mask inserted with a null id that SQLite numbers 7 gets id 7 here, so hasKey
        // then returns true and the mask can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MaskBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaskBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
