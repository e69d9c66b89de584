/*
 * Turns a local video path into a saved profile video. uploadVideo compresses the file when it is
 * larger than 25 as VideoUtils.getFileSize measures it. uploadVideoFile then grabs a frame as the
 * cover, uploads cover and video together, and hands both results to the view. The view calls
 * saveVideoInfo, which updates the user info and reports success through saveVideoSus.
 */
package com.evratix.thinksnsplus.modules.home.mine2.upvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.fenrerix.shortvideo.utils.VideoUtils;
import com.fenrerix.shortvideo.utils.videocompress.VideoCompressor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class UploadVideoPresenter extends AppBasePresenter<UploadVideoContract.View>
        implements UploadVideoContract.Presenter {

    @Inject
    ChatDataSource dynamicRepository;

    @Inject
    public UploadVideoPresenter(UploadVideoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void uploadVideo(String videoPath) {
        final String compressedPath;
        // The threshold is strict: a size of 30 is compressed, while 25 uploads the original.
        // Compression is asynchronous; the upload starts only from onSuccess, and onFail shows an
        // error without uploading.
        if (VideoUtils.getFileSize(videoPath) > 25) {
            // The timestamp prefix gives each compressed file its own name.
            compressedPath = VideoUtils.getFilePath("Acme/Video/",
                    System.currentTimeMillis() + "acme_compress.mp4");
            VideoCompressor.compress(videoPath, compressedPath, new VideoCompressor.CompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    uploadVideoFile(compressedPath);
                }

                @Override
                public void onFail() {
                    mRootView.showSnackErrorMessage("抱歉，文件格式错误...");
                }

                @Override
                public void onProgress(float percent) {
                    Log.d("视频压缩中:", percent + "%");
                }
            });
        }else{
            uploadVideoFile(videoPath);
        }

    }

    private void uploadVideoFile(String videoPath) {
        String localThumbPath = extractCover(videoPath);
        // zip waits for both uploads and emits once, passing the cover result first and the video
        // result second; if either upload errors, the zipped stream errors and the view gets null.
        addSubscribe(Observable.zip(dynamicRepository.doUpLoadImageTaskWithCompress(mContext, localThumbPath, "public", null),
                dynamicRepository.doUpLoadImageTaskWithCompress(mContext, videoPath, "public", null),
                (uploadTaskResult, uploadTaskResult2) -> {
                    List<UploadTaskResult> uploadTaskResultList = new ArrayList<UploadTaskResult>();
                    uploadTaskResultList.add(uploadTaskResult);
                    uploadTaskResultList.add(uploadTaskResult2);
                    return uploadTaskResultList;
                })
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage("视频上传中..."))
                .subscribe(new BaseSubscriber<List<UploadTaskResult>>() {
                    @Override
                    protected void onSuccess(List<UploadTaskResult> data) {
                        mRootView.uploadStatus(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.uploadStatus(null);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.uploadStatus(null);
                    }
                }));
    }

    @Override
    public void saveVideoInfo(UpdateUserInfoTaskParams userInfoBean) {
        // Work runs on the io scheduler and results on the main thread; failures show their
        // message directly and never call saveVideoSus.
        addSubscribe(getUserInfoRepository().changeUserInfo(userInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage("正在保存视频封面.."))
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.saveVideoSus(true);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }

    /**
     * 截取视频帧
     */
    private String extractCover(String videoPath) {
        // getFrameAtTime takes microseconds, so 1L with OPTION_CLOSEST_SYNC picks the sync frame
        // nearest the start. The frame is written as a timestamp-named JPEG, and the path returned
        // by FileUtils becomes the cover to upload.
        String localVideoThumb;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Runs on the calling thread, before either upload begins.
        mmr.setDataSource(videoPath);
        Bitmap bitmap = mmr.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        localVideoThumb = FileUtils.saveBitmapToFile(mContext,
                bitmap, System.currentTimeMillis() + "video_cover.jpg");
        return localVideoThumb;
    }
}
