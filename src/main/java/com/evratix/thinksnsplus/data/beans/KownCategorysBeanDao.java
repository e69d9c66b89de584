/*
 * Maps KownCategorysBean objects to a three-column SQLite table through greenDAO. bindValues fills
 * a statement from an object, readKey and readEntity build or refill an object from a cursor row,
 * and updateKeyAfterInsert writes the assigned row id back. The column positions must match in
 * Properties, createTable, bindValues and readEntity: id, name, sort. Only the name may be NULL;
 * sort is a primitive int and is always written.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KOWN_CATEGORYS_BEAN".
 */
public class KownCategorysBeanDao extends AbstractDao<KownCategorysBean, Long> {

    public static final String TABLENAME = "KOWN_CATEGORYS_BEAN";

    /**
     * Properties of entity KownCategorysBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the _id primary key; the positions match the bind indexes minus one and
         * the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
    }

    public KownCategorysBeanDao(DaoConfig config) {
        super(config);
    }
    
    public KownCategorysBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, running this on a database that already has the table leaves it
        // unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"KOWN_CATEGORYS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL );"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KOWN_CATEGORYS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KownCategorysBean entity) {
        // Clearing prevents a null name from keeping the name bound for the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, _id stays unbound, so SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bound without a null check because sort is an int, which matches the NOT NULL SORT
        // column.
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KownCategorysBean entity) {
        // Mirrors the DatabaseStatement overload, so a new column has to be added in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KownCategorysBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. For example, with offset 3 the id comes from column 3,
        // the name from column 4 and the sort from column 5.
        KownCategorysBean entity = new KownCategorysBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KownCategorysBean entity, int offset) {
        // Refills an existing object in place, using the same positions as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KownCategorysBean entity, long rowId) {
        // The row id becomes the entity's id, so the object matches its row after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KownCategorysBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KownCategorysBean entity) {
        // The entity must not be null; a null id marks an object that has not been stored with a
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows updates of stored categories by key.
        return true;
    }
    
}
