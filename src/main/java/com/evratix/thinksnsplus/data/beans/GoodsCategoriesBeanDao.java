/*
 * Maps GoodsCategoriesBean objects to rows of one SQLite table through greenDAO. bindValues fills
 * an insert or update statement from an object, readKey and readEntity build or refill an object
 * from a cursor row, and updateKeyAfterInsert writes the new row id back into the object. The
 * column order must agree in Properties, createTable, the bind indexes and the cursor offsets: id,
 * name, icon, sort. The icon is an Avatar and is stored as text through AvatarConverter in both
 * directions. createTable must run before any other call touches the table.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_CATEGORIES_BEAN".
 */
public class GoodsCategoriesBeanDao extends AbstractDao<GoodsCategoriesBean, Long> {

    public static final String TABLENAME = "GOODS_CATEGORIES_BEAN";

    /**
     * Properties of entity GoodsCategoriesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: bindValues uses it plus one, and readEntity
         * adds it to the offset. True marks the primary key, which is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
    }

    /**
     * One converter serves both directions: Avatar to text on write, and text back to Avatar on
     * read.
     */
    private final AvatarConverter iconConverter = new AvatarConverter();

    public GoodsCategoriesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsCategoriesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_CATEGORIES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"SORT\" INTEGER NOT NULL );"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_CATEGORIES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCategoriesBean entity) {
        // Clearing first means a null property leaves its parameter unbound, so SQLite stores NULL
        // instead of a value left over from the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, iconConverter.convertToDatabaseValue(icon));
        }
        // sort is a primitive int, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCategoriesBean entity) {
        // Does the same steps as the DatabaseStatement overload; if a column is added, both
        // overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, iconConverter.convertToDatabaseValue(icon));
        }
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0 because id is the first column; offset lets the entity's
        // columns start later in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GoodsCategoriesBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the row is read as columns 0 to 3 in the order id, name, icon, sort; with
        // offset 4, it is read as columns 4 to 7.
        GoodsCategoriesBean entity = new GoodsCategoriesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : iconConverter.convertToEntityProperty(cursor.getString(offset + 2)), // icon
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsCategoriesBean entity, int offset) {
        // Refills an existing object in place, reading the columns in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : iconConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setSort(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GoodsCategoriesBean entity, long rowId) {
        // The row id SQLite chose becomes the entity's id. For example, inserting with id null
        // into a table whose largest _id is 7 normally yields 8, and getId then returns 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GoodsCategoriesBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsCategoriesBean entity) {
        // Throws NullPointerException for a null entity, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update calls write changed objects back to their rows by key.
        return true;
    }
    
}
