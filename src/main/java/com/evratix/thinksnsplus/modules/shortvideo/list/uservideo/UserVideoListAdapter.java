/*
 * Binds each NearbyBean as a full-screen row showing the poster's avatar, name, intro, like count
 * and video in a CydatraVideoView. The adapter is also Glide's preload provider: it builds the
 * same cover request as a row and reports the last measured thumbnail size. Cover GlideUrls are
 * worked out once and stored on the video bean, so binding and preloading share them. While
 * binding, a row can take over playback from JzvdMgr's global current player, depending on
 * getPlayState, which subclasses can override. Row buttons forward to listeners that the owner
 * sets.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.IITSListView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.RoundImageView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NearbyBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 用户视频列表适配器
 */
public class UserVideoListAdapter extends CommonAdapter<NearbyBean> implements ListPreloader.PreloadModelProvider<NearbyBean>,
        ListPreloader.PreloadSizeProvider<NearbyBean> {

    /**
     * Width and height of the last measured thumbnail target. All items share it as their preload
     * size, and it stays null until a measurement reports both dimensions above zero.
     */
    private int[] videoSize;

    /**
     * Callbacks for close, topic follow and comment actions; in this adapter only onCloseClick is
     * ever called.
     */
    interface OnClickEventListener {
        void onCloseClick();

        void onCatFollowClick(CircleListBean circleListBean);

        void onCommentClick(DynamicDetailBean dynamicDetailBean);
    }

    private OnItemClickListener itemClickListener;
    private CydatraVideoView.ShareInterface shareInterface;
    private OnClickEventListener eventListener;

    private CydatraVideoView.onAutoCompletionListener autoCompletionListener;
    /**
     * Written while binding a row that the global player is recorded on: true when the URLs match
     * and getPlayState is positive. It keeps its previous value when the recorded URL map is null.
     */
    private boolean isCurrentPlaying;

    /**
     * When false, the next bind hides the top bar (GONE) and makes the more button INVISIBLE.
     */
    private boolean topVisible = true;

    public UserVideoListAdapter(Context context, List<NearbyBean> datas) {
        super(context, R.layout.item_nearby_video_list, datas);
    }

    public void setTopVisible(boolean topVisible) {
        this.topVisible = topVisible;
    }

    /**
     * Partial rebind: with no payloads the full bind runs; otherwise only the like icon and count
     * are refreshed, so the video player is left untouched.
     */
    @Override
    public void convert(ViewHolder holder, NearbyBean data, NearbyBean olddata, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            convert(holder, data, olddata);
        } else {
            updateLikeState(holder, data.getUser(), payloads);
            if (payloads.contains(IITSListView.REFRESH_CIRCLE_FOLLOW)) {
                RoundImageView iv_tag_head = holder.getView(R.id.iv_tag_head);
                LottieAnimationView iv_circle_follow = holder.getView(R.id.iv_circle_follow);
                LinearLayout ll_circle_container = holder.getView(R.id.ll_circle_container);

            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, NearbyBean data, int position) {
        convertItem(holder, data,  position);
    }

    /**
     * Full bind order: text and buttons, like state, cover image, player setup or takeover, then
     * click handlers.
     */
    protected void convertItem(ViewHolder holder, NearbyBean data, int position) {
        ImageView iv_exit = holder.getView(R.id.iv_exit);
        ImageView iv_more = holder.getView(R.id.iv_more);
        iv_more.setVisibility(topVisible ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.rl_top).setVisibility(topVisible ? View.VISIBLE : View.GONE);
        TextView tv_name = holder.getView(R.id.tv_name);
        UserAvatarView iv_avatar = holder.getView(R.id.iv_user_avatar);
        TextView tv_add_friend = holder.getView(R.id.tv_add_friend);
        TextView tv_chat = holder.getView(R.id.tv_chat);
        // Mutual follow needs both flags; one direction alone counts as not mutual.
        boolean isFollowEachOther = data.getUser().getFollower() && data.getUser().getFollowing();
        // The chat button is hidden only when the poster's sex is 2, the logged-in user's sex is 1
        // and they do not follow each other. For example, poster 2, viewer 1, not mutual gives
        // GONE; poster 1 always gives VISIBLE.
        if(data.getUser().getSex() == 2) {
            if(AppApplication.getCurrentLoginAuth().getUser().getSex() == 1) {
                tv_chat.setVisibility(isFollowEachOther ? View.VISIBLE : View.GONE);
            } else {
                tv_chat.setVisibility(View.VISIBLE);
            }
        } else {
            tv_chat.setVisibility(View.VISIBLE);
        }
        SpanTextViewWithEllipsize tv_content = holder.getView(R.id.tv_content);
        String intro = data.getUser().getIntro();
        // A null or empty intro becomes "" before it reaches the text view.
        if(TextUtils.isEmpty(intro)){
            intro = "";
        }

        ImageUtils.loadUserHead(data.getUser(), iv_avatar, false);
        tv_name.setText(data.getUser().getName());
        tv_content.setText(intro);
        // Add-friend is offered only while the follow is not mutual.
        tv_add_friend.setVisibility(isFollowEachOther ? View.GONE : View.VISIBLE);

        //设置点赞数
        TextView tv_like = holder.getView(R.id.tv_like);
        ImageView iv_like = holder.getImageViwe(R.id.iv_like);
        // Null payloads make this a plain like-state bind.
        updateLikeState(holder, data.getUser(), null);

        CydatraVideoView cydatraVideoView = holder.getView(R.id.videoplayer);
        cydatraVideoView.fullscreenButton.setVisibility(View.GONE);
        cydatraVideoView.totalTimeTextView.setPadding(0, 0, ConvertUtils.dp2px(mContext, 14.0F), 0);
        cydatraVideoView.setOnAutoCompletionListener(autoCompletionListener);
        cydatraVideoView.setShareInterface(shareInterface);
        cydatraVideoView.setOnStartVideoListener(() -> false);
        DynamicDetailBean.Video video = data.getUser().getVideo();
        // The play URL comes from the resource when there is one, otherwise from the bean's own
        // url.
        String url = "";
        if (video.getResource() != null) {
            url = video.getResource().getUrl();
        } else {
            url = video.getUrl();
        }
        // The spinner stays visible until the cover load succeeds or fails; both listener paths
        // hide it.
        cydatraVideoView.loadingProgressBar.setVisibility(View.VISIBLE);


        // The cover GlideUrl is derived once and cached on the bean. It prefers a cover built from
        // the resource's vendor and URL, then falls back to the cover image, and stays null if
        // neither exists.
        if(video.getGlideUrl() == null){
            if (video.getResource() != null) {
                String imgUrl = ImageUtils.getOssVideoCoverUrl(video.getResource().getVendor(), video.getResource().getUrl(), 0, 0, 0L);
                GlideUrl glideUrl = ImageUtils.getImageResizeGlideUrl(video.getResource().getVendor(), imgUrl, 0, 0, 100);
                video.setGlideUrl(glideUrl);
            }
            if(video.getGlideUrl() == null && video.getCover()!=null){
                GlideUrl glideUrl = ImageUtils.getImageResizeGlideUrl(video.getCover().getVendor(), video.getCover().getUrl(), 0, 0, 100);
                video.setGlideUrl(glideUrl);
            }
        }

        // Without a resource, Glide loads the video URL itself as the thumbnail. The signature
        // joins coverlocal and created_at, so a change to either gives a new cache key.
        if (video.getResource() == null) {
            Glide.with(mContext)
                    .load(url)
                    .signature(new StringSignature(video.getCoverlocal() + data.getUser().getCreated_at()))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                            return handleException(e, (String) model, target, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return handleResourceReady((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
                        }

                        // Returning true marks the failure as handled, so Glide sets no error
                        // drawable on the thumbnail.
                        public boolean handleException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            cydatraVideoView.loadingProgressBar.setVisibility(View.GONE);
                            return true;
                        }

                        // Returning false lets Glide put the loaded image into the thumbnail.
                        public boolean handleResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            cydatraVideoView.loadingProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(cydatraVideoView.thumbImageView);
        } else {
            // With a resource, the cached GlideUrl is loaded with full disk caching, and failures
            // return false so Glide handles them as usual.
            DrawableRequestBuilder<GlideUrl> drawableTypeRequest = Glide
                    .with(mContext).load(video.getGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return handleException(e, model, target, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return handleResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                        }

                        public boolean handleException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // An exception while hiding the spinner is logged and does not escape
                            // the callback.
                            try {
                                cydatraVideoView.loadingProgressBar.setVisibility(View.GONE);
                            } catch (Exception e1) {
                                LogUtils.d("video load bg error 3");
                                e1.printStackTrace();
                            }
                            return false;
                        }

                        public boolean handleResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            cydatraVideoView.loadingProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    });
            // The size callback fires once the thumbnail is measured. videoSize is replaced only
            // when both sides are positive, so a 0×0 measurement keeps the earlier size.
            drawableTypeRequest.into(cydatraVideoView.thumbImageView)
                    .getSize((width, height) -> {
                        if (width > 0 && height > 0) {
                            videoSize = new int[]{width, height};
                        }
                    });
        }

        // This restores state only when something is playing, this row is at the position recorded
        // by JZMediaManager.instance().positionInList, and the recorded view is not this view.
        if (JzvdMgr.getFirstFloor() != null && JZMediaManager.instance().positionInList == position && !JzvdMgr.getCurrentJzvd().equals(cydatraVideoView)) {
            // 当前列表的播放的videoView 和当前要播放的视频是不是同一个
            //如果不是就要去进行视频状态恢复的情况
            //获取当前播放的url
            LinkedHashMap map = JzvdMgr.getFirstFloor().jzDataSource.urlsMap;
            // Compares this row's URL with the global player's default URL. getPlayState returns 0
            // in this class, so without an override the takeover branch is never taken.
            if (map != null) {
                isCurrentPlaying = url.equals(map.get("URL_KEY_DEFAULT").toString()) && getPlayState() > 0;
            }

            if (isCurrentPlaying) {
                // Setup, state and the transfer of autoCompletionCount all happen before JzvdMgr.setFirstFloor(cydatraVideoView)
                // switches over to this view, so the new view takes over already matching the old
                // one.
                cydatraVideoView.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
                cydatraVideoView.setState(getPlayState());
                cydatraVideoView.addTextureView();

                if (JzvdMgr.getFirstFloor() instanceof CydatraVideoView) {
                    cydatraVideoView.autoCompletionCount = ((CydatraVideoView) JzvdMgr.getFirstFloor()).autoCompletionCount;
                }
                JzvdMgr.setFirstFloor(cydatraVideoView);
                // Restarts progress updates on the view that now owns playback.
                cydatraVideoView.startProgressTimer();
                // 是当前播放完了就直接播放
                if (getPlayState() == 5) {
                    cydatraVideoView.startButton.callOnClick();
                }
            } else {
                // The row is set up to show the video but is not started.
                cydatraVideoView.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
                if (position == 0 && JzvdMgr.getFirstFloor() == null) {
                    //自动播放
                    cydatraVideoView.startVideo();
                }
            }
        } else {
            // 不是一个控件，或者就是同一个控件的情况，要显示视频
            cydatraVideoView.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
            // Only row 0 autoplays, and only when no player is current, so the list starts its
            // first video on open without interrupting playback that already runs.
            if (position == 0 && JzvdMgr.getFirstFloor() == null) {
                cydatraVideoView.startVideo();
            }
        }

        // Stores this row's position on the view, next to the positionInList value that the
        // takeover check reads.
        cydatraVideoView.positionInList = position;
        // Each click stream keeps the first click in any one-second window and drops the rest.
        // Close is forwarded only when an event listener is set.
        RxView.clicks(iv_exit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(aVoid -> eventListener != null)
                .subscribe(aVoid -> eventListener.onCloseClick(), Throwable::printStackTrace);
        RxView.clicks(holder.getView(R.id.iv_user_avatar))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // canOpenProfile is always true here; a subclass can override it to block the
                    // profile jump.
                    if (canOpenProfile()) {
                        PersonalCenterFragment.startToPersonalCenter(mContext, data.getUser());
                    }
                }, Throwable::printStackTrace);


        // The item listener receives an action code, not a row index: 0 for like, 1 for add
        // friend, 2 for more.
        RxView.clicks(holder.getView(R.id.iv_like))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(aVoid -> itemClickListener != null)
                .subscribe(aVoid -> itemClickListener.onItemClick(0));
        RxView.clicks(holder.getView(R.id.tv_add_friend))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(aVoid -> itemClickListener != null)
                .subscribe(aVoid -> itemClickListener.onItemClick(1));
        // Chat opens with the poster's user id as a string, under the same non-null listener check
        // as the other buttons.
        RxView.clicks(holder.getView(R.id.tv_chat))
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(aVoid -> itemClickListener != null)
                .subscribe(aVoid -> ChatActivity.startChatActivity(mContext, String.valueOf(data.getUser_id()),
                        1));
        RxView.clicks(iv_more)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(aVoid -> itemClickListener != null)
                .subscribe(aVoid -> itemClickListener.onItemClick(2));
    }

    /**
     * Shows the first topic's logo, using pic_circle_bg when there is no logo or loading fails.
     * The follow button shows only when the topic is not yet followed, and the container is hidden
     * when there are no topics.
     */
    private void bindTopic(DynamicDetailBean data, RoundImageView iv_tag_head, LottieAnimationView iv_circle_follow, LinearLayout ll_circle_container) {
        if (data.getTopics() != null && !data.getTopics().isEmpty()) {
            ll_circle_container.setVisibility(View.VISIBLE);
            final CircleListBean circleListBean = data.getTopics().get(0);
            Glide.with(mContext)
                    .load(circleListBean.getLogo() != null ? circleListBean.getLogo().getUrl() : R.mipmap.pic_circle_bg)
                    .error(R.mipmap.pic_circle_bg)
                    .placeholder(R.mipmap.pic_circle_bg)
                    .into(iv_tag_head);
            iv_circle_follow.setVisibility(circleListBean.getHas_followed() ? View.GONE : View.VISIBLE);
        } else {
            ll_circle_container.setVisibility(View.GONE);
        }
    }

    @Override
    public List<NearbyBean> getPreloadItems(int position) {
        // A position past the end is clamped to the last item; for example, with 5 items, position
        // 7 preloads item 4.
        return Collections.singletonList(getItem(position >= mDatas.size() ? (mDatas.size() - 1) : position));
    }

    @Override
    public GenericRequestBuilder getPreloadRequestBuilder(NearbyBean item) {
        return buildPreloadRequest(item);
    }

    /**
     * Repeats the row's URL and cover choice and stores any new GlideUrl on the bean, so a later
     * bind reuses it instead of rebuilding it.
     */
    public GenericRequestBuilder buildPreloadRequest(NearbyBean item) {
        DynamicDetailBean.Video video = item.getUser().getVideo();
        String url = "";
        if (video.getResource() != null) {
            url = video.getResource().getUrl();
        } else {
            url = video.getUrl();
        }

        if (video.getGlideUrl() == null) {
            if (video.getResource() != null) {
                String imgUrl = ImageUtils.getOssVideoCoverUrl(video.getResource().getVendor(), video.getResource().getUrl(), 0, 0, 0L);
                GlideUrl glideUrl = ImageUtils.getImageResizeGlideUrl(video.getResource().getVendor(), imgUrl, 0, 0, 100);

                video.setGlideUrl(glideUrl);
            }
            if (video.getGlideUrl() == null && video.getCover()!=null) {
                GlideUrl glideUrl = ImageUtils.getImageResizeGlideUrl(video.getCover().getVendor(), video.getCover().getUrl(), 0, 0, 100);

                video.setGlideUrl(glideUrl);
            }
        }

        // Without a resource, the preload request is the bare video URL with no signature or
        // listener.
        if (video.getResource() == null) {
            return Glide.with(mContext)
                    .load(url);
        } else {
            return Glide.with(mContext)
                    .load(video.getGlideUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return handleException(e, model, target, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return handleResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                        }

                        public boolean handleException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        public boolean handleResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // A successful preload only logs the URL; returning false leaves
                            // normal handling to Glide.
                            LogUtils.d("preload::" + video.getGlideUrl());
                            return false;
                        }
                    });
        }
    }

    @Override
    public int[] getPreloadSize(NearbyBean item, int adapterPosition, int perItemPosition) {
        return getVideoSize(item, adapterPosition, perItemPosition);
    }

    /**
     * Ignores the item and positions and returns the shared videoSize, so every preload uses the
     * last measured thumbnail size.
     */
    public int[] getVideoSize(NearbyBean item, int adapterPosition, int perItemPosition) {
        return videoSize;
    }

    /**
     * Play state used by the takeover check. It is 0 here, so the check never treats a row as
     * already playing unless a subclass returns the live state.
     */
    protected int getPlayState() {
        return 0;
    }

    /**
     * The payloads are not read; the like views are looked up from the holder and rebound from the
     * user bean.
     */
    private void updateLikeState(ViewHolder holder, UserInfoBean data, List<Object> payloads) {
        TextView tv_like = holder.getTextView(R.id.tv_like);
        ImageView iv_like = holder.getView(R.id.iv_like);
        bindLikeState(data, tv_like, iv_like);
    }

    /**
     * The icon follows isIsliked. A count of 0 shows the dig_str label instead of a number, and
     * any other count goes through numberConvert.
     */
    private void bindLikeState(UserInfoBean data, TextView tv_like, ImageView iv_like) {
        if (data.isIsliked()) {
            iv_like.setImageResource(R.mipmap.ico_video_zan_on);
        } else {
            iv_like.setImageResource(R.mipmap.ico_video_zan);
        }

        if (data.getExtra().getLikes_count() == 0) {
            tv_like.setText(tv_like.getResources().getString(R.string.dig_str));
        } else {
            tv_like.setText(ConvertUtils.numberConvert(data.getExtra().getLikes_count()));
        }
    }

    protected boolean canOpenProfile() {
        return true;
    }

    /**
     * Read at bind time, so a new value reaches only rows bound afterwards.
     */
    public void setShareInterface(CydatraVideoView.ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    /**
     * Read when a click arrives, so a change affects rows that are already bound.
     */
    public void setEventListener(OnClickEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Read when a click arrives, so rows that are already bound pick up a new listener.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passed to each player during bind, so only rows bound after the call use the new listener.
     */
    public void setAutoCompletionListener(CydatraVideoView.onAutoCompletionListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }

    /**
     * Receives action codes 0, 1 or 2 from the row buttons, not adapter positions.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
