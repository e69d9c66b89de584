/*
 * Maps CircleListBean objects to rows of the SQLite table CIRCLE_LIST_BEAN and back, as a greenDAO
 * data access object keyed by a nullable Long id. createTable and dropTable manage the schema. The
 * two bindValues methods write all 37 fields of an entity into a prepared statement, and readKey
 * and the two readEntity methods rebuild keys and entities from a cursor row. Column order is
 * fixed in four places that must agree: the Property ordinals, the CREATE TABLE text, the
 * one-based bind indexes and the zero-based cursor offsets. Nested objects and lists are stored as
 * TEXT through converter instances held by the DAO, and booleans are stored as 0 or 1.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.source.local.convert.UserInfoListConverter;
import com.evratix.thinksnsplus.data.source.local.convert.AvatarConverter;
import com.evratix.thinksnsplus.data.source.local.convert.CircleCategoryListConverter;
import com.evratix.thinksnsplus.data.source.local.convert.DynamicDetailListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The type arguments name the entity class and the Long key type that readKey, getKey and
 * updateKeyAfterInsert return.
 */
public class CircleListBeanDao extends AbstractDao<CircleListBean, Long> {

    /**
     * createTable and dropTable build their SQL from their own literal of this name rather than
     * from this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "CIRCLE_LIST_BEAN";

    /**
     * Properties of entity CircleListBean.<br/> Can be used for QueryBuilder and for referencing column
     * names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag and the
         * column name. The ordinal is also the column's position, and readEntity uses it as the
         * offset into the cursor. Only Id is flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Logo, and Bg at ordinal 5, are typed String here because their columns hold the text
         * AvatarConverter produces, while the entity fields themselves are Avatar objects.
         */
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property LogoUrl = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property BgUrl = new Property(4, String.class, "bgUrl", false, "BG_URL");
        public final static Property Bg = new Property(5, String.class, "bg", false, "BG");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        /**
         * Properties with primitive types such as long, int and boolean correspond to the NOT NULL
         * columns in createTable; String and Long properties correspond to nullable columns.
         */
        public final static Property Reward_amount_count = new Property(7, long.class, "reward_amount_count", false, "REWARD_AMOUNT_COUNT");
        public final static Property IsHotTopic = new Property(8, boolean.class, "isHotTopic", false, "IS_HOT_TOPIC");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Creator_user_id = new Property(10, Long.class, "creator_user_id", false, "CREATOR_USER_ID");
        public final static Property All_feeds_likes_count = new Property(11, int.class, "all_feeds_likes_count", false, "ALL_FEEDS_LIKES_COUNT");
        /**
         * Typed String because the column stores the text form of the list; on the entity this
         * field is a List of UserInfoBean.
         */
        public final static Property UserList = new Property(12, String.class, "userList", false, "USER_LIST");
        public final static Property Feeds_count = new Property(13, int.class, "feeds_count", false, "FEEDS_COUNT");
        public final static Property Followers_count = new Property(14, int.class, "followers_count", false, "FOLLOWERS_COUNT");
        public final static Property Has_followed = new Property(15, boolean.class, "has_followed", false, "HAS_FOLLOWED");
        public final static Property Has_applied = new Property(16, boolean.class, "has_applied", false, "HAS_APPLIED");
        public final static Property Status = new Property(17, String.class, "status", false, "STATUS");
        /**
         * Stored as the text produced by CircleListBean.PivotConvert; on the entity this field is
         * a CircleListBean.Pivot object.
         */
        public final static Property Pivot = new Property(18, String.class, "pivot", false, "PIVOT");
        public final static Property Join_permission = new Property(19, String.class, "join_permission", false, "JOIN_PERMISSION");
        public final static Property Publish_permission = new Property(20, String.class, "publish_permission", false, "PUBLISH_PERMISSION");
        public final static Property Location = new Property(21, String.class, "location", false, "LOCATION");
        public final static Property Latitude = new Property(22, String.class, "latitude", false, "LATITUDE");
        public final static Property Longtitude = new Property(23, String.class, "longtitude", false, "LONGTITUDE");
        public final static Property Is_realname = new Property(24, int.class, "is_realname", false, "IS_REALNAME");
        public final static Property Istop = new Property(25, int.class, "istop", false, "ISTOP");
        public final static Property Shield = new Property(26, int.class, "shield", false, "SHIELD");
        public final static Property Is_charge = new Property(27, int.class, "is_charge", false, "IS_CHARGE");
        public final static Property Charge = new Property(28, int.class, "charge", false, "CHARGE");
        /**
         * Cid and Post_new both hold converter text for lists, of CircleCategoryBean and
         * DynamicDetailBean respectively.
         */
        public final static Property Cid = new Property(29, String.class, "cid", false, "CID");
        public final static Property Post_new = new Property(30, String.class, "post_new", false, "POST_NEW");
        public final static Property HasRecommended = new Property(31, boolean.class, "hasRecommended", false, "HAS_RECOMMENDED");
        public final static Property Type = new Property(32, String.class, "type", false, "TYPE");
        public final static Property Is_mutual = new Property(33, int.class, "is_mutual", false, "IS_MUTUAL");
        public final static Property IsFollowTopic = new Property(34, boolean.class, "isFollowTopic", false, "IS_FOLLOW_TOPIC");
        public final static Property Im_group_id = new Property(35, String.class, "im_group_id", false, "IM_GROUP_ID");
        public final static Property User_level = new Property(36, int.class, "user_level", false, "USER_LEVEL");
    }

    /**
     * One converter field per converted column, each used by both the writing and the reading
     * methods. A column must be read with the same converter that wrote it, or its text will not
     * parse back into the right type.
     */
    private final AvatarConverter logoConverter = new AvatarConverter();
    /**
     * bg has its own AvatarConverter instance even though it uses the same converter type as logo.
     */
    private final AvatarConverter bgConverter = new AvatarConverter();
    private final UserInfoListConverter userListConverter = new UserInfoListConverter();
    /**
     * The pivot converter type is nested inside the entity class.
     */
    private final CircleListBean.PivotConvert pivotConverter = new CircleListBean.PivotConvert();
    private final CircleCategoryListConverter cidConverter = new CircleCategoryListConverter();
    private final DynamicDetailListConverter post_newConverter = new DynamicDetailListConverter();

    /**
     * The DaoConfig supplies the database handle and table metadata to the base class; this form
     * passes no DaoSession.
     */
    public CircleListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also hands the owning DaoSession to the base class.
     */
    public CircleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call can be repeated safely; with false, SQLite rejects the
        // statement if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow the Property ordinals, because readEntity reads by position.
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
        // with a NULL id gets a new id automatically. Only the columns for primitive fields are
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"LOGO_URL\" TEXT," + // 3: logoUrl
                "\"BG_URL\" TEXT," + // 4: bgUrl
                "\"BG\" TEXT," + // 5: bg
                "\"DESC\" TEXT," + // 6: desc
                "\"REWARD_AMOUNT_COUNT\" INTEGER NOT NULL ," + // 7: reward_amount_count
                "\"IS_HOT_TOPIC\" INTEGER NOT NULL ," + // 8: isHotTopic
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"CREATOR_USER_ID\" INTEGER," + // 10: creator_user_id
                "\"ALL_FEEDS_LIKES_COUNT\" INTEGER NOT NULL ," + // 11: all_feeds_likes_count
                "\"USER_LIST\" TEXT," + // 12: userList
                "\"FEEDS_COUNT\" INTEGER NOT NULL ," + // 13: feeds_count
                "\"FOLLOWERS_COUNT\" INTEGER NOT NULL ," + // 14: followers_count
                "\"HAS_FOLLOWED\" INTEGER NOT NULL ," + // 15: has_followed
                "\"HAS_APPLIED\" INTEGER NOT NULL ," + // 16: has_applied
                "\"STATUS\" TEXT," + // 17: status
                "\"PIVOT\" TEXT," + // 18: pivot
                "\"JOIN_PERMISSION\" TEXT," + // 19: join_permission
                "\"PUBLISH_PERMISSION\" TEXT," + // 20: publish_permission
                "\"LOCATION\" TEXT," + // 21: location
                "\"LATITUDE\" TEXT," + // 22: latitude
                "\"LONGTITUDE\" TEXT," + // 23: longtitude
                "\"IS_REALNAME\" INTEGER NOT NULL ," + // 24: is_realname
                "\"ISTOP\" INTEGER NOT NULL ," + // 25: istop
                "\"SHIELD\" INTEGER NOT NULL ," + // 26: shield
                "\"IS_CHARGE\" INTEGER NOT NULL ," + // 27: is_charge
                "\"CHARGE\" INTEGER NOT NULL ," + // 28: charge
                "\"CID\" TEXT," + // 29: cid
                "\"POST_NEW\" TEXT," + // 30: post_new
                "\"HAS_RECOMMENDED\" INTEGER NOT NULL ," + // 31: hasRecommended
                "\"TYPE\" TEXT," + // 32: type
                "\"IS_MUTUAL\" INTEGER NOT NULL ," + // 33: is_mutual
                "\"IS_FOLLOW_TOPIC\" INTEGER NOT NULL ," + // 34: isFollowTopic
                "\"IM_GROUP_ID\" TEXT," + // 35: im_group_id
                "\"USER_LEVEL\" INTEGER NOT NULL );"); // 36: user_level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing; the quoted name
        // matches the one used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters follow column order, so parameter N receives
     * Property ordinal N-1; for example, name at ordinal 1 is bound at index 2. A nullable field
     * is bound only when it is non-null, and a converted field is bound as its converter's string.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleListBean entity) {
        // The statement is reused between entities, and a null field is simply not bound. Clearing
        // first makes that parameter NULL; otherwise it would keep the value from the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id; updateKeyAfterInsert
        // then copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        com.evratix.thinksnsplus.data.beans.Avatar logo = entity.getLogo();
        if (logo != null) {
            // The Avatar becomes the string logoConverter returns; readEntity parses it back with
            // the same converter.
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        com.evratix.thinksnsplus.data.beans.Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        // Primitive fields are bound unconditionally, which keeps their NOT NULL columns satisfied
        // on every write.
        stmt.bindLong(8, entity.getReward_amount_count());
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
 
        List<UserInfoBean> userList = entity.getUserList();
        if (userList != null) {
            // An empty list is non-null, so it still passes through the converter and is stored as
            // text; only a null list leaves the column NULL.
            stmt.bindString(13, userListConverter.convertToDatabaseValue(userList));
        }
        stmt.bindLong(14, entity.getFeeds_count());
        stmt.bindLong(15, entity.getFollowers_count());
        stmt.bindLong(16, entity.getHas_followed() ? 1L: 0L);
        stmt.bindLong(17, entity.getHas_applied() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            // The Pivot object is flattened to text by the converter nested in CircleListBean.
            stmt.bindString(19, pivotConverter.convertToDatabaseValue(pivot));
        }
 
        String join_permission = entity.getJoin_permission();
        if (join_permission != null) {
            stmt.bindString(20, join_permission);
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(21, publish_permission);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(22, location);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        String longtitude = entity.getLongtitude();
        if (longtitude != null) {
            stmt.bindString(24, longtitude);
        }
        // These five int fields are widened to long and fill indexes 25 to 29 in Property order,
        // from is_realname (ordinal 24) to charge (ordinal 28).
        stmt.bindLong(25, entity.getIs_realname());
        stmt.bindLong(26, entity.getIstop());
        stmt.bindLong(27, entity.getShield());
        stmt.bindLong(28, entity.getIs_charge());
        stmt.bindLong(29, entity.getCharge());
 
        List<CircleCategoryBean> cid = entity.getCid();
        if (cid != null) {
            // The category list is bound as text from cidConverter, and the post list below it
            // uses post_newConverter.
            stmt.bindString(30, cidConverter.convertToDatabaseValue(cid));
        }
 
        List<DynamicDetailBean> post_new = entity.getPost_new();
        if (post_new != null) {
            stmt.bindString(31, post_newConverter.convertToDatabaseValue(post_new));
        }
        stmt.bindLong(32, entity.getHasRecommended() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(33, type);
        }
        stmt.bindLong(34, entity.getIs_mutual());
        stmt.bindLong(35, entity.getIsFollowTopic() ? 1L: 0L);
 
        String im_group_id = entity.getIm_group_id();
        if (im_group_id != null) {
            stmt.bindString(36, im_group_id);
        }
        // Index 37 is the last parameter, matching the 37 columns at ordinals 0 to 36.
        stmt.bindLong(37, entity.getUser_level());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement. Any
     * change to one overload must be copied to the other, or the two write paths would store rows
     * differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleListBean entity) {
        // Cleared for the same reason as in the other overload: unbound null fields must become
        // NULL, not keep stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound here too, so SQLite can assign the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        com.evratix.thinksnsplus.data.beans.Avatar logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        com.evratix.thinksnsplus.data.beans.Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        stmt.bindLong(8, entity.getReward_amount_count());
        // Stored as 1 or 0, matching the other overload and the getShort(...) != 0 reads.
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
 
        List<UserInfoBean> userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(13, userListConverter.convertToDatabaseValue(userList));
        }
        stmt.bindLong(14, entity.getFeeds_count());
        stmt.bindLong(15, entity.getFollowers_count());
        stmt.bindLong(16, entity.getHas_followed() ? 1L: 0L);
        stmt.bindLong(17, entity.getHas_applied() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(18, status);
        }
 
        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            // Uses the same pivotConverter instance as the DatabaseStatement path, so both paths
            // produce the same text.
            stmt.bindString(19, pivotConverter.convertToDatabaseValue(pivot));
        }
 
        String join_permission = entity.getJoin_permission();
        if (join_permission != null) {
            stmt.bindString(20, join_permission);
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(21, publish_permission);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(22, location);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        String longtitude = entity.getLongtitude();
        if (longtitude != null) {
            stmt.bindString(24, longtitude);
        }
        stmt.bindLong(25, entity.getIs_realname());
        stmt.bindLong(26, entity.getIstop());
        stmt.bindLong(27, entity.getShield());
        stmt.bindLong(28, entity.getIs_charge());
        stmt.bindLong(29, entity.getCharge());
 
        List<CircleCategoryBean> cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(30, cidConverter.convertToDatabaseValue(cid));
        }
 
        List<DynamicDetailBean> post_new = entity.getPost_new();
        if (post_new != null) {
            stmt.bindString(31, post_newConverter.convertToDatabaseValue(post_new));
        }
        stmt.bindLong(32, entity.getHasRecommended() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(33, type);
        }
        stmt.bindLong(34, entity.getIs_mutual());
        stmt.bindLong(35, entity.getIsFollowTopic() ? 1L: 0L);
 
        String im_group_id = entity.getIm_group_id();
        if (im_group_id != null) {
            stmt.bindString(36, im_group_id);
        }
        // The last of the 37 parameters; new columns would need matching indexes added to both
        // overloads.
        stmt.bindLong(37, entity.getUser_level());
    }

    /**
     * Reads only the key from the column at offset, returning null when it is NULL. offset is
     * where this table's columns begin in the cursor, which is not zero when they follow other
     * columns in a joined query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CircleListBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 37 column values, by position, to the CircleListBean
        // constructor, so argument order must match both that constructor and the ordinals. Each
        // cursor index is offset plus ordinal; for example, with offset 5 the name column is read
        // at index 6. NULL columns become null, and converters run only on non-NULL text.
        CircleListBean entity = new CircleListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : logoConverter.convertToEntityProperty(cursor.getString(offset + 2)), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgUrl
            cursor.isNull(offset + 5) ? null : bgConverter.convertToEntityProperty(cursor.getString(offset + 5)), // bg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.getLong(offset + 7), // reward_amount_count
            cursor.getShort(offset + 8) != 0, // isHotTopic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // creator_user_id
            cursor.getInt(offset + 11), // all_feeds_likes_count
            cursor.isNull(offset + 12) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // userList
            cursor.getInt(offset + 13), // feeds_count
            cursor.getInt(offset + 14), // followers_count
            cursor.getShort(offset + 15) != 0, // has_followed
            cursor.getShort(offset + 16) != 0, // has_applied
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // status
            cursor.isNull(offset + 18) ? null : pivotConverter.convertToEntityProperty(cursor.getString(offset + 18)), // pivot
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // join_permission
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // publish_permission
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // location
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // latitude
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // longtitude
            cursor.getInt(offset + 24), // is_realname
            cursor.getInt(offset + 25), // istop
            cursor.getInt(offset + 26), // shield
            cursor.getInt(offset + 27), // is_charge
            cursor.getInt(offset + 28), // charge
            cursor.isNull(offset + 29) ? null : cidConverter.convertToEntityProperty(cursor.getString(offset + 29)), // cid
            cursor.isNull(offset + 30) ? null : post_newConverter.convertToEntityProperty(cursor.getString(offset + 30)), // post_new
            cursor.getShort(offset + 31) != 0, // hasRecommended
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // type
            cursor.getInt(offset + 33), // is_mutual
            cursor.getShort(offset + 34) != 0, // isFollowTopic
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // im_group_id
            cursor.getInt(offset + 36) // user_level
        );
        // The entity comes straight from the cursor; nothing here attaches it to a session or
        // cache.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CircleListBean entity, int offset) {
        // Overwrites each mapped field of an existing entity from the current row, using the same
        // offsets and converters as the constructing overload. The result therefore matches what
        // the constructing overload would build from the same row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : logoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBg(cursor.isNull(offset + 5) ? null : bgConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Primitive columns are read without a NULL check because createTable declares them NOT
        // NULL and bindValues always fills them.
        entity.setReward_amount_count(cursor.getLong(offset + 7));
        // Reads the 0 or 1 written by bindValues; any non-zero stored value also gives true.
        entity.setIsHotTopic(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator_user_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAll_feeds_likes_count(cursor.getInt(offset + 11));
        // A NULL column sets the list to null rather than to an empty list, mirroring how
        // bindValues skips a null list.
        entity.setUserList(cursor.isNull(offset + 12) ? null : userListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setFeeds_count(cursor.getInt(offset + 13));
        entity.setFollowers_count(cursor.getInt(offset + 14));
        entity.setHas_followed(cursor.getShort(offset + 15) != 0);
        entity.setHas_applied(cursor.getShort(offset + 16) != 0);
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPivot(cursor.isNull(offset + 18) ? null : pivotConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setJoin_permission(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPublish_permission(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLocation(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLatitude(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLongtitude(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIs_realname(cursor.getInt(offset + 24));
        entity.setIstop(cursor.getInt(offset + 25));
        entity.setShield(cursor.getInt(offset + 26));
        entity.setIs_charge(cursor.getInt(offset + 27));
        entity.setCharge(cursor.getInt(offset + 28));
        // The category and post lists are parsed back with the same converters that wrote them.
        entity.setCid(cursor.isNull(offset + 29) ? null : cidConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setPost_new(cursor.isNull(offset + 30) ? null : post_newConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setHasRecommended(cursor.getShort(offset + 31) != 0);
        entity.setType(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_mutual(cursor.getInt(offset + 33));
        entity.setIsFollowTopic(cursor.getShort(offset + 34) != 0);
        entity.setIm_group_id(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // The last column, at ordinal 36, is read at offset + 36.
        entity.setUser_level(cursor.getInt(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CircleListBean entity, long rowId) {
        // rowId is the id SQLite gave the new row, and since _id is the rowid alias it equals the
        // stored key. For example, the first insert into an empty table with a null id gets 1, so
        // the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CircleListBean entity) {
        // Returns null both for a null entity and for an entity not yet stored, whose id is still
        // unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CircleListBean entity) {
        // Reads the id directly, unlike getKey, so the entity passed in must be non-null; a null
        // id means the entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that CircleListBean objects can be changed in place,
        // which the setters used by readEntity and updateKeyAfterInsert depend on.
        return true;
    }
    
}
