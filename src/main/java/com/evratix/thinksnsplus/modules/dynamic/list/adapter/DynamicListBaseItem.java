package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.klinker.android.link_builder.NetUrlHandleBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic in a list: its author (or mask), time, content and the circle or organization it
 * was posted into (unless the list hides that tag). The row opens the dynamic's
 * detail; the more button hands the dynamic to the listener. Built with a listener it draws any
 * dynamic; built with the context only (the rows of a kind, e.g. a circle post with two pictures)
 * it draws the dynamics without video or contact link that have getImageCount() pictures.
 */
public class DynamicListBaseItem implements ItemViewDelegate<DynamicDetailBean> {

    protected final Context mContext;
    private final OnMoreClickListener mOnMoreClickListener;
    private final boolean mAnyDynamic;

    protected OnMenuItemClickLisitener menuItemClickListener;
    protected OnImageClickListener imageClickListener;
    private boolean mShowOrgTag = true;
    private boolean mShowCircleTag = true;

    public DynamicListBaseItem(Context context, OnMoreClickListener onMoreClickListener) {
        mContext = context;
        mOnMoreClickListener = onMoreClickListener;
        mAnyDynamic = true;
    }

    public DynamicListBaseItem(Context context) {
        mContext = context;
        mOnMoreClickListener = null;
        mAnyDynamic = false;
    }

    public void setMenuItemClickListener(OnMenuItemClickLisitener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Whether a dynamic posted into an organization shows the organization's name.
     */
    public void setShowOrgTag(boolean showOrgTag) {
        mShowOrgTag = showOrgTag;
    }

    /**
     * Whether a dynamic posted into a circle shows the circle's name.
     */
    public void setShowCircleTag(boolean showCircleTag) {
        mShowCircleTag = showCircleTag;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list_base;
    }

    /**
     * The row that draws any dynamic takes every row: the list adds its other row kinds (e.g. the
     * refresh row) before this one.
     */
    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        if (mAnyDynamic) {
            return true;
        }
        int images = item.getImages() == null ? 0 : item.getImages().size();
        return item.getFeed_from() != DynamicRefreshItemDelegate.FEED_FROM_REFRESH && item.getVideo() == null
                && TextUtils.isEmpty(item.getContact_link()) && images == getImageCount();
    }

    /**
     * How many pictures the dynamics of this row have.
     */
    public int getImageCount() {
        return 0;
    }

    /**
     * How many pictures stand side by side in the row.
     */
    protected int getColumnCount() {
        return 1;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCounts) {
        bindView(holder, dynamic, lastT, position, itemCounts);
    }

    public void bindView(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean dynamicBefore, int position, int itemCounts) {
        String name = dynamic.getMask() != null ? dynamic.getMask().getMask_name()
                : dynamic.getUserInfoBean() != null ? dynamic.getUserInfoBean().getName() : "";
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_time, dynamic.getCreated_at());
        holder.setText(R.id.tv_content, dynamic.getFriendlyContent());
        CircleListBean topic = dynamic.getTopics() == null || dynamic.getTopics().isEmpty() ? null : dynamic.getTopics().get(0);
        boolean organization = topic != null && "organize".equals(topic.getType());
        holder.setText(R.id.tv_topic_tag, topic == null ? "" : topic.getName());
        holder.setVisible(R.id.tv_topic_tag, topic != null && (organization ? mShowOrgTag : mShowCircleTag) ? View.VISIBLE : View.GONE);
        holder.getConvertView().setOnClickListener(v -> DynamicDetailActivity.start(mContext, dynamic.getId()));
        holder.setOnClickListener(R.id.iv_more, v -> mOnMoreClickListener.onMoreClick(dynamic));
    }

    /**
     * Shows the picture at index of the dynamic in view, which is part column widths tall (a column
     * being a getColumnCount()-th of the row); a tap on it goes to the image listener.
     */
    protected void bindImage(ViewHolder holder, FilterImageView view, DynamicDetailBean dynamic, int index, int part) {
        int width = (DeviceUtils.getScreenWidth(mContext)
                - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dynamic_list_image_marginright)) / getColumnCount();
        view.getLayoutParams().height = width * part;
        if (dynamic.getImages() != null && index < dynamic.getImages().size()) {
            DynamicDetailBean.ImagesBean image = dynamic.getImages().get(index);
            ImageUtils.loadImageDefault(view, TextUtils.isEmpty(image.getImgUrl()) ? image.getUrl() : image.getImgUrl());
        }
        view.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(holder, dynamic, index);
            }
        });
    }

    /**
     * Flips the like icon, count and colour from the dynamic's has_digg at once, then tells the
     * menu listener (index 1). Dynamics without an id are left alone.
     */
    protected void updateLikeState(DynamicDetailBean dynamic, int position, ViewHolder holder) {
        if (dynamic.getId() == null || dynamic.getId() == 0) {
            return;
        }
        boolean liked = dynamic.isHas_digg();
        int count = dynamic.getFeed_digg_count() + (liked ? -1 : 1);
        holder.setImageResource(R.id.iv_dynamic_list_like, liked ? R.mipmap.ico_moment_zan : R.mipmap.ico_moment_zan_on);
        holder.setText(R.id.tv_dynamic_list_like, count == 0 ? mContext.getString(R.string.digg_emty_str) : ConvertUtils.numberConvert(count));
        holder.setTextColor(R.id.tv_dynamic_list_like, ContextCompat.getColor(mContext, liked ? R.color.normal_for_disable_button_text : R.color.feed_liked));
        menuItemClickListener.onMenuItemClick(holder.getView(R.id.iv_dynamic_list_like), position, 1);
    }

    /**
     * Flips the collect icon from the dynamic's has_collect at once, then tells the menu listener
     * (index 0). Dynamics without an id are left alone.
     */
    protected void updateCollectState(DynamicDetailBean dynamic, int position, ViewHolder holder) {
        if (dynamic.getId() == null || dynamic.getId() == 0) {
            return;
        }
        holder.setImageResource(R.id.iv_collect, dynamic.isHas_collect() ? R.mipmap.ico_moment_influence : R.mipmap.ico_moment_influence_on);
        menuItemClickListener.onMenuItemClick(holder.getView(R.id.ll_dynamic_list_collect), position, 0);
    }

    /**
     * The "网页链接" link of the content, opening the dynamic's web page; none when the content has
     * no such link.
     */
    protected List<Link> buildLinks(DynamicDetailBean dynamic, String content) {
        List<Link> links = new ArrayList<>();
        if (content.contains("网页链接")) {
            links.add(new Link("网页链接").setTextColor(ContextCompat.getColor(mContext, R.color.themeColor))
                    .setLinkMetadata(LinkMetadata.builder()
                            .putSerializableObj("cydatra.common.metadata.content", new NetUrlHandleBean(dynamic.getFeed_content()))
                            .putSerializableObj("cydatra.common.metadata.type", LinkMetadata.SpanType.NET_SITE)
                            .build())
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(mContext, R.color.general_for_hint))
                    .setHighlightAlpha(.8f)
                    .setOnClickListener((clickedText, linkMetadata) -> CustomWEBActivity.startWebPage(mContext, new String[]{dynamic.getLink()}))
                    .setUnderlined(false));
        }
        return links;
    }

    public interface OnMoreClickListener {
        void onMoreClick(DynamicDetailBean dynamic);
    }

    /**
     * A tap on an action of a row's menu: index 0 collect, 1 like, 2 comment, 4 share, 5 more.
     */
    public interface OnMenuItemClickLisitener {
        void onMenuItemClick(View view, int position, int index);
    }

    /**
     * A tap on the picture at position of a row's dynamic.
     */
    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position);
    }
}
