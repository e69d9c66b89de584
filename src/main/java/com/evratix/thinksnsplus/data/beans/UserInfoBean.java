/*
 * Carries one user through three routes: Gson reads it from server JSON, its own field-by-field
 * Parcel code moves it between Android components, and a DAO builds it through the full
 * constructor. writeToParcel and the Parcel constructor must walk the same fields in the same
 * order, because a Parcel carries no field names; CREATOR calls that constructor. The list-state
 * fields after mutual_count, and abilities, are in neither the full constructor nor the Parcel, so
 * copies made those ways start them at null or 0. The nested converter classes each pair one
 * structured property type with GsonConverter.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.evratix.baseproject.base.BaseListBean;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it, and a row of the USER_INFO_BEAN table (see UserInfoBeanDao: the
 * column order there is the order of the full constructor here). Structured properties are stored
 * as JSON text through the converters below. A list bean, since the search's recommend list
 * shows users and circles in one list of BaseListBean.
 */
public class UserInfoBean extends BaseListBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The server sends the user's id as "id"; the table keeps it as the primary key.
     */
    @SerializedName(value = "id", alternate = {"user_id"})
    private Long user_id;
    private String name;
    private String phone;
    private String email;
    private String intro;
    /**
     * Primitive, so a user sent without this key reads as 0 rather than null. The same holds for
     * every int, long and boolean field here.
     */
    private int sex;
    private String location;
    /**
     * Both flags are parceled as one byte each, 1 for true and 0 for false.
     */
    private boolean following;
    private boolean follower;
    private String created_at;
    private String updated_at;
    /**
     * When this row was last written on this device, in milliseconds.
     */
    private long local_update;
    private String deleted_at;
    private Avatar avatar;
    /**
     * A picked but not yet uploaded avatar file on this device.
     */
    private String localAvatar;
    /**
     * Same Avatar type as avatar, so it follows the same Parcel rules in writeToParcel.
     */
    private Avatar cover;
    private IntegrationBean currency;
    private UserInfoExtraBean extra;
    private VerifiedBean verified;
    private ChatBean chat;
    /**
     * Same list type as TagCategoryBean's tags; UserTagsBeanConverter, declared below, serves
     * both.
     */
    private List<UserTagBean> tags;
    private String im_pwd_hash;
    private int friends_count;
    private int feed_topics_count;
    private boolean initial_password;
    private boolean has_deleted;
    private boolean blacked;
    private int can_pub;
    private String constellation;
    private String cname;
    private List<FriendGroup> groups;
    private String gids;
    private int level;
    private String invite_code;
    private int inviter;
    /**
     * edus and works share an element type, yet each has its own converter class below.
     */
    private List<ExperienceMine> edus;
    private List<ExperienceMine> works;
    private boolean isliked;
    private boolean has_reward;
    private String remarks;
    private int luck_count;
    private DynamicDetailBean.Video video;
    private int mutual_count;
    /**
     * Not columns of USER_INFO_BEAN: the user's wallet as the server sends it with the current
     * user, and list state (the index letter, the selection state, the shared info shown).
     */
    private WalletBean wallet;
    private String initial;
    private int isSelected;
    private String sameInfoStr;
    /**
     * What the server lets this user do beyond a plain user (see TSUerPerMissonUtil); not a column.
     */
    private List<String> abilities;

    /**
     * Every field starts null, 0 or false; Gson then sets fields by reflection.
     */
    public UserInfoBean() {
    }

    /**
     * A user of this id and name only, e.g. a cell of a member grid.
     */
    public UserInfoBean(Long user_id, String name) {
        // All other fields stay at their defaults, so, for example, avatar is null and sex is 0.
        this.user_id = user_id;
        this.name = name;
    }

    /**
     * Copies all 43 parameters as given, with no checks or defaults; a null list stays null.
     * wallet, initial, isSelected, sameInfoStr and abilities are not set here.
     */
    public UserInfoBean(
            Long user_id,
            String name,
            String phone,
            String email,
            String intro,
            int sex,
            String location,
            boolean following,
            boolean follower,
            String created_at,
            String updated_at,
            long local_update,
            String deleted_at,
            Avatar avatar,
            String localAvatar,
            Avatar cover,
            IntegrationBean currency,
            UserInfoExtraBean extra,
            VerifiedBean verified,
            ChatBean chat,
            List<UserTagBean> tags,
            String im_pwd_hash,
            int friends_count,
            int feed_topics_count,
            boolean initial_password,
            boolean has_deleted,
            boolean blacked,
            int can_pub,
            String constellation,
            String cname,
            List<FriendGroup> groups,
            String gids,
            int level,
            String invite_code,
            int inviter,
            List<ExperienceMine> edus,
            List<ExperienceMine> works,
            boolean isliked,
            boolean has_reward,
            String remarks,
            int luck_count,
            DynamicDetailBean.Video video,
            int mutual_count) {
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.intro = intro;
        this.sex = sex;
        this.location = location;
        this.following = following;
        this.follower = follower;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.local_update = local_update;
        this.deleted_at = deleted_at;
        this.avatar = avatar;
        this.localAvatar = localAvatar;
        this.cover = cover;
        this.currency = currency;
        this.extra = extra;
        this.verified = verified;
        this.chat = chat;
        this.tags = tags;
        this.im_pwd_hash = im_pwd_hash;
        this.friends_count = friends_count;
        this.feed_topics_count = feed_topics_count;
        this.initial_password = initial_password;
        this.has_deleted = has_deleted;
        this.blacked = blacked;
        this.can_pub = can_pub;
        this.constellation = constellation;
        this.cname = cname;
        this.groups = groups;
        this.gids = gids;
        this.level = level;
        this.invite_code = invite_code;
        this.inviter = inviter;
        this.edus = edus;
        this.works = works;
        this.isliked = isliked;
        this.has_reward = has_reward;
        this.remarks = remarks;
        this.luck_count = luck_count;
        this.video = video;
        this.mutual_count = mutual_count;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Reads the same field as isFollowing below, so a change to following shows through both
     * getters.
     */
    public boolean getFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * Same field as isFollower.
     */
    public boolean getFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getLocal_update() {
        return local_update;
    }

    public void setLocal_update(long local_update) {
        this.local_update = local_update;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public IntegrationBean getCurrency() {
        return currency;
    }

    public void setCurrency(IntegrationBean currency) {
        this.currency = currency;
    }

    public UserInfoExtraBean getExtra() {
        return extra;
    }

    public void setExtra(UserInfoExtraBean extra) {
        this.extra = extra;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public void setVerified(VerifiedBean verified) {
        this.verified = verified;
    }

    public ChatBean getChat() {
        return chat;
    }

    public void setChat(ChatBean chat) {
        this.chat = chat;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }

    public void setIm_pwd_hash(String im_pwd_hash) {
        this.im_pwd_hash = im_pwd_hash;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public int getFeed_topics_count() {
        return feed_topics_count;
    }

    public void setFeed_topics_count(int feed_topics_count) {
        this.feed_topics_count = feed_topics_count;
    }

    public boolean getInitial_password() {
        return initial_password;
    }

    public void setInitial_password(boolean initial_password) {
        this.initial_password = initial_password;
    }

    public boolean getHas_deleted() {
        return has_deleted;
    }

    public void setHas_deleted(boolean has_deleted) {
        this.has_deleted = has_deleted;
    }

    public boolean getBlacked() {
        return blacked;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<FriendGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<FriendGroup> groups) {
        this.groups = groups;
    }

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInviter() {
        return inviter;
    }

    public void setInviter(int inviter) {
        this.inviter = inviter;
    }

    public List<ExperienceMine> getEdus() {
        return edus;
    }

    public void setEdus(List<ExperienceMine> edus) {
        this.edus = edus;
    }

    public List<ExperienceMine> getWorks() {
        return works;
    }

    public void setWorks(List<ExperienceMine> works) {
        this.works = works;
    }

    /**
     * Same field as isIsliked.
     */
    public boolean getIsliked() {
        return isliked;
    }

    public void setIsliked(boolean isliked) {
        this.isliked = isliked;
    }

    public boolean getHas_reward() {
        return has_reward;
    }

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getLuck_count() {
        return luck_count;
    }

    public void setLuck_count(int luck_count) {
        this.luck_count = luck_count;
    }

    public DynamicDetailBean.Video getVideo() {
        return video;
    }

    public void setVideo(DynamicDetailBean.Video video) {
        this.video = video;
    }

    public int getMutual_count() {
        return mutual_count;
    }

    public void setMutual_count(int mutual_count) {
        this.mutual_count = mutual_count;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isFollower() {
        return follower;
    }

    public boolean isIsliked() {
        return isliked;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getSameInfoStr() {
        return sameInfoStr;
    }

    /**
     * There is no setter, and neither constructor nor the Parcel fills this list, so it stays null
     * unless reflection sets it, as Gson does from JSON.
     */
    public List<String> getAbilities() {
        return abilities;
    }

    public void setSameInfoStr(String sameInfoStr) {
        this.sameInfoStr = sameInfoStr;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Nested objects and lists go through writeValue, so a null stays null; the read order in
     * UserInfoBean(Parcel) must stay the same as this write order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes the boxed Long with a type tag, so a null id survives the trip, which
        // writeLong could not do.
        dest.writeValue(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.intro);
        dest.writeInt(this.sex);
        dest.writeString(this.location);
        // Written as a byte; the Parcel constructor reads any nonzero byte back as true.
        dest.writeByte(this.following ? (byte) 1 : (byte) 0);
        dest.writeByte(this.follower ? (byte) 1 : (byte) 0);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // Primitive long, so it is written directly and always has a value.
        dest.writeLong(this.local_update);
        dest.writeString(this.deleted_at);
        // writeValue needs a type the Parcel can marshal, such as Parcelable or Serializable, and
        // throws a RuntimeException at write time for any other type. This holds for every nested
        // object and list element written this way.
        dest.writeValue(this.avatar);
        dest.writeString(this.localAvatar);
        dest.writeValue(this.cover);
        dest.writeValue(this.currency);
        dest.writeValue(this.extra);
        dest.writeValue(this.verified);
        dest.writeValue(this.chat);
        // A List is written element by element with writeValue, and readValue gives it back as an
        // ArrayList.
        dest.writeValue(this.tags);
        dest.writeString(this.im_pwd_hash);
        dest.writeInt(this.friends_count);
        dest.writeInt(this.feed_topics_count);
        dest.writeByte(this.initial_password ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_deleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blacked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.can_pub);
        dest.writeString(this.constellation);
        dest.writeString(this.cname);
        dest.writeValue(this.groups);
        dest.writeString(this.gids);
        dest.writeInt(this.level);
        dest.writeString(this.invite_code);
        dest.writeInt(this.inviter);
        dest.writeValue(this.edus);
        dest.writeValue(this.works);
        dest.writeByte(this.isliked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_reward ? (byte) 1 : (byte) 0);
        dest.writeString(this.remarks);
        dest.writeInt(this.luck_count);
        dest.writeValue(this.video);
        // Last field written; a new field must be added at the same point in the Parcel
        // constructor, or every later read shifts.
        dest.writeInt(this.mutual_count);
    }

    /**
     * The unchecked list casts below are why warnings are suppressed. A read out of step with
     * writeToParcel would, for example, take an int where a string was written and misread every
     * field after it.
     */
    @SuppressWarnings("unchecked")
    protected UserInfoBean(Parcel in) {
        // readValue needs a class loader that can see the app's classes in order to rebuild
        // Avatar, the lists and the other nested objects.
        ClassLoader loader = UserInfoBean.class.getClassLoader();
        this.user_id = (Long) in.readValue(loader);
        this.name = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.intro = in.readString();
        this.sex = in.readInt();
        this.location = in.readString();
        // Any nonzero byte is true, which matches the 1 and 0 that writeToParcel writes.
        this.following = in.readByte() != 0;
        this.follower = in.readByte() != 0;
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.local_update = in.readLong();
        this.deleted_at = in.readString();
        this.avatar = (Avatar) in.readValue(loader);
        this.localAvatar = in.readString();
        this.cover = (Avatar) in.readValue(loader);
        this.currency = (IntegrationBean) in.readValue(loader);
        this.extra = (UserInfoExtraBean) in.readValue(loader);
        this.verified = (VerifiedBean) in.readValue(loader);
        this.chat = (ChatBean) in.readValue(loader);
        // The element type is not checked here; a wrong element type fails with ClassCastException
        // only when an element is used.
        this.tags = (List<UserTagBean>) in.readValue(loader);
        this.im_pwd_hash = in.readString();
        this.friends_count = in.readInt();
        this.feed_topics_count = in.readInt();
        this.initial_password = in.readByte() != 0;
        this.has_deleted = in.readByte() != 0;
        this.blacked = in.readByte() != 0;
        this.can_pub = in.readInt();
        this.constellation = in.readString();
        this.cname = in.readString();
        this.groups = (List<FriendGroup>) in.readValue(loader);
        this.gids = in.readString();
        this.level = in.readInt();
        this.invite_code = in.readString();
        this.inviter = in.readInt();
        this.edus = (List<ExperienceMine>) in.readValue(loader);
        this.works = (List<ExperienceMine>) in.readValue(loader);
        this.isliked = in.readByte() != 0;
        this.has_reward = in.readByte() != 0;
        this.remarks = in.readString();
        this.luck_count = in.readInt();
        this.video = (DynamicDetailBean.Video) in.readValue(loader);
        this.mutual_count = in.readInt();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so CREATOR and writeToParcel share a single
            // field order.
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Used by the Parcel to allocate typed arrays.
            return new UserInfoBean[size];
        }
    };

    /**
     * Counts shown on the user's profile.
     */
    public static class UserInfoExtraBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * These four counts are ints, so any count absent from JSON reads as 0.
         */
        private int likes_count;
        private int be_reward_count;
        private int need_praise_count;
        private int need_negative_count;

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }

        public int getBe_reward_count() {
            return be_reward_count;
        }

        public void setBe_reward_count(int be_reward_count) {
            this.be_reward_count = be_reward_count;
        }

        /**
         * The good and the bad ratings of the help the user gave.
         */
        public int getNeed_praise_count() {
            return need_praise_count;
        }

        public int getNeed_negative_count() {
            return need_negative_count;
        }
    }

    /**
     * The user's chat account part; its fields come in with the chat screens.
     */
    public static class ChatBean implements Serializable {
        /**
         * With no fields, both its serialized form and its Parcel form carry only the type.
         */
        private static final long serialVersionUID = 1L;
    }

    public static class IntegrationBeanConverter extends GsonConverter<IntegrationBean> {
        public IntegrationBeanConverter() {
            // A plain class is enough for a type without generic parameters.
            super(IntegrationBean.class);
        }
    }

    public static class ExtraParamsConverter extends GsonConverter<UserInfoExtraBean> {
        public ExtraParamsConverter() {
            super(UserInfoExtraBean.class);
        }
    }

    public static class VerifiedBeanConverter extends GsonConverter<VerifiedBean> {
        public VerifiedBeanConverter() {
            super(VerifiedBean.class);
        }
    }

    public static class ChatBeanConverter extends GsonConverter<ChatBean> {
        public ChatBeanConverter() {
            super(ChatBean.class);
        }
    }

    public static class UserTagsBeanConverter extends GsonConverter<List<UserTagBean>> {
        public UserTagsBeanConverter() {
            // The anonymous TypeToken subclass keeps the element type, which List.class loses to
            // erasure; with a raw List, Gson would turn each element into a map rather than a
            // UserTagBean. TagCategoryBeanDao uses this class too.
            super(new TypeToken<List<UserTagBean>>() {
            }.getType());
        }
    }

    public static class FriendGroupsBeanConverter extends GsonConverter<List<FriendGroup>> {
        public FriendGroupsBeanConverter() {
            // Same TypeToken approach as UserTagsBeanConverter, here for FriendGroup elements.
            super(new TypeToken<List<FriendGroup>>() {
            }.getType());
        }
    }

    public static class EdusBeanConverter extends GsonConverter<List<ExperienceMine>> {
        public EdusBeanConverter() {
            // The type is identical to WorksBeanConverter's; the two are separate classes, one for
            // edus and one for works.
            super(new TypeToken<List<ExperienceMine>>() {
            }.getType());
        }
    }

    public static class WorksBeanConverter extends GsonConverter<List<ExperienceMine>> {
        public WorksBeanConverter() {
            // Builds the same List of ExperienceMine type as EdusBeanConverter, for the works
            // property.
            super(new TypeToken<List<ExperienceMine>>() {
            }.getType());
        }
    }

    public static class VideoConverter extends GsonConverter<DynamicDetailBean.Video> {
        public VideoConverter() {
            // Targets DynamicDetailBean.Video, the type of this bean's video field, which differs
            // from the SendDynamicDataBeanV2.Video used in UpdateUserInfoTaskParams.
            super(DynamicDetailBean.Video.class);
        }
    }
}
