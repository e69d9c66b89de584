/*
 * Maps DynamicDetailBean to the SQLite table DYNAMIC_DETAIL_BEAN for greenDAO's AbstractDao. To
 * write, bindValues puts the 28 stored properties into statement positions 1 to 28 (the property
 * index plus one). It leaves null references unbound, so they become SQL NULL, and it turns nested
 * objects into JSON text with the converter fields. To read, readEntity takes column offset+i for
 * property i and reverses each conversion. The Properties indexes, the CREATE TABLE column order,
 * both bindValues overloads and both readEntity variants must agree, so a new column must be added
 * to all of them. The bean's other fields are never stored.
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
 * DAO for table "DYNAMIC_DETAIL_BEAN".
 */
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    /**
     * This is the table name used in SQL; createTable and dropTable spell it out again in their
     * own SQL.
     */
    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its index, Java type, Java field name, whether it is the primary
         * key, and the column name. Only Id is the key, and it lives in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Created_at = new Property(1, String.class, "created_at", false, "CREATED_AT");
        public final static Property User_id = new Property(2, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(3, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_from = new Property(4, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_digg_count = new Property(5, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_comment_count = new Property(6, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_share_count = new Property(7, int.class, "feed_share_count", false, "FEED_SHARE_COUNT");
        public final static Property Feed_latitude = new Property(8, String.class, "feed_latitude", false, "FEED_LATITUDE");
        public final static Property Feed_longtitude = new Property(9, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        /**
         * The booleans are declared here as boolean.class, but the table stores them as INTEGER 0
         * or 1.
         */
        public final static Property Has_digg = new Property(10, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Has_collect = new Property(11, boolean.class, "has_collect", false, "HAS_COLLECT");
        /**
         * The type is String.class because the column holds the converter's JSON text, not the
         * list itself. The same is true of Video, Topics, Topic, Mask, Applies and UserInfoBean.
         */
        public final static Property Images = new Property(12, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public final static Property Topics = new Property(14, String.class, "topics", false, "TOPICS");
        public final static Property Topic = new Property(15, String.class, "topic", false, "TOPIC");
        public final static Property Mask = new Property(16, String.class, "mask", false, "MASK");
        public final static Property Mask_state = new Property(17, int.class, "mask_state", false, "MASK_STATE");
        public final static Property Applies = new Property(18, String.class, "applies", false, "APPLIES");
        public final static Property Need_order_state = new Property(19, int.class, "need_order_state", false, "NEED_ORDER_STATE");
        /**
         * Reward is the only long property besides the two Long ids; it is bound and read as a
         * 64-bit integer.
         */
        public final static Property Reward = new Property(20, long.class, "reward", false, "REWARD");
        public final static Property Reward_text = new Property(21, String.class, "reward_text", false, "REWARD_TEXT");
        public final static Property Row_table = new Property(22, String.class, "row_table", false, "ROW_TABLE");
        public final static Property State = new Property(23, int.class, "state", false, "STATE");
        public final static Property SendFailMessage = new Property(24, String.class, "sendFailMessage", false, "SEND_FAIL_MESSAGE");
        public final static Property Contact_link = new Property(25, String.class, "contact_link", false, "CONTACT_LINK");
        public final static Property Intro = new Property(26, String.class, "intro", false, "INTRO");
        /**
         * The last index, 27, is the last column. Readers use offset + 27 for it, and the
         * statement binds it at position 28.
         */
        public final static Property UserInfoBean = new Property(27, String.class, "userInfoBean", false, "USER_INFO_BEAN");
    }

    /**
     * One converter per DAO instance is used in both directions, so the JSON written and the JSON
     * parsed always come from the same settings.
     */
    private final DynamicDetailBean.ImagesBeanConverter imagesConverter = new DynamicDetailBean.ImagesBeanConverter();
    /**
     * The video column is converted by UserInfoBean.VideoConverter, while the other JSON columns
     * use converters nested in DynamicDetailBean.
     */
    private final UserInfoBean.VideoConverter videoConverter = new UserInfoBean.VideoConverter();
    private final DynamicDetailBean.TopicsConverter topicsConverter = new DynamicDetailBean.TopicsConverter();
    private final DynamicDetailBean.TopicConverter topicConverter = new DynamicDetailBean.TopicConverter();
    private final DynamicDetailBean.MaskConverter maskConverter = new DynamicDetailBean.MaskConverter();
    private final DynamicDetailBean.AppliesConverter appliesConverter = new DynamicDetailBean.AppliesConverter();
    private final DynamicDetailBean.UserInfoBeanConverter userInfoBeanConverter = new DynamicDetailBean.UserInfoBeanConverter();

    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also receives the DaoSession this DAO belongs to; the other one takes only
     * the configuration.
     */
    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the SQL gains "IF NOT EXISTS ", so running it on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for Java primitives are NOT NULL, and columns for objects may be NULL. _id is
        // INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so a row inserted without
        // an id is given a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATED_AT\" TEXT," + // 1: created_at
                "\"USER_ID\" INTEGER," + // 2: user_id
                "\"FEED_CONTENT\" TEXT," + // 3: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL ," + // 4: feed_from
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 5: feed_digg_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 6: feed_comment_count
                "\"FEED_SHARE_COUNT\" INTEGER NOT NULL ," + // 7: feed_share_count
                "\"FEED_LATITUDE\" TEXT," + // 8: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 9: feed_longtitude
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 10: has_digg
                "\"HAS_COLLECT\" INTEGER NOT NULL ," + // 11: has_collect
                "\"IMAGES\" TEXT," + // 12: images
                "\"VIDEO\" TEXT," + // 13: video
                "\"TOPICS\" TEXT," + // 14: topics
                "\"TOPIC\" TEXT," + // 15: topic
                "\"MASK\" TEXT," + // 16: mask
                "\"MASK_STATE\" INTEGER NOT NULL ," + // 17: mask_state
                "\"APPLIES\" TEXT," + // 18: applies
                "\"NEED_ORDER_STATE\" INTEGER NOT NULL ," + // 19: need_order_state
                "\"REWARD\" INTEGER NOT NULL ," + // 20: reward
                "\"REWARD_TEXT\" TEXT," + // 21: reward_text
                "\"ROW_TABLE\" TEXT," + // 22: row_table
                "\"STATE\" INTEGER NOT NULL ," + // 23: state
                "\"SEND_FAIL_MESSAGE\" TEXT," + // 24: sendFailMessage
                "\"CONTACT_LINK\" TEXT," + // 25: contact_link
                "\"INTRO\" TEXT," + // 26: intro
                "\"USER_INFO_BEAN\" TEXT);"); // 27: userInfoBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // The statement is reused from one entity to the next. Clearing first makes sure an
        // unbound null property stores NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Position 1 is _id. When id is null it stays unbound, so SQLite picks the row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
        // Primitive properties are always bound because their columns are NOT NULL; an unset count
        // is stored as 0.
        stmt.bindLong(5, entity.getFeed_from());
        stmt.bindLong(6, entity.getFeed_digg_count());
        stmt.bindLong(7, entity.getFeed_comment_count());
        stmt.bindLong(8, entity.getFeed_share_count());
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(9, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(10, feed_longtitude);
        }
        // Booleans are stored as 1 or 0 to fit the INTEGER column.
        stmt.bindLong(11, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(12, entity.getHas_collect() ? 1L: 0L);
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            // The images list is stored as one JSON text value; an empty list still gives non-NULL
            // text.
            stmt.bindString(13, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            // Video goes through its own converter, which is the same instance readEntity uses to
            // parse it back.
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(15, topicsConverter.convertToDatabaseValue(topics));
        }
 
        CircleListBean topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(16, topicConverter.convertToDatabaseValue(topic));
        }
 
        MaskBean mask = entity.getMask();
        if (mask != null) {
            stmt.bindString(17, maskConverter.convertToDatabaseValue(mask));
        }
        stmt.bindLong(18, entity.getMask_state());
 
        NeedApplyUserBean applies = entity.getApplies();
        if (applies != null) {
            stmt.bindString(19, appliesConverter.convertToDatabaseValue(applies));
        }
        stmt.bindLong(20, entity.getNeed_order_state());
        // Reward is bound in full as a long.
        stmt.bindLong(21, entity.getReward());
 
        String reward_text = entity.getReward_text();
        if (reward_text != null) {
            stmt.bindString(22, reward_text);
        }
 
        String row_table = entity.getRow_table();
        if (row_table != null) {
            stmt.bindString(23, row_table);
        }
        stmt.bindLong(24, entity.getState());
 
        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(25, sendFailMessage);
        }
 
        String contact_link = entity.getContact_link();
        if (contact_link != null) {
            stmt.bindString(26, contact_link);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(27, intro);
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            // Position 28, the last one, holds the user as JSON. Any new column must be bound
            // after it, at the position that matches its Property index plus one.
            stmt.bindString(28, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(3, user_id);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(4, feed_content);
        }
        stmt.bindLong(5, entity.getFeed_from());
        stmt.bindLong(6, entity.getFeed_digg_count());
        stmt.bindLong(7, entity.getFeed_comment_count());
        stmt.bindLong(8, entity.getFeed_share_count());
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(9, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(10, feed_longtitude);
        }
        stmt.bindLong(11, entity.getHas_digg() ? 1L: 0L);
        stmt.bindLong(12, entity.getHas_collect() ? 1L: 0L);
 
        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(13, imagesConverter.convertToDatabaseValue(images));
        }
 
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }
 
        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(15, topicsConverter.convertToDatabaseValue(topics));
        }
 
        CircleListBean topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(16, topicConverter.convertToDatabaseValue(topic));
        }
 
        MaskBean mask = entity.getMask();
        if (mask != null) {
            stmt.bindString(17, maskConverter.convertToDatabaseValue(mask));
        }
        stmt.bindLong(18, entity.getMask_state());
 
        NeedApplyUserBean applies = entity.getApplies();
        if (applies != null) {
            stmt.bindString(19, appliesConverter.convertToDatabaseValue(applies));
        }
        stmt.bindLong(20, entity.getNeed_order_state());
        stmt.bindLong(21, entity.getReward());
 
        String reward_text = entity.getReward_text();
        if (reward_text != null) {
            stmt.bindString(22, reward_text);
        }
 
        String row_table = entity.getRow_table();
        if (row_table != null) {
            stmt.bindString(23, row_table);
        }
        stmt.bindLong(24, entity.getState());
 
        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(25, sendFailMessage);
        }
 
        String contact_link = entity.getContact_link();
        if (contact_link != null) {
            stmt.bindString(26, contact_link);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(27, intro);
        }
 
        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(28, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity in the row, at offset + 0; a NULL _id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the row, with column offset + i going to constructor parameter i.
        // A nonzero offset lets the entity start partway through a wider row. Null columns become
        // null without calling the converter.
        DynamicDetailBean entity = new DynamicDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // created_at
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feed_content
            cursor.getInt(offset + 4), // feed_from
            cursor.getInt(offset + 5), // feed_digg_count
            cursor.getInt(offset + 6), // feed_comment_count
            cursor.getInt(offset + 7), // feed_share_count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // feed_latitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // feed_longtitude
            cursor.getShort(offset + 10) != 0, // has_digg
            cursor.getShort(offset + 11) != 0, // has_collect
            cursor.isNull(offset + 12) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 12)), // images
            cursor.isNull(offset + 13) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 13)), // video
            cursor.isNull(offset + 14) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 14)), // topics
            cursor.isNull(offset + 15) ? null : topicConverter.convertToEntityProperty(cursor.getString(offset + 15)), // topic
            cursor.isNull(offset + 16) ? null : maskConverter.convertToEntityProperty(cursor.getString(offset + 16)), // mask
            cursor.getInt(offset + 17), // mask_state
            cursor.isNull(offset + 18) ? null : appliesConverter.convertToEntityProperty(cursor.getString(offset + 18)), // applies
            cursor.getInt(offset + 19), // need_order_state
            cursor.getLong(offset + 20), // reward
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // reward_text
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // row_table
            cursor.getInt(offset + 23), // state
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sendFailMessage
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // contact_link
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // intro
            cursor.isNull(offset + 27) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)) // userInfoBean
        );
        // The bean comes back without the fields that are not columns (geohash, commodity,
        // paid_node, comment_paid, the flags).
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        // Refreshes an existing bean in place. Only the 28 stored properties are overwritten;
        // fields that are not columns keep whatever the bean already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFeed_content(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeed_from(cursor.getInt(offset + 4));
        entity.setFeed_digg_count(cursor.getInt(offset + 5));
        entity.setFeed_comment_count(cursor.getInt(offset + 6));
        entity.setFeed_share_count(cursor.getInt(offset + 7));
        entity.setFeed_latitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeed_longtitude(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The flags are read as shorts, and any value other than 0 counts as true.
        entity.setHas_digg(cursor.getShort(offset + 10) != 0);
        entity.setHas_collect(cursor.getShort(offset + 11) != 0);
        // A NULL JSON column sets the property to null rather than to an empty value.
        entity.setImages(cursor.isNull(offset + 12) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setVideo(cursor.isNull(offset + 13) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setTopics(cursor.isNull(offset + 14) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setTopic(cursor.isNull(offset + 15) ? null : topicConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setMask(cursor.isNull(offset + 16) ? null : maskConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setMask_state(cursor.getInt(offset + 17));
        entity.setApplies(cursor.isNull(offset + 18) ? null : appliesConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setNeed_order_state(cursor.getInt(offset + 19));
        entity.setReward(cursor.getLong(offset + 20));
        entity.setReward_text(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRow_table(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setState(cursor.getInt(offset + 23));
        entity.setSendFailMessage(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setContact_link(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIntro(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The user is parsed last, from column offset + 27, to match the order of the Properties
        // indexes.
        entity.setUserInfoBean(cursor.isNull(offset + 27) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        // After an insert, the SQLite row id is written into the bean, so later updates and
        // deletes find it by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicDetailBean entity) {
        // Returns null for a null entity as well as for an entity with no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        // A non-null entity is required here. A bean without an id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so greenDAO treats these entities as able to change after they are loaded,
        // which the setters used by the refresh readEntity allow.
        return true;
    }
    
}
