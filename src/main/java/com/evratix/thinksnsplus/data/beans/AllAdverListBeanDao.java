/*
 * Stores AllAdverListBean rows for greenDAO in table ALL_ADVER_LIST_BEAN: the id is the INTEGER
 * PRIMARY KEY, space and alias are plain TEXT, and the advert list is flattened to one TEXT column
 * by mRealAdvertListBeenConverter. bindValues writes a bean into an insert or update statement,
 * readEntity rebuilds one from a cursor row, and updateKeyAfterInsert writes the new row id back.
 * Column order is shared by Properties, createTable, the bind indexes and the cursor offsets, so
 * changing one means changing all four.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALL_ADVER_LIST_BEAN".
 */
public class AllAdverListBeanDao extends AbstractDao<AllAdverListBean, Long> {

    public static final String TABLENAME = "ALL_ADVER_LIST_BEAN";

    /**
     * Properties of entity AllAdverListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Space = new Property(1, String.class, "space", false, "SPACE");
        public final static Property Alias = new Property(2, String.class, "alias", false, "ALIAS");
        public final static Property MRealAdvertListBeen = new Property(3, String.class, "mRealAdvertListBeen", false, "M_REAL_ADVERT_LIST_BEEN");
    }

    /**
     * One converter instance serves this DAO in both directions: list to string when binding, and
     * string to list when reading. Both directions must use the same converter so the stored text
     * round-trips.
     */
    private final AllAdverListBean.RealAdvertListBeenConverter mRealAdvertListBeenConverter = new AllAdverListBean.RealAdvertListBeenConverter();

    public AllAdverListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AllAdverListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_ADVER_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SPACE\" TEXT," + // 1: space
                "\"ALIAS\" TEXT," + // 2: alias
                "\"M_REAL_ADVERT_LIST_BEEN\" TEXT);"); // 3: mRealAdvertListBeen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_ADVER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllAdverListBean entity) {
        // Bind indexes are 1-based while Properties ordinals and cursor offsets are 0-based, so
        // property n binds at n + 1. Clearing first makes every skipped null field bind as SQL
        // NULL instead of a value left over from the last bean.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String space = entity.getSpace();
        if (space != null) {
            stmt.bindString(2, space);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(3, alias);
        }
 
        // A null list binds nothing, so the column stays NULL, and readEntity then returns null
        // for it without calling the converter.
        List<RealAdvertListBean> mRealAdvertListBeen = entity.getMRealAdvertListBeen();
        if (mRealAdvertListBeen != null) {
            stmt.bindString(4, mRealAdvertListBeenConverter.convertToDatabaseValue(mRealAdvertListBeen));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllAdverListBean entity) {
        // This is the same mapping as the DatabaseStatement overload, for the raw Android
        // statement; any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String space = entity.getSpace();
        if (space != null) {
            stmt.bindString(2, space);
        }
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(3, alias);
        }
 
        List<RealAdvertListBean> mRealAdvertListBeen = entity.getMRealAdvertListBeen();
        if (mRealAdvertListBeen != null) {
            stmt.bindString(4, mRealAdvertListBeenConverter.convertToDatabaseValue(mRealAdvertListBeen));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AllAdverListBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before it is read, so a missing space or alias stays
        // null and the converter is never handed a NULL column.
        AllAdverListBean entity = new AllAdverListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // space
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alias
            cursor.isNull(offset + 3) ? null : mRealAdvertListBeenConverter.convertToEntityProperty(cursor.getString(offset + 3)) // mRealAdvertListBeen
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AllAdverListBean entity, int offset) {
        // Overwrites every field of the given bean, so a NULL column clears the field it maps to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlias(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMRealAdvertListBeen(cursor.isNull(offset + 3) ? null : mRealAdvertListBeenConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AllAdverListBean entity, long rowId) {
        // rowId is SQLite's row id for the new row, which for an INTEGER PRIMARY KEY table is the
        // _id value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AllAdverListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AllAdverListBean entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
