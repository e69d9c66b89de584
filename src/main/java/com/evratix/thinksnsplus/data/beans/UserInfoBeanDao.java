/*
 * Maps UserInfoBean objects to rows of one SQLite table through greenDAO and back. The Properties
 * ordinals, the column order in createTable, the 1-based bind slots in both bindValues methods and
 * the cursor offsets in both readEntity methods all follow the same sequence. For any property
 * with ordinal n, the bind slot is n+1 and the cursor column is offset+n; for example,
 * mutual_count is ordinal 42, slot 43 and offset+42. Fields holding objects or lists pass through
 * converter fields and are stored as TEXT. The base AbstractDao calls these overrides during
 * insert, load and refresh, so a new column has to be added in all of these places in the same
 * position.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.converter.AvatarConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the nullable user_id, stored in the "_id" column. Because it is a boxed type, an
 * entity can exist with no id before its first insert, and hasKey and getKey treat null as meaning
 * no key has been assigned yet.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * This must equal the quoted table name that createTable and dropTable write as literals,
     * because the DDL does not read this constant.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, the field name, a primary-key flag and a
         * column name. Only User_id passes true for the flag, and it maps to "_id" rather than to
         * a column named after the field. The ordinal is the cursor offset used in readEntity, and
         * one less than the slot used in bindValues.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        /**
         * Properties with a primitive type (int, long, boolean) match the columns that createTable
         * declares NOT NULL. The bind methods always bind these without a null check.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0. On read, any nonzero value
         * becomes true.
         */
        public final static Property Following = new Property(7, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(8, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(10, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Local_update = new Property(11, long.class, "local_update", false, "LOCAL_UPDATE");
        public final static Property Deleted_at = new Property(12, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * The Java type here is String even though the entity field is an Avatar. The Property
         * describes the TEXT column that the converter produces, which is what a QueryBuilder
         * condition on this column compares against.
         */
        public final static Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        public final static Property LocalAvatar = new Property(14, String.class, "localAvatar", false, "LOCAL_AVATAR");
        public final static Property Cover = new Property(15, String.class, "cover", false, "COVER");
        public final static Property Currency = new Property(16, String.class, "currency", false, "CURRENCY");
        public final static Property Extra = new Property(17, String.class, "extra", false, "EXTRA");
        public final static Property Verified = new Property(18, String.class, "verified", false, "VERIFIED");
        public final static Property Chat = new Property(19, String.class, "chat", false, "CHAT");
        public final static Property Tags = new Property(20, String.class, "tags", false, "TAGS");
        public final static Property Im_pwd_hash = new Property(21, String.class, "im_pwd_hash", false, "IM_PWD_HASH");
        public final static Property Friends_count = new Property(22, int.class, "friends_count", false, "FRIENDS_COUNT");
        public final static Property Feed_topics_count = new Property(23, int.class, "feed_topics_count", false, "FEED_TOPICS_COUNT");
        public final static Property Initial_password = new Property(24, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
        public final static Property Has_deleted = new Property(25, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Blacked = new Property(26, boolean.class, "blacked", false, "BLACKED");
        public final static Property Can_pub = new Property(27, int.class, "can_pub", false, "CAN_PUB");
        public final static Property Constellation = new Property(28, String.class, "constellation", false, "CONSTELLATION");
        public final static Property Cname = new Property(29, String.class, "cname", false, "CNAME");
        public final static Property Groups = new Property(30, String.class, "groups", false, "GROUPS");
        public final static Property Gids = new Property(31, String.class, "gids", false, "GIDS");
        public final static Property Level = new Property(32, int.class, "level", false, "LEVEL");
        public final static Property Invite_code = new Property(33, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Inviter = new Property(34, int.class, "inviter", false, "INVITER");
        public final static Property Edus = new Property(35, String.class, "edus", false, "EDUS");
        public final static Property Works = new Property(36, String.class, "works", false, "WORKS");
        public final static Property Isliked = new Property(37, boolean.class, "isliked", false, "ISLIKED");
        public final static Property Has_reward = new Property(38, boolean.class, "has_reward", false, "HAS_REWARD");
        public final static Property Remarks = new Property(39, String.class, "remarks", false, "REMARKS");
        public final static Property Luck_count = new Property(40, int.class, "luck_count", false, "LUCK_COUNT");
        public final static Property Video = new Property(41, String.class, "video", false, "VIDEO");
        /**
         * Mutual_count is the last ordinal, so the table has 43 columns. A new property would take
         * ordinal 43, bind slot 44 and cursor offset+43.
         */
        public final static Property Mutual_count = new Property(42, int.class, "mutual_count", false, "MUTUAL_COUNT");
    }

    /**
     * One converter instance per converted column, created with the DAO and reused on every bind
     * and read. Each converter turns an entity-side object or list into the TEXT stored in its
     * column, and turns that text back on read.
     */
    private final AvatarConverter avatarConverter = new AvatarConverter();
    /**
     * The cover column uses a second AvatarConverter rather than sharing avatarConverter, but both
     * encode the same Avatar type.
     */
    private final AvatarConverter coverConverter = new AvatarConverter();
    private final UserInfoBean.IntegrationBeanConverter currencyConverter = new UserInfoBean.IntegrationBeanConverter();
    private final UserInfoBean.ExtraParamsConverter extraConverter = new UserInfoBean.ExtraParamsConverter();
    private final UserInfoBean.VerifiedBeanConverter verifiedConverter = new UserInfoBean.VerifiedBeanConverter();
    private final UserInfoBean.ChatBeanConverter chatConverter = new UserInfoBean.ChatBeanConverter();
    private final UserInfoBean.UserTagsBeanConverter tagsConverter = new UserInfoBean.UserTagsBeanConverter();
    private final UserInfoBean.FriendGroupsBeanConverter groupsConverter = new UserInfoBean.FriendGroupsBeanConverter();
    private final UserInfoBean.EdusBeanConverter edusConverter = new UserInfoBean.EdusBeanConverter();
    private final UserInfoBean.WorksBeanConverter worksConverter = new UserInfoBean.WorksBeanConverter();
    private final UserInfoBean.VideoConverter videoConverter = new UserInfoBean.VideoConverter();
    /**
     * Builds a DAO from its table configuration alone, with no session attached.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument form, but also passes the owning DaoSession to the base class.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order from Properties. "_id" is INTEGER PRIMARY KEY, which in
        // SQLite aliases the rowid, so inserting a NULL key makes SQLite pick the id.
        // Primitive-backed columns are NOT NULL and object or String columns may hold NULL. This
        // matches which slots bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"EMAIL\" TEXT," + // 3: email
                "\"INTRO\" TEXT," + // 4: intro
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 7: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 8: follower
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"UPDATED_AT\" TEXT," + // 10: updated_at
                "\"LOCAL_UPDATE\" INTEGER NOT NULL ," + // 11: local_update
                "\"DELETED_AT\" TEXT," + // 12: deleted_at
                "\"AVATAR\" TEXT," + // 13: avatar
                "\"LOCAL_AVATAR\" TEXT," + // 14: localAvatar
                "\"COVER\" TEXT," + // 15: cover
                "\"CURRENCY\" TEXT," + // 16: currency
                "\"EXTRA\" TEXT," + // 17: extra
                "\"VERIFIED\" TEXT," + // 18: verified
                "\"CHAT\" TEXT," + // 19: chat
                "\"TAGS\" TEXT," + // 20: tags
                "\"IM_PWD_HASH\" TEXT," + // 21: im_pwd_hash
                "\"FRIENDS_COUNT\" INTEGER NOT NULL ," + // 22: friends_count
                "\"FEED_TOPICS_COUNT\" INTEGER NOT NULL ," + // 23: feed_topics_count
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL ," + // 24: initial_password
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 25: has_deleted
                "\"BLACKED\" INTEGER NOT NULL ," + // 26: blacked
                "\"CAN_PUB\" INTEGER NOT NULL ," + // 27: can_pub
                "\"CONSTELLATION\" TEXT," + // 28: constellation
                "\"CNAME\" TEXT," + // 29: cname
                "\"GROUPS\" TEXT," + // 30: groups
                "\"GIDS\" TEXT," + // 31: gids
                "\"LEVEL\" INTEGER NOT NULL ," + // 32: level
                "\"INVITE_CODE\" TEXT," + // 33: invite_code
                "\"INVITER\" INTEGER NOT NULL ," + // 34: inviter
                "\"EDUS\" TEXT," + // 35: edus
                "\"WORKS\" TEXT," + // 36: works
                "\"ISLIKED\" INTEGER NOT NULL ," + // 37: isliked
                "\"HAS_REWARD\" INTEGER NOT NULL ," + // 38: has_reward
                "\"REMARKS\" TEXT," + // 39: remarks
                "\"LUCK_COUNT\" INTEGER NOT NULL ," + // 40: luck_count
                "\"VIDEO\" TEXT," + // 41: video
                "\"MUTUAL_COUNT\" INTEGER NOT NULL );"); // 42: mutual_count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is true, dropping a table that is not there does nothing; if it is false,
        // the database raises an error instead.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // The statement can be reused across entities. Clearing it first makes sure that a slot
        // skipped below because its value is null ends up NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long user_id = entity.getUser_id();
        // With a null user_id, slot 1 stays NULL. Because "_id" is INTEGER PRIMARY KEY, SQLite
        // then assigns a new rowid, which updateKeyAfterInsert copies back into the entity.
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // The primitive int is widened to long for binding. It is never skipped, because the SEX
        // column is NOT NULL.
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // Each boolean is written as 1L or 0L. readEntity turns any nonzero stored value back into
        // true.
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        // local_update is a primitive long and is bound as is, with no null check.
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }
 
        Avatar avatar = entity.getAvatar();
        // An object is converted to text only when it is non-null. A null avatar never reaches the
        // converter and is stored as NULL, and readEntity returns null for it without calling the
        // converter.
        if (avatar != null) {
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        // currency is an IntegrationBean object; its column holds whatever text currencyConverter
        // produces for it.
        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(18, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(19, verifiedConverter.convertToDatabaseValue(verified));
        }

        UserInfoBean.ChatBean chat = entity.getChat();
        if (chat != null) {
            stmt.bindString(20, chatConverter.convertToDatabaseValue(chat));
        }

        List<UserTagBean> tags = entity.getTags();
        // A null tags list is stored as NULL. An empty, non-null list is still handed to
        // tagsConverter and stored as whatever text it returns, so null and empty can come back
        // differently.
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(28, entity.getCan_pub());

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(29, constellation);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(30, cname);
        }

        // groups, edus and works are lists of objects, and each gets its own converter. A null
        // list is stored as NULL, following the same rule as tags.
        List<FriendGroup> groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(31, groupsConverter.convertToDatabaseValue(groups));
        }

        String gids = entity.getGids();
        if (gids != null) {
            stmt.bindString(32, gids);
        }
        stmt.bindLong(33, entity.getLevel());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(34, invite_code);
        }
        stmt.bindLong(35, entity.getInviter());

        List<ExperienceMine> edus = entity.getEdus();
        if (edus != null) {
            stmt.bindString(36, edusConverter.convertToDatabaseValue(edus));
        }

        List<ExperienceMine> works = entity.getWorks();
        if (works != null) {
            stmt.bindString(37, worksConverter.convertToDatabaseValue(works));
        }
        stmt.bindLong(38, entity.getIsliked() ? 1L : 0L);
        stmt.bindLong(39, entity.getHas_reward() ? 1L : 0L);

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(40, remarks);
        }
        stmt.bindLong(41, entity.getLuck_count());

        // The video value is a DynamicDetailBean.Video. It goes through videoConverter into slot
        // 42, the column at ordinal 41.
        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(42, videoConverter.convertToDatabaseValue(video));
        }
        // Slot 43 is the last one and matches MUTUAL_COUNT at ordinal 42. The statement has
        // exactly 43 parameters, so an extra slot here would fail at bind time.
        stmt.bindLong(43, entity.getMutual_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }
 
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(18, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(19, verifiedConverter.convertToDatabaseValue(verified));
        }

        UserInfoBean.ChatBean chat = entity.getChat();
        if (chat != null) {
            stmt.bindString(20, chatConverter.convertToDatabaseValue(chat));
        }

        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(28, entity.getCan_pub());

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(29, constellation);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(30, cname);
        }

        List<FriendGroup> groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(31, groupsConverter.convertToDatabaseValue(groups));
        }

        String gids = entity.getGids();
        if (gids != null) {
            stmt.bindString(32, gids);
        }
        stmt.bindLong(33, entity.getLevel());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(34, invite_code);
        }
        stmt.bindLong(35, entity.getInviter());

        List<ExperienceMine> edus = entity.getEdus();
        if (edus != null) {
            stmt.bindString(36, edusConverter.convertToDatabaseValue(edus));
        }

        List<ExperienceMine> works = entity.getWorks();
        if (works != null) {
            stmt.bindString(37, worksConverter.convertToDatabaseValue(works));
        }
        stmt.bindLong(38, entity.getIsliked() ? 1L : 0L);
        stmt.bindLong(39, entity.getHas_reward() ? 1L : 0L);

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(40, remarks);
        }
        stmt.bindLong(41, entity.getLuck_count());

        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(42, videoConverter.convertToDatabaseValue(video));
        }
        stmt.bindLong(43, entity.getMutual_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it is NULL. The
        // offset lets the entity's columns start partway through a wider cursor row, as in a query
        // that joins other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 43 columns, in ordinal order, to UserInfoBean's
        // constructor. The argument order must match that constructor's parameter order exactly.
        // Two neighbouring parameters of the same type, such as phone and email, would silently
        // swap if their order did not match. Nullable columns are checked with isNull first, so a
        // NULL becomes null rather than a default or a converter call.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
            cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.getShort(offset + 7) != 0, // following
            cursor.getShort(offset + 8) != 0, // follower
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updated_at
            cursor.getLong(offset + 11), // local_update
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deleted_at
            cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)), // avatar
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // localAvatar
            cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)), // cover
            cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)), // currency
            cursor.isNull(offset + 17) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 17)), // extra
            cursor.isNull(offset + 18) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 18)), // verified
            cursor.isNull(offset + 19) ? null : chatConverter.convertToEntityProperty(cursor.getString(offset + 19)), // chat
            cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)), // tags
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // im_pwd_hash
            cursor.getInt(offset + 22), // friends_count
            cursor.getInt(offset + 23), // feed_topics_count
            cursor.getShort(offset + 24) != 0, // initial_password
            cursor.getShort(offset + 25) != 0, // has_deleted
            cursor.getShort(offset + 26) != 0, // blacked
            cursor.getInt(offset + 27), // can_pub
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // constellation
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cname
            cursor.isNull(offset + 30) ? null : groupsConverter.convertToEntityProperty(cursor.getString(offset + 30)), // groups
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // gids
            cursor.getInt(offset + 32), // level
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // invite_code
            cursor.getInt(offset + 34), // inviter
            cursor.isNull(offset + 35) ? null : edusConverter.convertToEntityProperty(cursor.getString(offset + 35)), // edus
            cursor.isNull(offset + 36) ? null : worksConverter.convertToEntityProperty(cursor.getString(offset + 36)), // works
            cursor.getShort(offset + 37) != 0, // isliked
            cursor.getShort(offset + 38) != 0, // has_reward
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // remarks
            cursor.getInt(offset + 40), // luck_count
            cursor.isNull(offset + 41) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 41)), // video
            cursor.getInt(offset + 42) // mutual_count
        );
        // The entity is returned as soon as it is built. Attaching it to the identity scope and
        // session is left to the base class.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The key is overwritten as well, so refreshing from a row with a different _id changes
        // which row this instance refers to.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFollowing(cursor.getShort(offset + 7) != 0);
        entity.setFollower(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocal_update(cursor.getLong(offset + 11));
        entity.setDeleted_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Decoding goes through the same converter instance that bindValues used for encoding, so
        // text written by one is read back by the other.
        entity.setAvatar(cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setLocalAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCover(cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCurrency(cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setExtra(cursor.isNull(offset + 17) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setVerified(cursor.isNull(offset + 18) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setChat(cursor.isNull(offset + 19) ? null : chatConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setTags(cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setIm_pwd_hash(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFriends_count(cursor.getInt(offset + 22));
        entity.setFeed_topics_count(cursor.getInt(offset + 23));
        entity.setInitial_password(cursor.getShort(offset + 24) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 25) != 0);
        entity.setBlacked(cursor.getShort(offset + 26) != 0);
        entity.setCan_pub(cursor.getInt(offset + 27));
        entity.setConstellation(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCname(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setGroups(cursor.isNull(offset + 30) ? null : groupsConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setGids(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLevel(cursor.getInt(offset + 32));
        entity.setInvite_code(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setInviter(cursor.getInt(offset + 34));
        entity.setEdus(cursor.isNull(offset + 35) ? null : edusConverter.convertToEntityProperty(cursor.getString(offset + 35)));
        entity.setWorks(cursor.isNull(offset + 36) ? null : worksConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setIsliked(cursor.getShort(offset + 37) != 0);
        entity.setHas_reward(cursor.getShort(offset + 38) != 0);
        entity.setRemarks(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setLuck_count(cursor.getInt(offset + 40));
        entity.setVideo(cursor.isNull(offset + 41) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        // MUTUAL_COUNT at offset+42 is the last column; getInt there reads the value that slot 43
        // wrote.
        entity.setMutual_count(cursor.getInt(offset + 42));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoBean entity) {
        // Returns null both for a null entity and for an entity whose user_id has not been set
        // yet, so callers cannot tell these two cases apart from the result.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // An entity has a key once user_id is non-null, for example after updateKeyAfterInsert has
        // run. The entity itself must not be null, because the getter is called on it directly.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be changed in place,
        // which allows it to write the inserted rowid back into them through updateKeyAfterInsert.
        return true;
    }
    
}
