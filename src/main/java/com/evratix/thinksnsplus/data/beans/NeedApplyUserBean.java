package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.io.Serializable;

public class NeedApplyUserBean extends BaseListBean implements Serializable{
    /**
     * Fixed serialVersionUID. Keep it unchanged, or instances serialized earlier can no longer be
     * read back.
     */
    private static final long serialVersionUID = -10041863599L;

    private long id;
    private long user_id;
    private long feed_id;
    private long mask_id;
    private MaskBean mask;
    private UserInfoBean user;
    private String completed_at;
    private int handle_state;
    private int apply_state;
    private long im_group_id;
    private boolean had_chat;
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean getHad_chat() {
        return had_chat;
    }

    public void setHad_chat(boolean had_chat) {
        this.had_chat = had_chat;
    }

    public long getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(long im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(String completed_at) {
        this.completed_at = completed_at;
    }

    public int getApply_state() {
        return apply_state;
    }

    public void setApply_state(int apply_state) {
        this.apply_state = apply_state;
    }

    public int getHandle_state() {
        return handle_state;
    }

    public void setHandle_state(int handle_state) {
        this.handle_state = handle_state;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(long feed_id) {
        this.feed_id = feed_id;
    }

    public long getMask_id() {
        return mask_id;
    }

    public void setMask_id(long mask_id) {
        this.mask_id = mask_id;
    }

    public MaskBean getMask() {
        return mask;
    }

    public void setMask(MaskBean mask) {
        this.mask = mask;
    }

    public NeedApplyUserBean() {
    }

    /**
     * Only the BaseListBean part and the fields below cross the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.user_id);
        dest.writeLong(this.feed_id);
        dest.writeLong(this.mask_id);
        // mask may be null; writeParcelable records null, and readParcelable returns null for it.
        dest.writeParcelable(this.mask, flags);
        dest.writeString(this.completed_at);
        dest.writeInt(this.handle_state);
        dest.writeInt(this.apply_state);
        dest.writeLong(this.im_group_id);
        // The boolean travels as an int, 1 for true and 0 for false.
        dest.writeInt(this.had_chat ? 1 : 0);
        dest.writeValue(this.user);
        dest.writeString(this.created_at);
    }

    /**
     * Reads must keep the exact order and types of writeToParcel, with the base class part first,
     * or every later field gets the wrong bytes.
     */
    public NeedApplyUserBean(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.user_id = in.readLong();
        this.feed_id = in.readLong();
        this.mask_id = in.readLong();
        this.mask = in.readParcelable(MaskBean.class.getClassLoader());
        this.completed_at = in.readString();
        this.handle_state = in.readInt();
        this.apply_state = in.readInt();
        this.im_group_id = in.readLong();
        // Only an exact 1 counts as true here, unlike a "non-zero" check.
        this.had_chat = in.readInt() == 1;
        this.user = (UserInfoBean) in.readValue(UserInfoBean.class.getClassLoader());
        this.created_at = in.readString();
    }

    public static final Parcelable.Creator<NeedApplyUserBean> CREATOR = new Parcelable.Creator<NeedApplyUserBean>() {
        @Override
        public NeedApplyUserBean createFromParcel(Parcel source) {
            return new NeedApplyUserBean(source);
        }

        @Override
        public NeedApplyUserBean[] newArray(int size) {
            return new NeedApplyUserBean[size];
        }
    };
}
