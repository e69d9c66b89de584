/*
 * Renders one circle row in a RecyclerView multi-type adapter: the circle's name, logo and join
 * button, plus a preview of its newest post when there is one. The adapter calls isForViewType,
 * which chooses this delegate through isZeroImageType and the image count a subclass reports. It
 * then calls convert, which routes to bindCircleItem. That method binds the header and, only when
 * the circle has a first post, hands off to bindDynamicContent for the content, author, counters
 * and tap handlers. Subclasses keep this flow and override the layout, the image count and
 * bindDynamicContent to add images or video. Taps go out through the listener fields, which are
 * read at tap time, so a null listener simply drops the tap.
 */
package com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.klinker.android.link_builder.NetUrlHandleBean;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.DrawableProvider;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.Avatar;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.IItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleListBaseItem implements IItemViewDelegate {

    /**
     * Used for resource and color lookups and for starting the detail, profile and web screens.
     */
    protected Context context;

    protected int contentWidth;// 内容宽
    protected int contentHeight;// 内容高

    protected onCircleItemClick circleItemClickListener;// 圈子信息点击

    protected DynamicListBaseItem.OnMenuItemClickLisitener menuItemClickListener;

    protected DynamicListBaseItem.OnImageClickListener imageClickListener;
    protected OnCircleFollowClickListener circleFollowClickListener;
    protected IHandleSearchResultListener searchResultListener;
    protected int spacing;

    public CircleListBaseItem(Context context) {
        this.context = context;

        // The right-margin dimension is doubled and then taken off the screen width. For example,
        // a 1080 px screen with a 15 px margin gives contentWidth 1050 and contentHeight 1050*4/3
        // = 1400.
        int dynamicImageMarginRight = context.getResources().getDimensionPixelSize(R.dimen.dynamic_list_image_marginright) * 2;
        spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        contentWidth = DeviceUtils.getScreenWidth(context) - dynamicImageMarginRight;
        contentHeight = contentWidth * 4 / 3;
    }

    public void setCircleItemClickListener(onCircleItemClick queuedWorkListItemClick) {
        this.circleItemClickListener = queuedWorkListItemClick;
    }

    public void setMenuItemClickListener(DynamicListBaseItem.OnMenuItemClickLisitener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setImageClickListener(DynamicListBaseItem.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getItemViewLayoutId() {
        // Layout for circles whose newest post has no images; each subclass returns its own
        // layout.
        return R.layout.item_circle_list_with_dynamic_zero_image;
    }

    @Override
    public void convert(ViewHolder holder, Object circleBean, Object lastCircleBean, int position, int itemCounts) {
        // Both items are cast to CircleListBean, so the adapter's data must hold only that type or
        // this throws ClassCastException.
        bindCircleItem(holder, (CircleListBean) circleBean, (CircleListBean) lastCircleBean, position, itemCounts);
    }

    @Override
    public void convert(ViewHolder holder, Object circleBean, Object lastCircleBean, int position, int itemCounts, List payloads) {
        bindCirclePayload(holder, (CircleListBean) circleBean, (CircleListBean) lastCircleBean, position, itemCounts, payloads);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The choice depends only on the item; position is passed along but isZeroImageType does
        // not read it here.
        return isZeroImageType((CircleListBean) item, position);
    }


    /**
     * Looks only at the first post. It matches when there is no post, or when that post has no
     * video, an empty contact link, and an image list that is null or exactly getImageCount()
     * long. Here getImageCount() is 0, so a post with an empty image list matches, while one with
     * two images matches the two-image subclass instead. A null image list passes the count test
     * for every subclass that keeps this method.
     */
    public boolean isZeroImageType(CircleListBean circleBean, int position) {
        DynamicDetailBean mDynamicDetailBean = null;
        if (circleBean.getPost_new() != null && !circleBean.getPost_new().isEmpty()) {
            mDynamicDetailBean = circleBean.getPost_new().get(0);
        }
        // 没有帖子，或帖子图片数与当前类型一致且没有视频和联系链接
        return mDynamicDetailBean == null || ((mDynamicDetailBean.getImages() == null || mDynamicDetailBean.getImages().size() == getImageCount()) && mDynamicDetailBean.getVideo() == null && TextUtils.isEmpty(mDynamicDetailBean.getContact_link()));
    }

    /**
     * Binds the header on every row. The post section is filled by bindDynamicContent only when
     * getPost_new() has at least one entry; otherwise its views are hidden.
     */
    public void bindCircleItem(ViewHolder holder, CircleListBean circleBean, CircleListBean circleListBean1, int position, int item) {
        // 圈子名称
        holder.setText(R.id.tv_item_circle_name, circleBean.getName());
        // 圈子头像
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_head), circleBean.getLogoFormatUrl());

        TextView textTopicFollow = holder.getTextView(R.id.tv_circle_follow);
        // The join button is hidden when the current user created the circle, so a creator cannot
        // join or leave their own circle from the list.
        boolean hasFollow = circleBean.getCreator_user_id() == AppApplication.getMyUserId();
        if (hasFollow) {
            textTopicFollow.setVisibility(View.GONE);
        } else {
            textTopicFollow.setVisibility(View.VISIBLE);
            // 圈子是否加入
            if (circleBean.isFollowTopic()) {
                // When joined, the button shows the follower count through the
                // attend_circle_format string, with the unfollow color and stroke. Otherwise it
                // shows the plain follow label and style.
                textTopicFollow.setText(context.getString(R.string.attend_circle_format, String.valueOf(circleBean.getFollowers_count())));
                textTopicFollow.setTextColor(ContextCompat.getColor(context, R.color.circle_unfollow));
                textTopicFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
            } else {
                textTopicFollow.setText(R.string.follow_cricle);
                textTopicFollow.setTextColor(ContextCompat.getColor(context, R.color.circle_followed));
                textTopicFollow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke);
            }

            // 圈子加入/取消
            textTopicFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hasFollow) {
                        // 自己的圈子不能进行关注操作
                        return;
                    }
                    // The row only reports the tap with its adapter position; changing the joined
                    // state and redrawing are left to the listener.
                    if (circleFollowClickListener != null) {
                        circleFollowClickListener.onFollowClick(circleBean, position);
                    }
                }
            });
        }

        // 圈子信息
        holder.setOnClickListener(R.id.view_circle_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleItemClickListener != null) {
                    circleItemClickListener.onClickCircleInfo(circleBean);
                }
            }
        });
        // 数据显示
        if (circleBean.getPost_new() != null && !circleBean.getPost_new().isEmpty()) {
            // 帖子内容
            bindDynamicContent(holder, circleBean, position);
        } else {
            // Without a post, the divider, content and menu bar are hidden, and the search
            // listener still gets the title view, with null for the description.
            holder.setVisible(R.id.view_line_circle_bottom, View.GONE);
            holder.setVisible(R.id.tv_content, View.GONE);
            holder.setVisible(R.id.dlmv_menu, View.GONE);
            if (searchResultListener != null) {
                searchResultListener.handleSearchResult(circleBean, holder.getTextView(R.id.tv_item_circle_name), null);
            }
        }
    }

    public void bindCirclePayload(ViewHolder holder, CircleListBean circleBean, CircleListBean circleListBean1, int position, int item, List<Object> payloads) {

    }

    // 帖子内容
    protected void bindDynamicContent(ViewHolder holder, CircleListBean circleBean, int position) {
        // These views are made visible again because a recycled holder may come from a row that
        // took the no-post branch and hid them.
        holder.setVisible(R.id.view_line_circle_bottom, View.VISIBLE);
        holder.setVisible(R.id.tv_content, View.VISIBLE);
        holder.setVisible(R.id.dlmv_menu, View.VISIBLE);
        holder.setVisible(R.id.ll_circle_container, View.VISIBLE);
        // 帖子内容
        DynamicDetailBean mDynamicDetailBean = circleBean.getPost_new().get(0);
        // need / help 类型的帖子
        boolean needShow = "need".equals(mDynamicDetailBean.getRow_table()) || "help".equals(mDynamicDetailBean.getRow_table());
        // Posts from the "need" or "help" tables show the share button instead of comment, and
        // show the reward tag only when the reward is above zero.
        holder.setVisible(R.id.tv_need_tag, needShow && mDynamicDetailBean.getReward() > 0 ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.ll_dynamic_list_share, needShow ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.ll_dynamic_list_comment, needShow ? View.GONE : View.VISIBLE);

        SpanTextViewWithEllipsize tvContent = (SpanTextViewWithEllipsize) holder.getView(R.id.tv_content);
        String feedContent = mDynamicDetailBean.getFriendlyContent();

        // True when the content has text; otherwise the view is hidden and no text or spans are
        // set on it.
        boolean isContentEmpty = !TextUtils.isEmpty(feedContent);
        tvContent.setVisibility(isContentEmpty ? View.VISIBLE : View.GONE);
        if (isContentEmpty) {
            int startPosition = mDynamicDetailBean.getStartPosition();

            tvContent.setCanLookWords(true);
            tvContent.setNeedLookMore(true);

            // Tapping the text span opens the post's detail screen by its id.
            tvContent.setOnToucheSpanClickListener(spanTextView -> {
                if (mDynamicDetailBean != null) {
                    DynamicDetailActivity.startDynamicDetail(context, mDynamicDetailBean.getId());
                }
            });

            // 识别网页链接
            if (feedContent.contains("网页链接")) {
                // Only content that contains the link placeholder text goes through the span
                // pipeline. TextViewUtils colors the range from getStartPosition() to the end and
                // caps the lines to the list setting. Once the spans are done, ConvertUtils turns
                // the placeholder in the shown text into the link from buildLinks. All other
                // content is set as plain text.
                TextViewUtils
                        .newInstance(tvContent, feedContent)
                        .spanTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
                        .position(startPosition, feedContent.length())
                        .dataPosition(holder.getAdapterPosition())
                        .maxLines(tvContent.getResources().getInteger(R.integer.dynamic_list_content_show_lines)) // 设置最大显示行数
                        .onTextSpanComplete(() -> ConvertUtils.stringLinkConvert(tvContent, buildLinks(mDynamicDetailBean, tvContent.getText().toString()), false))
                        .disPlayText(true)
                        .build();
            } else {
                tvContent.setText(feedContent);
            }
        }

        RoundImageView mUserAvatar = (RoundImageView) holder.getView(R.id.iv_tag_head);
        mUserAvatar.setType(0);
        TextView mUserName = (TextView) holder.getView(R.id.tv_circle_name);
        mUserAvatar.setBorderRadius(20);
        UserInfoBean userInfoBean = mDynamicDetailBean.getUserInfoBean();

        // For a masked post by someone else, the mask name is shown and the mask icon is written
        // into the author's avatar. This changes the shared UserInfoBean in place, so the avatar
        // load below shows the mask. If the author is null, neither the name nor the avatar is set
        // before the load.
        boolean mIsMaskedPost = isMaskedPost(mDynamicDetailBean);
        if (mIsMaskedPost) {
            mUserName.setText(mDynamicDetailBean.getMask().getMask_name());
            if (userInfoBean != null && userInfoBean.getAvatar() != null) {
                userInfoBean.getAvatar().setUrl(mDynamicDetailBean.getMask().getIcon());
            } else if (userInfoBean != null) {
                userInfoBean.setAvatar(new Avatar(mDynamicDetailBean.getMask().getIcon()));
            }
        } else {
            if (userInfoBean != null) {
                mUserName.setText(userInfoBean.getName());
            }
        }
        ImageUtils.loadUserHead(userInfoBean, mUserAvatar, false);

        holder.setOnClickListener(R.id.ll_circle_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Masked posts do not open a profile, so the real author cannot be reached from
                // the row.
                if (!mIsMaskedPost) {
                    PersonalCenterFragment.startPersonalCenter(context, mDynamicDetailBean.getUserInfoBean());
                }
            }
        });

        // 数据处理
        holder.setImageResource(com.bigkoo.pickerview.R.id.iv_collect, mDynamicDetailBean.isHas_collect() ? R.mipmap.ico_moment_influence_on : R.mipmap.ico_moment_influence);
        // A count of zero shows the empty-count string resource instead of the number; the like
        // color follows getHas_digg().
        holder.setText(R.id.tv_dynamic_list_like, mDynamicDetailBean.getFeed_digg_count() == 0 ?
                holder.getConvertView().getResources().getString(R.string
                        .digg_emty_str) : ConvertUtils.numberConvert(mDynamicDetailBean.getFeed_digg_count()));
        holder.setImageResource(R.id.iv_dynamic_list_like, mDynamicDetailBean.isHas_digg()? R.mipmap.ico_moment_zan_on : R.mipmap.ico_moment_zan);
        holder.setTextColor(R.id.tv_dynamic_list_like, ContextCompat.getColor(holder.getConvertView().getContext(),
                mDynamicDetailBean.getHas_digg() ? R.color.feed_liked :
                        R.color.normal_for_disable_button_text));
        holder.setText(R.id.tv_dynamic_list_comment, mDynamicDetailBean.getFeed_comment_count() == 0 ?
                holder.getConvertView().getResources().getString(R.string.comment_emty_str) : ConvertUtils
                .numberConvert(mDynamicDetailBean.getFeed_comment_count()));

        // 收藏
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_collect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Collect (code 0) and like (code 1) are skipped when there is no menu
                    // listener, so the icon does not flip for a tap nobody will handle.
                    if (menuItemClickListener != null) {
                        updateCollectState(mDynamicDetailBean, position, holder);
                    }
                });
        // 点赞
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_like))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (menuItemClickListener != null) {
                        updateLikeState(mDynamicDetailBean, position, holder);
                    }
                });

        // Comment, more and share report codes 2, 5 and 4 to the listener. Every button keeps only
        // the first tap in each second.
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(holder.getView(R.id.ll_dynamic_list_comment), position, 2);
                    }
                }, Throwable::printStackTrace);
        RxView.clicks(holder.getView(R.id.fl_dynamic_list_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(holder.getView(R.id.fl_dynamic_list_more), position, 5);
                    }
                }, Throwable::printStackTrace);
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_share))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(holder.getView(R.id.fl_dynamic_list_more), position, 4);
                    }
                }, Throwable::printStackTrace);

        // Tapping anywhere else on the row opens the post detail within this circle, passing both
        // the post id and the circle id.
        holder.getConvertView().setOnClickListener(v -> DynamicDetailActivity.startCircleDynamicDetail(context, mDynamicDetailBean.getId(), circleBean.getId()));
        if (searchResultListener != null) {
            searchResultListener.handleSearchResult(circleBean, holder.getTextView(R.id.tv_item_circle_name), null);
        }

    }

    /**
     * Flips the icon, count and color from the current has_digg before telling the listener (code
     * 1); the bean itself is not changed here. For example, a liked post with 3 likes shows 2 and
     * the unliked icon, a liked post with 1 like shows the empty-count string, and an unliked post
     * with 3 likes shows 4. Posts with a null or zero id are ignored.
     */
    private void updateLikeState(DynamicDetailBean mDynamicDetailBean, int position, ViewHolder holder) {
        if (mDynamicDetailBean.getId() != null && mDynamicDetailBean.getId() != 0) {

            holder.setImageResource(R.id.iv_dynamic_list_like, mDynamicDetailBean.isHas_digg() ? R.mipmap.ico_moment_zan : R.mipmap.ico_moment_zan_on);
            if (mDynamicDetailBean.getHas_digg()) {
                holder.setText(R.id.tv_dynamic_list_like, mDynamicDetailBean.getFeed_digg_count() - 1 == 0 ? holder.getConvertView()
                        .getResources().getString(R.string.digg_emty_str) : ConvertUtils.numberConvert(mDynamicDetailBean.getFeed_digg_count() - 1));
            } else {
                holder.setText(R.id.tv_dynamic_list_like, ConvertUtils.numberConvert(mDynamicDetailBean.getFeed_digg_count() + 1));
            }
            holder.setTextColor(R.id.tv_dynamic_list_like, ContextCompat.getColor(holder.getConvertView().getContext(),
                    mDynamicDetailBean.getHas_digg() ? R.color.normal_for_disable_button_text : R.color.feed_liked));
            menuItemClickListener.onMenuItemClick(holder.getView(R.id.iv_dynamic_list_like), position, 1);
        }
    }

    /**
     * Same pattern for collect: flips the icon from the current has_collect and reports code 0,
     * ignoring posts with a null or zero id.
     */
    private void updateCollectState(DynamicDetailBean mDynamicDetailBean, int position, ViewHolder holder) {
        if (mDynamicDetailBean.getId() != null && mDynamicDetailBean.getId() != 0) {
            holder.setImageResource(com.bigkoo.pickerview.R.id.iv_collect, mDynamicDetailBean.isHas_collect() ? R.mipmap.ico_moment_influence : R.mipmap.ico_moment_influence_on);
            menuItemClickListener.onMenuItemClick(holder.getView(R.id.ll_dynamic_list_collect), position, 0);
        }
    }

    /**
     * Loads image number position of the post into item, so the caller must pass an index below
     * the image list size. Detail posts and empty or null lists load nothing, but the click
     * handler is still bound.
     */
    protected void bindImage(ViewHolder holder, FilterImageView item, DynamicDetailBean mDynamicDetailBean, final int position, int turns) {
        if (!mDynamicDetailBean.isDetail() && mDynamicDetailBean.getImages() != null && mDynamicDetailBean.getImages().size() > 0) {
            DynamicDetailBean.ImagesBean imageBean = mDynamicDetailBean.getImages().get(position);
            // An empty local path means a server image. The GIF and long-image tags come from its
            // mime type and hasLongImage, and Glide loads getGlideUrl().
            if (TextUtils.isEmpty(imageBean.getImgUrl())) {
                item.setIshowGifTag(ImageUtils.imageIsGif(imageBean.getImgMimeType()));
                item.showLongImageTag(imageBean.hasLongImage());
                Glide.with(item.getContext())
                        .load(imageBean.getGlideUrl())
                        .asBitmap()
                        .placeholder(R.drawable.shape_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.shape_default_image)
                        .into(item);
            } else {
                // Otherwise the image is a local file. Its bounds are read first to get the mime
                // type and size for the tags, then it is loaded into a square of getCurrentWith()
                // pixels.
                BitmapFactory.Options options = DrawableProvider.getPicsWHByFile(imageBean.getImgUrl());
                item.setIshowGifTag(ImageUtils.imageIsGif(options.outMimeType));
                item.showLongImageTag(isLongImageSize(options.outHeight, options.outWidth));
                options.inJustDecodeBounds = false;
                Glide.with(item.getContext())
                        .load(imageBean.getImgUrl())
                        .asBitmap()
                        .override(imageBean.getCurrentWith(), imageBean.getCurrentWith())
                        .placeholder(R.drawable.shape_default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.shape_default_image)
                        .into(item);
            }
        }

        // Image taps pass the holder, the post and the image index to imageClickListener, at most
        // once per second.
        RxView.clicks(item)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(holder, mDynamicDetailBean, position);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Overridable hook; by default it asks ImageUtils.isLongImage, with height first.
     */
    public boolean isLongImageSize(int height, int with) {
        return ImageUtils.isLongImage(height, with);
    }

    /**
     * Returns at most one Link. When the text holds the placeholder, the link uses the theme
     * color, its metadata carries the post's feed content and a NET_SITE type, and a tap opens
     * getLink() in the in-app web page. Otherwise the list is empty.
     */
    protected List<Link> buildLinks(DynamicDetailBean mDynamicDetailBean, String feedContent) {
        List<Link> links = new ArrayList<>();
        Link link;
        //识别网页链接
        if (feedContent.contains("网页链接")) {
            link = new Link("网页链接").setTextColor(ContextCompat.getColor(context, R.color.themeColor))
                    .setLinkMetadata(LinkMetadata.builder()
                            .putSerializableObj("cydatra.common.metadata.content", new
                                    NetUrlHandleBean(mDynamicDetailBean.getFeed_content()))
                            .putSerializableObj("cydatra.common.metadata.type", LinkMetadata.SpanType.NET_SITE)
                            .build())
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(context, R.color.general_for_hint))
                    .setHighlightAlpha(.8f)
                    .setOnClickListener((clickedText, linkMetadata) -> CustomWEBActivity.startWebPage(context, new String[]{mDynamicDetailBean.getLink()}))
                    .setOnLongClickListener((clickedText, linkMetadata) -> {
                    })
                    .setUnderlined(false);
            links.add(link);
        }
        return links;
    }

    /**
     * Number of images the layout shows. isZeroImageType compares the first post's image count
     * with this, so each image subclass returns its slot count.
     */
    protected int getImageCount() {
        return 0;
    }

    public void setCircleFollowClickListener(OnCircleFollowClickListener circleFollowClickListener) {
        this.circleFollowClickListener = circleFollowClickListener;
    }

    public void setSearchResultListener(IHandleSearchResultListener searchResultListener) {
        this.searchResultListener = searchResultListener;
    }


    /**
     * 是否是马甲贴
     *
     * @param dynamicBean 数据对象
     * @return true 是
     */
    private boolean isMaskedPost(DynamicDetailBean dynamicBean) {
        // Counts as masked only when someone else wrote the post, it has a mask, and its mask
        // state is not 4; the user's own masked post shows their real name.
        boolean isMe = dynamicBean.getUser_id() == AppApplication.getMyUserId();
        boolean hasMask = dynamicBean.getMask() != null && dynamicBean.getMask_state() != 4;
        return !isMe && hasMask;
    }

    /**
     * Receives join-button taps with the circle and its adapter position.
     */
    public interface OnCircleFollowClickListener {
        void onFollowClick(CircleListBean databean, int position);
    }

    /**
     * 圈子 item 点击
     */
    public interface onCircleItemClick {
        void onClickCircleInfo(CircleListBean datas);
    }
    /**
     * Called at the end of every bind with the circle name view and null for the description.
     */
    public interface IHandleSearchResultListener {

        /**
         * 处理搜索结果
         */
        void handleSearchResult(CircleListBean data, TextView title, TextView description);
    }
}
