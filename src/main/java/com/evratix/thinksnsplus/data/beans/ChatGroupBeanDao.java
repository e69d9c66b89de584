/*
 * Maps ChatGroupBean to the CHAT_GROUP_BEAN table for greenDAO: createTable and dropTable manage
 * the schema, the two bindValues methods write an entity into an insert or update statement, and
 * the readEntity methods rebuild one from a cursor row. Property ordinals, column order, statement
 * indexes (ordinal plus one) and cursor offsets all follow the same order 0 to 10, so a change to
 * one must be made in all of them. The key is the group's string id, never SQLite's row id.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.source.local.convert.UserInfoListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_GROUP_BEAN".
 */
public class ChatGroupBeanDao extends AbstractDao<ChatGroupBean, String> {

    public static final String TABLENAME = "CHAT_GROUP_BEAN";

    /**
     * Properties of entity ChatGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is the string id, so the table's key has no link to SQLite's row id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Group_face = new Property(3, String.class, "group_face", false, "GROUP_FACE");
        public final static Property Affiliations_count = new Property(4, int.class, "affiliations_count", false, "AFFILIATIONS_COUNT");
        public final static Property Membersonly = new Property(5, boolean.class, "membersonly", false, "MEMBERSONLY");
        public final static Property Maxusers = new Property(6, int.class, "maxusers", false, "MAXUSERS");
        public final static Property Allowinvites = new Property(7, boolean.class, "allowinvites", false, "ALLOWINVITES");
        public final static Property IsPublic = new Property(8, boolean.class, "isPublic", false, "IS_PUBLIC");
        public final static Property Owner = new Property(9, long.class, "owner", false, "OWNER");
        /**
         * Declared as String because the member list is stored in the converter's text form, not
         * as a list type.
         */
        public final static Property Affiliations = new Property(10, String.class, "affiliations", false, "AFFILIATIONS");
    }

    /**
     * One converter per DAO instance serves both directions: list to text in bindValues, text to
     * list in readEntity.
     */
    private final UserInfoListConverter affiliationsConverter = new UserInfoListConverter();

    public ChatGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so schema setup
        // can run repeatedly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"GROUP_FACE\" TEXT," + // 3: group_face
                "\"AFFILIATIONS_COUNT\" INTEGER NOT NULL ," + // 4: affiliations_count
                "\"MEMBERSONLY\" INTEGER NOT NULL ," + // 5: membersonly
                "\"MAXUSERS\" INTEGER NOT NULL ," + // 6: maxusers
                "\"ALLOWINVITES\" INTEGER NOT NULL ," + // 7: allowinvites
                "\"IS_PUBLIC\" INTEGER NOT NULL ," + // 8: isPublic
                "\"OWNER\" INTEGER NOT NULL ," + // 9: owner
                "\"AFFILIATIONS\" TEXT);"); // 10: affiliations
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupBean entity) {
        // Statements are reused between entities, so old bindings are cleared first; a null field
        // is then left unbound and goes in as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id stays NULL, which the ID column's NOT NULL constraint rejects, so a group
        // needs its id before it is saved.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String group_face = entity.getGroup_face();
        if (group_face != null) {
            stmt.bindString(4, group_face);
        }
        // Primitive fields are always bound; booleans become 1 or 0 to fit the INTEGER NOT NULL
        // columns.
        stmt.bindLong(5, entity.getAffiliations_count());
        stmt.bindLong(6, entity.getMembersonly() ? 1L: 0L);
        stmt.bindLong(7, entity.getMaxusers());
        stmt.bindLong(8, entity.getAllowinvites() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPublic() ? 1L: 0L);
        stmt.bindLong(10, entity.getOwner());
 
        // A null list leaves AFFILIATIONS NULL, which readEntity turns back into a null list
        // rather than an empty one.
        List<UserInfoBean> affiliations = entity.getAffiliations();
        if (affiliations != null) {
            stmt.bindString(11, affiliationsConverter.convertToDatabaseValue(affiliations));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String group_face = entity.getGroup_face();
        if (group_face != null) {
            stmt.bindString(4, group_face);
        }
        stmt.bindLong(5, entity.getAffiliations_count());
        stmt.bindLong(6, entity.getMembersonly() ? 1L: 0L);
        stmt.bindLong(7, entity.getMaxusers());
        stmt.bindLong(8, entity.getAllowinvites() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPublic() ? 1L: 0L);
        stmt.bindLong(10, entity.getOwner());
 
        List<UserInfoBean> affiliations = entity.getAffiliations();
        if (affiliations != null) {
            stmt.bindString(11, affiliationsConverter.convertToDatabaseValue(affiliations));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so they can follow other
        // columns in a joined row; the key is the column at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatGroupBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order; a NULL text column becomes null, while the NOT
        // NULL integer columns are read directly and booleans come back as nonzero tests.
        ChatGroupBean entity = new ChatGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_face
            cursor.getInt(offset + 4), // affiliations_count
            cursor.getShort(offset + 5) != 0, // membersonly
            cursor.getInt(offset + 6), // maxusers
            cursor.getShort(offset + 7) != 0, // allowinvites
            cursor.getShort(offset + 8) != 0, // isPublic
            cursor.getLong(offset + 9), // owner
            cursor.isNull(offset + 10) ? null : affiliationsConverter.convertToEntityProperty(cursor.getString(offset + 10)) // affiliations
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form, as greenDAO does when refreshing an entity from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_face(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAffiliations_count(cursor.getInt(offset + 4));
        entity.setMembersonly(cursor.getShort(offset + 5) != 0);
        entity.setMaxusers(cursor.getInt(offset + 6));
        entity.setAllowinvites(cursor.getShort(offset + 7) != 0);
        entity.setIsPublic(cursor.getShort(offset + 8) != 0);
        entity.setOwner(cursor.getLong(offset + 9));
        entity.setAffiliations(cursor.isNull(offset + 10) ? null : affiliationsConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatGroupBean entity, long rowId) {
        // The key is the string id already on the entity; rowId is ignored because it is not the
        // key.
        return entity.getId();
    }
    
    @Override
    public String getKey(ChatGroupBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupBean entity) {
        // Unlike getKey, this expects a non-null entity; it is true only once the id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh entities of this type by their key.
        return true;
    }
    
}
