package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.TextUtils;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.baseproject.share.ShareContent;
import com.bumptech.glide.load.model.GlideUrl;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.converter.GsonConverter;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A dynamic (feed post) as the server sends it, and a row of the DYNAMIC_DETAIL_BEAN table (see
 * DynamicDetailBeanDao: the column order there is the order of the full constructor here).
 * Structured properties are stored as JSON text through converters. row_table tells a plain post
 * from a "need" or "help" post, whose reward and order state apply; state is the sending state
 * of a post made on this device (3: sent).
 */
public class DynamicDetailBean extends BaseListBean {
    private static final long serialVersionUID = 1L;

    /**
     * The text links in the content are shown as.
     */
    public static final String LINK_TEXT = "网页链接";
    private static final Pattern LINK = Pattern.compile("https?://[^\\s]+");

    private Long id;
    private String created_at;
    private Long user_id;
    private String feed_content;
    private int feed_from;
    private int feed_digg_count;
    private int feed_comment_count;
    private int feed_share_count;
    private String feed_latitude;
    private String feed_longtitude;
    /**
     * The name of the place the dynamic was posted at, as the send screen gives it; not a column.
     */
    private String feed_geohash;
    private boolean has_digg;
    private boolean has_collect;
    private List<ImagesBean> images;
    private Video video;
    private List<CircleListBean> topics;
    private CircleListBean topic;
    private MaskBean mask;
    private int mask_state;
    private NeedApplyUserBean applies;
    private int need_order_state;
    private long reward;
    private String reward_text;
    private String row_table;
    private int state;
    private String sendFailMessage;
    private String contact_link;
    private String intro;
    private UserInfoBean userInfoBean;
    /**
     * The goods the dynamic is about, if any; not a column.
     */
    private GoodsBean commodity;
    /**
     * Not columns either: the paid node of the content (null when free), and whether the dynamic
     * is stuck on top of its topic or marked excellent.
     */
    private PaidNote paid_node;
    private boolean hasTopTopicFeed;
    private boolean hasDigestFeed;
    /**
     * The coins each comment on the dynamic costs (its comment toll), 0 when commenting is free.
     */
    private int comment_paid;
    /**
     * Display state, not stored: the content with its links shown as LINK_TEXT, and where the
     * first such link starts in it (see handleData); detail is set when the post is shown in its
     * detail screen.
     */
    private String friendlyContent;
    private int startPosition;
    private boolean detail;

    public DynamicDetailBean() {
    }

    public DynamicDetailBean(Long id, String created_at, Long user_id, String feed_content,
            int feed_from, int feed_digg_count, int feed_comment_count, int feed_share_count,
            String feed_latitude, String feed_longtitude, boolean has_digg, boolean has_collect,
            List<ImagesBean> images, Video video, List<CircleListBean> topics,
            CircleListBean topic, MaskBean mask, int mask_state, NeedApplyUserBean applies,
            int need_order_state, long reward, String reward_text, String row_table, int state,
            String sendFailMessage, String contact_link, String intro, UserInfoBean userInfoBean) {
        this.id = id;
        this.created_at = created_at;
        this.user_id = user_id;
        this.feed_content = feed_content;
        this.feed_from = feed_from;
        this.feed_digg_count = feed_digg_count;
        this.feed_comment_count = feed_comment_count;
        this.feed_share_count = feed_share_count;
        this.feed_latitude = feed_latitude;
        this.feed_longtitude = feed_longtitude;
        this.has_digg = has_digg;
        this.has_collect = has_collect;
        this.images = images;
        this.video = video;
        this.topics = topics;
        this.topic = topic;
        this.mask = mask;
        this.mask_state = mask_state;
        this.applies = applies;
        this.need_order_state = need_order_state;
        this.reward = reward;
        this.reward_text = reward_text;
        this.row_table = row_table;
        this.state = state;
        this.sendFailMessage = sendFailMessage;
        this.contact_link = contact_link;
        this.intro = intro;
        this.userInfoBean = userInfoBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    public int getFeed_share_count() {
        return feed_share_count;
    }

    public void setFeed_share_count(int feed_share_count) {
        this.feed_share_count = feed_share_count;
    }

    public String getFeed_latitude() {
        return feed_latitude;
    }

    public void setFeed_latitude(String feed_latitude) {
        this.feed_latitude = feed_latitude;
    }

    public String getFeed_longtitude() {
        return feed_longtitude;
    }

    public void setFeed_longtitude(String feed_longtitude) {
        this.feed_longtitude = feed_longtitude;
    }

    public String getFeed_geohash() {
        return feed_geohash;
    }

    public void setFeed_geohash(String feed_geohash) {
        this.feed_geohash = feed_geohash;
    }

    /**
     * The readable place of the dynamic, from its geohash field; null when it has none.
     */
    public static String praseGeoHash2Str(DynamicDetailBean dynamicDetailBean) {
        return dynamicDetailBean.getFeed_geohash();
    }

    public boolean getHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean getHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public List<CircleListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleListBean> topics) {
        this.topics = topics;
    }

    public CircleListBean getTopic() {
        return topic;
    }

    public void setTopic(CircleListBean topic) {
        this.topic = topic;
    }

    public MaskBean getMask() {
        return mask;
    }

    public void setMask(MaskBean mask) {
        this.mask = mask;
    }

    public int getMask_state() {
        return mask_state;
    }

    public void setMask_state(int mask_state) {
        this.mask_state = mask_state;
    }

    public NeedApplyUserBean getApplies() {
        return applies;
    }

    public void setApplies(NeedApplyUserBean applies) {
        this.applies = applies;
    }

    public int getNeed_order_state() {
        return need_order_state;
    }

    public void setNeed_order_state(int need_order_state) {
        this.need_order_state = need_order_state;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public String getReward_text() {
        return reward_text;
    }

    public void setReward_text(String reward_text) {
        this.reward_text = reward_text;
    }

    public String getRow_table() {
        return row_table;
    }

    public void setRow_table(String row_table) {
        this.row_table = row_table;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSendFailMessage() {
        return sendFailMessage;
    }

    public void setSendFailMessage(String sendFailMessage) {
        this.sendFailMessage = sendFailMessage;
    }

    public String getContact_link() {
        return contact_link;
    }

    public void setContact_link(String contact_link) {
        this.contact_link = contact_link;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public PaidNote getPaid_node() {
        return paid_node;
    }

    public boolean isHasTopTopicFeed() {
        return hasTopTopicFeed;
    }

    public void setHasTopTopicFeed(boolean hasTopTopicFeed) {
        this.hasTopTopicFeed = hasTopTopicFeed;
    }

    public boolean isHasDigestFeed() {
        return hasDigestFeed;
    }

    public void setHasDigestFeed(boolean hasDigestFeed) {
        this.hasDigestFeed = hasDigestFeed;
    }

    /**
     * What sharing this dynamic shares: the app's name, the content (links shown as LINK_TEXT),
     * the dynamic's page on the server, and the given picture.
     */
    public ShareContent generateShareBean(Context context, Bitmap bitmap) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(context.getString(R.string.app_name));
        shareContent.setContent(TextUtils.isEmpty(getFriendlyContent()) ? shareContent.getTitle() : getFriendlyContent());
        shareContent.setUrl(ApiConfig.APP_DOMAIN + String.format("spa/#/feeds/%s?from=4", id));
        shareContent.setBitmap(bitmap);
        return shareContent;
    }

    public boolean isHas_digg() {
        return has_digg;
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    /**
     * Prepares the display state from the content: links become LINK_TEXT, and startPosition is
     * where the first of them starts (the content's length when it has none).
     */
    public void handleData() {
        friendlyContent = feed_content == null ? null : LINK.matcher(feed_content).replaceAll(LINK_TEXT);
        int linkAt = friendlyContent == null ? -1 : friendlyContent.indexOf(LINK_TEXT);
        startPosition = linkAt >= 0 ? linkAt : (friendlyContent == null ? 0 : friendlyContent.length());
    }

    public String getFriendlyContent() {
        if (friendlyContent == null) {
            handleData();
        }
        return friendlyContent;
    }

    public int getStartPosition() {
        if (friendlyContent == null) {
            handleData();
        }
        return startPosition;
    }

    /**
     * The first web address of the content, which a tap on LINK_TEXT opens; null when it has none.
     */
    public String getLink() {
        Matcher link = LINK.matcher(feed_content == null ? "" : feed_content);
        return link.find() ? link.group() : null;
    }

    public int getComment_paid() {
        return comment_paid;
    }

    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.created_at);
        dest.writeValue(this.user_id);
        dest.writeString(this.feed_content);
        dest.writeInt(this.feed_from);
        dest.writeInt(this.feed_digg_count);
        dest.writeInt(this.feed_comment_count);
        dest.writeInt(this.feed_share_count);
        dest.writeString(this.feed_latitude);
        dest.writeString(this.feed_longtitude);
        dest.writeString(this.feed_geohash);
        dest.writeByte(this.has_digg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_collect ? (byte) 1 : (byte) 0);
        dest.writeValue(this.images);
        dest.writeValue(this.video);
        dest.writeValue(this.topics);
        dest.writeValue(this.topic);
        dest.writeValue(this.mask);
        dest.writeInt(this.mask_state);
        dest.writeValue(this.applies);
        dest.writeInt(this.need_order_state);
        dest.writeLong(this.reward);
        dest.writeString(this.reward_text);
        dest.writeString(this.row_table);
        dest.writeInt(this.state);
        dest.writeString(this.sendFailMessage);
        dest.writeString(this.contact_link);
        dest.writeString(this.intro);
        dest.writeValue(this.userInfoBean);
        dest.writeValue(this.commodity);
        dest.writeValue(this.paid_node);
        dest.writeByte(this.hasTopTopicFeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDigestFeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.detail ? (byte) 1 : (byte) 0);
        dest.writeInt(this.comment_paid);
    }

    @SuppressWarnings("unchecked")
    protected DynamicDetailBean(Parcel in) {
        super(in);
        ClassLoader loader = DynamicDetailBean.class.getClassLoader();
        this.id = (Long) in.readValue(loader);
        this.created_at = in.readString();
        this.user_id = (Long) in.readValue(loader);
        this.feed_content = in.readString();
        this.feed_from = in.readInt();
        this.feed_digg_count = in.readInt();
        this.feed_comment_count = in.readInt();
        this.feed_share_count = in.readInt();
        this.feed_latitude = in.readString();
        this.feed_longtitude = in.readString();
        this.feed_geohash = in.readString();
        this.has_digg = in.readByte() != 0;
        this.has_collect = in.readByte() != 0;
        this.images = (List<ImagesBean>) in.readValue(loader);
        this.video = (Video) in.readValue(loader);
        this.topics = (List<CircleListBean>) in.readValue(loader);
        this.topic = (CircleListBean) in.readValue(loader);
        this.mask = (MaskBean) in.readValue(loader);
        this.mask_state = in.readInt();
        this.applies = (NeedApplyUserBean) in.readValue(loader);
        this.need_order_state = in.readInt();
        this.reward = in.readLong();
        this.reward_text = in.readString();
        this.row_table = in.readString();
        this.state = in.readInt();
        this.sendFailMessage = in.readString();
        this.contact_link = in.readString();
        this.intro = in.readString();
        this.userInfoBean = (UserInfoBean) in.readValue(loader);
        this.commodity = (GoodsBean) in.readValue(loader);
        this.paid_node = (PaidNote) in.readValue(loader);
        this.hasTopTopicFeed = in.readByte() != 0;
        this.hasDigestFeed = in.readByte() != 0;
        this.detail = in.readByte() != 0;
        this.comment_paid = in.readInt();
    }

    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel source) {
            return new DynamicDetailBean(source);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };

    /**
     * An image: url is its address on the server; imgUrl is the local file of an image not yet
     * sent, with its mime type; currentWith is the side it is shown at.
     */
    public static class ImagesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String url;
        private String vendor;
        private String imgUrl;
        private String imgMimeType;
        private int width;
        private int height;
        private int currentWith;
        /**
         * The address the image is loaded from, set by the screens that show it; not kept.
         */
        private transient GlideUrl glideUrl;

        /**
         * True for an image much taller than wide, shown with a long-image tag.
         */
        public boolean hasLongImage() {
            return ImageUtils.isLongImage(height, width);
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVendor() {
            return vendor;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public GlideUrl getGlideUrl() {
            return glideUrl;
        }

        public void setGlideUrl(GlideUrl glideUrl) {
            this.glideUrl = glideUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgMimeType() {
            return imgMimeType;
        }

        public void setImgMimeType(String imgMimeType) {
            this.imgMimeType = imgMimeType;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getCurrentWith() {
            return currentWith;
        }

        public void setCurrentWith(int currentWith) {
            this.currentWith = currentWith;
        }
    }

    /**
     * A video: its file and its cover image, its size, and the local cover of a video not yet
     * sent.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 1L;

        private ImagesBean cover;
        private ImagesBean resource;
        private String url;
        private int width;
        private int height;
        private String coverlocal;
        /**
         * The address the cover is loaded from, set by the screens that show it; not kept.
         */
        private transient GlideUrl glideUrl;

        public ImagesBean getCover() {
            return cover;
        }

        public void setCover(ImagesBean cover) {
            this.cover = cover;
        }

        public ImagesBean getResource() {
            return resource;
        }

        public void setResource(ImagesBean resource) {
            this.resource = resource;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public GlideUrl getGlideUrl() {
            return glideUrl;
        }

        public void setGlideUrl(GlideUrl glideUrl) {
            this.glideUrl = glideUrl;
        }

        public String getCoverlocal() {
            return coverlocal;
        }

        public void setCoverlocal(String coverlocal) {
            this.coverlocal = coverlocal;
        }
    }

    public static class ImagesBeanConverter extends GsonConverter<List<ImagesBean>> {
        public ImagesBeanConverter() {
            super(new TypeToken<List<ImagesBean>>() {
            }.getType());
        }
    }

    public static class TopicsConverter extends GsonConverter<List<CircleListBean>> {
        public TopicsConverter() {
            super(new TypeToken<List<CircleListBean>>() {
            }.getType());
        }
    }

    public static class TopicConverter extends GsonConverter<CircleListBean> {
        public TopicConverter() {
            super(CircleListBean.class);
        }
    }

    public static class MaskConverter extends GsonConverter<MaskBean> {
        public MaskConverter() {
            super(MaskBean.class);
        }
    }

    public static class AppliesConverter extends GsonConverter<NeedApplyUserBean> {
        public AppliesConverter() {
            super(NeedApplyUserBean.class);
        }
    }

    public static class UserInfoBeanConverter extends GsonConverter<UserInfoBean> {
        public UserInfoBeanConverter() {
            super(UserInfoBean.class);
        }
    }
}
