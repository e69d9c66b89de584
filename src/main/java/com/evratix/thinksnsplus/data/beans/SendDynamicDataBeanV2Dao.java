/*
 * Stores the draft part of SendDynamicDataBeanV2 in the SEND_DYNAMIC_DATA_BEAN_V2 table for
 * greenDAO: seven columns from id to video, with the Video object kept as text through
 * VideoConverter. bindValues writes a bean into an insert or update statement, and readEntity
 * builds or refreshes a bean from a cursor row. updateKeyAfterInsert gives the new row id back to
 * the bean. Fields such as feed_content, images or topics have no column, so they are lost across
 * a save and load. Positions 0 to 6 in Properties, the table text, bind slots 1 to 7 and the
 * cursor offsets must stay in one order.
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
 * DAO for table "SEND_DYNAMIC_DATA_BEAN_V2".
 */
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the cursor position readEntity uses for this column; true marks
         * the key, which maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_mark = new Property(1, String.class, "feed_mark", false, "FEED_MARK");
        public final static Property Row_table = new Property(2, String.class, "row_table", false, "ROW_TABLE");
        public final static Property Reward = new Property(3, long.class, "reward", false, "REWARD");
        public final static Property Reward_text = new Property(4, String.class, "reward_text", false, "REWARD_TEXT");
        public final static Property Plane = new Property(5, int.class, "plane", false, "PLANE");
        /**
         * Typed String because the column holds the converted text, not the Video object.
         */
        public final static Property Video = new Property(6, String.class, "video", false, "VIDEO");
    }

    /**
     * One converter per DAO, shared by every bind and read.
     */
    private final SendDynamicDataBeanV2.VideoConverter videoConverter = new SendDynamicDataBeanV2.VideoConverter();

    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }
    
    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REWARD and PLANE are NOT NULL, matching their primitive fields; VIDEO is plain TEXT, so
        // a missing video is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_MARK\" TEXT," + // 1: feed_mark
                "\"ROW_TABLE\" TEXT," + // 2: row_table
                "\"REWARD\" INTEGER NOT NULL ," + // 3: reward
                "\"REWARD_TEXT\" TEXT," + // 4: reward_text
                "\"PLANE\" INTEGER NOT NULL ," + // 5: plane
                "\"VIDEO\" TEXT);"); // 6: video
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // The statement is reused, so clearing stops a null field from inheriting the previous
        // bean's value in its slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(2, feed_mark);
        }
 
        String row_table = entity.getRow_table();
        if (row_table != null) {
            stmt.bindString(3, row_table);
        }
        // Each slot is the property position plus one; for example, reward at position 3 binds to
        // slot 4.
        stmt.bindLong(4, entity.getReward());
 
        String reward_text = entity.getReward_text();
        if (reward_text != null) {
            stmt.bindString(5, reward_text);
        }
        stmt.bindLong(6, entity.getPlane());
 
        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            // The video is converted to text only when present; a null video leaves slot 7 NULL.
            stmt.bindString(7, videoConverter.convertToDatabaseValue(video));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(2, feed_mark);
        }
 
        String row_table = entity.getRow_table();
        if (row_table != null) {
            stmt.bindString(3, row_table);
        }
        stmt.bindLong(4, entity.getReward());
 
        String reward_text = entity.getReward_text();
        if (reward_text != null) {
            stmt.bindString(5, reward_text);
        }
        stmt.bindLong(6, entity.getPlane());
 
        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(7, videoConverter.convertToDatabaseValue(video));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 0, the key is column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        // Builds the bean through the seven-argument constructor, so only the stored columns are
        // filled and every other field stays null.
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feed_mark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // row_table
            cursor.getLong(offset + 3), // reward
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reward_text
            cursor.getInt(offset + 5), // plane
            cursor.isNull(offset + 6) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 6)) // video
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // Refreshes an existing bean: only the seven stored fields are overwritten, and any others
        // it holds are left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRow_table(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReward(cursor.getLong(offset + 3));
        entity.setReward_text(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlane(cursor.getInt(offset + 5));
        // The NULL check comes first, so the converter only ever receives stored text.
        entity.setVideo(cursor.isNull(offset + 6) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // Sets the bean's id to the row id SQLite gave the insert, so a later update finds the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
