/*
 * Stores QATopicListBean's id, title and images in the QATOPIC_LIST_BEAN table through greenDAO.
 * The bindValues pair copy fields into statements, the readEntity pair and readKey build or refill
 * entities from cursor rows, and the key methods keep the entity's id equal to its row id. Columns
 * run id, title, images everywhere: Properties ordinals 0-2, createTable, bind indexes 1-3 and
 * cursor offsets 0-2 must change together.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QATOPIC_LIST_BEAN".
 */
public class QATopicListBeanDao extends AbstractDao<QATopicListBean, Long> {

    public static final String TABLENAME = "QATOPIC_LIST_BEAN";

    /**
     * Properties of entity QATopicListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Images is a single TEXT column, so whatever the entity holds there is kept as one
         * string.
         */
        public final static Property Images = new Property(2, String.class, "images", false, "IMAGES");
    }

    public QATopicListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QATopicListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY id is SQLite's rowid, so a row inserted without an id is numbered
        // for it.
        db.execSQL("CREATE TABLE " + constraint + "\"QATOPIC_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMAGES\" TEXT);"); // 2: images
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QATOPIC_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QATopicListBean entity) {
        // Reset first so that a null title or images, left unbound below, is stored as NULL and
        // not as a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(3, images);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QATopicListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(3, images);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a missing id comes back as null and not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QATopicListBean readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, id is cursor column 0, title column 1 and images column 2.
        QATopicListBean entity = new QATopicListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // images
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QATopicListBean entity, int offset) {
        // Overwrites all three fields in place, so a NULL in the row clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImages(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QATopicListBean entity, long rowId) {
        // Example: a topic inserted with a null id that SQLite numbers 5 leaves with id 5, and can
        // then be loaded, updated or deleted by that key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QATopicListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QATopicListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
