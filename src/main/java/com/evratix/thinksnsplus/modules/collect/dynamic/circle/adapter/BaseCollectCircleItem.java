/*
 * Binds one collected circle post: an optional circle header with follow button, then the post's
 * text, author tag, counters and action buttons. bindView decides the header by comparing this
 * row's circle with the previous row's, which it reads through itemProvider, so the header appears
 * only where the circle changes. bindContent binds everything below the header, and image
 * subclasses override it to add their images after calling super. Follow clicks go to
 * followListener, and collect, like, comment, more and share clicks go to the inherited
 * menuItemClickListener when set.
 */
package com.evratix.thinksnsplus.modules.collect.dynamic.circle.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.SkinUtils;
import com.evratix.common.utils.TextViewUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate.CircleListBaseItem;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

public class BaseCollectCircleItem extends DynamicListBaseItem {

    /**
     * Set by setFollowListener; when null, follow clicks do nothing.
     */
    protected CircleListBaseItem.OnCircleFollowClickListener followListener;

    /**
     * Gives access to neighbouring rows; without it shouldShowCircleInfo always returns false and
     * no header is shown.
     */
    private IGetItemListener itemProvider;

    public BaseCollectCircleItem(Context context) {
        super(context);
    }

    /**
     * 与上一条属于不同圈子时显示圈子信息
     */
    protected boolean shouldShowCircleInfo(ViewHolder holder, int position, CircleListBean circleListBean) {
        if (circleListBean != null && itemProvider != null) {
            CircleListBean preBean = null;
            // Row 0 has no previous item, so preBean stays null and the header is shown.
            if (position > 0) {
                preBean = itemProvider.getItemForPosition(position - 1).getTopic();
            }
            // Example: rows with circles A, A, B show the header on rows 0 and 2 only, since row 1
            // matches its predecessor.
            if (preBean == null || preBean.getId() != circleListBean.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_zero_image;
    }


    public void setFollowListener(CircleListBaseItem.OnCircleFollowClickListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void bindView(final ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean dynamicBeforeBean, final int position, int itemCount) {
        final CircleListBean circleListBean = dynamicBean.getTopic();
        // A final alias of dynamicBean, so the listeners created in bindContent can capture it.
        final DynamicDetailBean nextBean = dynamicBean;
        if (shouldShowCircleInfo(holder, position, circleListBean)) {
            holder.setVisible(R.id.view_circle_info, View.VISIBLE);
            holder.setText(R.id.tv_item_circle_name, circleListBean.getName());
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_head), circleListBean.getLogoFormatUrl());
            final TextView circleFollow = holder.getTextView(R.id.tv_circle_follow);
            //是否是自己的圈子
            final boolean circleOwner = circleListBean.getCreator_user_id() == AppApplication.getCurrentUserId();
            //已关注的圈子
            if (circleOwner || circleListBean.isFollowTopic()) {
                circleFollow.setText(mContext.getString(R.string.attend_circle_format, String.valueOf(circleListBean.getFollowers_count())));
                circleFollow.setTextColor(ContextCompat.getColor(mContext, R.color.circle_unfollow));
                circleFollow.setBackgroundResource(R.drawable.shape_button_user_followed_stroke);
            } else {
                //未关注的圈子
                circleFollow.setText(R.string.follow_cricle);
                circleFollow.setTextColor(ContextCompat.getColor(mContext, R.color.circle_followed));
                circleFollow.setBackgroundResource(R.drawable.shape_button_user_follow_stroke);
            }
            circleFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click fires only for a non-owner who is not yet following, so this
                    // button can follow but never unfollow; onFollowClick therefore receives
                    // isFollow false from here.
                    if (!circleOwner && !circleListBean.isFollowTopic() && followListener != null) {
                        followListener.onFollowClick(circleListBean, position);
                    }
                }
            });
            holder.setOnClickListener(R.id.view_circle_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 启动圈子详情界面
                    CircleDetailActivityV2.start(mContext,circleListBean);
                }
            });
        } else {
            // Set on each bind because holders are recycled and may still show a header from an
            // earlier row.
            holder.setVisible(R.id.view_circle_info, View.GONE);
        }
        // Hides the divider, content and menu when there is no circle or it has no new posts.
        if (circleListBean == null || circleListBean.getPost_new() == null || circleListBean.getPost_new().isEmpty()) {
            //没有新帖时隐藏
            holder.setVisible(R.id.view_line_circle_bottom, View.GONE);
            holder.setVisible(R.id.tv_content, View.GONE);
            holder.setVisible(R.id.dlmv_menu, View.GONE);
        }
        // Runs for every row, with or without a header, so subclasses bind images the same way in
        // both cases.
        bindContent(holder, nextBean, position);
    }

    protected void bindContent(final ViewHolder holder, final DynamicDetailBean nextBean, final int position) {
        // Visibility is set on every bind because ViewHolders are recycled and may carry state
        // from an earlier row.
        holder.setVisible(R.id.view_line_circle_bottom, View.VISIBLE);
        holder.setVisible(R.id.tv_content, View.VISIBLE);
        holder.setVisible(R.id.dlmv_menu, View.VISIBLE);
        holder.setVisible(R.id.ll_circle_container, View.VISIBLE);
        // Example: row_table "help" with reward 0 shows no tag, shows share and hides comment;
        // "feed" shows comment and hides share and the tag.
        boolean isNeed = "need".equals(nextBean.getRow_table()) || "help".equals(nextBean.getRow_table());
        holder.setVisible(R.id.tv_need_tag, (isNeed && nextBean.getReward() > 0) ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.ll_dynamic_list_share, isNeed ? View.VISIBLE : View.GONE); // 求助类动态显示分享
        holder.setVisible(R.id.ll_dynamic_list_comment, isNeed ? View.GONE : View.VISIBLE); // 求助类动态隐藏评论
        final SpanTextViewWithEllipsize contentText = holder.getView(R.id.tv_content);
        // 动态内容
        String content = nextBean.getFriendlyContent();
        // Empty or null content hides the text view and skips all text setup.
        boolean hasAdText = !TextUtils.isEmpty(content);
        contentText.setVisibility(hasAdText ? View.VISIBLE : View.GONE);
        if (hasAdText) {
            int position_begin = nextBean.getStartPosition();
            contentText.setCanLookWords(true);
            contentText.setNeedLookMore(true);
            contentText.setOnToucheSpanClickListener(v -> {
            });
            // Content with the link marker text is rendered through TextViewUtils: spans start at
            // getStartPosition, lines are capped by a resource integer, and links are converted
            // once spans are complete; other content is set as plain text.
            if (content.contains("网页链接")) {
                TextViewUtils.newInstance(contentText, content)
                        .spanTextColor(SkinUtils.getColor(R.color.normal_for_assist_text))
                        .position(position_begin, content.length())
                        .dataPosition(holder.getAdapterPosition())
                        .maxLines(contentText.getResources().getInteger(R.integer.dynamic_list_content_show_lines))
                        .onTextSpanComplete(() -> ConvertUtils.stringLinkConvert(contentText, buildLinks(nextBean, contentText.getText().toString()), false))
                        .disPlayText(true)
                        .build();
            } else {
                // 内容设置
                contentText.setText(content);
            }
        }

        RoundImageView headIcon = holder.getView(R.id.iv_tag_head);
        headIcon.setType(0);
        TextView tagName = holder.getView(R.id.tv_circle_name);
        headIcon.setBorderRadius(20);
        // 渲染标签头像和用户名
        ImageUtils.loadUserHead(nextBean.getUserInfoBean(), headIcon, false);
        // Both the avatar and name come from the post's user info, and tapping the container opens
        // that user's personal center.
        tagName.setText(nextBean.getUserInfoBean().getName());


        // 设置点击事件
        holder.setOnClickListener(R.id.ll_circle_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到个人中心
                PersonalCenterFragment.start(mContext, nextBean.getUserInfoBean());
            }
        });
        /* ---------------------底部按钮------------------*/
        // 收藏
        holder.setImageResource(R.id.iv_collect, nextBean.isHas_collect() ? R.mipmap.ico_moment_influence_on : R.mipmap.ico_moment_influence);

        // 喜欢
        holder.setText(R.id.tv_dynamic_list_like, nextBean.getFeed_digg_count() == 0 ? holder.getConvertView().getResources().getString(R.string.digg_emty_str) : ConvertUtils.numberConvert(nextBean.getFeed_digg_count()));
        holder.setImageResource(R.id.iv_dynamic_list_like, nextBean.isHas_digg() ? R.mipmap.ico_moment_zan_on : R.mipmap.ico_moment_zan);
        holder.setTextColor(R.id.tv_dynamic_list_like, ContextCompat.getColor(holder.getConvertView().getContext(), nextBean.getHas_digg() ? R.color.feed_liked : R.color.normal_for_disable_button_text));

        // 评论数
        holder.setText(R.id.tv_dynamic_list_comment, nextBean.getFeed_comment_count() == 0 ? holder.getConvertView().getResources().getString(R.string.comment_emty_str) : ConvertUtils.numberConvert(nextBean.getFeed_comment_count()));

        // 支持
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_collect))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Collect and like update only when a menu listener is set, even though the
                    // update calls are on this item.
                    if (menuItemClickListener != null) {
                        updateCollectState(nextBean, position, holder);
                    }
                });

        // 赞
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_like))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (menuItemClickListener != null) {
                        updateLikeState(nextBean, position, holder);
                    }
                });

        // 评论
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_comment))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        aVoid -> {
                            if (menuItemClickListener != null) {
                                // Comment, more and share clicks are forwarded with the row
                                // position and an action number for the listener to act on.
                                menuItemClickListener.onMenuItemClick(holder.getView(R.id.ll_dynamic_list_comment), position, 2);
                            }
                        },
                        Throwable::printStackTrace);
        // 更多
        RxView.clicks(holder.getView(R.id.fl_dynamic_list_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        aVoid -> {
                            if (menuItemClickListener != null) {
                                menuItemClickListener.onMenuItemClick(holder.getView(R.id.fl_dynamic_list_more), position, 5);
                            }
                        },
                        Throwable::printStackTrace);


        // 分享
        RxView.clicks(holder.getView(R.id.ll_dynamic_list_share))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        aVoid -> {
                            if (menuItemClickListener != null) {
                                menuItemClickListener.onMenuItemClick(holder.getView(R.id.fl_dynamic_list_more), position, 4);
                            }
                        },
                        Throwable::printStackTrace);

        // 整个item点击事件
        holder.getConvertView().setOnClickListener(view -> DynamicDetailActivity.start(mContext, nextBean.getId()));
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean T, DynamicDetailBean lastT, int position, int itemCount) {
        // convert delegates directly so subclasses only need to override bindContent.
        bindView(holder, T, lastT, position, itemCount);
    }

    public void setItemProvider(IGetItemListener itemProvider) {
        this.itemProvider = itemProvider;
    }

    /**
     * 获取某个位置实际的数据对象.
     */
    public interface IGetItemListener {
        /**
         * CollectCircleFragment implements this over its list data.
         */
        DynamicDetailBean getItemForPosition(int position);
    }
}
