/*
 * Collects everything a new dynamic needs and, on send, turns it into two objects handed with the
 * local photos and video to the presenter. One is a SendDynamicDataBeanV2 for the server. The
 * other is a DynamicDetailBean whose id is the same mark. The grid list mSelectedPhotos holds the
 * picked photos or one video cover, plus a trailing placeholder with an empty url. localPhotos
 * strips that placeholder, and addPlaceHolder puts it back after every change. Results from the
 * mention, location, mask, toll and video pages arrive in onActivityResult, and the send button is
 * re-evaluated after any change to text, photos or video.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.recycleviewdecoration.GridDecoration;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.MaskBean;
import com.evratix.thinksnsplus.data.beans.PoiItemBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.at.AtUserActivity;
import com.evratix.thinksnsplus.modules.chat.location.LocationActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.mask.ChooseMaskActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.mask.ChooseMaskFragment;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.reward.DynamicRewardActivity;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a dynamic: its text, photos (each may carry a toll) or a video, the circles (topics) it
 * goes to, users mentioned, its place, who may see it, a mask, a paper plane; then sends it. A
 * need or help dynamic goes on to set its reward first.
 */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter>
        implements SendDynamicContract.View, PhotoSelectorImpl.IPhotoBackListener {

    /**
     * Limit passed to the photo selector; once the grid holds this many photos, no placeholder is
     * added.
     */
    private static final int MAX_PHOTOS = 9;
    private static final int ITEM_COLUM = 4;
    /**
     * Kept distinct so onActivityResult can tell the pages apart; REQUEST_MASK is also checked by
     * the hosting activity.
     */
    static final int REQUEST_AT_USER = 1100;
    static final int REQUEST_MASK = 1101;
    static final int REQUEST_LOCATION = 1102;
    static final int REQUEST_TOLL = 1103;
    /**
     * The video selector's result for a newly picked video, its VideoInfo under "video_info".
     */
    static final int REQUEST_VIDEO = 9998;

    /**
     * Scope values sent to the server; a new dynamic starts visible to all.
     */
    static final String SCOPE_ALL = "all";
    static final String SCOPE_FRIENDS = "friends";

    RecyclerView mRvPhotoList;
    RecyclerView mRvTopicList;
    View mLineTopicBottom;
    UserInfoInroduceInputView mEtDynamicTitle;
    View mVLineTitle;
    UserInfoInroduceInputView mEtDynamicContent;
    LinearLayout mLlSendDynamic;
    CombinationButton mTvAddTopic;
    View mViewShowMoreTopic;
    View mViewMoreTopic;
    CombinationButton mTvAtUser;
    View mVLineCircleTop;
    FrameLayout mFlForwardContainer;
    View mFlCircleContainer;
    TextView mTvLocation;
    TextView mTvScope;
    ImageView mIvChooseMask;
    ImageView mIvChooseVideo;
    ImageView mIvChoosePhoto;
    ImageView mIvChooseLink;
    CheckBox mIvChoosePaper;
    View mLLPaper;
    View mLinePaper;
    UserInfoInroduceInputView mEtVideoTitle;
    View mLineVideor;

    /**
     * The grid: the photos picked (or a video's cover), then an empty placeholder that picks more
     * while there is room.
     */
    protected List<ImageBean> mSelectedPhotos = new ArrayList<>();
    /**
     * Non-null means the dynamic is a video: photos cannot be picked, and the grid holds only its
     * cover.
     */
    protected VideoInfo mVideoInfo;
    /**
     * True while the content has any text.
     */
    protected boolean mContentReady;

    /**
     * Read from the arguments in initView and needed there; the activity chooses this fragment
     * only when this extra is non-null.
     */
    private SendDynamicDataBean mSendData;
    /**
     * The item being forwarded, or null for a new dynamic.
     */
    private Letter mForward;
    /**
     * The circle posted into: the organization given, or the circle of the channel.
     */
    private CircleListBean mCircle;
    /**
     * mTopics holds the circles loaded page by page for picking; mChosenTopics holds the picked
     * ones, in pick order.
     */
    private final List<CircleListBean> mTopics = new ArrayList<>();
    private final List<CircleListBean> mChosenTopics = new ArrayList<>();
    /**
     * Set only from the mask page's result; null sends the dynamic without a mask.
     */
    private MaskBean mMask;
    private String mScope = SCOPE_ALL;
    /**
     * Both stay null until a place is chosen, and are reset to null when the location page returns
     * without one.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Index in mSelectedPhotos of the photo whose toll page is open; read back when the toll
     * result arrives.
     */
    private int mTollPosition;
    private PhotoSelectorImpl mPhotoSelector;
    private CommonAdapter<ImageBean> mPhotoAdapter;
    private CommonAdapter<CircleListBean> mTopicAdapter;
    private ActionPopupWindow mScopePopupWindow;

    public static SendDynamicFragment initFragment(Bundle bundle) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A need or help dynamic: published with its reward.
     */
    static boolean isNeed(String belong) {
        // Null or any other belong is not a need.
        return "need".equals(belong) || "help".equals(belong);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.send_dynamic);
    }

    @Override
    protected String setLeftTitle() {
        return getString(R.string.cancel);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.publish);
    }

    @Override
    protected void setLeftClick() {
        mActivity.finish();
    }

    /**
     * Whether a place is optional: with false the dynamic is sent only with a place.
     */
    protected boolean canChooseNoLocation() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mSendData = getArguments().getParcelable(SendDynamicActivity.BUNDLE_SEND_DYNAMIC_DATA);
        mForward = getArguments().getParcelable(SendDynamicActivity.BUNDLE_FORWARD_LETTER);
        mCircle = getArguments().getParcelable(SendDynamicActivity.BUNDLE_CIRCLE);
        // The selector reports back through getPhotoSuccess and getPhotoFailure on this fragment.
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 0))
                .build()
                .photoSelectorImpl();
        // Photos handed in with the draft fill the grid before the placeholder is added.
        if (mSendData.getDynamicPrePhotos() != null) {
            mSelectedPhotos.addAll(mSendData.getDynamicPrePhotos());
        }
        // Type 2 with video info opens with the video's cover in the grid. Type 2 without it is
        // still treated as a video grid by addPlaceHolder and the placeholder click.
        if (mSendData.getDynamicType() == 2 && mSendData.getVideoInfo() != null) {
            setVideo(mSendData.getVideoInfo());
        }
        // Must run after the photos and video are set, since it decides from the grid's content
        // whether a placeholder fits.
        addPlaceHolder();
        initPhotoList();
        initTopicList();
        // The paper-plane option appears only for belong "feed"; its box starts checked when the
        // draft's plane value is 1.
        boolean story = "feed".equals(mSendData.getDynamicBelong());
        mLLPaper.setVisibility(story ? View.VISIBLE : View.GONE);
        mLinePaper.setVisibility(story ? View.VISIBLE : View.GONE);
        mIvChoosePaper.setChecked(mSendData.getPlane() == 1);
        if (mForward != null) {
            mFlForwardContainer.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tv_forward_content))
                    .setText(getString(R.string.dynamic_send_forward_format, mForward.getName(), mForward.getContent()));
        }
        // An organization circle from the extras wins over the channel id; a channel id of 0 or
        // less means no circle.
        if (mCircle == null && mSendData.getDynamicChannlId() > 0) {
            // a post into the circle of the channel: its name comes with initData
            mCircle = new CircleListBean();
            mCircle.setId(mSendData.getDynamicChannlId());
        }
        if (mCircle != null) {
            showCircle(mCircle);
        }
        mTvScope.setText(R.string.dynamic_send_scope_all);
        mEtDynamicContent.setHint(getString(R.string.dynamic_send_content_hint));
        mEtVideoTitle.setHint(getString(R.string.dynamic_send_video_title_hint));
        // Only the content text sets mContentReady; the video title listener only re-evaluates the
        // button.
        mEtDynamicContent.setContentChangedListener(content -> {
            mContentReady = !TextUtils.isEmpty(content);
            setSendDynamicState();
        });
        mEtVideoTitle.setContentChangedListener(content -> setSendDynamicState());
        // Toggles the topic list based on its current visibility.
        mTvAddTopic.setOnClickListener(v -> showTopicList(mRvTopicList.getVisibility() != View.VISIBLE));
        // Loads the page that follows the last circle in mTopics.
        mViewMoreTopic.setOnClickListener(v -> mPresenter.getTopics(mTopics.get(mTopics.size() - 1).getId()));
        mTvAtUser.setOnClickListener(v -> AtUserActivity.start(this, REQUEST_AT_USER));
        // Started with the activity, which forwards this request's result back here.
        mIvChooseMask.setOnClickListener(v -> ChooseMaskActivity.start(mActivity, REQUEST_MASK));
        // Once a video is chosen, the photo button does nothing.
        mIvChoosePhoto.setOnClickListener(v -> {
            if (mVideoInfo == null) {
                pickPhotos();
            }
        });
        mTvScope.setOnClickListener(v -> chooseScope());
        mTvLocation.setOnClickListener(v -> LocationActivity.startLocationActivity(this, REQUEST_LOCATION, canChooseNoLocation()));
        // Sets the initial state, so a draft that arrives with photos can be sent at once.
        setSendDynamicState();
    }

    @Override
    protected void initData() {
        // A circle known only by its id (the channel case) gets its name loaded; a circle that has
        // a name needs nothing.
        if (mCircle != null && mCircle.getName() == null) {
            mPresenter.getCircle(mCircle.getId());
        }
    }

    /**
     * The send button works once there is something to send.
     */
    protected void setSendDynamicState() {
        // The placeholder does not count: a grid holding only the placeholder, with no text,
        // leaves the button disabled.
        mToolbarRight.setEnabled(mContentReady || !localPhotos().isEmpty() || mVideoInfo != null);
    }

    @Override
    protected void setRightClick() {
        String content = mEtDynamicContent.getInputContent().trim();
        // Checked again because the button uses the untrimmed text. For example, content of only
        // spaces enables the button but is stopped here.
        if (TextUtils.isEmpty(content) && localPhotos().isEmpty() && mVideoInfo == null) {
            showSnackWarningMessage(getString(R.string.dynamic_send_content_empty));
            return;
        }
        String videoTitle = mEtVideoTitle.getInputContent().trim();
        // The title is required only while its field is visible.
        if (mEtVideoTitle.getVisibility() == View.VISIBLE && TextUtils.isEmpty(videoTitle)) {
            showSnackWarningMessage(getString(R.string.dynamic_send_video_title_empty));
            return;
        }
        // When a place is required, a null latitude means none was chosen.
        if (!canChooseNoLocation() && mLatitude == null) {
            showSnackWarningMessage(getString(R.string.dynamic_send_location_empty));
            return;
        }
        String belong = mSendData.getDynamicBelong();
        SendDynamicDataBeanV2 sendData = new SendDynamicDataBeanV2();
        // The mark is the user id's digits followed by the current milliseconds. For example, user
        // 42 at millis 123456 gives "42123456". It is later parsed as the local dynamic's id.
        sendData.setFeed_mark(String.valueOf(AppApplication.getMyUserId()) + System.currentTimeMillis());
        sendData.setFeed_content(content);
        // Only a need or help belong is sent as the row table; any other belong sends null.
        sendData.setRow_table(isNeed(belong) ? belong : null);
        sendData.setPlane(mIvChoosePaper.isChecked() ? 1 : 0);
        // The posting circle goes first, then the picked topics in pick order. For example, circle
        // 7 with picks 3 and 9 gives topics [7, 3, 9].
        List<CircleListBean> circles = new ArrayList<>(mChosenTopics);
        if (mCircle != null) {
            circles.add(0, mCircle);
        }
        List<Long> topics = new ArrayList<>();
        for (CircleListBean circle : circles) {
            topics.add(circle.getId());
        }
        // With no circles at all, null is sent rather than an empty list.
        sendData.setTopics(topics.isEmpty() ? null : topics);
        sendData.setMask(mMask);
        sendData.setScope(mScope);
        sendData.setFeed_latitude(mLatitude);
        sendData.setFeed_longtitude(mLongitude);
        // An empty title sends null, both to the server and on the local copy.
        String intro = TextUtils.isEmpty(videoTitle) ? null : videoTitle;
        sendData.setIntro(intro);
        // A forward sends the forwarded item's type and id.
        if (mForward != null) {
            sendData.setRepostable(mForward.getType(), mForward.getId());
        }
        // Goods and knowledge links are copied from the draft only when present.
        if (mSendData.getGoodsBean() != null) {
            sendData.setCommodity_id(mSendData.getGoodsBean().getId());
        }
        if (mSendData.getmKownledgeBean() != null) {
            sendData.setKnowledge_id(mSendData.getmKownledgeBean().getId());
        }

        // This is the local copy that sendDynamic keeps on the device under the mark; parsing the
        // mark gives its id.
        DynamicDetailBean dynamic = new DynamicDetailBean();
        dynamic.setId(Long.parseLong(sendData.getFeed_mark()));
        dynamic.setUser_id(AppApplication.getMyUserId());
        dynamic.setUserInfoBean(AppApplication.getCurrentAuth().getUser());
        dynamic.setFeed_content(content);
        dynamic.setRow_table(sendData.getRow_table());
        dynamic.setTopics(circles);
        dynamic.setMask(mMask);
        dynamic.setFeed_latitude(mLatitude);
        dynamic.setFeed_longtitude(mLongitude);
        dynamic.setIntro(intro);
        List<ImageBean> photos = new ArrayList<>();
        // A video dynamic carries only the local cover and sends no photos; otherwise the photos
        // exclude the placeholder.
        if (mVideoInfo != null) {
            DynamicDetailBean.Video video = new DynamicDetailBean.Video();
            video.setCoverlocal(mVideoInfo.getCoverPath());
            dynamic.setVideo(video);
        } else {
            photos = localPhotos();
        }
        List<DynamicDetailBean.ImagesBean> images = new ArrayList<>();
        // One image bean per local photo, carrying its path, mime type and size, with width and
        // height cast to int.
        for (ImageBean photo : photos) {
            DynamicDetailBean.ImagesBean image = new DynamicDetailBean.ImagesBean();
            image.setImgUrl(photo.getImgUrl());
            image.setImgMimeType(photo.getImgMimeType());
            image.setWidth((int) photo.getWidth());
            image.setHeight((int) photo.getHeight());
            images.add(image);
        }
        dynamic.setImages(images);
        // The presenter answers with goReward or sendDynamicComplete.
        mPresenter.sendDynamic(dynamic, sendData, photos, mVideoInfo);
    }

    @Override
    public void goReward(DynamicDetailBean dynamic, SendDynamicDataBeanV2 sendData) {
        // The reward page receives both the local dynamic and the send data, which the presenter
        // has already filled with the uploaded files.
        DynamicRewardActivity.startWithDetail(mActivity, dynamic, sendData);
    }

    @Override
    public void sendDynamicComplete() {
        mActivity.finish();
    }

    @Override
    public void showCircle(CircleListBean circle) {
        // Replaces the held circle, so a circle fetched by getCircle is the one sent.
        mCircle = circle;
        mVLineCircleTop.setVisibility(View.VISIBLE);
        mFlCircleContainer.setVisibility(View.VISIBLE);
        ((TextView) mFlCircleContainer.findViewById(R.id.tv_circle_name)).setText(circle.getName());
    }

    @Override
    public void showTopics(List<CircleListBean> circles, boolean first) {
        // A first page replaces the loaded circles; later pages append.
        if (first) {
            mTopics.clear();
        }
        mTopics.addAll(circles);
        mTopicAdapter.notifyDataSetChanged();
        // A page with fewer circles than TOPIC_PAGE is the last one, so the more control hides.
        mViewMoreTopic.setVisibility(circles.size() >= SendDynamicPresenter.TOPIC_PAGE ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens or closes the list of the user's circles; the first opening loads them.
     */
    private void showTopicList(boolean show) {
        mRvTopicList.setVisibility(show ? View.VISIBLE : View.GONE);
        mLineTopicBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        mViewShowMoreTopic.setSelected(show);
        // Loads only when nothing has been loaded yet, so reopening keeps the pages already
        // fetched.
        if (show && mTopics.isEmpty()) {
            mPresenter.getTopics(null);
        }
    }

    private void initTopicList() {
        mRvTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTopicAdapter = new CommonAdapter<CircleListBean>(getContext(), R.layout.item_send_dynamic_topic, mTopics) {
            @Override
            protected void convert(ViewHolder holder, CircleListBean circle, int position) {
                TextView name = holder.getView(R.id.tv_topic_name);
                name.setText(circle.getName());
                // Picked state is matched by id, not by object, so an equal circle from another
                // page still shows as picked.
                name.setSelected(chosenIndex(circle) >= 0);
                holder.itemView.setOnClickListener(v -> {
                    // Tapping a picked circle removes it and tapping any other adds it; the names
                    // are then rebuilt, joined by ", ".
                    int chosen = chosenIndex(circle);
                    if (chosen >= 0) {
                        mChosenTopics.remove(chosen);
                    } else {
                        mChosenTopics.add(circle);
                    }
                    StringBuilder names = new StringBuilder();
                    for (CircleListBean topic : mChosenTopics) {
                        names.append(names.length() == 0 ? "" : ", ").append(topic.getName());
                    }
                    // The add-topic button shows the picked names, and shows empty text once all
                    // are removed.
                    mTvAddTopic.setRightText(names);
                    // Redraws every row so each picked mark is current.
                    notifyDataSetChanged();
                });
            }
        };
        mRvTopicList.setAdapter(mTopicAdapter);
    }

    private int chosenIndex(CircleListBean circle) {
        for (int i = 0; i < mChosenTopics.size(); i++) {
            // Ids are compared with equals, so equal values match across different objects.
            if (mChosenTopics.get(i).getId().equals(circle.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void chooseScope() {
        // Built on first use and reused afterward.
        if (mScopePopupWindow == null) {
            mScopePopupWindow = ActionPopupWindow.builder()
                    .item1Str(getString(R.string.dynamic_send_scope_all))
                    .item2Str(getString(R.string.dynamic_send_scope_friends))
                    .bottomStr(getString(R.string.cancel))
                    .isOutsideTouch(true)
                    .isFocus(true)
                    .with(mActivity)
                    .item1ClickListener(() -> setScope(SCOPE_ALL, R.string.dynamic_send_scope_all))
                    .item2ClickListener(() -> setScope(SCOPE_FRIENDS, R.string.dynamic_send_scope_friends))
                    .bottomClickListener(() -> mScopePopupWindow.hide())
                    .build();
        }
        mScopePopupWindow.show();
    }

    private void setScope(String scope, int text) {
        mScope = scope;
        mTvScope.setText(text);
        mScopePopupWindow.hide();
    }

    private void initPhotoList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), ITEM_COLUM);
        mRvPhotoList.setLayoutManager(layoutManager);
        int decorationSize = getResources().getDimensionPixelOffset(R.dimen.spacing_small);
        mRvPhotoList.addItemDecoration(new GridDecoration(decorationSize, decorationSize));
        mPhotoAdapter = new CommonAdapter<ImageBean>(getContext(), R.layout.item_send_dynamic_photo_list, mSelectedPhotos) {
            @Override
            protected void convert(ViewHolder holder, ImageBean imageBean, int position) {
                ImageView photo = holder.getView(R.id.iv_dynamic_img);
                // An empty url marks the placeholder.
                boolean placeHolder = TextUtils.isEmpty(imageBean.getImgUrl());
                holder.setVisible(R.id.iv_delete, placeHolder ? View.GONE : View.VISIBLE);
                // The play badge shows only on the video's cover.
                holder.setVisible(R.id.iv_dynamic_img_video, !placeHolder && mVideoInfo != null ? View.VISIBLE : View.GONE);
                TextView toll = holder.getView(R.id.tv_toll);
                // A toll type above 0 shows the price followed by the presenter's gold name.
                boolean tolled = imageBean.getToll() != null && imageBean.getToll().getToll_type() > 0;
                toll.setVisibility(tolled ? View.VISIBLE : View.GONE);
                if (tolled) {
                    toll.setText(getString(R.string.dynamic_send_toll_format, imageBean.getToll().getToll_money(), mPresenter.getGoldName()));
                }
                if (placeHolder) {
                    photo.setImageResource(R.mipmap.img_edit_photo_frame);
                } else {
                    Glide.with(getContext()).load(imageBean.getImgUrl())
                            .placeholder(R.drawable.shape_default_image)
                            .error(R.drawable.shape_default_error_image)
                            .into(photo);
                }
                holder.setOnClickListener(R.id.iv_delete, v -> {
                    // Deleting the cover drops the whole video, while deleting a photo removes
                    // only that photo; either way the placeholder is restored.
                    if (mVideoInfo != null) {
                        setVideo(null);
                    } else {
                        mSelectedPhotos.remove(imageBean);
                    }
                    addPlaceHolder();
                    setSendDynamicState();
                    notifyDataSetChanged();
                });
                photo.setOnClickListener(v -> {
                    if (placeHolder) {
                        // The placeholder picks photos only for a non-video draft with no video
                        // chosen.
                        if (mVideoInfo == null && mSendData.getDynamicType() != 2) {
                            pickPhotos();
                        }
                    } else if (mVideoInfo == null) {
                        // a photo: set what seeing it costs
                        mTollPosition = mSelectedPhotos.indexOf(imageBean);
                        // The current toll is passed so the toll page can start from it; the
                        // result returns under REQUEST_TOLL.
                        PictureTollActivity.startForResult(SendDynamicFragment.this, imageBean.getToll(), REQUEST_TOLL);
                    }
                });
            }
        };
        mRvPhotoList.setAdapter(mPhotoAdapter);
    }

    private void pickPhotos() {
        // getPhotoSuccess replaces the whole grid with the selector's result, so the current paths
        // are handed over as already selected.
        ArrayList<String> paths = new ArrayList<>();
        for (ImageBean photo : localPhotos()) {
            paths.add(photo.getImgUrl());
        }
        // A static field set before each request, naming this page as the requester.
        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = SendDynamicFragment.class.getSimpleName();
        mPhotoSelector.getPhotoListFromSelector(MAX_PHOTOS, paths);
    }

    /**
     * The grid's photos without the placeholder.
     */
    private List<ImageBean> localPhotos() {
        List<ImageBean> photos = new ArrayList<>();
        for (ImageBean photo : mSelectedPhotos) {
            if (!TextUtils.isEmpty(photo.getImgUrl())) {
                photos.add(photo);
            }
        }
        return photos;
    }

    /**
     * Ends the grid with the placeholder while there is room; a video's grid always ends with it.
     */
    private void addPlaceHolder() {
        boolean video = mVideoInfo != null || mSendData.getDynamicType() == 2;
        // Adds only when no placeholder is present (every entry has a url) and there is room. For
        // example, 9 photos get none and 8 get one, while a video always gets one.
        if (localPhotos().size() == mSelectedPhotos.size() && (video || mSelectedPhotos.size() < MAX_PHOTOS)) {
            mSelectedPhotos.add(new ImageBean());
        }
    }

    /**
     * A video, shown by its cover; null drops it.
     */
    private void setVideo(VideoInfo video) {
        mVideoInfo = video;
        // Photos and placeholder are always cleared, so choosing a video drops any photos; callers
        // add the placeholder afterward.
        mSelectedPhotos.clear();
        if (video != null) {
            ImageBean cover = new ImageBean();
            // The cover path becomes this entry's url, so the entry is not taken for the
            // placeholder.
            cover.setImgUrl(video.getCoverPath());
            mSelectedPhotos.add(cover);
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        List<ImageBean> photos = new ArrayList<>();
        // Matched by path; a newly picked photo keeps whatever toll the selector returned with it.
        for (ImageBean picked : photoList) {
            // a photo picked before keeps its toll
            for (ImageBean old : localPhotos()) {
                if (old.getImgUrl().equals(picked.getImgUrl())) {
                    picked.setToll(old.getToll());
                }
            }
            photos.add(picked);
        }
        // The result replaces the grid, and then the placeholder is added back.
        mSelectedPhotos.clear();
        mSelectedPhotos.addAll(photos);
        addPlaceHolder();
        mPhotoAdapter.notifyDataSetChanged();
        setSendDynamicState();
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector sees every result, including cancelled ones, before the result code is
        // checked.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        // A cancelled page changes nothing, including an earlier place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AT_USER:
                UserInfoBean user = data.getParcelableExtra(AtUserActivity.RESULT_DATA_KEY);
                // Appends the mention at the end of the text, not at the cursor, followed by a
                // space.
                mEtDynamicContent.getEtContent().append("@" + user.getName() + " ");
                break;
            case REQUEST_LOCATION:
                // no place chosen: the dynamic goes without one
                PoiItemBean place = data == null ? null : data.getParcelableExtra(LocationActivity.BUNDLE_DATA);
                // Cleared first, so a result without a place also removes a place chosen earlier.
                mLatitude = null;
                mLongitude = null;
                mTvLocation.setText(R.string.dynamic_send_location);
                if (place != null) {
                    mLatitude = String.valueOf(place.getPoiItem().getLatLonPoint().getLatitude());
                    mLongitude = String.valueOf(place.getPoiItem().getLatLonPoint().getLongitude());
                    mTvLocation.setText(place.getPoiItem().getTitle());
                }
                break;
            case REQUEST_MASK:
                mMask = data.getParcelableExtra(ChooseMaskFragment.RESULT_DATA_KEY);
                mIvChooseMask.setSelected(true);
                break;
            case REQUEST_TOLL:
                // The toll goes to the grid entry whose index was stored when the toll page
                // opened.
                mSelectedPhotos.get(mTollPosition).setToll(PictureTollActivity.getToll(data));
                mPhotoAdapter.notifyDataSetChanged();
                break;
            case REQUEST_VIDEO:
                // Replaces any photos with the video's cover, then restores the placeholder and
                // the button state.
                setVideo((VideoInfo) data.getSerializableExtra("video_info"));
                addPlaceHolder();
                mPhotoAdapter.notifyDataSetChanged();
                setSendDynamicState();
                break;
            default:
                break;
        }
    }
}
