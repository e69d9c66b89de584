/*
 * Holds one knowledge item as Gson decodes it from JSON whose keys match the field names, except
 * author and category, which fill user and category. Instances pass between Android components
 * through the Parcelable path: writeToParcel first lets BaseListBean write its own part, then
 * writes the fields in one fixed order. The protected Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. The class is also Serializable, tied to a fixed
 * serialVersionUID.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

public class KownledgeBean extends BaseListBean implements Parcelable, Serializable {

    /**
     * Fixed so Java serialization keeps matching between compiled versions whose fields stay
     * compatible; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -798493945142181635L;

    /**
     * Kept only in memory: writeToParcel never writes it, so a copy rebuilt from a Parcel has pos
     * 0.
     */
    private int pos;//存储position

    /**
     * Boxed so a missing id stays null; the parcel code uses writeValue and readValue, which
     * record the null, instead of writeLong.
     */
    private Long id;

    private long author_id;

    private long category_id;

    private Avatar cover;

    private String title;

    private String subtitle;

    private String intro;

    private long price;

    private long score;

    private boolean chapters_enabled;

    private String free_content;

    private String paid_content;

    private long views_count;

    private long likes_count;

    private long orders_count;

    private long comments_count;

    private int status;

    /**
     * Timestamps are kept as the strings received; nothing here parses or compares them.
     */
    private String topped_at;

    private String author_topped_at;

    private String category_topped_at;

    private String updated_at;

    private String created_at;

    private String deleted_at;

    private boolean liked;    //是否点赞

    private boolean purchased;

    private boolean can_comment;

    private boolean has_paid_content;

    private long chapters_count;

    private long chapters_unpub_count;

    private long chapters_pub_count;

    private long chapters_trashed_count;

    /**
     * The JSON key author is decoded into this field, so callers read the author through
     * getUser(); Gson chooses the field by the annotation, not by the field name.
     */
    @SerializedName(value = "author")
    private UserInfoBean user;

    /**
     * The JSON key category fills this nested bean, while category_id holds the bare number; the
     * two are set independently and nothing here keeps them in sync.
     */
    @SerializedName(value = "category")
    private KownCategorysBean category;

    /**
     * Boxed like id, so an absent order id stays null through both Gson and the Parcel round trip.
     */
    private Long kown_order_id;


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public boolean isChapters_enabled() {
        return chapters_enabled;
    }

    public void setChapters_enabled(boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    public String getFree_content() {
        return free_content;
    }

    public void setFree_content(String free_content) {
        this.free_content = free_content;
    }

    public String getPaid_content() {
        return paid_content;
    }

    public void setPaid_content(String paid_content) {
        this.paid_content = paid_content;
    }

    public long getViews_count() {
        return views_count;
    }

    public void setViews_count(long views_count) {
        this.views_count = views_count;
    }

    public long getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(long likes_count) {
        this.likes_count = likes_count;
    }

    public long getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(long orders_count) {
        this.orders_count = orders_count;
    }

    public long getComments_count() {
        return comments_count;
    }

    public void setComments_count(long comments_count) {
        this.comments_count = comments_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopped_at() {
        return topped_at;
    }

    public void setTopped_at(String topped_at) {
        this.topped_at = topped_at;
    }

    public String getAuthor_topped_at() {
        return author_topped_at;
    }

    public void setAuthor_topped_at(String author_topped_at) {
        this.author_topped_at = author_topped_at;
    }

    public String getCategory_topped_at() {
        return category_topped_at;
    }

    public void setCategory_topped_at(String category_topped_at) {
        this.category_topped_at = category_topped_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public boolean isHas_paid_content() {
        return has_paid_content;
    }

    public void setHas_paid_content(boolean has_paid_content) {
        this.has_paid_content = has_paid_content;
    }

    public long getChapters_count() {
        return chapters_count;
    }

    public void setChapters_count(long chapters_count) {
        this.chapters_count = chapters_count;
    }

    public long getChapters_unpub_count() {
        return chapters_unpub_count;
    }

    public void setChapters_unpub_count(long chapters_unpub_count) {
        this.chapters_unpub_count = chapters_unpub_count;
    }

    public long getChapters_pub_count() {
        return chapters_pub_count;
    }

    public void setChapters_pub_count(long chapters_pub_count) {
        this.chapters_pub_count = chapters_pub_count;
    }

    public long getChapters_trashed_count() {
        return chapters_trashed_count;
    }

    public void setChapters_trashed_count(long chapters_trashed_count) {
        this.chapters_trashed_count = chapters_trashed_count;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public KownCategorysBean getCategory() {
        return category;
    }

    public void setCategory(KownCategorysBean category) {
        this.category = category;
    }

    public Long getKown_order_id() {
        return kown_order_id;
    }

    public void setKown_order_id(Long kown_order_id) {
        this.kown_order_id = kown_order_id;
    }

    /**
     * No-argument constructor used for direct creation and by Gson; every field starts at its
     * default, null for objects and boxed Longs, 0 or false for primitives.
     */
    public KownledgeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's values go first, and the Parcel constructor calls super(in) first as well,
        // so both sides must keep this order or every later read shifts.
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, so a null id survives and comes back as null
        // rather than 0.
        dest.writeValue(this.id);
        dest.writeLong(this.author_id);
        dest.writeLong(this.category_id);
        // Nested Parcelables are written with their class name and contents, and null is allowed;
        // the reader passes Avatar's class loader to find the class again.
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.intro);
        dest.writeLong(this.price);
        dest.writeLong(this.score);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader turns any non-zero
        // byte back into true.
        dest.writeByte(this.chapters_enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.free_content);
        dest.writeString(this.paid_content);
        dest.writeLong(this.views_count);
        dest.writeLong(this.likes_count);
        dest.writeLong(this.orders_count);
        dest.writeLong(this.comments_count);
        dest.writeInt(this.status);
        dest.writeString(this.topped_at);
        dest.writeString(this.author_topped_at);
        dest.writeString(this.category_topped_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeString(this.deleted_at);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_comment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_paid_content ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chapters_count);
        dest.writeLong(this.chapters_unpub_count);
        dest.writeLong(this.chapters_pub_count);
        dest.writeLong(this.chapters_trashed_count);
        // user and category must be read at this same position; reading them in another order
        // would hand one bean's bytes to the other.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.category, flags);
        // Last value written; any new field must be appended here and read at the matching point
        // in the constructor, or values land in the wrong fields.
        dest.writeValue(this.kown_order_id);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
     * starting with the parent's part; pos is not read and stays 0.
     */
    protected KownledgeBean(Parcel in) {
        super(in);
        // The cast is needed because readValue returns Object; a written null comes back as null
        // instead of throwing.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.author_id = in.readLong();
        this.category_id = in.readLong();
        this.cover = in.readParcelable(Avatar.class.getClassLoader());
        this.title = in.readString();
        this.subtitle = in.readString();
        this.intro = in.readString();
        this.price = in.readLong();
        this.score = in.readLong();
        // A byte of 1 gives true and 0 gives false, mirroring the write above.
        this.chapters_enabled = in.readByte() != 0;
        this.free_content = in.readString();
        this.paid_content = in.readString();
        this.views_count = in.readLong();
        this.likes_count = in.readLong();
        this.orders_count = in.readLong();
        this.comments_count = in.readLong();
        this.status = in.readInt();
        this.topped_at = in.readString();
        this.author_topped_at = in.readString();
        this.category_topped_at = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.deleted_at = in.readString();
        this.liked = in.readByte() != 0;
        this.purchased = in.readByte() != 0;
        this.can_comment = in.readByte() != 0;
        this.has_paid_content = in.readByte() != 0;
        this.chapters_count = in.readLong();
        this.chapters_unpub_count = in.readLong();
        this.chapters_pub_count = in.readLong();
        this.chapters_trashed_count = in.readLong();
        // Class loaders are passed so the nested beans' CREATORs can be found when unparcelling.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.category = in.readParcelable(KownCategorysBean.class.getClassLoader());
        // Last read, matching the last write; reading past this point would consume data that
        // belongs to the next item in the parcel.
        this.kown_order_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this field by name when unparcelling the class, for example from an Intent
     * extra, so it must stay public, static and final.
     */
    public static final Creator<KownledgeBean> CREATOR = new Creator<KownledgeBean>() {
        @Override
        public KownledgeBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the parent's part first through
            // super(in).
            return new KownledgeBean(source);
        }

        @Override
        public KownledgeBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it when reading
            // a typed array of these beans.
            return new KownledgeBean[size];
        }
    };
}
