/*
 * Sends files to the server through the CommonClient taken from the ServiceManager, and keeps the
 * EasemobClient for chat requests. doUpLoadImageTaskWithCompress compresses images off the main
 * thread before a multipart upload with a channel field; uploadUserAvatar reuses it; uploadFile
 * posts a file as is. Both upload paths build the file part with filePart, which picks a content
 * type from the file name and adds progress reporting only when a listener is given.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.common.net.listener.ProgressRequestBody;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompressor;

import java.io.File;
import java.net.URLConnection;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Chat data and file uploads to the server. Uploads answer on the IO scheduler, so a caller chains
 * its next request and then moves to the main thread itself.
 */
public class ChatDataSource {
    /**
     * Both clients are read once in the constructor and reused for every request.
     */
    protected final EasemobClient mEasemobClient;
    protected final CommonClient mCommonClient;

    @Inject
    public ChatDataSource(ServiceManager serviceManager) {
        mEasemobClient = serviceManager.getEasemobClient();
        mCommonClient = serviceManager.getCommonClient();
    }

    /**
     * Uploads the file at path (an image is compressed first, a gif is not) to the storage
     * channel (e.g. "public"); emits the stored file's node. An empty path uploads nothing and
     * emits a result without a node.
     */
    public Observable<UploadTaskResult> doUpLoadImageTaskWithCompress(Context context, String path, String channel,
                                                                      ProgressRequestBody.ProgressRequestListener listener) {
        // Returns without touching the server, so no progress callback fires and no request is
        // sent.
        if (path == null || path.isEmpty()) {
            return Observable.just(new UploadTaskResult());
        }
        // fromCallable defers compression until subscription, and subscribeOn puts that
        // compression, and the subscription to the upload chained after it, on the IO scheduler.
        return Observable.fromCallable(() -> isCompressibleImage(path)
                ? ImageCompressor.with(context).threshold(300).compressFile(path) : new File(path))
                .subscribeOn(Schedulers.io())
                .flatMap(file -> mCommonClient.uploadStorage(
                        RequestBody.create(MediaType.parse("text/plain"), channel), filePart(file, file.getName(), listener)));
    }

    /**
     * Uploads the user's new avatar; emits its node.
     */
    public Observable<UploadTaskResult> uploadUserAvatar(String path) {
        return doUpLoadImageTaskWithCompress(AppApplication.getInstance(), path, "public", null);
    }

    /**
     * Uploads the file at path under fileName (empty: its own name); emits the new file's id.
     * isPic, width and height describe an image the server keeps as is.
     */
    public Observable<Integer> uploadFile(String path, String fileName, boolean isPic, int width, int height,
                                          ProgressRequestBody.ProgressRequestListener listener) {
        File file = new File(path);
        // A null or empty fileName falls back to the name of the file on disk, e.g.
        // "/sdcard/a.pdf" uploads as "a.pdf".
        String name = fileName == null || fileName.isEmpty() ? file.getName() : fileName;
        return mCommonClient.upLoadFile(filePart(file, name, listener))
                .subscribeOn(Schedulers.io())
                .map(result -> (int) result.getId());
    }

    private static boolean isCompressibleImage(String path) {
        // The type is guessed from the extension only; an unknown extension gives null and the
        // file is uploaded uncompressed.
        String type = URLConnection.guessContentTypeFromName(path);
        // E.g. "photo.png" is compressed, while "anim.gif", though an image type, is sent
        // unchanged.
        return type != null && type.startsWith("image/") && !path.toLowerCase().endsWith(".gif");
    }

    private static MultipartBody.Part filePart(File file, String name, ProgressRequestBody.ProgressRequestListener listener) {
        // The content type comes from the file on disk, not from the upload name, and falls back
        // to application/octet-stream when unknown.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        return MultipartBody.Part.createFormData("file", name,
                listener == null ? body : new ProgressRequestBody(body, listener));
    }
}
