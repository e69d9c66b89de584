/*
 * Drives the send screen. It loads the joined circles page by page and one circle's detail for the
 * picker. On send it uploads the photos and the video, writes the resulting nodes into the send
 * data, and then either passes the dynamic to the reward screen or stores it on the device and
 * queues the background send. Every result comes back through the view. The local dynamic source
 * that send() writes to is set by the members injector after construction, so injection must
 * finish before a send reaches that step.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.text.TextUtils;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.local.DynamicDataSource;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.fenrerix.shortvideo.media.VideoInfo;

import org.simple.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Uploads what the send screen picked, keeps the dynamic on the device and hands it to the
 * background task service (SEND_DYNAMIC_V2), which publishes it. A need or help dynamic is
 * published by the reward screen instead, once its reward is set.
 */
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View>
        implements SendDynamicContract.Presenter {

    /**
     * Page size asked of the circle repository on each topic load.
     */
    static final int TOPIC_PAGE = 15;

    /**
     * Package-visible so the members injector can set it; it is null until then, and send() writes
     * the send data through it.
     */
    DynamicDataSource mDynamicDataSource;

    /**
     * Uploads every photo, video cover and video file; it is built here from the service manager
     * rather than injected.
     */
    private final ChatDataSource mUploadSource;
    private final BaseCircleRepository mCircleRepository;

    public SendDynamicPresenter(SendDynamicContract.View rootView, ServiceManager serviceManager) {
        super(rootView);
        mUploadSource = new ChatDataSource(serviceManager);
        mCircleRepository = new BaseCircleRepository(serviceManager);
    }

    @Override
    public void getTopics(Long after) {
        // after is the cursor of the last page loaded; null asks for the first page, and the view
        // is told so, e.g. null gives showTopics(data, true) and a cursor gives showTopics(data,
        // false).
        addSubscribe(mCircleRepository.getJoinedCircleList(TOPIC_PAGE, after)
                .subscribe(new BaseSubscriber<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.showTopics(data, after == null);
                    }
                }));
    }

    @Override
    public void getCircle(long circleId) {
        // Only success is handled here; any error is left to BaseSubscriber's own handling and
        // never reaches the view through this method.
        addSubscribe(mCircleRepository.getCircleDetailBean(circleId)
                .subscribe(new BaseSubscriber<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean data) {
                        mRootView.showCircle(data);
                    }
                }));
    }

    @Override
    public void sendDynamic(DynamicDetailBean dynamic, SendDynamicDataBeanV2 sendData, List<ImageBean> photos, VideoInfo video) {
        // The loading snack stays until success dismisses it or an error message replaces it.
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.sending));
        // zip subscribes to both uploads at once and emits only when each has produced its result;
        // an error in either ends the send in onFailure or onException with nothing stored or
        // queued.
        addSubscribe(Observable.zip(uploadPhotos(photos), uploadVideo(video), (images, uploaded) -> {
            // An empty photo list is sent as null rather than an empty list, e.g. a text-only
            // dynamic carries images null.
            sendData.setImages(images.isEmpty() ? null : images);
            // The no-file video from uploadVideo has no resource, so a dynamic without a video
            // carries video null.
            sendData.setVideo(uploaded.getResource() == null ? null : uploaded);
            return sendData;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SendDynamicDataBeanV2>() {
                    @Override
                    protected void onSuccess(SendDynamicDataBeanV2 data) {
                        mRootView.dismissSnackBar();
                        // A need or help dynamic stops here: the reward screen receives the
                        // dynamic and its uploaded data and publishes it later, so nothing is
                        // stored or queued now.
                        if (SendDynamicFragment.isNeed(data.getRow_table())) {
                            mRootView.goReward(dynamic, data);
                            return;
                        }
                        // Completion is reported once the task is queued, not once the server has
                        // accepted the dynamic.
                        send(dynamic, data);
                        mRootView.sendDynamicComplete();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure that carries a server message shows that message; any other
                        // error shows the generic upload-failed text.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.dynamic_send_upload_failed));
                    }
                }));
    }

    /**
     * Keeps the dynamic under its mark, where the task finds it, and queues the task; the list
     * shows the dynamic (a paper plane: not) while it is sent.
     */
    private void send(DynamicDetailBean dynamic, SendDynamicDataBeanV2 sendData) {
        // Both the dynamic and its send data are stored before the task is queued, so the task can
        // find the send data under its mark when it runs.
        AppApplication.getDataComponent().getLocalSources().getDynamicDetailDataSource().insertOrReplace(dynamic);
        mDynamicDataSource.insertOrReplace(sendData);
        HashMap<String, Object> params = new HashMap<>();
        // The feed mark is a numeric string and goes to the task as a long under the key params,
        // next to the full send data.
        params.put("params", Long.parseLong(sendData.getFeed_mark()));
        params.put("sendDynamicDataBean", sendData);
        BackgroundTaskManager.getInstance(mContext)
                .addTask(new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.SEND_DYNAMIC_V2, params));
        // A plane value of 1 keeps the dynamic out of the list; any other value posts it to the
        // list under this event tag.
        if (sendData.getPlane() != 1) {
            EventBus.getDefault().post(dynamic, "event_send_dynamic_to_List");
        }
    }

    /**
     * The local photos uploaded in their order, each with its toll.
     */
    private Observable<List<SendDynamicDataBeanV2.Image>> uploadPhotos(List<ImageBean> photos) {
        // concatMap uploads one photo at a time and keeps the picked order, so the nodes line up
        // with the photos; toList emits once, and emits an empty list when no photo was picked.
        // E.g. two photos, the second without a toll, give [Image(n1, type, money), Image(n2, 0,
        // 0)].
        return Observable.from(photos)
                .concatMap(photo -> mUploadSource.doUpLoadImageTaskWithCompress(mContext, photo.getImgUrl(), "public", null)
                        .map(result -> new SendDynamicDataBeanV2.Image(result.getNode(),
                                photo.getToll() == null ? 0 : photo.getToll().getToll_type(),
                                photo.getToll() == null ? 0 : photo.getToll().getToll_money())))
                .toList();
    }

    /**
     * The video's cover and file uploaded; a video with no file: a video without nodes.
     */
    private Observable<SendDynamicDataBeanV2.Video> uploadVideo(VideoInfo video) {
        // No video, or an empty path, skips uploading and emits an empty Video at once, so the zip
        // in sendDynamic is never held up.
        if (video == null || TextUtils.isEmpty(video.getPath())) {
            return Observable.just(new SendDynamicDataBeanV2.Video());
        }
        // Cover and file upload together; the nodes are set only when both uploads succeed, and
        // either one failing fails the whole send.
        return Observable.zip(mUploadSource.doUpLoadImageTaskWithCompress(mContext, video.getCoverPath(), "public", null),
                mUploadSource.doUpLoadImageTaskWithCompress(mContext, video.getPath(), "public", null),
                (UploadTaskResult cover, UploadTaskResult file) -> {
                    SendDynamicDataBeanV2.Video uploaded = new SendDynamicDataBeanV2.Video();
                    uploaded.setCover(cover.getNode());
                    uploaded.setResource(file.getNode());
                    return uploaded;
                });
    }
}
