package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

/**
 * Parcelable message bean. Fields cross the parcel in one fixed order after the BaseListBean part;
 * any added field needs matching write and read calls at the same position.
 */
public class MessageMaskNotifyBean extends BaseListBean {
    public static final Parcelable.Creator<MessageMaskNotifyBean> CREATOR = new Parcelable.Creator<MessageMaskNotifyBean>() {
        @Override
        public MessageMaskNotifyBean createFromParcel(Parcel in) {
            return new MessageMaskNotifyBean(in);
        }

        @Override
        public MessageMaskNotifyBean[] newArray(int size) {
            return new MessageMaskNotifyBean[size];
        }
    };

    private long index; // 消息id
    private String type;
    private long user_id;
    private long target;
    private long feed_id;
    private int state;
    private long mask_id;
    private Integer amount;
    private int is_own;
    private String im_group;
    private String created_at;
    private String updated_at;
    private UserInfoBean user;
    private DynamicDetailBean feed;
    private int p_index; // 自定义消息索引

    public MessageMaskNotifyBean() {
    }

    public int getP_index() {
        return p_index;
    }

    public void setP_index(int p_index) {
        this.p_index = p_index;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getTarget() {
        return target;
    }

    public void setTarget(long target) {
        this.target = target;
    }

    public long getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(long feed_id) {
        this.feed_id = feed_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getMask_id() {
        return mask_id;
    }

    public void setMask_id(long mask_id) {
        this.mask_id = mask_id;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public int getIs_own() {
        return is_own;
    }

    public void setIs_own(int is_own) {
        this.is_own = is_own;
    }

    public String getIm_group() {
        return im_group;
    }

    public void setIm_group(String im_group) {
        this.im_group = im_group;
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

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public DynamicDetailBean getFeed() {
        return feed;
    }

    public void setFeed(DynamicDetailBean feed) {
        this.feed = feed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class part goes first, and the constructor below reads it first too, so the
        // offsets of every later field depend on it.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.index);
        dest.writeString(this.type);
        dest.writeLong(this.user_id);
        dest.writeLong(this.target);
        dest.writeLong(this.feed_id);
        dest.writeInt(this.state);
        dest.writeLong(this.mask_id);
        // amount is a boxed Integer and written with writeValue, so a null amount survives the
        // round trip instead of turning into 0.
        dest.writeValue(this.amount);
        dest.writeInt(this.is_own);
        dest.writeString(this.im_group);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // user and feed may be null; writeParcelable records that, and the matching readParcelable
        // gives null back.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.feed, flags);
        // p_index is written last and read last; moving either call shifts it onto another field's
        // bytes.
        dest.writeInt(this.p_index);
    }

    /**
     * Reads must mirror writeToParcel call for call and type for type (a long read against an int
     * write misplaces all later fields).
     */
    protected MessageMaskNotifyBean(Parcel in) {
        super(in);
        this.index = in.readLong();
        this.type = in.readString();
        this.user_id = in.readLong();
        this.target = in.readLong();
        this.feed_id = in.readLong();
        this.state = in.readInt();
        this.mask_id = in.readLong();
        // readValue needs the Integer class loader to rebuild the boxed value; it returns null
        // when null was written.
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_own = in.readInt();
        this.im_group = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.feed = in.readParcelable(DynamicDetailBean.class.getClassLoader());
        this.p_index = in.readInt();
    }

}
