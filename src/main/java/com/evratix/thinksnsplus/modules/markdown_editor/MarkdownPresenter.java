/*
 * Compresses a picture picked in the markdown editor and uploads it, reporting progress to the
 * view by task id and source path. uploadPic builds one RxJava chain: compression on the io
 * scheduler, then uploadFile on the injected uploadRepository, with results moved to the main
 * thread. During the transfer the view gets onUploading with a progress below 100 and -1. On
 * success it gets onUploading with 100 and the emitted Integer; on failure it gets an error
 * snackbar and onFailed.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource;
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompressor;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MarkdownPresenter<View extends MarkdownContract.View> extends AppBasePresenter<View> implements MarkdownContract.Presenter{

    /**
     * Set by MarkdownPresenterMembersInjector after construction, so uploadPic must not run before
     * injection has finished.
     */
    @Inject
    ChatDataSource uploadRepository;

    public MarkdownPresenter(View rootView) {
        super(rootView);
    }



    @Override
    public void saveDraft(BaseDraftBean draftBean) {
    }

    @Override
    public void uploadPic(String path, long taskId) {
        // Compression runs in map and the upload runs in flatMap, so the upload starts only once
        // the compressed file's absolute path exists.
        addSubscription(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(sourcePath -> {
                    try {
                        // The filter returns false for any path ending in ".gif", in any letter
                        // case; 300 is handed to the compressor unchanged.
                        return ImageCompressor.with(context).
                                threshold(300).
                                filter(path1 -> !path1.toLowerCase().endsWith(".gif")).
                                setRenameListener( filePath -> {

                                    // the compressed file is named after the MD5 of its source path
                                    MessageDigest md5;
                                    try {
                                        md5 = MessageDigest.getInstance("MD5");
                                        md5.update(filePath.getBytes());
                                        // The signum of 1 makes the digest read as a positive
                                        // number, so the base-32 name has no minus sign and drops
                                        // leading zero digits. A 128-bit digest gives at most 26
                                        // characters.
                                        BigInteger bi = new BigInteger(1, md5.digest());
                                        return bi.toString(32);
                                    } catch (NoSuchAlgorithmException e) {
                                        e.printStackTrace();
                                    }
                                    return "";
                                }).
                                compressFile(sourcePath).getAbsolutePath();
                    } catch (Exception e) {
                        // Wrapping in an unchecked exception lets the lambda throw; RxJava then
                        // ends the stream with an error instead of emitting a path.
                        throw new IllegalArgumentException(e);
                    }
                })
                .flatMap(compressedPath -> uploadRepository.uploadFile(compressedPath, "",true, 0, 0, new ProgressRequestBody.ProgressRequestListener() {
                    @Override
                    public void onRequestProgress( long bytesWritten, long contentLength, boolean done) {
                        float progress;
                        if (contentLength > 0) {
                            // The ratio is computed as a double before scaling, so integer
                            // division cannot truncate it to 0. For example, 512 of 2048 bytes
                            // gives 0.25, then 25.0. A length of zero or less reports 0 rather
                            // than dividing by it.
                            progress=(float) ((double)bytesWritten/contentLength)*100;
                        } else {
                            progress=0;
                        }
                        // Exactly 100 is skipped here because onSuccess reports 100 together with
                        // the upload result, so the view never sees 100 with -1.
                        if(progress!=100)
                            mView.onUploading(taskId,path, (int) progress,-1);
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer integer) {
                        // The Integer from uploadFile replaces the -1 sent during progress.
                        mView.onUploading(taskId,path, 100,integer);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Both failure paths show the same message and pass the original path and
                        // task id, so the view can match the failed item.
                        mView.showSnackErrorMessage("图片上传失败");
                        mView.onFailed(path,taskId);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mView.showSnackErrorMessage("图片上传失败");
                        mView.onFailed(path,taskId);
                    }
                }));

    }
}
