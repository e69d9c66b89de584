/*
 * Circle row variant for a newest post that carries a video. It replaces the base selection rule,
 * so any first post with a video chooses this delegate whatever its images or contact link. It
 * binds the base post section, then adds a thumbnail sized to the video's aspect ratio that opens
 * the video list when tapped.
 */
package com.evratix.thinksnsplus.modules.home.circle.list.itemdelegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.list.VideoListActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CircleListVideoItem extends CircleListBaseItem {

    /**
     * Passed to VideoListActivity.startVideoList on each thumbnail tap.
     */
    private long playPosition;

    public CircleListVideoItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_circle_list_with_dynamic_video;
    }


    /**
     * The base rule rejects any post with a video, so the base delegate and this one never both
     * match the same item.
     */
    @Override
    public boolean isZeroImageType(CircleListBean circleBean, int position) {
        DynamicDetailBean mDynamicDetailBean = null;
        if (circleBean.getPost_new() != null && !circleBean.getPost_new().isEmpty()) {
            mDynamicDetailBean = circleBean.getPost_new().get(0);
        }
        // 圈子有帖子存在，并且有视频
        return mDynamicDetailBean != null && mDynamicDetailBean.getVideo() != null;
    }

    @Override
    public void bindCircleItem(ViewHolder holder, CircleListBean circleBean, CircleListBean circleListBean1, int position, int item) {
        super.bindCircleItem(holder, circleBean, circleListBean1, position, item);
    }

    @Override
    protected void bindDynamicContent(ViewHolder holder, CircleListBean circleBean, int position) {
        super.bindDynamicContent(holder, circleBean, position);
        // 帖子内容
        DynamicDetailBean mDynamicDetailBean = circleBean.getPost_new().get(0);
        loadVideoThumb((ImageView) holder.getView(R.id.thumb), mDynamicDetailBean, position);
    }

    /**
     * The thumbnail view is resized from the video's width and height, and Glide decodes to that
     * same size.
     */
    private void loadVideoThumb(ImageView thumbView, DynamicDetailBean mDynamicDetailBean, int position) {
        DynamicDetailBean.Video video = mDynamicDetailBean.getVideo();
        // The thumbnail's parent must be a View; its left and right padding are taken off the full
        // display width.
        View row = (View) thumbView.getParent();
        int width = context.getResources().getDisplayMetrics().widthPixels - row.getPaddingLeft() - row.getPaddingRight();
        // Height keeps the video's ratio. For example, a 1048 px width for a 1920x1080 video gives
        // 1048*1080/1920 = 589 after integer division. A missing width or height gives a square
        // thumbnail.
        int height = video.getWidth() > 0 && video.getHeight() > 0 ? width * video.getHeight() / video.getWidth() : width;
        thumbView.getLayoutParams().width = width;
        thumbView.getLayoutParams().height = height;
        // An empty local url means a server video, loaded from getGlideUrl() with full disk
        // caching. Otherwise the local cover is loaded, or the video file itself when there is no
        // cover.
        if (TextUtils.isEmpty(video.getUrl())) {
            Glide.with(context)
                    .load(video.getGlideUrl())
                    .override(width, height)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into(thumbView);
        } else {
            String videoUrl = video.getUrl();
            // The signature ties the cache key to the cover path plus the creation time, so a new
            // cover or post is not served from an old cached image.
            Glide.with(context)
                    .load(TextUtils.isEmpty(video.getCoverlocal()) ? videoUrl : video.getCoverlocal())
                    .override(width, height)
                    .centerCrop()
                    .signature(new StringSignature(video.getCoverlocal() + mDynamicDetailBean.getCreated_at()))
                    .placeholder(R.drawable.shape_default_image)
                    .error(R.drawable.shape_default_image)
                    .into(thumbView);
        }
        RxView.clicks(thumbView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Tapping opens the video list with only this post, the source tag and the
                    // stored play position.
                    ArrayList<DynamicDetailBean> datas = new ArrayList<>();
                    datas.add(mDynamicDetailBean);
                    VideoListActivity.startVideoList(context, datas, getSourceTag(), playPosition, 0);
                }, Throwable::printStackTrace);

    }

    /**
     * Overridable source tag passed to VideoListActivity; empty by default.
     */
    protected String getSourceTag() {
        return "";
    }

}
