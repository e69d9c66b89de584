/*
 * Carries one circle's data: Gson fills it from server JSON, its full constructor rebuilds it from
 * stored columns, and as a Parcelable it moves between components through writeToParcel, the
 * Parcel constructor and CREATOR. The parcel path writes BaseListBean's state first and then every
 * field in one fixed order, which the reading constructor must follow exactly. Equality and
 * hashing use the id alone, so collections treat two copies of a circle with different counts as
 * the same element. isFromRecomond is the one field that neither the full constructor nor the
 * parcel carries.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * A circle as the server sends it, and a row of the CIRCLE_LIST_BEAN table (see CircleListBeanDao:
 * the column order there is the order of the full constructor here). Structured properties are
 * stored as JSON text through converters.
 */
public class CircleListBean extends BaseListBean {
    /**
     * Used when the bean travels by Java serialization; change it only when the fields change
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nullable; the only field equals and hashCode look at, and it is parceled with writeValue so
     * that null survives.
     */
    private Long id;
    private String name;
    /**
     * logo and bg are structured images, while logoUrl and bgUrl are separate plain strings;
     * getLogoFormatUrl reads only logo.
     */
    private Avatar logo;
    private String logoUrl;
    private String bgUrl;
    private Avatar bg;
    private String desc;
    private long reward_amount_count;
    private boolean isHotTopic;
    private String created_at;
    private Long creator_user_id;
    private int all_feeds_likes_count;
    /**
     * Like cid and post_new, this list is parceled with writeValue, so its elements must be types
     * Parcel can write.
     */
    private List<UserInfoBean> userList;
    private int feeds_count;
    private int followers_count;
    private boolean has_followed;
    private boolean has_applied;
    private String status;
    private Pivot pivot;
    private String join_permission;
    private String publish_permission;
    private String location;
    private String latitude;
    private String longtitude;
    private int is_realname;
    private int istop;
    private int shield;
    private int is_charge;
    private int charge;
    /**
     * The circle's categories as full CircleCategoryBean objects, not ids.
     */
    private List<CircleCategoryBean> cid;
    private List<DynamicDetailBean> post_new;
    private boolean hasRecommended;
    private String type;
    private int is_mutual;
    /**
     * Public so that Kotlin's {@code circle.isFollowTopic} reads the field: with both
     * isFollowTopic() and getIsFollowTopic() declared it has no single property getter.
     */
    public boolean isFollowTopic;
    private String im_group_id;
    private int user_level;
    /**
     * Set on a circle that a selection screen reports from its recommended list; not stored.
     */
    private boolean isFromRecomond;

    /**
     * Leaves every field at its default, for Gson and for callers that fill the bean through
     * setters.
     */
    public CircleListBean() {
    }

    /**
     * Takes every persisted field in declaration order, all except isFromRecomond; a new stored
     * field needs a parameter in the same position as its column.
     */
    public CircleListBean(Long id,
            String name,
            Avatar logo,
            String logoUrl,
            String bgUrl,
            Avatar bg,
            String desc,
            long reward_amount_count,
            boolean isHotTopic,
            String created_at,
            Long creator_user_id,
            int all_feeds_likes_count,
            List<UserInfoBean> userList,
            int feeds_count,
            int followers_count,
            boolean has_followed,
            boolean has_applied,
            String status,
            Pivot pivot,
            String join_permission,
            String publish_permission,
            String location,
            String latitude,
            String longtitude,
            int is_realname,
            int istop,
            int shield,
            int is_charge,
            int charge,
            List<CircleCategoryBean> cid,
            List<DynamicDetailBean> post_new,
            boolean hasRecommended,
            String type,
            int is_mutual,
            boolean isFollowTopic,
            String im_group_id,
            int user_level) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.logoUrl = logoUrl;
        this.bgUrl = bgUrl;
        this.bg = bg;
        this.desc = desc;
        this.reward_amount_count = reward_amount_count;
        this.isHotTopic = isHotTopic;
        this.created_at = created_at;
        this.creator_user_id = creator_user_id;
        this.all_feeds_likes_count = all_feeds_likes_count;
        this.userList = userList;
        this.feeds_count = feeds_count;
        this.followers_count = followers_count;
        this.has_followed = has_followed;
        this.has_applied = has_applied;
        this.status = status;
        this.pivot = pivot;
        this.join_permission = join_permission;
        this.publish_permission = publish_permission;
        this.location = location;
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.is_realname = is_realname;
        this.istop = istop;
        this.shield = shield;
        this.is_charge = is_charge;
        this.charge = charge;
        this.cid = cid;
        this.post_new = post_new;
        this.hasRecommended = hasRecommended;
        this.type = type;
        this.is_mutual = is_mutual;
        this.isFollowTopic = isFollowTopic;
        this.im_group_id = im_group_id;
        this.user_level = user_level;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getLogo() {
        return logo;
    }

    public void setLogo(Avatar logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public Avatar getBg() {
        return bg;
    }

    public void setBg(Avatar bg) {
        this.bg = bg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getReward_amount_count() {
        return reward_amount_count;
    }

    public void setReward_amount_count(long reward_amount_count) {
        this.reward_amount_count = reward_amount_count;
    }

    public boolean getIsHotTopic() {
        return isHotTopic;
    }

    public void setIsHotTopic(boolean isHotTopic) {
        this.isHotTopic = isHotTopic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getCreator_user_id() {
        return creator_user_id;
    }

    public void setCreator_user_id(Long creator_user_id) {
        this.creator_user_id = creator_user_id;
    }

    public int getAll_feeds_likes_count() {
        return all_feeds_likes_count;
    }

    public void setAll_feeds_likes_count(int all_feeds_likes_count) {
        this.all_feeds_likes_count = all_feeds_likes_count;
    }

    public List<UserInfoBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoBean> userList) {
        this.userList = userList;
    }

    public int getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(int feeds_count) {
        this.feeds_count = feeds_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public boolean getHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public boolean getHas_applied() {
        return has_applied;
    }

    public void setHas_applied(boolean has_applied) {
        this.has_applied = has_applied;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public String getJoin_permission() {
        return join_permission;
    }

    public void setJoin_permission(String join_permission) {
        this.join_permission = join_permission;
    }

    public String getPublish_permission() {
        return publish_permission;
    }

    public void setPublish_permission(String publish_permission) {
        this.publish_permission = publish_permission;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getShield() {
        return shield;
    }

    public void setShield(int shield) {
        this.shield = shield;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public List<CircleCategoryBean> getCid() {
        return cid;
    }

    public void setCid(List<CircleCategoryBean> cid) {
        this.cid = cid;
    }

    public List<DynamicDetailBean> getPost_new() {
        return post_new;
    }

    public void setPost_new(List<DynamicDetailBean> post_new) {
        this.post_new = post_new;
    }

    public boolean getHasRecommended() {
        return hasRecommended;
    }

    public void setHasRecommended(boolean hasRecommended) {
        this.hasRecommended = hasRecommended;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_mutual() {
        return is_mutual;
    }

    public void setIs_mutual(int is_mutual) {
        this.is_mutual = is_mutual;
    }

    /**
     * Reads the same field as isFollowTopic(), just as setIsFollowTopic and setFollowTopic write
     * the same field.
     */
    public boolean getIsFollowTopic() {
        return isFollowTopic;
    }

    public void setIsFollowTopic(boolean isFollowTopic) {
        this.isFollowTopic = isFollowTopic;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public boolean isFollowTopic() {
        return isFollowTopic;
    }

    public void setFollowTopic(boolean followTopic) {
        this.isFollowTopic = followTopic;
    }

    /**
     * Same value as getHas_followed.
     */
    public boolean isHas_followed() {
        return has_followed;
    }

    public boolean isFromRecomond() {
        return isFromRecomond;
    }

    public void setFromRecomond(boolean fromRecomond) {
        this.isFromRecomond = fromRecomond;
    }

    /**
     * @return the address of the circle's logo, or null when it has none
     */
    public String getLogoFormatUrl() {
        // Uses only the logo object: a bean whose logo is null but whose logoUrl is set still
        // returns null.
        return logo == null ? null : logo.getUrl();
    }

    /**
     * Two beans are the same circle when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        // Compares ids only: two beans with id 7 are equal even if their names and counts differ,
        // and two beans with null ids are equal to each other.
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, so a subclass instance with the same id compares
        // equal.
        if (!(o instanceof CircleListBean)) {
            return false;
        }
        CircleListBean that = (CircleListBean) o;
        return id == null ? that.id == null : id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal ids give equal hashes, and every null-id bean hashes
        // to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) first;
        // reading is by position, so the two orders must match.
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag before the value, so null Longs and objects survive the
        // round trip; a type Parcel cannot write fails at runtime.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.logo);
        dest.writeString(this.logoUrl);
        dest.writeString(this.bgUrl);
        dest.writeValue(this.bg);
        dest.writeString(this.desc);
        dest.writeLong(this.reward_amount_count);
        // Booleans go as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte(this.isHotTopic ? (byte) 1 : (byte) 0);
        dest.writeString(this.created_at);
        dest.writeValue(this.creator_user_id);
        dest.writeInt(this.all_feeds_likes_count);
        // A list is written element by element through writeValue and read back as an ArrayList
        // with the same elements in order.
        dest.writeValue(this.userList);
        dest.writeInt(this.feeds_count);
        dest.writeInt(this.followers_count);
        dest.writeByte(this.has_followed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_applied ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        // Pivot implements Serializable, so writeValue stores it by Java serialization.
        dest.writeValue(this.pivot);
        dest.writeString(this.join_permission);
        dest.writeString(this.publish_permission);
        dest.writeString(this.location);
        dest.writeString(this.latitude);
        dest.writeString(this.longtitude);
        dest.writeInt(this.is_realname);
        dest.writeInt(this.istop);
        dest.writeInt(this.shield);
        dest.writeInt(this.is_charge);
        dest.writeInt(this.charge);
        dest.writeValue(this.cid);
        dest.writeValue(this.post_new);
        dest.writeByte(this.hasRecommended ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeInt(this.is_mutual);
        // isFromRecomond is never written, so a copy rebuilt from a parcel always has it false.
        dest.writeByte(this.isFollowTopic ? (byte) 1 : (byte) 0);
        dest.writeString(this.im_group_id);
        dest.writeInt(this.user_level);
    }

    /**
     * readValue returns Object, so each list is cast to its declared element type without a
     * runtime check.
     */
    @SuppressWarnings("unchecked")
    protected CircleListBean(Parcel in) {
        super(in);
        // readValue needs this app's class loader to create app types such as Avatar and the beans
        // inside lists; without it, reading them can fail.
        ClassLoader loader = CircleListBean.class.getClassLoader();
        // Each read mirrors the write at the same position in writeToParcel; reading name before
        // id, for example, would take the id's tagged value as a string and shift every later
        // field.
        this.id = (Long) in.readValue(loader);
        this.name = in.readString();
        this.logo = (Avatar) in.readValue(loader);
        this.logoUrl = in.readString();
        this.bgUrl = in.readString();
        this.bg = (Avatar) in.readValue(loader);
        this.desc = in.readString();
        this.reward_amount_count = in.readLong();
        this.isHotTopic = in.readByte() != 0;
        this.created_at = in.readString();
        this.creator_user_id = (Long) in.readValue(loader);
        this.all_feeds_likes_count = in.readInt();
        this.userList = (List<UserInfoBean>) in.readValue(loader);
        this.feeds_count = in.readInt();
        this.followers_count = in.readInt();
        this.has_followed = in.readByte() != 0;
        this.has_applied = in.readByte() != 0;
        this.status = in.readString();
        this.pivot = (Pivot) in.readValue(loader);
        this.join_permission = in.readString();
        this.publish_permission = in.readString();
        this.location = in.readString();
        this.latitude = in.readString();
        this.longtitude = in.readString();
        this.is_realname = in.readInt();
        this.istop = in.readInt();
        this.shield = in.readInt();
        this.is_charge = in.readInt();
        this.charge = in.readInt();
        this.cid = (List<CircleCategoryBean>) in.readValue(loader);
        this.post_new = (List<DynamicDetailBean>) in.readValue(loader);
        this.hasRecommended = in.readByte() != 0;
        this.type = in.readString();
        this.is_mutual = in.readInt();
        // Restores the field behind both isFollowTopic() and getIsFollowTopic().
        this.isFollowTopic = in.readByte() != 0;
        this.im_group_id = in.readString();
        this.user_level = in.readInt();
    }

    /**
     * Android finds this through the static CREATOR field when unparceling, and createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel source) {
            return new CircleListBean(source);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            // Used by Parcel to size typed arrays; the elements start null.
            return new CircleListBean[size];
        }
    };

    /**
     * The current user's membership record in the circle, as the server sends it.
     */
    public static class Pivot implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Passing Pivot.class tells GsonConverter the target type, so a Pivot can be stored as JSON
     * text and rebuilt from it.
     */
    public static class PivotConvert extends GsonConverter<Pivot> {
        public PivotConvert() {
            super(Pivot.class);
        }
    }
}
