/*
 * Holds a group chat's settings, owner and member list, read by Gson from server JSON and stored
 * as a row through ChatGroupBeanDao, whose readEntity passes the columns to the full constructor
 * in field order. Extra structured data can travel in the description as JSON text.
 * getChatExtraBean parses it on demand and caches it in a transient field, which neither Java
 * serialization nor Gson carries.
 */
package com.evratix.thinksnsplus.data.beans;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group chat: its id on the chat server, name, face, owner and members.
 */
public class ChatGroupBean implements Serializable {
    /**
     * Declared explicitly so the serialized form does not depend on a computed version id; change
     * it only when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private String group_face;
    private int affiliations_count;
    private boolean membersonly;
    private int maxusers;
    private boolean allowinvites;
    /**
     * The JSON key is "public", a Java keyword, so the field takes another name and this
     * annotation maps it back.
     */
    @SerializedName("public")
    private boolean isPublic;
    private long owner;
    /**
     * Members, kept in the database as one text column through UserInfoListConverter; may be null,
     * which the DAO stores as SQL NULL.
     */
    private List<UserInfoBean> affiliations;

    public ChatGroupBean() {
    }

    /**
     * Parameter order matches the DAO's column order 0 to 10, and readEntity relies on it, so
     * reordering parameters here must be mirrored there.
     */
    public ChatGroupBean(String id, String name, String description, String group_face,
            int affiliations_count, boolean membersonly, int maxusers, boolean allowinvites,
            boolean isPublic, long owner, List<UserInfoBean> affiliations) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.group_face = group_face;
        this.affiliations_count = affiliations_count;
        this.membersonly = membersonly;
        this.maxusers = maxusers;
        this.allowinvites = allowinvites;
        this.isPublic = isPublic;
        this.owner = owner;
        this.affiliations = affiliations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroup_face() {
        return group_face;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }

    public boolean getMembersonly() {
        return membersonly;
    }

    public void setMembersonly(boolean membersonly) {
        this.membersonly = membersonly;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public boolean getAllowinvites() {
        return allowinvites;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public List<UserInfoBean> getAffiliations() {
        return affiliations;
    }

    public void setAffiliations(List<UserInfoBean> affiliations) {
        this.affiliations = affiliations;
    }

    /**
     * Not a column and not sent: read from the description when first asked for.
     */
    private transient ChatExtraBean chatExtraBean;

    /**
     * The extra data kept as JSON in the group's description, or null when the description holds
     * none. Parsed once; changes made to it stay on this object.
     */
    public ChatExtraBean getChatExtraBean() {
        // Parses only when nothing is cached and the description starts with "{": a plain
        // description such as "Weekend hikers" is never handed to Gson, and one with leading
        // whitespace before "{" is skipped too.
        if (chatExtraBean == null && !TextUtils.isEmpty(description) && description.startsWith("{")) {
            try {
                // A failed parse leaves the cache null, so every later call tries again; a later
                // setDescription does not clear a value already cached.
                chatExtraBean = new Gson().fromJson(description, ChatExtraBean.class);
            } catch (JsonSyntaxException ignored) {
                // not extra data: a plain description
            }
        }
        return chatExtraBean;
    }
}
