/*
 * Lets the user pick or record a profile video, preview it and save it. State lives in videoPath:
 * null means nothing is chosen, a value starting with "http" is a video already on the server, and
 * anything else is a local file not yet uploaded; updateThumbView redraws the layout from that
 * state. Saving calls the presenter's uploadVideo; the results come back in uploadStatus, which
 * calls saveVideoInfo, and saveVideoSus closes the screen and posts an update event. New videos
 * arrive either through onActivityResult or through the event-bus subscriber.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.fullvideo.FullVideoActivity;
import com.evratix.thinksnsplus.modules.shortvideo.cover.CoverActivity;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UploadVideoFragment extends TSFragment<UploadVideoContract.Presenter> implements UploadVideoContract.View {

    @BindView(R.id.rl_play)
    RelativeLayout mRlPlay;
    @BindView(R.id.thumb)
    FilterImageView mIvThumb;
    @BindView(R.id.rl_choose)
    RelativeLayout mRlcChoose;
    @BindView(R.id.bt_del)
    TextView mBtDel;
    @BindView(R.id.bt_save)
    TextView mBtSave;
    /**
     * Key under which callers put the UserInfoBean into the arguments bundle.
     */
    public static final String BUNDLE_USER_KEY = "bundle_user";
    public UserInfoBean userInfo;
    private String videoPath;
    /**
     * Set only from the profile's existing video and used to draw the remote thumbnail.
     */
    private String coverUrl;
    private String localThumbPath;
    /**
     * Rebuilt from the returned nodes on each successful upload.
     */
    private SendDynamicDataBeanV2.Video video;

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_video_thumb);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    protected void setRightClick() {
        super.setRightClick();
        // Order matters: null is checked before startsWith, which would otherwise throw. Any
        // "http..." value, including "https...", counts as already saved.
        if (videoPath == null) {
            showSnackWarningMessage("请先上传视频后，再保存");
            return;
        }
        if (videoPath.startsWith("http")) {
            showSnackWarningMessage("该视频已经保存过！");
            return;
        }
        // The presenter may compress the file first; the outcome arrives in uploadStatus.
        mPresenter.uploadVideo(videoPath);
    }

    public UploadVideoFragment withArguments(Bundle bundle) {
        // Returns a new fragment that carries the bundle; the instance this is called on gets no
        // arguments.
        UploadVideoFragment userInfoFragment = new UploadVideoFragment();
        userInfoFragment.setArguments(bundle);
        return userInfoFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds videoPath and coverUrl from the profile's existing video, so the screen opens
        // showing it when one exists.
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(BUNDLE_USER_KEY);
            if (userInfo.getVideo() != null) {
                videoPath = userInfo.getVideo().getResource().getUrl();
                coverUrl = userInfo.getVideo().getCover().getUrl();

            }
        }
        // Runs after the fields are seeded, so the first draw reflects the stored video.
        updateThumbView();
        bindClickEvents();
    }

    private void updateThumbView() {
        // Three layouts: null shows the chooser, http shows the preview with the cover loaded from
        // coverUrl, and a local path shows the preview with the button hidden. For a local path,
        // callers load the thumbnail before calling this.
        if (videoPath == null) {
            mRlPlay.setVisibility(View.GONE);
            mRlcChoose.setVisibility(View.VISIBLE);
            mBtSave.setVisibility(View.GONE);
            mBtSave.setText(getString(R.string.upload_video_thumb));
            return;
        }
        if (videoPath.startsWith("http")) {
            mRlPlay.setVisibility(View.VISIBLE);
            mRlcChoose.setVisibility(View.GONE);
            Glide.with(getContext()).load(coverUrl).asBitmap().into(mIvThumb);
            mBtSave.setText(getString(R.string.re_upload_video_thumb));
        } else {
            mRlPlay.setVisibility(View.VISIBLE);
            mRlcChoose.setVisibility(View.GONE);
            mBtSave.setVisibility(View.GONE);
            mBtSave.setText(getString(R.string.upload_video_thumb));
        }
    }

    private void bindClickEvents() {
        // throttleFirst(1 second) lets through the first click and drops the rest for a second:
        // clicks at 0.0s and 0.4s give one event, and a click at 1.2s passes. bindToLifecycle ends
        // each subscription with the fragment's lifecycle. Delete clears the local state and
        // redraws the chooser.
        RxView.clicks(mBtDel).throttleFirst(1L, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    videoPath = null;
                    localThumbPath = null;
                    updateThumbView();
                });
        // The button replays a click on the chooser, so it goes through the same permission and
        // storage checks.
        RxView.clicks(mBtSave).throttleFirst(1L, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    mRlcChoose.performClick();
                });
        RxView.clicks(mRlPlay).throttleFirst(1L, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    // A remote video opens the full-screen player, built from the user's stored
                    // URLs; a local one opens CoverActivity with the path as a one-item list.
                    if (videoPath.startsWith("http")) {
                        DynamicDetailBean.Video video = new DynamicDetailBean.Video();
                        DynamicDetailBean.ImagesBean imagesBean = new DynamicDetailBean.ImagesBean();
                        imagesBean.setUrl(userInfo.getVideo().getResource().getUrl());
                        DynamicDetailBean.ImagesBean imagesBeanCover = new DynamicDetailBean.ImagesBean();
                        imagesBeanCover.setUrl(userInfo.getVideo().getCover().getUrl());
                        video.setResource(imagesBean);
                        video.setCover(imagesBeanCover);
                        FullVideoActivity.start(getContext(), video);
                    } else {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(videoPath);
                        CoverActivity.start(mActivity, images, true, false, false);
                    }
                });
        RxView.clicks(mRlcChoose).throttleFirst(1L, TimeUnit.SECONDS).compose(this.bindToLifecycle())
                .subscribe(aVoid -> {
                    // Both camera and microphone are requested; RxPermissions emits true only when
                    // every requested permission is granted.
                    mRxPermissions
                            .request(Manifest.permission.CAMERA, Manifest.permission
                                    .RECORD_AUDIO)
                            .subscribe(granted -> {
                                if (granted) {
                                    // Available size must be at least 100 as DeviceUtils measures
                                    // it: 100 opens the picker and 99 shows the storage error.
                                    if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                        // Started from mActivity, so its result reaches the
                                        // activity, which forwards it to onActivityResult here.
                                        VideoSelectActivity.launchWithFlags(mActivity, false, true, UploadVideoFragment.class.getSimpleName());
                                    } else {
                                        showSnackErrorMessage(getString(R.string.storage_no_free));
                                    }
                                } else {
                                    showSnackWarningMessage(getString(R.string
                                            .please_open_camera_and_mic_permisssion));
                                }
                            });
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_upload_video;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    public void saveStatus(boolean status) {

    }

    @Override
    public void uploadStatus(List<UploadTaskResult> status) {
        // Null comes from the presenter's failure paths; returning here keeps the list from being
        // read.
        if (status == null) {
            showSnackErrorMessage("视频上传失败！请重试");
            return;
        } else {
            showSnackSuccessMessage("视频上传成功！");
        }
        // Index 0 is the cover node and index 1 the video node, matching the zip order in the
        // presenter. Each upload builds the video anew from its own nodes.
        video = new SendDynamicDataBeanV2.Video();
        video.setCover(status.get(0).getNode());
        video.setResource(status.get(1).getNode());
        UpdateUserInfoTaskParams updateUserInfoTaskParams = new UpdateUserInfoTaskParams();
        updateUserInfoTaskParams.setVideo(video);
        // The result of the profile update comes back through saveVideoSus.
        mPresenter.saveVideoInfo(updateUserInfoTaskParams);
    }


    @Override
    public void saveVideoSus(boolean s) {
        // The presenter calls this only with true; save failures show their own message there.
        if (s) {
            showSnackSuccessMessage("保存视频封面成功");
            getActivity().finish();
            // An empty string is posted under this tag so subscribers can refresh user info.
            // finish() only schedules closing the screen, so the post still runs.
            EventBus.getDefault().post("", "event_upload_video_update_userinfo");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // Only RESULT_OK results are handled; any other result code leaves the state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9998: {
                    // The extras carry a VideoInfo under "video_info". Its path becomes videoPath,
                    // and its cover is loaded into the thumbnail before the redraw.
                    bundle = data.getExtras();
                    VideoInfo videoInfo = (VideoInfo) bundle.getSerializable("video_info");
                    videoPath = videoInfo.getPath();
                    Glide.with(getContext()).load(videoInfo.getCoverPath()).asBitmap().into(mIvThumb);
                    updateThumbView();
                }
                break;
                case 1999:
                    // Clears the chosen video, the same as the delete button.
                    Log.e(TAG, "onActivityResult: ");
                    videoPath = null;
                    localThumbPath = null;
                    updateThumbView();
                    break;
                default:
                    break;
            }

        }
    }


    // 录制完成回调
    @Subscriber(tag = "event_get_record_video_info_for_user_thumb")
    public void getRecordVideoInfo(VideoInfo videoInfo) {
        // Same handling as the 9998 result, for a VideoInfo delivered on the event bus under this
        // tag.
        videoPath = videoInfo.getPath();
        Glide.with(getContext()).load(videoInfo.getCoverPath()).asBitmap().into(mIvThumb);
        updateThumbView();
    }

}
